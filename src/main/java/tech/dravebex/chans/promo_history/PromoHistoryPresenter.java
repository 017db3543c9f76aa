package tech.dravebex.chans.promo_history;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.model.PromoHistoryItem;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.chans.promo_history.usecase.PromoHistoryUseCase;
import tech.dravebex.common.exceptions.ErrorCodeException;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.NetworkMvpView;

/**
 * Loads the promotion history: init rebuilds it from the local feed posts, restore takes the kept
 * list (or rebuilds it when none is kept).
 */
@ViewScope
public class PromoHistoryPresenter extends BaseNetworkPresenter<PromoHistoryPresenter.View> {

    public static final int GET_REQUEST_CODE = 1;

    private PromoHistoryUseCase useCase;
    private Subscription getSub;

    @Inject
    public PromoHistoryPresenter(PromoHistoryUseCase useCase) {
        this.useCase = useCase;
    }

    public void init() {
        if (getSub == null || getSub.isUnsubscribed()) {
            view.onGetRequested();
            getSub = useCase.init()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetObserver());
            subscription.add(getSub);
        }
    }

    public void restore() {
        if (getSub == null || getSub.isUnsubscribed()) {
            view.onGetRequested();
            getSub = useCase.restore()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetObserver());
            subscription.add(getSub);
        }
    }

    private class GetObserver extends NetworkObserver<List<PromoHistoryItem>> {
        @Override
        protected int getRequestCode() {
            return GET_REQUEST_CODE;
        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof ErrorCodeException
                    && ((ErrorCodeException) e).getErrCode() == PromoHistoryUseCase.NOT_MOUNTED_ERROR) {
                view.onGetErrorNotMounted();
            } else {
                super.onError(e);
            }
        }

        @Override
        public void onNext(List<PromoHistoryItem> items) {
            view.onGetSuccess(items);
        }
    }

    public interface View extends NetworkMvpView {
        void onGetRequested();

        void onGetSuccess(List<PromoHistoryItem> items);

        void onGetErrorNotMounted();
    }
}
