/*
 * Encodes a bitmap as a JPEG and wraps it as a multipart form part named "photo" with filename
 * "image" for Retrofit uploads.
 */
package tech.dravebex.chans.common.clients.network.retrofit;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class MultipartConverter {

    public Observable<MultipartBody.Part> convert(Bitmap bitmap) {
        // defer postpones compression until subscription, so the encoding runs on the subscriber's
        // scheduler and is repeated for each subscription.
        return Observable.defer(() -> {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; the whole encoded image is held in memory
            // as one byte array.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            RequestBody requestBody = RequestBody
                    .create(MediaType.parse("image/jpeg"), stream.toByteArray());
            return Observable.just(MultipartBody.Part
                    .createFormData("photo", "image", requestBody));
        });
    }
}
