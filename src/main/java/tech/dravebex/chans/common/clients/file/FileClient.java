/*
 * Wraps file-system work in RxJava Observables for three directories fixed at construction: the
 * app's own external pictures folder, and the shared public Downloads and Pictures folders.
 * Name-based helpers build a File inside one of these folders and then create it, delete it, test
 * it or return it. Serialized objects are written to and read back from the Downloads folder. Copy
 * helpers fill a caller-supplied File from a content URI, from a Bitmap encoded as JPEG, or from
 * an HTTP response body. Image helpers downsample and EXIF-rotate a picture, or check its size and
 * aspect ratio. Most I/O failures reach the subscriber through onError rather than being thrown to
 * the caller.
 */
package tech.dravebex.chans.common.clients.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.model.promo.PromoSerializableData;

/**
 * Клиент для работы с файлами
 */
public class FileClient {

    public static final String DEVICE_ID_NAME = "device_id";
    public static final String PROMO_IMAGE_NAME = "promo_image.jpg";
    public static final String PROMO_DATA_NAME = "promo_data";
    private Context context;
    /**
     * These are resolved once in the constructor, and every name-based method builds its File
     * relative to one of them.
     */
    private File publicRootDir, publicImagesDir, privateImagesDir;

    @Inject
    public FileClient(Context context) {
        this.context = context;
        // getExternalFilesDir returns a folder belonging to this app and can be null when external
        // storage is unavailable.
        this.privateImagesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The Downloads and Pictures folders resolved here are shared with other apps rather than
        // private to this one.
        this.publicRootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        this.publicImagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    public Observable<File> createPrivateImage(String name) {
        return createNewFile(privateImagesDir, name);
    }

    public Observable<File> createPublicImage(String name) {
        return createNewFile(publicImagesDir, name);
    }

    public Observable<File> createPublicFile(String name) {
        return createNewFile(publicRootDir, name);
    }

    public Observable<Void> deletePublicFile(String name) {
        return delete(publicRootDir, name);
    }

    public Observable<Void> deletePublicImage(String name) {
        return delete(publicImagesDir, name);
    }


    /**
     * Deletes each entry of the private folder in turn via concatMap, waits for all of them with
     * toList, and then emits a single null. listFiles runs when this method is called, not on
     * subscribe. A non-empty subfolder stays in place, because File.delete returns false for it
     * and that result is dropped.
     */
    public Observable<Void> clearPrivateImages() {
        return Observable.from(privateImagesDir.listFiles())
                .concatMap(this::delete)
                .toList()
                .map(voids -> null);
    }

    /**
     * Only builds the File; it does not check that the file exists (existsPublicFile does that).
     */
    public Observable<File> getPublicFile(String name) {
        return Observable.just(new File(publicRootDir, name));
    }

    public Observable<File> getPublicImage(String name) {
        return Observable.just(new File(publicImagesDir, name));
    }

    /**
     * получить сериализованный объект с диска; the folder is shared with other apps, so only the
     * classes this app stores are read (a String or PromoSerializableData), others fail with
     * InvalidClassException
     */
    @SuppressWarnings("unchecked")
    public <T extends Serializable> Observable<T> getSerializable(String name) {
        // A missing file emits null instead of an error, so a caller sees absence as "no stored
        // value". Opening and reading the file wait until subscription because of defer.
        return Observable.just(new File(publicRootDir, name))
                .concatMap(file -> file.exists() ? Observable.<T>defer(() -> {
                            T data = null;
                            Throwable exception = null;
                            ObjectInputStream input = null;
                            try {
                                input = new ObjectInputStream(new FileInputStream(file)) {
                                    @Override
                                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                                        // This runs for every class descriptor in the stream, so
                                        // an object whose fields reference any other serializable
                                        // class is rejected too.
                                        if (!desc.getName().equals(String.class.getName())
                                                && !desc.getName().equals(PromoSerializableData.class.getName()))
                                            throw new InvalidClassException(desc.getName(), "not stored by this app");
                                        return super.resolveClass(desc);
                                    }
                                };
                                data = (T) input.readObject();
                            } catch (Exception ex) {
                                // Every failure, including the class rejection, is held here so
                                // the stream can be closed before the error is emitted.
                                exception = ex;
                            } finally {
                                try {
                                    if (input != null)
                                        input.close();
                                } catch (IOException ex) {
                                    // A close failure is reported only if reading succeeded, so
                                    // the first error always wins.
                                    if (exception == null)
                                        exception = ex;
                                }
                            }
                            if (exception == null)
                                return Observable.just(data);
                            else
                                return Observable.error(exception);
                        }) : Observable.<T>just(null)
                );
    }

