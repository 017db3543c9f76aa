/*
 * Presenter base whose observers turn Retrofit failures into specific view callbacks. HTTP
 * failures go to onNetworkServerError and connection failures to onNetworkIOError, each with the
 * observer's request code. Any other error, including other Retrofit kinds, falls through to
 * BaseObserver.onError.
 */
package tech.dravebex.chans.common.presenter;

import android.support.annotation.CallSuper;

import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.common.view.NetworkMvpView;

@SuppressWarnings("WeakerAccess")
public abstract class BaseNetworkPresenter<T extends NetworkMvpView> extends BasePresenter<T> {

    /**
     * Subclasses still supply getRequestCode, which lets the view tell which request failed.
     */
    public abstract class NetworkObserver<N> extends BaseObserver<N> {

        @CallSuper
        @Override
        public void onError(final Throwable error) {
            // Overrides must call super, per CallSuper, so this mapping is kept.
            if (error instanceof RetrofitException) {
                final RetrofitException retrofitException = (RetrofitException) error;
                switch (retrofitException.getKind()) {
                    case HTTP:
                        view.onNetworkServerError(getRequestCode());
                        break;
                    case NETWORK: //network exception
                        view.onNetworkIOError(getRequestCode());
                        break;
                    default:
                        super.onError(error);
                }
            } else {
                super.onError(error);
            }
        }
    }
}
