/*
 * Keeps a stored promo record in step with user edits and checks it before it is published. Edit
 * events pushed into the injected subject are debounced, merged into the stored record (or into a
 * new one) and saved, but only while the file provider reports storage as mounted. The image and
 * date setters take the same mount check and save path, yet change only a record that already
 * exists. checkData runs six independent checks together, and any failure ends the stream with an
 * ErrorCodeException carrying that check's code.
 */
package tech.dravebex.chans.promo.usecase;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;
import rx.subjects.PublishSubject;

import tech.dravebex.chans.common.model.add_channel.AddChannelResponseData;
import tech.dravebex.chans.common.model.promo.PromoEtData;
import tech.dravebex.chans.common.model.promo.PromoSerializableData;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.promo.PromoCommonProvider;
import tech.dravebex.chans.promo.provider.promo.PromoProvider;
import tech.dravebex.common.exceptions.ErrorCodeException;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class PromoUseCase {

    private static final String TAG = "CheckPromoDataUseCase";

    /**
     * Milliseconds of quiet needed on the subject before an edit is saved: edits at 0, 300 and 600
     * ms give one save at about 1350 ms, using only the 600 ms edit.
     */
    private static final long TYPING_HOLD = 750;

    /**
     * Codes carried by the ErrorCodeException that each failing check in checkData raises, one
     * code per check.
     */
    public static final int NO_IMAGE_ERROR = 201;
    public static final int NO_ACCOUNT_ERROR = 204;
    public static final int NO_TITLE_ERROR = 203;
    public static final int NO_DESCRIPTION_ERROR = 206;
    public static final int WRONG_DATE_ERROR = 205;
    public static final int FEED_ITEM_ALREADY_CREATED = 207;

    private PromoProvider promoProvider;
    private PromoCommonProvider promoCommonProvider;
    private FileProvider fileProvider;

    /**
     * A PublishSubject does not replay, so trySubscribeToSubject must be subscribed before callers
     * push edits, or those edits are lost.
     */
    private PublishSubject<PromoEtData> subject;

    @Inject
    public PromoUseCase(PromoCommonProvider promoCommonProvider, PromoProvider promoProvider, FileProvider fileProvider, PublishSubject<PromoEtData> subject) {
        this.promoCommonProvider = promoCommonProvider;
        this.promoProvider = promoProvider;
        this.fileProvider = fileProvider;
        this.subject = subject;
    }

    /**
     * Each debounced edit runs mount check, load, merge and save in sequence, and concatMap makes
     * a later edit wait until the previous save completes, which keeps saves in order.
     */
    public Observable<Void> trySubscribeToSubject() {
        // wait until typing pauses before saving the edited promo data
        return subject.debounce(TYPING_HOLD, TimeUnit.MILLISECONDS)
                .concatMap((etData) -> fileProvider.checkMounted()
                        .filter((mounted) -> mounted)
                        .concatMap((mounted) -> promoCommonProvider.getPromoData())
                        .concatMap((data) -> {
                            // With no stored record, a fresh empty one is created so that the
                            // first edit still has something to merge into.
                            if (data == null) {
                                data = new PromoSerializableData();
                                return promoProvider.transform(data, etData);
                            } else {
                                return promoProvider.transform(data, etData);
                            }
                        })
                        .concatMap((data) -> promoCommonProvider.updatePromoData(data))
                        // storage not mounted: still emit a single item
                        .switchIfEmpty(Observable.just(null)));
    }

    /**
     * Sets the image path on the stored promo data and saves it. Unlike the typing path, it does
     * not create a record when none is stored: it then saves nothing.
     */
    public Observable<Void> updateImage(String path) {
        Observable<PromoSerializableData> obs = fileProvider.checkMounted()
                .filter((mounted) -> mounted)
                .concatMap((mounted) -> promoCommonProvider.getPromoData())
                .filter((data) -> data != null)
                .doOnNext((data) -> data.setImage(path));
        // The source is empty either when storage is unmounted or when no record exists, and both
        // cases end with the single null item.
        return obs.concatMap((data) -> promoCommonProvider.updatePromoData(data))
                .switchIfEmpty(Observable.just(null));
    }

    /**
     * The month is 1-based, as DateTime expects, and the time is built in the default time zone.
     * Out-of-range fields make the DateTime constructor throw, which surfaces as an error on the
     * stream. Like updateImage, it saves nothing when no record is stored.
     */
    public Observable<Void> updateDate(int year, int month, int day, int hour, int minute) {
        Observable<PromoSerializableData> obs = fileProvider.checkMounted()
                .filter((mounted) -> mounted)
                .map((mounted) -> new DateTime(year, month, day, hour, minute))
                .concatMap((date) -> promoCommonProvider.getPromoData()
                        .filter((data) -> data != null)
                        .doOnNext((data) -> data.setDate(date.getMillis())));
        return obs.concatMap((data) -> promoCommonProvider.updatePromoData(data))
                .switchIfEmpty(Observable.just(null));
    }

    /**
     * zip subscribes to all six checks at once, and the first error ends the result. When every
     * check emits its one item, the combiner turns them into a single null item.
     */
    public Observable<Void> checkData(PromoSerializableData data, AddChannelResponseData channelData) {
        return Observable.zip(checkChannelFeedId(channelData),
                checkString(data.getTitle(), NO_TITLE_ERROR),
                checkString(data.getDescription(), 25, 1400, NO_DESCRIPTION_ERROR),
                checkString(data.getAccount(), NO_ACCOUNT_ERROR),
                checkImageExists(data.getImage()),
                checkDate(data.getDate()),
                (val, val2, val3, val4, val5, val6) -> null);

    }

    private Observable<Void> checkImageExists(String path) {
        return fileProvider.exists(path).concatMap((bool) -> {
            if (!bool) {
                return raiseException(NO_IMAGE_ERROR);
            } else {
                return Observable.just(null);
            }
        });
    }

    private Observable<Void> checkChannelFeedId(AddChannelResponseData data) {
        // A null or "unspecified" feed id means no feed item exists yet. Any other value, even an
        // empty string, fails.
        return Observable.just(data.getSource().id_feed).concatMap((id) -> {
            if (id != null && !"unspecified".equals(id)) {
                return raiseException(FEED_ITEM_ALREADY_CREATED);
            } else {
                return Observable.just(null);
            }
        });
    }

    private Observable<Void> checkString(String data, int min, int max, int errorCode) {
        if (data == null || (data.length() < min || data.length() > max)) {
            return raiseException(errorCode);
        } else {
            return Observable.just(null);
        }
    }

    private Observable<Void> checkString(String data, int code) {
        // Null and empty strings fail. A string of spaces passes.
        if (data == null || data.length() <= 0) {
            return raiseException(code);
        } else {
            return Observable.just(null);
        }
    }

    private Observable<Void> checkDate(long data) {
        // The date must be more than one day after the moment of checking, and 0 counts as unset.
        // For example, a date 23 hours ahead fails, while one 25 hours ahead passes.
        return Observable.just(DateTime.now().plusDays(1).getMillis()).concatMap((now) -> {
            if (data != 0 && data > now) {
                return Observable.just(null);
            } else {
                return raiseException(WRONG_DATE_ERROR);
            }
        });

    }

    /**
     * The generic type lets one helper stand in for an Observable of any element type.
     */
    private <T> Observable<T> raiseException(int code) {
        return Observable.error(new ErrorCodeException(code));
    }

}
