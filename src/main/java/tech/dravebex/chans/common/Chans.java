/*
 * getComponent builds the dependency graph the first time it is called and returns the same
 * component after that. The graph receives the application as its context and three base URLs read
 * from string resources.
 */
package tech.dravebex.chans.common;

import android.app.Application;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.injection.ContextModule;
import tech.dravebex.chans.common.injection.DaggerAppComponent;
import tech.dravebex.chans.common.injection.DownloadModule;
import tech.dravebex.chans.common.injection.LocalModule;
import tech.dravebex.chans.common.injection.TelegramModule;

/**
 * The application: holds the one app component, whose servers' addresses come from the settings
 * resource.
 */
public class Chans extends Application {

    private AppComponent component;

    public AppComponent getComponent() {
        // This check is not synchronized. BaseMvpActivity calls getComponent from onCreate, which
        // runs on the main thread.
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .contextModule(new ContextModule(this))
                    .localModule(new LocalModule(getString(R.string.image_base_url)))
                    .telegramModule(new TelegramModule(getString(R.string.telegram_base_url)))
                    .downloadModule(new DownloadModule(getString(R.string.download_base_url)))
                    .build();
        }
        return component;
    }
}
