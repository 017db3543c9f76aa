/*
 * Changes the app language in two steps through LocaleProvider: processLang handles the requested
 * code, and setLang applies each value it emits, one after another.
 */
package tech.dravebex.chans.settings;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class SettingsUseCase {

    private LocaleProvider localeProvider;

    @Inject
    public SettingsUseCase(LocaleProvider localeProvider) {
        this.localeProvider = localeProvider;
    }

    public Observable<Void> setLan(String lang) {
        // concatMap subscribes to setLang for each emitted language in order, waiting for one to
        // complete before starting the next; an error from either step ends the stream.
        return localeProvider.processLang(lang)
                .concatMap(language -> localeProvider.setLang(language));
    }
}
