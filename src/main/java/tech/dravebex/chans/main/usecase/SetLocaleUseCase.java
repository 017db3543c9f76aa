/*
 * Settles the app language, preferring whatever LocaleProvider already holds over the argument.
 */
package tech.dravebex.chans.main.usecase;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class SetLocaleUseCase {

    private LocaleProvider localeProvider;

    @Inject
    public SetLocaleUseCase(LocaleProvider localeProvider) {
        this.localeProvider = localeProvider;
    }

    // Keeps a saved language; otherwise processes the given one, stores it and emits it.
    public Observable<String> setLang(String lang) {
        // Example: with "en" stored and "de" passed, it emits "en" and writes nothing. With
        // nothing stored, the processed form of "de" is saved and is emitted only once setLang's
        // Observable emits.
        return localeProvider.getLang()
                .concatMap(savedLan -> savedLan == null ?
                        localeProvider.processLang(lang)
                                .concatMap(processedLang ->
                                        localeProvider.setLang(processedLang).map(aVoid -> processedLang))
                        : Observable.just(savedLan));
    }

}
