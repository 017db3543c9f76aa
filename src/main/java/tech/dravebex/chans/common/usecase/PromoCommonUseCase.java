/*
 * Loads promo data only after the file provider reports that storage is mounted. When nothing is
 * stored yet, it creates a fresh empty record, saves it and emits it. When reading fails with a
 * Java serialization InvalidClassException, it deletes the stored data and emits null instead of
 * an error.
 */
package tech.dravebex.chans.common.usecase;

import java.io.InvalidClassException;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.common.model.promo.PromoSerializableData;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.promo.PromoCommonProvider;
import tech.dravebex.common.exceptions.ErrorCodeException;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class PromoCommonUseCase {

    /**
     * Error code carried by the ErrorCodeException that checkMounted raises when storage is not
     * mounted.
     */
    public static final int NOT_MOUNTED_ERROR = 202;

    private static final String TAG = "PromoCommonUseCase";

    private PromoCommonProvider promoProvider;
    private FileProvider fileProvider;

    @Inject
    public PromoCommonUseCase(PromoCommonProvider promoProvider, FileProvider fileProvider) {
        this.promoProvider = promoProvider;
        this.fileProvider = fileProvider;
    }

    /**
     * The steps run in order through concatMap, so nothing is read until the mount check passes. A
     * null from getPromoData leads to a write of the new record, and the new record, not the
     * write's result, is passed on. Other errors, including the not-mounted error, reach the
     * subscriber unchanged.
     */
    public Observable<PromoSerializableData> get() {
        return checkMounted()
                .concatMap(aVoid -> promoProvider.getPromoData())
                .concatMap(promoData ->
                        promoData == null
                                ? Observable.just(new PromoSerializableData())
                                .concatMap(newData -> promoProvider
                                        .updatePromoData(newData)
                                        .map(aVoid -> newData))
                                : Observable.just(promoData))
                .onErrorResumeNext(throwable -> throwable instanceof InvalidClassException
                        ? promoProvider.deletePromoData().map(aVoid -> null)
                        : Observable.error(throwable));
    }

    /**
     * Emits one null Void when mounted, which only serves as a trigger for the next step;
     * otherwise it fails with NOT_MOUNTED_ERROR.
     */
    private Observable<Void> checkMounted() {
        return fileProvider
                .checkMounted()
                .concatMap(mounted -> !mounted
                        ? this.raiseException(NOT_MOUNTED_ERROR)
                        : Observable.just(null));
    }

    private <T> Observable<T> raiseException(int errCode) {
        return Observable.error(new ErrorCodeException(errCode));
    }
}
