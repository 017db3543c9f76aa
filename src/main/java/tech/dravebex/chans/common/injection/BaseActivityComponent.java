/*
 * Separate Singleton-scoped component that exposes only a PreferencesClient built by
 * BaseActivityModule.
 */
package tech.dravebex.chans.common.injection;

import dagger.Component;

import javax.inject.Singleton;

import tech.dravebex.chans.common.clients.preferences.PreferencesClient;

@Singleton
@Component(
        modules = {
                BaseActivityModule.class
        }
)
public interface BaseActivityComponent {
    // This component has its own scope, so this instance is not shared with other components.
    PreferencesClient getPreferencesClient();
}
