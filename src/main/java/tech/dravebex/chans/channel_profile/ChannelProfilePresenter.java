/*
 * Runs five requests for the channel profile screen: load a profile, restore it, toggle the
 * favourite flag, add a review and fetch a deep link. Each request works on the io scheduler and
 * hands its result to the view on the Android main thread. Each request kind has its own
 * Subscription field, and a call is ignored while that field still holds a live subscription. init
 * and restore share getSub, so one of them blocks the other while it runs. Each subscription is
 * also added to the base presenter's subscription field.
 */
package tech.dravebex.chans.channel_profile;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.model.ChannelProfileData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ReviewParcelable;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.chans.promo_history.usecase.DeepLinkUseCase;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.NetworkMvpView;

/**
 * Presenter for a channel profile screen; each request kind keeps its own subscription, so a
 * second call of the same kind is dropped while one is still running.
 */
@ViewScope
public class ChannelProfilePresenter extends BaseNetworkPresenter<ChannelProfilePresenter.View> {
    /**
     * Each observer returns one of these codes from getRequestCode. init and restore both use
     * GET_PROFILE_REQUEST_CODE, so the code alone does not tell those two apart.
     */
    public static final int GET_PROFILE_REQUEST_CODE = 1;
    public static final int TOGGLE_FAV_REQUEST_CODE = 2;
    public static final int ADD_REVIEW_REQUEST_CODE = 3;
    public static final int GET_DEEP_LINK = 4;
    private ChannelProfileUseCase channelProfileUseCase;
    private DeepLinkUseCase deepLinkUseCase;
    /**
     * Each field stays null until its first request and is replaced whenever a new request starts.
     * In RxJava 1 a subscription that has finished, failed or been cancelled reports
     * isUnsubscribed() as true, which lets the next call through.
     */
    private Subscription getSub, toggleFavSub, addReviewSub, getDeepLinkSub;

    @Inject
    public ChannelProfilePresenter(ChannelProfileUseCase channelProfileUseCase, DeepLinkUseCase deepLinkUseCase) {
        this.channelProfileUseCase = channelProfileUseCase;
        this.deepLinkUseCase = deepLinkUseCase;
    }

    public void init(ChannelDataParcelable data) {
        // While a load is still running, a second init does nothing at all, and
        // onGetProfileRequested is not called again.
        if (getSub == null || getSub.isUnsubscribed()) {
            // The view is told before subscribing, so its loading state is in place before any
            // result can arrive.
            view.onGetProfileRequested();
            getSub = channelProfileUseCase
                    .init(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<ChannelProfileData>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_PROFILE_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(ChannelProfileData item) {
                            view.onInitProfile(item);
                        }
                    });
            // The subscription is kept both here and in getSub, but the guard above reads only
            // getSub.
            subscription.add(getSub);
        }
    }

    public void restore(ChannelDataParcelable data) {
        // This uses the same guard on the same field as init, so a restore and an init never run
        // at once. Only the use-case call and the view callback differ.
        if (getSub == null || getSub.isUnsubscribed()) {
            view.onGetProfileRequested();
            getSub = channelProfileUseCase
                    .restore(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<ChannelProfileData>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_PROFILE_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(ChannelProfileData item) {
                            view.onRestoreProfile(item);
                        }
                    });
            subscription.add(getSub);
        }
    }

    public void toggleFav(String uuid) {
        // Unlike init and restore, this request sends no view callback before it starts. A second
        // toggle is ignored while one is running.
        if (toggleFavSub == null || toggleFavSub.isUnsubscribed()) {
            toggleFavSub = channelProfileUseCase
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
                            // The Boolean is unboxed for onToggleFav(boolean), so a null emission
                            // would throw a NullPointerException here.
                            view.onToggleFav(fav);
                        }
                    });
            subscription.add(toggleFavSub);
        }
    }

    public void addReview(String uuid, ReviewParcelable revData) {
        if (addReviewSub == null || addReviewSub.isUnsubscribed()) {
            addReviewSub = channelProfileUseCase
                    .addReview(uuid, revData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<ChannelProfileData>() {
                        @Override
                        protected int getRequestCode() {
                            return ADD_REVIEW_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(ChannelProfileData item) {
                            // The result is a whole ChannelProfileData, not just the new review,
                            // so the view receives the updated profile.
                            view.onAddReviewSuccess(item);
                        }
                    });
            subscription.add(addReviewSub);
        }
    }

    public void getDeepLink(String domain) {
        if (getDeepLinkSub == null || getDeepLinkSub.isUnsubscribed()) {
            // This is the only request served by deepLinkUseCase rather than
            // channelProfileUseCase.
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
     * Each callback runs on the main thread through observeOn. onGetProfileRequested always comes
     * before onInitProfile or onRestoreProfile.
     */
    public interface View extends NetworkMvpView {
        void onGetProfileRequested();
        void onInitProfile(ChannelProfileData data);
        void onToggleFav(boolean isFav);
        void onAddReviewSuccess(ChannelProfileData data);
        void onRestoreProfile(ChannelProfileData data);

        void onGetDeepLinkSuccess(String url);
    }
}
