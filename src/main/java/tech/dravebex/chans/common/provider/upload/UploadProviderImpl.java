/*
 * Dagger module binding UploadProvider to a lambda that uploads the file through UploadApi and
 * then requests the download URL for the same chanID, prefix and postfix.
 */
package tech.dravebex.chans.common.provider.upload;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.chans.common.clients.network.upload.UploadApi;
import tech.dravebex.common.injection.ViewScope;

@Module
public class UploadProviderImpl {
    @ViewScope
    @Provides
    UploadProvider provide(UploadApi uploadClient) {
        // The upload's emitted value is ignored, and each upload emission triggers one URL
        // request.
        return (chanID, prefix, postfix, file) -> uploadClient
                .uploadImage(chanID, prefix, postfix, file)
                .concatMap(v -> uploadClient
                        .getDownloadUrl(chanID, prefix, postfix));
    }
}
