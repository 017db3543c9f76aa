/*
 * Dagger module that builds a LocaleProvider backed by PreferencesClient. The chosen language is
 * read and written under the single key PreferencesClient.LANGUAGE_KEY. processLang maps any raw
 * code onto one of three results.
 */
package tech.dravebex.chans.common.provider.locale;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.common.injection.ViewScope;

@Module
public class LocaleProviderImpl {

    @Provides
    @ViewScope
    LocaleProvider provide(final PreferencesClient client){
        return new LocaleProvider() {
            @Override
            public Observable<String> getLang() {
                // The fallback passed for a missing key is null, not a default language.
                return client.getStringObs(PreferencesClient.LANGUAGE_KEY, null);
            }

            @Override
            public Observable<Void> setLang(String lang) {
                // The Boolean from the write is mapped to null, so callers only observe completion
                // as Observable<Void>.
                return client.setStringObs(PreferencesClient.LANGUAGE_KEY, lang)
                        .map(aBoolean -> null);
            }

            @Override
            public Observable<String> processLang(String lang) {
                // Deferred, so the switch runs at subscription. A null lang then throws inside
                // defer and reaches subscribers as onError. Examples: "kz" gives "ru", "fa" gives
                // "fa", "de" gives "en".
                return Observable.defer(() -> {
                    switch (lang){
                        case "ru":
                        case "kz":
                        case "by":
                        case "ua":
                            return Observable.just("ru");
                        case "fa":
                            return Observable.just("fa");
                        default:
                            return Observable.just("en");
                    }
                });
            }
        };
    }
}
