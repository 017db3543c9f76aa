/*
 * Storage contract: upload a local file under a folder, name and type, then resolve its download
 * URL.
 */
package tech.dravebex.chans.common.clients.network.upload;

import java.io.File;

import rx.Observable;

public interface UploadApi {
    Observable<Void> uploadImage(String name, String folder, String type, File image);
    Observable<String> getDownloadUrl(String name, String folder, String type);
}
