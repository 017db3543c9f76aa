/*
 * Supplies the database API as a FirebaseApi singleton; the no-argument constructor lets the app
 * component create this module by default.
 */
package tech.dravebex.chans.common.injection;

import dagger.Provides;

import javax.inject.Singleton;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.database.FirebaseApi;

@dagger.Module
public class DatabaseModule {

    @Provides
    @Singleton
    DatabaseApi provideNetworkApi() {
        return new FirebaseApi();
    }
}
