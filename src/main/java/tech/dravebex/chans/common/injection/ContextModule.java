/*
 * Dagger module that makes the Application passed to its constructor available for injection.
 */
package tech.dravebex.chans.common.injection;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextModule {

    private Application application;

    public ContextModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        // Returns the stored instance, so every request gets the same Application.
        return application;
    }
}
