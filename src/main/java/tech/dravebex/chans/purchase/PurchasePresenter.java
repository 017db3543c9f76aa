/*
 * Drives the purchase screen: it loads offers, runs the purchase chain and issues a destroy
 * request, reporting results to an attached View. Each of the three requests keeps its own
 * Subscription and starts only when none is active. Every request that starts is also added to the
 * shared subscription container, so it can be cleared with the others. The post request turns
 * specific error codes and HTTP failures into dedicated View callbacks.
 */
package tech.dravebex.chans.purchase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.add_channel.AddChannelUseCase;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.chans.common.presenter.BasePresenter;
import tech.dravebex.chans.common.usecase.PromoCommonUseCase;
import tech.dravebex.common.exceptions.ErrorCodeException;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.NetworkMvpView;

@ViewScope
public class PurchasePresenter
        extends BaseNetworkPresenter<PurchasePresenter.View> {

    private static final String TAG = "PurchasePresenter";

    /**
     * Request codes returned by each observer's getRequestCode, identifying which of the three
     * requests an observer belongs to.
     */
    public static final int POST_REQUEST_CODE    = 1;
    public static final int GET_REQUEST_CODE     = 2;
    public static final int DESTROY_REQUEST_CODE = 3;

    public interface View
            extends NetworkMvpView {

        void onGetRequested();

        void onGetSuccess(List<PurchaseGetItem> offers);

        void onPostRequested();

        void onPostSuccess();

        void onPostErrorDomainNotFound();

        void onPostErrorNotMounted();

        void onPostErrorFeedItemCreated();
    }

    private PurchaseUseCase purchaseUseCase;
    private PromoCommonUseCase promoCommonUseCase;
    private AddChannelUseCase addChannelUseCase;

    private Subscription getSub;
    private Subscription postSub;
    private Subscription destroySub;

    @Inject
    public PurchasePresenter(PurchaseUseCase purchaseUseCase,
                             PromoCommonUseCase promoCommonUseCase,
                             AddChannelUseCase addChannelUseCase) {
        this.purchaseUseCase = purchaseUseCase;
        this.promoCommonUseCase = promoCommonUseCase;
        this.addChannelUseCase = addChannelUseCase;
    }

    public void get() {

        // A null or unsubscribed getSub means no load is in flight. Under RxJava 1's subscribe a
        // finished stream also reports unsubscribed, so a call after completion starts a new load,
        // while a call during one is ignored.
        if (getSub == null || getSub.isUnsubscribed()) {

            // Tells the view that a load has started, before subscribing.
            view.onGetRequested();

            getSub = purchaseUseCase.get()
                    .subscribe(new BasePresenter<View>.BaseObserver<List<PurchaseGetItem>>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(List<PurchaseGetItem> offers) {
                            view.onGetSuccess(offers);
                        }
                    });

            // Added to the shared container as well as kept in getSub, which the guard above
            // reads.
            subscription.add(getSub);
        }
    }

    public void post(String paymentType) {

        // Same single-flight guard as get: a second call while a purchase is running is ignored.
        if (postSub == null || postSub.isUnsubscribed()) {

            view.onPostRequested();

            // Each step starts only after the previous one emits. The promo data supplies the
            // domain for the channel post, and the channel response is checked for its feed id,
            // with that check's values discarded. Then the purchase is posted with the payment
            // type, promo data and channel response. An error at any step ends the chain in
            // onError.
            Observable<Void> result
                    = promoCommonUseCase.get()
                    .concatMap(promoData ->
                            addChannelUseCase.post(promoData.getDomain())
                                    .concatMap(channelResponse ->
                                            purchaseUseCase.checkChannelFeedId(
                                                    channelResponse)
                                                    .concatMap(objects ->
                                                            purchaseUseCase.post(paymentType, promoData,
                                                                    channelResponse))));

            // Work runs on the io scheduler and results are delivered on the Android main thread,
            // so the view methods below are called on the main thread.
            postSub = result
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<Void>() {
                        @Override
                        protected int getRequestCode() {
                            return POST_REQUEST_CODE;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // ErrorCodeException codes 202 and 103 both map to
                            // onPostErrorNotMounted, and 307 maps to onPostErrorFeedItemCreated. A
                            // RetrofitException of kind HTTP maps to onPostErrorDomainNotFound,
                            // and any other error goes to the inherited handling.
                            if (e instanceof ErrorCodeException) {
                                int code = ((ErrorCodeException) e).getErrCode();
                                if (code == 202 ||
                                        code == 103) {
                                    view.onPostErrorNotMounted();
                                } else if (code == 307) {
                                    view.onPostErrorFeedItemCreated();
                                }
                            } else if (e instanceof RetrofitException &&
                                    ((RetrofitException) e).getKind()
                                            .equals(RetrofitException.Kind.HTTP)) {
                                view.onPostErrorDomainNotFound();
                            } else {
                                super.onError(e);
                            }
                        }

                        @Override
                        public void onNext(Void entry) {
                            // Called once for each value emitted by the final purchase post.
                            view.onPostSuccess();
                        }
                    });

            subscription.add(postSub);
        }
    }


    public void destroy() {

        if (destroySub == null || destroySub.isUnsubscribed()) {
            // The result and completion are ignored, and errors fall to BaseObserver's onError,
            // which is not overridden here.
            destroySub = purchaseUseCase.destroy()
                    .subscribe(new BaseObserver<Void>() {

                        @Override
                        protected int getRequestCode() {
                            return DESTROY_REQUEST_CODE;
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
            subscription.add(destroySub);
        }

    }
}
