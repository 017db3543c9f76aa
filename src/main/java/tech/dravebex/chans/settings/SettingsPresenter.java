/*
 * Runs a language change off the main thread and tells the attached view on the main thread when
 * it is done. setLan subscribes to the use case on the io scheduler, observes on the Android main
 * thread, and registers the subscription with the inherited subscription holder. Errors are
 * printed and passed to the base observer, which is tagged with SELECT_LANGUAGE_REQUEST_CODE.
 */
package tech.dravebex.chans.settings;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.NetworkMvpView;

@ViewScope
public class SettingsPresenter extends BaseNetworkPresenter<SettingsPresenter.View> {

    public static final int SELECT_LANGUAGE_REQUEST_CODE = 1;

    private SettingsUseCase settingsUseCase;
    private Subscription selectSub;

    @Inject
    public SettingsPresenter(SettingsUseCase settingsUseCase) {
        this.settingsUseCase = settingsUseCase;
    }

    public void setLan(String lang) {
        // A second call while the first subscription is still active is ignored, and the language
        // passed in it is lost; once that subscription has completed or been unsubscribed, a new
        // call starts a new change.
        if (selectSub == null || selectSub.isUnsubscribed()) {
            selectSub = settingsUseCase.setLan(lang)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Void>() {
                        @Override
                        protected int getRequestCode() {
                            return SELECT_LANGUAGE_REQUEST_CODE;
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            // Runs once per value the use case emits, each time calling the view's
                            // onLanSet.
                            view.onLanSet();
                        }
                    });
            subscription.add(selectSub);
        }
    }

    public interface View extends NetworkMvpView {

        void onLanSet();

    }
}
