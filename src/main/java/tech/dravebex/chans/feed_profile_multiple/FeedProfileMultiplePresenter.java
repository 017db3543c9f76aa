/*
 * Runs the four loads of the multi-channel post screen through FeedProfileMultipleUseCase: each
 * public method subscribes to the use case's stream on the io scheduler, delivers on the main
 * thread and forwards the value to the matching View callback. Each kind of call keeps its own
 * Subscription, and init and restore share one, so a restore while an init runs is dropped too.
 * Every observer tags its request with one of the three codes through getRequestCode.
 */
package tech.dravebex.chans.feed_profile_multiple;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.feed.profile_multiple.FavData;
import tech.dravebex.chans.common.model.feed.profile_multiple.FeedProfileMultipleData;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.NetworkMvpView;

/**
 * Presenter for a feed post with several channels; a second call of a kind is dropped while one
 * is running.
 */
@ViewScope
public class FeedProfileMultiplePresenter extends BaseNetworkPresenter<FeedProfileMultiplePresenter.View> {
    /**
     * Request codes the observers report; init and restore both use GET_PROFILE_REQUEST_CODE.
     */
    public static final int GET_PROFILE_REQUEST_CODE = 1;
    public static final int TOGGLE_FAV_REQUEST_CODE = 2;
    public static final int GET_CHANNEL_REQUEST_CODE = 3;

    private FeedProfileMultipleUseCase useCase;

    /**
     * One per kind of call; a null or unsubscribed one means nothing of that kind is running. In
     * RxJava 1 a subscription reports isUnsubscribed once its stream completes or fails, so a
     * finished call does not block the next.
     */
    private Subscription getSub, toggleFavSub, getChannelSub;

    @Inject
    public FeedProfileMultiplePresenter(FeedProfileMultipleUseCase useCase) {
        this.useCase = useCase;
    }

    public void init(String uuid) {
        if (getSub == null || getSub.isUnsubscribed()) {
            // Called before subscribing and on the caller's thread, so the view is in its progress
            // state before any result can arrive.
            view.onGetProfileRequested();
            getSub = useCase
                    .init(uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<FeedProfileMultipleData>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_PROFILE_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(FeedProfileMultipleData data) {
                            view.onInitProfile(data);
                        }
                    });
            // Kept in the inherited subscription too; getSub itself only serves the running check
            // above.
            subscription.add(getSub);
        }
    }

    public void restore(String uuid) {
        // Shares getSub with init, so init and restore never run side by side.
        if (getSub == null || getSub.isUnsubscribed()) {
            view.onGetProfileRequested();
            getSub = useCase
                    .restore(uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<FeedProfileMultipleData>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_PROFILE_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(FeedProfileMultipleData data) {
                            view.onRestoreProfile(data);
                        }
                    });
            subscription.add(getSub);
        }
    }

    public void toggleFav(String profileUuid, String channelUuid) {
        // Unlike the profile loads, no progress callback runs first; a second toggle tapped while
        // one is running is dropped, not queued.
        if (toggleFavSub == null || toggleFavSub.isUnsubscribed()) {
            toggleFavSub = useCase
                    .toggleFav(profileUuid, channelUuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<FavData>() {
                        @Override
                        protected int getRequestCode() {
                            return TOGGLE_FAV_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(FavData favData) {
                            view.onToggleFav(favData);
                        }
                    });
            subscription.add(toggleFavSub);
        }
    }

    public void getChannel(String uuid) {
        // A channel tap while a lookup is running is ignored, so a double tap cannot start two
        // lookups.
        if (getChannelSub == null || getChannelSub.isUnsubscribed()) {
            getChannelSub = useCase
                    .getChannel(uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<ChannelDataParcelable>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_CHANNEL_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(ChannelDataParcelable data) {
                            view.onGetChannelSuccess(data);
                        }
                    });
            subscription.add(getChannelSub);
        }
    }

    /**
     * The four value callbacks arrive on the main thread; onGetProfileRequested runs on the thread
     * that called init or restore.
     */
    public interface View extends NetworkMvpView {
        void onGetProfileRequested();
        void onInitProfile(FeedProfileMultipleData data);
        void onRestoreProfile(FeedProfileMultipleData data);
        void onToggleFav(FavData favData);
        void onGetChannelSuccess(ChannelDataParcelable data);
    }
}
