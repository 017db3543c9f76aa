/*
 * Prepares the promo image file. saveImage copies the content behind a Uri into a public file
 * named by FileClient.PROMO_IMAGE_NAME. It keeps the file only if FileProvider.imageFits accepts
 * it, and otherwise deletes it. createFileForCamera only creates that file. Through concatMap,
 * each step in saveImage waits for the one before it.
 */
package tech.dravebex.chans.promo.usecase;

import android.net.Uri;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class PhotoSaveUseCase {

    private FileProvider fileProvider;

    @Inject
    public PhotoSaveUseCase(FileProvider fileProvider) {
        this.fileProvider = fileProvider;
    }

    /**
     * Emits the File when it fits; otherwise the emitted item is the null mapped from the delete
     * result.
     */
    public Observable<File> saveImage(Uri imageUri) {
        return fileProvider
            .createPublicImage(FileClient.PROMO_IMAGE_NAME)
            .concatMap(
                file -> fileProvider.fromUri(imageUri, file).map(aVoid -> file)
            )
            .concatMap(
                file -> fileProvider
                    .imageFits(file.getPath(), 500, 0, 500, 0, 0f, 0f)
                    .concatMap(fits -> {
                        if (fits) {
                            return Observable.just(file);
                        } else {
                            // image does not fit: remove it and emit no file
                            return fileProvider
                                .deletePublicImage(FileClient.PROMO_IMAGE_NAME)
                                .map(aVoid -> null);
                        }
                    })
            );
    }

    /**
     * Creates the file without writing any content to it.
     */
    public Observable<File> createFileForCamera() {
        return fileProvider
            .createPublicImage(FileClient.PROMO_IMAGE_NAME);
    }
}
