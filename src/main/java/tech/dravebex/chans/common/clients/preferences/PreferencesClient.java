/*
 * Wraps the app's private "default" SharedPreferences file in Observables so that string reads and
 * writes run only when subscribed to.
 */
package tech.dravebex.chans.common.clients.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import rx.Observable;

public class PreferencesClient {

    public static final String LANGUAGE_KEY = "languageKey";

    private SharedPreferences preferences;

    public PreferencesClient(Context context) {
        // Private mode, so only this app can read the "default" file.
        preferences = context.getSharedPreferences("default", Context.MODE_PRIVATE);
    }

    /**
     * Because of defer, each subscription reads the value stored at that moment, not the value at
     * the time this method was called, and emits defaultValue when the key is absent.
     */
    public Observable<String> getStringObs(String key, String defaultValue) {
        return Observable
                .defer(() -> Observable.just(preferences.getString(key, defaultValue)));
    }

    public Observable<Boolean> setStringObs(String key, String value) {
        // commit() writes synchronously on the subscribing thread and emits its success flag.
        return Observable
                .defer(() -> Observable.just(preferences.edit().putString(key, value).commit()));
    }
}
