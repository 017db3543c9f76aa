/*
 * Presenter for the search screen. It runs four use-case streams on the io scheduler and delivers
 * their values to the attached View on the Android main thread. Each stream has its own
 * Subscription field, and a new request starts only when that field is null or already
 * unsubscribed, so a call made while the previous one is still running is dropped, not queued.
 * Every subscription is also added to the inherited subscription field. Search and restore use
 * NetworkObserver, while channel lookup and favourite toggling use BaseObserver, and each observer
 * reports its request code.
 */
package tech.dravebex.chans.search;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.feed.profile_multiple.FavData;
import tech.dravebex.chans.common.model.search.SearchResultData;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.chans.common.presenter.BasePresenter;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.NetworkMvpView;

@ViewScope
public class SearchResultPresenter extends BaseNetworkPresenter<SearchResultPresenter.View> {
    /**
     * Request codes are returned by each observer's getRequestCode and passed to the View's error
     * callbacks, so a failure can be traced to the search, channel lookup or favourite request.
     */
    public static final int SEARCH_REQUEST_CODE = 1;
    public static final int GET_CHANNEL_REQUEST_CODE = 2;
    public static final int TOGGLE_FAV_REQUEST_CODE = 3;
    private Subscription getSubjectSub;
    private Subscription getSub;
    private Subscription getChannelSub;
    private Subscription toggleFavSub;
    private SearchResultUseCase useCase;

    @Inject
    public SearchResultPresenter(SearchResultUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * The stream may emit more than once; every emission goes to onSearchResultReceived while the
     * subscription lives. The guard lets the fragment call this on each view creation without
     * subscribing twice.
     */
    public void trySubscribeToSubject() {
        if (getSubjectSub == null || getSubjectSub.isUnsubscribed()) {
            getSubjectSub = useCase.trySubscribeToSubject()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<SearchResultData>() {
                        @Override
                        protected int getRequestCode() {
                            return SEARCH_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(SearchResultData data) {
                            view.onSearchResultReceived(data);
                        }
                    });
            subscription.add(getSubjectSub);
        }
    }

    public void restore() {
        if (getSub == null || getSub.isUnsubscribed()) {
            // The loading state is shown before subscribing, so the bar stays up until the
            // restored data arrives or an error replaces it.
            view.onGetSearchResultRequested();
            getSub = useCase.restore()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<SearchResultData>() {
                        @Override
                        protected int getRequestCode() {
                            return SEARCH_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(SearchResultData data) {
                            view.onRestoreSearchResult(data);
                        }
                    });
            subscription.add(getSub);
        }
    }

    /**
     * While a lookup is pending, later calls are ignored along with their uuid: tapping channel A
     * and then B before A returns opens only A.
     */
    public void getChannel(String uuid) {
        if (getChannelSub == null || getChannelSub.isUnsubscribed()) {
            getChannelSub = useCase.getChannel(uuid)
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
     * Uses the same drop-while-pending guard, so a second toggle sent before the first returns is
     * ignored and the favourite changes once.
     */
    public void toggleFav(String uuid) {
        if (toggleFavSub == null || toggleFavSub.isUnsubscribed()) {
            toggleFavSub = useCase.toggleFav(uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<FavData>() {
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

    /**
     * Callbacks the presenter drives, on top of the network error callbacks inherited from
     * NetworkMvpView.
     */
    public interface View extends NetworkMvpView {
        void onGetSearchResultRequested();

        void onSearchResultReceived(SearchResultData data);

        void onGetChannelSuccess(ChannelDataParcelable data);

        void onRestoreSearchResult(SearchResultData data);

        void onToggleFav(FavData favData);
    }
}
