/*
 * Coordinates the promo screen: loads saved promo data, edits its image and date, subscribes to a
 * subject, and posts the promo. Every action runs its use-case Observable on the io scheduler and
 * delivers to the view on the Android main thread, guarded by a Subscription field so repeat calls
 * are ignored while one is in flight; updateImage and updateDate share updateSub, so either blocks
 * the other. Posting chains three use cases: read the stored data, post its domain through
 * AddChannelUseCase, then check the data against the channel response, mapping each error code to
 * its own view callback.
 */
package tech.dravebex.chans.promo.presenter;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.add_channel.AddChannelUseCase;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.model.promo.PromoSerializableData;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.chans.common.usecase.PromoCommonUseCase;
import tech.dravebex.chans.promo.usecase.PromoUseCase;
import tech.dravebex.common.exceptions.ErrorCodeException;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.NetworkMvpView;

@ViewScope
public class PromoPresenter extends BaseNetworkPresenter<PromoPresenter.View> {

    /**
     * Request codes 1 to 5 let the observers tell the five requests apart; updateImage and
     * updateDate keep separate codes even though they share one Subscription.
     */
    public static final int POST_REQUEST_CODE = 1;
    public static final int GET_REQUEST_CODE = 2;
    public static final int SET_REQUEST_CODE = 3;
    public static final int UPDATE_IMAGE_REQUEST_CODE = 4;
    public static final int UPDATE_DATE_REQUEST_CODE = 5;

    private static final String TAG = "PromoPresenter";

    private PromoCommonUseCase promoCommonUseCase;
    private PromoUseCase promoUseCase;
    private AddChannelUseCase addChannelUseCase;

    /**
     * Each field holds the latest subscription of an action and is checked before that action
     * starts again.
     */
    private Subscription postSub;
    private Subscription getSub;
    private Subscription setSub;
    private Subscription updateSub;

    @Inject
    public PromoPresenter(PromoCommonUseCase promoCommonUseCase,
                          PromoUseCase promoUseCase,
                          AddChannelUseCase addChannelUseCase) {
        this.promoCommonUseCase = promoCommonUseCase;
        this.promoUseCase = promoUseCase;
        this.addChannelUseCase = addChannelUseCase;
    }