    /**
     * записать сериализованный объект на диск
     */
    public <T extends Serializable> Observable<Void> setSerializable(T source, String name) {
        // createPublicFile runs first so the file exists. FileOutputStream then truncates it,
        // which replaces any object stored earlier under the same name.
        return createPublicFile(name).concatMap(file -> {
                    IOException exception = null;
                    ObjectOutputStream output = null;
                    try {
                        output = new ObjectOutputStream(new FileOutputStream(file));
                        output.writeObject(source);
                        output.flush();
                    } catch (IOException ex) {
                        exception = ex;
                    } finally {
                        try {
                            if (output != null)
                                output.close();
                        } catch (IOException ex) {
                            if (exception == null)
                                exception = ex;
                        }
                    }
                    // Success emits one null, so subscribers get no data value, only the signal
                    // that the write finished.
                    if (exception == null)
                        return Observable.just(null);
                    else
                        return Observable.error(exception);
                }
        );
    }

    public Observable<Boolean> existsPublicFile(String name) {
        // exists() runs inside map, so the check happens at subscription time rather than when
        // this method is called.
        return Observable.just(new File(publicRootDir, name))
                .map(file -> file.exists());
    }

    public Observable<Boolean> existsPublicImage(String name) {
        return Observable.just(new File(publicImagesDir, name))
                .map(file -> file.exists());
    }

    /**
     * copy file from Content Provider (usually external app)
     */
    public Observable<Void> fromUri(Uri src, File dst) {
        // Opening the provider stream happens inside defer, so nothing is read until subscription.
        // A FileNotFoundException from the resolver becomes onError before dst is opened.
        return Observable.defer(() -> {

            InputStream streamIn;
            try {
                streamIn = context.getContentResolver().openInputStream(src);
            } catch (FileNotFoundException ex) {
                return Observable.error(ex);
            }
            OutputStream streamOut = null;
            Throwable exception = null;
            try {
                streamOut = new BufferedOutputStream(new FileOutputStream(dst));
                // Copies in 8000-byte chunks. read returns -1 only at end of stream; a short read
                // writes just the len bytes it filled.
                byte[] buff = new byte[8000];
                int len;
                while ((len = streamIn.read(buff)) != -1) {
                    streamOut.write(buff, 0, len);
                }
                streamOut.flush();
            } catch (Exception ex) {
                exception = ex;
            } finally {
                // The nested finally closes the input even when closing the output throws, and the
                // first error recorded is the one reported.
                try {
                    if (streamOut != null)
                        streamOut.close();
                } catch (IOException ex) {
                    if (exception == null)
                        exception = ex;
                } finally {
                    try {
                        if (streamIn != null)
                            streamIn.close();
                    } catch (IOException ex) {
                        if (exception == null)
                            exception = ex;
                    }
                }
            }
            if (exception == null)
                return Observable.just(null);
            else
                return Observable.error(exception);
        });

    }

    /**
     * save as jpeg
     *
     * @param src     Bitmap
     * @param dst     File
     * @param quality 0-100 where 100 is best
     * @return Observable<Void>
     */
    public Observable<Void> fromBitmap(Bitmap src, File dst, int quality) {
        // quality goes straight to Bitmap.compress, which expects 0 to 100. FileOutputStream
        // creates dst or truncates it before writing.
        return Observable.defer(() -> {
            OutputStream out = null;
            Throwable exception = null;
            try {
                out = new FileOutputStream(dst);
                src.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.flush();
            } catch (Exception ex) {
                exception = ex;
            } finally {
                try {
                    if (out != null)
                        out.close();
                } catch (IOException ex) {
                    if (exception == null)
                        exception = ex;
                }
            }
            if (exception == null)
                return Observable.just(null);
            else
                return Observable.error(exception);
        });

    }

