/*
 * Runs the three favorites requests from FavoritesUseCase: load, remove and open channel. Work
 * runs on the io scheduler and results arrive on the main thread through View. Each request keeps
 * its own Subscription, and a new call is ignored while the previous one is still subscribed. Each
 * subscription is also added to the `subscription` field inherited from BasePresenter.
 */
package tech.dravebex.chans.favorites;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.presenter.BasePresenter;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.MvpView;

@ViewScope
public class FavoritesPresenter extends BasePresenter<FavoritesPresenter.View> {

    /**
     * Request codes that each BaseObserver returns from getRequestCode, one per request type.
     */
    public static final int GET_FAVORITES_REQUEST_CODE = 1;
    public static final int REMOVE_FAVORITES_REQUEST_CODE = 2;
    public static final int GET_CHANNEL_REQUEST_CODE = 3;

    private FavoritesUseCase useCase;

    private Subscription getSub;
    private Subscription removeSub;
    private Subscription getChannelSub;

    @Inject
    public FavoritesPresenter(FavoritesUseCase useCase) {
        this.useCase = useCase;
    }

    public void get() {
        // RxJava's subscribe unsubscribes after a terminal event, so a finished load can be
        // started again, while a second call during a running load is dropped.
        if (getSub == null || getSub.isUnsubscribed()) {
            // The view is switched to its loading state before subscribing, so the bar shows even
            // if the result comes quickly.
            view.onGetFavoritesRequested();
            getSub = useCase
                    .get()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<FavoritesItem>>() {

                        @Override
                        protected int getRequestCode() {
                            return GET_FAVORITES_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(List<FavoritesItem> items) {
                            // An empty list goes to onNoItems rather than to an empty adapter.
                            if (items.size() > 0) {
                                view.onGetFavorites(items);
                            } else {
                                view.onNoItems();
                            }
                        }
                    });
            subscription.add(getSub);
        }
    }

    public void remove(String uuid) {
        // Removals do not queue: if B is removed while the removal of A is still running, the call
        // for B does nothing.
        if (removeSub == null || removeSub.isUnsubscribed()) {
            removeSub = useCase
                    .remove(uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>() {

                        @Override
                        protected int getRequestCode() {
                            return REMOVE_FAVORITES_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(String uuid) {
                            // Passes on the uuid the use case emits, not the method argument.
                            view.onFavRemoved(uuid);
                        }
                    });
            subscription.add(removeSub);
        }
    }

    public void getChannel(String uuid) {
        if (getChannelSub == null || getChannelSub.isUnsubscribed()) {
            getChannelSub = useCase
                    .getChannel(uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ChannelDataParcelable>() {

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
     * Callbacks the presenter calls on the main thread, in addition to those of MvpView.
     */
    public interface View extends MvpView {
        void onGetFavoritesRequested();
        void onGetFavorites(List<FavoritesItem> items);
        void onNoItems();
        void onFavRemoved(String uuid);
        void onGetChannelSuccess(ChannelDataParcelable data);
    }
}
