/*
 * Contract for uploading an image file and emitting a URL string.
 */
package tech.dravebex.chans.common.provider.upload;

import java.io.File;

import rx.Observable;

public interface UploadProvider {
    Observable<String> uploadImage(String chanID, String prefix, String postfix, File file);
}