    /**
     * scale image file to fit required width and height
     *
     * @param filePath  String
     * @param reqWidth  int
     * @param reqHeight int
     * @return Bitmap
     */
    public Observable<Bitmap> scaleBitmap(String filePath, int reqWidth, int reqHeight) {
        return Observable.defer(() -> {
            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, which
            // gives calculateInSampleSize the source size cheaply.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);

            // Calculate inSampleSize
            int inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // The decoder uses power-of-two sample sizes, and calculateInSampleSize only ever
            // returns such a value (1, 2, 4, ...).
            options.inSampleSize = inSampleSize;
            Bitmap res = BitmapFactory.decodeFile(filePath, options);
            // A null result means the file is missing or could not be decoded as an image.
            if (res == null)
                return Observable.error(new IOException("Not a decodable image: " + filePath));
            // apply read data from file if possible
            try {
                ExifInterface exif = new ExifInterface(filePath);
                // Only the three pure rotations are handled. Flipped, transposed or undefined
                // orientations leave the matrix as identity, so the bitmap keeps its decoded
                // orientation.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                Matrix matrix = new Matrix();
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }
                // For 90 or 270 degrees the output width and height swap, for example 800x600
                // becomes 600x800. Filtering smooths the resampled pixels.
                res = Bitmap.createBitmap(res, 0, 0, res.getWidth(), res.getHeight(), matrix, true); // rotating bitmap
            } catch (IOException ex) {
                Observable.error(ex);
            }
            return Observable.just(res);
        });
    }

    /**
     * Copy from a http response to the file system
     *
     * @param response Response<ResponseBody>
     * @param dst      File
     * @return Observable<Void>
     */
    public Observable<Void> fromResponseBody(Response<ResponseBody> response, File dst) {
        return Observable.defer(() -> {
            BufferedSink sink;
            try {
                // Okio.sink opens dst for writing and truncates it; if opening fails, the error is
                // emitted before the body is read.
                sink = Okio.buffer(Okio.sink(dst));
            } catch (FileNotFoundException ex) {
                return Observable.error(ex);
            }
            IOException exception = null;
            try {
                // writeAll drains the whole body source into the buffered sink. Retrofit gives a
                // null body for unsuccessful responses, so the caller must pass a successful one.
                sink.writeAll(response.body().source());
            } catch (IOException ex) {
                exception = ex;
            } finally {
                try {
                    // Closing the sink flushes its buffer, so bytes still buffered are written
                    // here and a write error can first appear at close.
                    sink.close();
                } catch (IOException ex) {
                    if (exception == null)
                        exception = ex;
                }
            }
            if(exception==null)
                return Observable.just(null);
            else
                return Observable.error(exception);
        });
    }

    /**
     * check image for resolution limits
     */
    public Observable<Boolean> imageFits(String filePath, int minWidth, int maxWidth, int minHeight, int maxHeight, float minAspect, float maxAspect) {
        // A limit of 0 turns that check off. For example, a 1200x800 image with minWidth 1000,
        // maxWidth 0, minAspect 1.0 and maxAspect 2.0 passes: 1200 ≥ 1000, there is no upper
        // bound, and 1200/800 = 1.5 lies within 1.0 to 2.0.
        return Observable.defer(() -> {
            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // If decoding fails, BitmapFactory sets outWidth and outHeight to -1, so any nonzero
            // minimum width or height then rejects the file.
            BitmapFactory.decodeFile(filePath, options);
            int w = options.outWidth;
            int h = options.outHeight;
            boolean widthError = minWidth != 0 ? w < minWidth : false;
            widthError = maxWidth != 0 ? widthError || w > maxWidth : widthError;
            boolean heightError = minHeight != 0 ? h < minHeight : false;
            heightError = maxHeight != 0 ? heightError || h > maxHeight : heightError;
            // Aspect is width divided by height as a float, so 1.0 is square and values above 1
            // are landscape.
            boolean aspectError = minAspect != 0 ? (float) w / h < minAspect : false;
            aspectError = maxAspect != 0 ? aspectError || (float) w / h > maxAspect : aspectError;
            return !widthError && !heightError && !aspectError ? Observable.just(true) : Observable.just(false);
        });
    }


    /**
     * SD card is avaible for writing or we can only read data?
     *
     * @return boolean
     */
    public Observable<Boolean> checkMounted() {
        // Only MEDIA_MOUNTED counts as writable; a read-only mount or missing storage gives false.
        // The state is read when this method is called, because Observable.just takes a value that
        // is already evaluated.
        return Observable.just(Environment.getExternalStorageState()).map(state -> Environment.MEDIA_MOUNTED.equals(state));
    }

    private Observable<File> createNewFile(File directory, String name) {
        // defer builds the File anew for each subscription. createNewFile creates it only if
        // absent and otherwise returns false, which is ignored, so an existing file is emitted
        // unchanged. A missing parent directory raises IOException, which is emitted as onError.
        return Observable.defer(() -> Observable.just(new File(directory, name)))
                .concatMap(file -> {
                    try {
                        file.createNewFile();
                        return Observable.just(file);
                    } catch (IOException ex) {
                        return Observable.error(ex);
                    }
                });
    }

    final Observable<Void> delete(File file) {
        // File.delete runs as soon as this method is called, because Observable.just takes an
        // evaluated value. The boolean result is discarded, so a failed delete still emits null.
        return Observable.just(file.delete()).map(result -> null);
    }

    private Observable<Void> delete(File directory, String name) {
        // Deletes right away, exactly like the single-file variant above; a name that does not
        // exist still emits null.
        return Observable.just(new File(directory, name).delete()).map(result -> null);
    }

    /**
     * Picks the power-of-two factor whose resulting pixel count is closest to the requested pixel
     * count, since halving both sides divides the area by four. Example: a 4000x3000 source
     * (12,000,000 px) against a 1000x1000 target gives differences of 11,000,000 at factor 1,
     * 2,000,000 at 2, 250,000 at 4 and 812,500 at 8, so the loop stops and returns 4.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        float source = options.outHeight * options.outWidth;
        float target = reqHeight * reqWidth;
        float currRes = Math.abs(source / 4 - target);
        float lastRes = Math.abs(source - target);
        int inSampleSize = 1;
        // The loop stops at the first step that moves away from the target, and lastRes then holds
        // the best distance found.
        while (currRes < lastRes) {
            source /= 4;
            lastRes = currRes;
            currRes = Math.abs(source / 4 - target);
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
