/*
 * Adds a channel for a domain. It first looks up existing channels for that domain in the current
 * language, and if one is found it returns it through transform with CHANNEL_EXISTS_CODE.
 * Otherwise it fetches the channel data, downloads its photo to a temp file, then scales and
 * uploads a small copy and a larger copy, storing each upload result on the DTO. Finally it
 * deletes the temp images, posts the channel and returns it with OK_CODE. The steps are chained
 * with concatMap, so they run in order and an error at any stage ends the returned stream.
 */
package tech.dravebex.chans.add_channel;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.add_channel.model.ChannelDTO;
import tech.dravebex.chans.add_channel.provider.AddChannelProvider;
import tech.dravebex.chans.add_channel.source.GetChannelSource;
import tech.dravebex.chans.common.model.add_channel.AddChannelResponseData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.upload.UploadProvider;
import tech.dravebex.common.exceptions.ErrorCodeException;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class AddChannelUseCase {

    /**
     * Result codes: OK_CODE and CHANNEL_EXISTS_CODE go to transform, and NOT_MOUNTED_CODE is
     * wrapped in an ErrorCodeException.
     */
    public static final int OK_CODE = 100;

    public static final int CHANNEL_EXISTS_CODE = 101;

    public static final int NOT_MOUNTED_CODE = 103;

    public static final int EMPTY_DOMAIN_CODE = 104;

    private FileProvider fileProvider;

    private AddChannelProvider addChannelProvider;

    private UploadProvider uploadProvider;

    private LocaleProvider localeProvider;

    /**
     * Passed to uploadImage with the domain as directory; the postfix tells the 64x64 upload apart
     * from the 128x128 one.
     */
    private static final String PREFIX = "image_";

    private static final String POSTFIX_SMALL = "_small";

    private static final String POSTFIX_ORIGIN = "_origin";

    private GetChannelSource getChannelSource;

    @Inject
    public AddChannelUseCase(AddChannelProvider addChannelProvider, FileProvider fileProvider, UploadProvider uploadProvider, LocaleProvider localeProvider, GetChannelSource getChannelSource) {
        this.addChannelProvider = addChannelProvider;
        this.fileProvider = fileProvider;
        this.uploadProvider = uploadProvider;
        this.localeProvider = localeProvider;
        this.getChannelSource = getChannelSource;
    }

    /**
     * checkChannelExists emits null when no channel matches, and that null selects createChannel
     * instead of returning the existing channel.
     */
    public Observable<AddChannelResponseData> post(String domain) {
        return checkChannelExists(domain)
                .concatMap(channelSource -> channelSource != null ? addChannelProvider.transform(CHANNEL_EXISTS_CODE, channelSource) : createChannel(domain));
    }

    /**
     * The photo is downloaded once and both sizes are scaled from that same file. The small upload
     * runs first and its result is discarded after setPhotoSmall, so the origin upload and its
     * one-second delays follow strictly in sequence before the post.
     */
    private Observable<AddChannelResponseData> createChannel(String domain) {
        return getChat(domain)
                .concatMap(dto -> downloadImage(dto.getPhoto())
                        .concatMap(image -> uploadRemoteImage(domain, PREFIX, POSTFIX_SMALL, image, 64, 64, 90)
                                .doOnNext(dto::setPhotoSmall)
                                .delay(1, TimeUnit.SECONDS, Schedulers.io())
                                .concatMap(photoSmall -> uploadRemoteImage(domain, PREFIX, POSTFIX_ORIGIN, image, 128, 128, 90))
                                .doOnNext(dto::setPhotoOrigin)
                        )
                        .delay(1, TimeUnit.SECONDS, Schedulers.io())
                        .concatMap(success -> doPostChannel(dto))
                );
    }

    /**
     * subscribeOn moves the source lookup onto the io scheduler, and each result is held for one
     * second before it is emitted.
     */
    private Observable<ChannelDTO> getChat(String domain) {
        return getChannelSource
                .getChannel(domain)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io());
    }

    /**
     * If storage is not mounted, this fails with NOT_MOUNTED_CODE before any scaling or upload
     * happens.
     */
    private Observable<String> uploadRemoteImage(String dir, String prefix, String postfix, File original, int scaledWidth, int scaledHeight, int quality) {
        return checkMounted()
                .concatMap(v -> processFile(original, scaledWidth, scaledHeight, quality))
                .concatMap(file -> uploadProvider.uploadImage(dir, prefix, postfix, file));
    }

    /**
     * A temp file is created before the request, the response body is written into it, and the
     * file itself is emitted instead of the write result.
     */
    private Observable<File> downloadImage(String src) {
        return fileProvider
                .createTempImage()
                .concatMap(tempFile ->
                        addChannelProvider.downloadFile(src)
                                .concatMap(body -> fileProvider.fromResponseBody(body, tempFile))
                                .map(v -> tempFile)
                )
                .subscribeOn(Schedulers.io());
    }

    /**
     * Each call writes the scaled bitmap into a new temp file. With the callers' arguments, that
     * is 64x64 or 128x128 at quality 90.
     */
    private Observable<File> processFile(File original, int scaledWidth, int scaledHeight, int quality) {
        return fileProvider.scaleBitmap(original.getPath(), scaledWidth, scaledHeight)
                .concatMap(bitmap -> fileProvider
                        .createTempImage()
                        .concatMap(temp -> fileProvider
                                .fromBitmap(bitmap, temp, quality)
                                .map(v -> temp)
                        )
                )
                .subscribeOn(Schedulers.io());
    }

    /**
     * Temp images are deleted first, since both uploads have already finished. The uuid returned
     * by postChannel is set on the ChannelSourceData before it is transformed with OK_CODE.
     */
    private Observable<AddChannelResponseData> doPostChannel(ChannelDTO channelDTO) {
        return fileProvider.deleteTempImages()
                .map(v -> new ChannelSourceData(channelDTO))
                .concatMap(channelSource ->
                        localeProvider.getLang()
                                .concatMap(
                                        lang -> addChannelProvider
                                                .postChannel(lang, channelSource)
                                                .doOnNext(uuid -> channelSource.uuid = uuid)
                                                .map(b -> channelSource)
                                )
                )
                .concatMap(channelSource -> addChannelProvider.transform(OK_CODE, channelSource));
    }

    /**
     * Emits only the first match when the list is non-empty, or a single null when it is empty.
     */
    private Observable<ChannelSourceData> checkChannelExists(String domain) {
        return localeProvider
                .getLang()
                .concatMap(lang -> addChannelProvider.getChannelsByDomain(lang, domain))
                .concatMap(resp -> resp.size() > 0 ? Observable.just(resp.get(0)) : Observable.just(null));

    }

    /**
     * A mounted result emits one null as a Void signal so that the chain continues.
     */
    private Observable<Void> checkMounted() {
        return fileProvider
                .checkMounted()
                .concatMap(isMounted -> isMounted ? Observable.just(null) : raiseException(NOT_MOUNTED_CODE));
    }

    private <T> Observable<T> raiseException(int code) {
        return Observable.error(new ErrorCodeException(code));
    }

}
