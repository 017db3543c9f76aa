/*
 * Dagger module that builds a PreferencesClient from the Context passed to its constructor.
 */
package tech.dravebex.chans.common.injection;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import tech.dravebex.chans.common.clients.preferences.PreferencesClient;

@Module
public class BaseActivityModule {

    private Context context;

    public BaseActivityModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    PreferencesClient providePreferences() {
        return new PreferencesClient(context);
    }
}
