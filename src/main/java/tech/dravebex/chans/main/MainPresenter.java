/*
 * Drives the main screen through two requests: one settles the language, initialises categories
 * and then streams feed items to the view; the other looks up a channel by domain under the same
 * language setup. Each chain does its work on the io scheduler and delivers on the Android main
 * thread. Each chain's handle is kept in the inherited subscription group, and a repeated call
 * first removes the earlier handle before adding the new one. Results reach the view through
 * NetworkObserver subclasses, each tagged with its own request code.
 */
package tech.dravebex.chans.main;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.chans.common.usecase.CategoriesUseCase;
import tech.dravebex.chans.common.usecase.FeedUseCase;
import tech.dravebex.chans.main.usecase.GetChannelUseCase;
import tech.dravebex.chans.main.usecase.SetLocaleUseCase;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.NetworkMvpView;

@ViewScope
public class MainPresenter extends BaseNetworkPresenter<MainPresenter.View> {

    /**
     * Returned by each observer's getRequestCode so that the two requests can be told apart.
     */
    public static final int INIT_REQUEST_CODE = 1;
    public static final int GET_CHANNEL_CODE = 2;

    private FeedUseCase feedUseCase;
    private CategoriesUseCase categoriesUseCase;
    private SetLocaleUseCase setLocaleUseCase;
    private GetChannelUseCase getChannelUseCase;

    /**
     * Handles of the latest requests, kept so that a repeated call can take the previous one out
     * of the subscription group.
     */
    private Subscription initSub;
    private Subscription getChannelSub;

    public interface View extends NetworkMvpView {
        void onFeedItemReceived(FeedWrapperItem item);
        void onGetChannelSuccess(ChannelDataParcelable data);
    }

    @Inject
    public MainPresenter(FeedUseCase feedUseCase, CategoriesUseCase categoriesUseCase, SetLocaleUseCase setLocaleUseCase, GetChannelUseCase getChannelUseCase) {
        this.setLocaleUseCase = setLocaleUseCase;
        this.feedUseCase = feedUseCase;
        this.categoriesUseCase = categoriesUseCase;
        this.getChannelUseCase = getChannelUseCase;

    }

    /**
     * The concatMap steps run in order: categories start only after the language is settled, and
     * feed child items only after categories emit. Every FeedWrapperItem is then passed to the
     * view one at a time.
     */
    public void init(String lang) {
        // An earlier init that is still active is removed from the group before being replaced; a
        // finished or never-started one is skipped.
        if (initSub != null && !initSub.isUnsubscribed()) {
            subscription.remove(initSub);
        }
        initSub =

                setLocaleUseCase.setLang(lang)
                        .concatMap(pLang -> categoriesUseCase.init())
                        .concatMap(cats -> feedUseCase.initChildItems())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NetworkObserver<FeedWrapperItem>() {
                            @Override
                            protected int getRequestCode() {
                                return INIT_REQUEST_CODE;
                            }

                            @Override
                            public void onNext(FeedWrapperItem item) {
                                view.onFeedItemReceived(item);
                            }
                        });
        subscription.add(initSub);
    }

    /**
     * With a null domain no request is made, but any earlier lookup has already been removed from
     * the group by this point.
     */
    public void getChannel(String lang, String domain) {
        if (getChannelSub != null && !getChannelSub.isUnsubscribed()) {
            subscription.remove(getChannelSub);
        }

        if (domain != null) {
            getChannelSub = getChannelUseCase.getChannel(lang, domain)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<ChannelDataParcelable>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_CHANNEL_CODE;
                        }

                        @Override
                        public void onNext(ChannelDataParcelable data) {
                            // GetChannelUseCase maps an empty result list to null, so an unknown
                            // domain reaches the view as no call at all.
                            if (data != null) {
                                view.onGetChannelSuccess(data);
                            }

                        }
                    });
            subscription.add(getChannelSub);
        }
    }
}
