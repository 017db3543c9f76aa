/*
 * Binds UploadApi to a new FBStorageClient; with @Singleton scope the component creates it once
 * and shares it.
 */
package tech.dravebex.chans.common.injection;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import tech.dravebex.chans.common.clients.network.upload.FBStorageClient;
import tech.dravebex.chans.common.clients.network.upload.UploadApi;

@Module
public class UploadModule {

    @Provides
    @Singleton
    UploadApi provideUploadApi() {
        return new FBStorageClient();
    }
}
