/*
 * Reactive contract for file and image work: checking storage is mounted, creating and deleting
 * public or temporary image files, and writing a bitmap, URI or HTTP response body to a file. It
 * also covers storing a device id and checking or scaling images. Every result arrives as an
 * RxJava 1 Observable, and the Void results only signal completion or error.
 */
package tech.dravebex.chans.common.provider.file;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

public interface FileProvider
{
    /**
     * The not-mounted implementation always emits false here, whatever the real storage state.
     */
    Observable<Boolean> checkMounted();
    Observable<File>    createPublicImage(String fileName);
    Observable<File>    createTempImage();
    /**
     * Implementations treat the argument as a full path: a null path emits false rather than
     * throwing.
     */
    Observable<Boolean> exists(String fileName);
    Observable<Void>    deletePublicImage(String fileName);
    Observable<Void>    deleteTempImages();
    /**
     * The quality value is passed through unchanged to the file client in both implementations.
     */
    Observable<Void>    fromBitmap(Bitmap bitmap, File toFile, int quality);
    Observable<Void>    fromUri(Uri uri, File toFile);
    Observable<Void>    fromResponseBody(Response<ResponseBody> responseBody, File toFile);
    /**
     * A null path emits a single null File rather than an error.
     */
    Observable<File>    fromPath(String path);
    /**
     * Produces a fresh id but does not store it; setDeviceId must be called for getDeviceId to
     * return it.
     */
    Observable<String>  generateDeviceId();
    Observable<String>  getDeviceId();
    Observable<Void>    setDeviceId(String deviceId);
    Observable<Bitmap>  scaleBitmap(String filePath, int reqWidth, int reqHeight);
    /**
     * Bounds and aspect-ratio limits are forwarded unchanged to the file client, which does the
     * measuring.
     */
    Observable<Boolean> imageFits(String filePath,
                                  int    minWidth,
                                  int    maxWidth,
                                  int    minHeight,
                                  int    maxHeight,
                                  float  minAspectRatio,
                                  float  maxAspectRatio);
}
