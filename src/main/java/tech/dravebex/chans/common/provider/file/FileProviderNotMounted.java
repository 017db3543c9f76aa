/*
 * Dagger module that supplies a FileProvider reporting external storage as unmounted. Apart from
 * checkMounted, it behaves exactly like FileProviderImpl. Device ids go through the client's
 * serializable storage under one shared key, and file and image operations are forwarded to the
 * same FileClient. Only generateDeviceId, exists and fromPath are handled locally.
 */
package tech.dravebex.chans.common.provider.file;

import android.graphics.Bitmap;
import android.net.Uri;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.common.injection.ViewScope;

@Module
public class FileProviderNotMounted {

    @Provides
    @ViewScope
    FileProvider provide(final FileClient fileClient) {
        // An anonymous implementation that keeps the injected FileClient as its only state.
        return new FileProvider() {
            @Override
            public Observable<Boolean> checkMounted() {
                // Always emits false and never asks the client, so callers take their no-storage
                // branch even when storage is available.
                return Observable.just(false);
            }

            @Override
            public Observable<Void> setDeviceId(String deviceId) {
                // Writes under DEVICE_ID_NAME, the same key getDeviceId reads, so a stored id is
                // returned by the getter.
                return fileClient.setSerializable(deviceId, FileClient.DEVICE_ID_NAME);
            }

            @Override
            public Observable<String> getDeviceId() {
                return fileClient.getSerializable(FileClient.DEVICE_ID_NAME);
            }

            @Override
            public Observable<String> generateDeviceId() {
                // The random id is computed at call time, so one Observable re-emits the same
                // value to every subscriber; nothing is persisted.
                return Observable.just(UUID.randomUUID().toString());
            }

            @Override
            public Observable<File> createTempImage() {
                // The name comes from System.currentTimeMillis(), so two calls in the same
                // millisecond pass the same name to the client.
                return fileClient.createPrivateImage(String.valueOf(System.currentTimeMillis()));
            }

            @Override
            public Observable<Void> deleteTempImages() {
                // Deletes temporary images through the client even though checkMounted reported no
                // storage.
                return fileClient.clearPrivateImages();
            }

            @Override
            public Observable<File> createPublicImage(String fileName) {
                return fileClient.createPublicImage(fileName);
            }

            @Override
            public Observable<Void> deletePublicImage(String fileName) {
                return fileClient.deletePublicImage(fileName);
            }

            @Override
            public Observable<Boolean> exists(String path) {
                // The file check happens when exists is called, not on subscribe; a null path
                // yields false instead of an exception.
                return Observable.just(path != null && new File(path).exists());
            }

            @Override
            public Observable<File> fromPath(String path) {
                // Only wraps the string in a File, so the path is not checked; null input emits
                // null.
                return Observable.just(path == null ? null : new File(path));
            }

            @Override
            public Observable<Void> fromResponseBody(Response<ResponseBody> responseBody, File toFile){
                // Writing still goes through the client, so this works or fails as it does in
                // FileProviderImpl.
                return fileClient.fromResponseBody(responseBody, toFile);
            }

            @Override
            public Observable<Void> fromBitmap(Bitmap bitmap, File toFile, int quality) {
                return fileClient.fromBitmap(bitmap, toFile, quality);
            }

            @Override
            public Observable<Void> fromUri(Uri uri, File toFile) {
                return fileClient.fromUri(uri, toFile);
            }

            @Override
            public Observable<Bitmap> scaleBitmap(String filePath, int reqWidth, int reqHeight) {
                return fileClient.scaleBitmap(filePath, reqWidth, reqHeight);
            }

            @Override
            public Observable<Boolean> imageFits(String filePath, int minWidth, int maxWidth, int minHeight, int maxHeight, float minAspectRatio, float maxAspectRatio) {
                // Image limits go to the client unchanged, and the client decides whether the
                // image fits.
                return fileClient.imageFits(filePath, minWidth, maxWidth, minHeight, maxHeight, minAspectRatio, maxAspectRatio);
            }
        };
    }
}
