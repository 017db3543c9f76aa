/*
 * Drives a single profile screen: each public method starts one background request through a use
 * case, then hands the result to the attached View. Every request follows the same pattern: skip
 * if its Subscription is still active, otherwise subscribe on the IO scheduler, observe on the
 * Android main thread, pass onNext to one View callback, and add the Subscription to the inherited
 * subscription group. init and restore share getSub, so only one profile load runs at a time,
 * whichever method started it. Each observer's getRequestCode returns one of the four request
 * codes, tagging which request a NetworkObserver is handling.
 */
package tech.dravebex.chans.feed_profile_single;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.model.common.ReviewParcelable;
import tech.dravebex.chans.common.model.feed.profile_single.FeedProfileSingleData;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.chans.promo_history.usecase.DeepLinkUseCase;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.NetworkMvpView;

/**
 * Scoped to the view, so the Subscription fields below keep request state across calls for as long
 * as that scope lives.
 */
@ViewScope
public class FeedProfileSinglePresenter extends BaseNetworkPresenter<FeedProfileSinglePresenter.View> {
    /**
     * Returned from getRequestCode. init and restore both use 1, so a handler keyed on the code
     * can't tell a first load from a restore.
     */
    public static final int GET_PROFILE_REQUEST_CODE = 1;
    public static final int TOGGLE_FAV_REQUEST_CODE = 2;
    public static final int ADD_REVIEW_REQUEST_CODE = 3;
    public static final int GET_DEEP_LINK = 4;
    private FeedProfileSingleUseCase feedProfileSingleUseCase;
    /**
     * Each holds the latest request of its kind and is null before the first call; the
     * null-or-unsubscribed checks below depend on this.
     */
    private Subscription getSub, toggleFavSub, addReviewSub;
    private DeepLinkUseCase deepLinkUseCase;
    private Subscription getDeepLinkSub;

    @Inject
    public FeedProfileSinglePresenter(FeedProfileSingleUseCase feedProfileSingleUseCase, DeepLinkUseCase deepLinkUseCase) {
        this.feedProfileSingleUseCase = feedProfileSingleUseCase;
        this.deepLinkUseCase = deepLinkUseCase;
    }

    /**
     * Starts the first profile load for uuid. If getSub exists and is not yet unsubscribed,
     * meaning a load from init or restore is still running, the call does nothing. RxJava
     * unsubscribes a subscriber after onCompleted or onError, so once the load finishes a later
     * call can start a new one.
     */
    public void init(String uuid){
        if (getSub==null || getSub.isUnsubscribed()){
            // Tells the view a load is starting before the request is built; toggleFav, addReview
            // and getDeepLink give no such signal.
            view.onGetProfileRequested();
            getSub = feedProfileSingleUseCase
                    .init(uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<FeedProfileSingleData>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_PROFILE_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(FeedProfileSingleData item) {
                            view.onInitProfile(item);
                        }
                    });
            // Also added to the inherited subscription group, so whatever the base presenter does
            // with that group covers this request too.
            subscription.add(getSub);
        }
    }

    /**
     * Same as init, but calls the use case's restore and answers with onRestoreProfile. It shares
     * getSub with init, so a pending init blocks a restore and the reverse.
     */
    public void restore(String uuid){
        if (getSub==null || getSub.isUnsubscribed()){
            view.onGetProfileRequested();
            getSub = feedProfileSingleUseCase
                    .restore(uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<FeedProfileSingleData>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_PROFILE_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(FeedProfileSingleData item) {
                            view.onRestoreProfile(item);
                        }
                    });
            subscription.add(getSub);
        }
    }

    /**
     * Asks the use case to flip the favorite state of uuid and passes the resulting Boolean to
     * onToggleFav. A call while a toggle is still running is ignored, so two quick taps give one
     * toggle.
     */
    public void toggleFav(String uuid){
        if (toggleFavSub==null || toggleFavSub.isUnsubscribed()){
            toggleFavSub = feedProfileSingleUseCase
                    .toggleFav(uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<Boolean>() {
                        @Override
                        protected int getRequestCode() {
                            return TOGGLE_FAV_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(Boolean fav) {
                            view.onToggleFav(fav);
                        }
                    });
            subscription.add(toggleFavSub);
        }
    }

    /**
     * Sends revData for uuid and passes the returned profile data to onAddReviewSuccess. While one
     * review request is active, further calls are dropped along with their revData.
     */
    public void addReview(String uuid, ReviewParcelable revData){
        if (addReviewSub == null || addReviewSub.isUnsubscribed()){
            addReviewSub = feedProfileSingleUseCase
                    .addReview(uuid, revData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<FeedProfileSingleData>() {
                        @Override
                        protected int getRequestCode() {
                            return ADD_REVIEW_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(FeedProfileSingleData item) {
                            view.onAddReviewSuccess(item);
                        }
                    });
            subscription.add(addReviewSub);
        }
    }

    /**
     * Fetches a URL for domain through deepLinkUseCase and hands it to onGetDeepLinkSuccess. It
     * has its own Subscription guard, so it runs independently of the profile requests.
     */
    public void getDeepLink(String domain){
        if (getDeepLinkSub==null || getDeepLinkSub.isUnsubscribed()){
            getDeepLinkSub = deepLinkUseCase.getDeepLink(domain)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<String>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_DEEP_LINK;
                        }

                        @Override
                        public void onNext(String url) {
                            view.onGetDeepLinkSuccess(url);
                        }
                    });
            subscription.add(getDeepLinkSub);
        }
    }

    /**
     * Callbacks the presenter calls on the main thread: one per request result, plus
     * onGetProfileRequested before a profile load.
     */
    public interface View extends NetworkMvpView {
        void onGetProfileRequested();
        void onInitProfile(FeedProfileSingleData data);
        void onToggleFav(boolean isFav);
        void onAddReviewSuccess(FeedProfileSingleData data);
        void onRestoreProfile(FeedProfileSingleData data);

        void onGetDeepLinkSuccess(String url);

    }
}
