/*
 * Declares reactive operations to read, store and normalize a language code.
 */
package tech.dravebex.chans.common.provider.locale;

import rx.Observable;

public interface LocaleProvider {
    Observable<String> getLang();
    Observable<Void> setLang(String lang);
    Observable<String> processLang(String lang);
}
