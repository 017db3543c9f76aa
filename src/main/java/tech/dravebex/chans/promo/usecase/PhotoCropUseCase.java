/*
 * Writes a Bitmap into a newly created public image file named by FileClient.PROMO_IMAGE_NAME, and
 * emits that File once the write completes.
 */
package tech.dravebex.chans.promo.usecase;

import android.graphics.Bitmap;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class PhotoCropUseCase {

    private FileProvider fileProvider;

    @Inject
    public PhotoCropUseCase(FileProvider fileProvider) {
        this.fileProvider = fileProvider;
    }

    public Observable<File> updateImage(Bitmap bitmap) {
        // concatMap starts the write only after the file has been created, and map replaces the
        // write's result with the file itself.
        return fileProvider
            .createPublicImage(FileClient.PROMO_IMAGE_NAME)
            .concatMap(
                file -> fileProvider.fromBitmap(bitmap, file, 100)
                .map(aVoid -> file)
            );
    }
}