    public void get() {
        if (getSub == null || getSub.isUnsubscribed()) {
            // onGetRequested fires before subscribing, and only when a new load actually starts; a
            // call ignored by the guard does not notify the view.
            view.onGetRequested();
            getSub = promoCommonUseCase.get()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<PromoSerializableData>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_REQUEST_CODE;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Storage that is not mounted is shown as an empty state; any other
                            // ErrorCodeException is an unknown error.
                            if (e instanceof ErrorCodeException) {
                                int errorCode = ((ErrorCodeException) e).getErrCode();
                                if (errorCode == PromoCommonUseCase.NOT_MOUNTED_ERROR) {
                                    view.onNoData();
                                } else {
                                    super.onError(e);
                                }
                            } else {
                                super.onError(e);
                            }
                        }

                        @Override
                        public void onNext(PromoSerializableData data) {
                            // A null result is reported like a not-mounted error, through
                            // onNoData, so the view has one empty-state path for both.
                            if (data != null) {
                                view.onGetSuccess(data);
                            } else {
                                view.onNoData();
                            }
                        }
                    });
            subscription.add(getSub);
        }
    }

    public void trySubscribeToSubject() {
        if (setSub == null || setSub.isUnsubscribed()) {
            // The emitted Void is ignored; success shows only as normal termination, and failures
            // go to BaseObserver with SET_REQUEST_CODE.
            setSub = promoUseCase.trySubscribeToSubject()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Void>() {
                        @Override
                        protected int getRequestCode() {
                            return SET_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            // Not used
                        }
                    });
            subscription.add(setSub);
        }
    }

    public void updateImage(String path) {
        // Shares updateSub with updateDate: if a date update is still running, this image update
        // is dropped, and the reverse also holds.
        if (updateSub == null || updateSub.isUnsubscribed()) {
            updateSub = promoUseCase.updateImage(path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Void>() {
                        @Override
                        protected int getRequestCode() {
                            return UPDATE_IMAGE_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            // Not used
                        }
                    });
            subscription.add(updateSub);
        }
    }

    public void updateDate(int year, int month, int day, int hour, int minute) {
        if (updateSub == null || updateSub.isUnsubscribed()) {
            // The five values go to PromoUseCase.updateDate unchecked here; any range rules live
            // in that use case.
            updateSub = promoUseCase.updateDate(year, month, day, hour, minute)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Void>() {
                        @Override
                        protected int getRequestCode() {
                            return UPDATE_DATE_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            // Not used
                        }
                    });
            subscription.add(updateSub);
        }
    }

    public void post() {
        if (postSub == null || postSub.isUnsubscribed()) {
            // As in get(), the view hears about the post only when a new one actually starts.
            view.onPostRequested();
            // Each step starts only after the previous one emits: the stored promo data supplies
            // the domain to post, both the data and the channel response feed checkData, and an
            // emission from checkData reaches onNext as success; an error in any step skips the
            // rest and lands in onError.
            postSub = promoCommonUseCase.get()
                    .concatMap(promoData -> addChannelUseCase.post(promoData.getDomain())
                            .concatMap(channelResponse -> promoUseCase.checkData(promoData, channelResponse))
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<Void>() {
                        @Override
                        protected int getRequestCode() {
                            return POST_REQUEST_CODE;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Each known error code maps to one view callback; both not-mounted
                            // codes mean not mounted, and unknown codes are an unknown error.
                            if (e instanceof ErrorCodeException) {
                                int errCode = ((ErrorCodeException) e).getErrCode();
                                // Example: if checkData fails with PromoUseCase.NO_TITLE_ERROR,
                                // the chain passes the earlier comparisons and calls
                                // onPostErrorNoTitle; an ErrorCodeException with an unlisted code
                                // reaches super.onError. Because codes from three use cases are
                                // compared in one chain, the first matching branch wins if two
                                // constants share a value.
                                if (errCode == PromoUseCase.NO_IMAGE_ERROR) {
                                    view.onPostErrorNoImage();
                                } else if (errCode == PromoCommonUseCase.NOT_MOUNTED_ERROR
                                        || errCode == AddChannelUseCase.NOT_MOUNTED_CODE) {
                                    view.onPostErrorNotMounted();
                                } else if (errCode == AddChannelUseCase.EMPTY_DOMAIN_CODE) {
                                    view.onPostErrorEmptyDomain();
                                } else if (errCode == PromoUseCase.NO_TITLE_ERROR) {
                                    view.onPostErrorNoTitle();
                                } else if (errCode == PromoUseCase.NO_DESCRIPTION_ERROR) {
                                    view.onPostErrorNoDescription();
                                } else if (errCode == PromoUseCase.NO_ACCOUNT_ERROR) {
                                    view.onPostErrorNoAccount();
                                } else if (errCode == PromoUseCase.WRONG_DATE_ERROR) {
                                    view.onPostErrorWrongDate();
                                } else if (errCode == PromoUseCase.FEED_ITEM_ALREADY_CREATED) {
                                    view.onPostErrorFeedItemCreated();
                                } else {
                                    super.onError(e);
                                }
                            } else if (e instanceof RetrofitException
                                    && (((RetrofitException) e).getKind().equals(RetrofitException.Kind.HTTP))) {
                                view.onPostErrorDomainNotFound();
                            } else {
                                super.onError(e);
                            }
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            // Called once per emission from checkData.
                            view.onPostSuccess();
                        }
                    });
            subscription.add(postSub);
        }
    }

    public interface View extends NetworkMvpView {
        void onGetRequested();
        void onGetSuccess(PromoSerializableData model);
        void onNoData();
        void onPostSuccess();
        void onPostRequested();
        void onPostErrorNoImage();
        void onPostErrorEmptyDomain();
        void onPostErrorNotMounted();
        void onPostErrorDomainNotFound();
        void onPostErrorWrongDate();
        void onPostErrorNoTitle();
        void onPostErrorNoAccount();
        void onPostErrorNoDescription();
        void onPostErrorFeedItemCreated();
    }

}
