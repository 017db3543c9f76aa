/*
 * Holds the single view a presenter drives and a CompositeSubscription tied to it. Attaching a new
 * view detaches the old one, cancelling its subscriptions, and then creates a fresh composite. The
 * inner BaseObserver gives Rx observers default error handling that logs the error and tells the
 * view through onUnknownError.
 */
package tech.dravebex.chans.common.presenter;

import android.support.annotation.CallSuper;

import com.crashlytics.android.Crashlytics;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import tech.dravebex.common.view.MvpView;

public abstract class BasePresenter<T extends MvpView> implements Presenter<T> {

    protected T view;
    protected CompositeSubscription subscription;

    @Override
    public void attachView(final T view) {
        // A null view is ignored. The old view is detached first so its subscriptions stop, and a
        // new composite follows because an unsubscribed CompositeSubscription also unsubscribes
        // anything added later.
        if (view != null) {
            detachView(this.view);
            this.view = view;
            subscription = new CompositeSubscription();
        }
    }

    @Override
    public void detachView(final T view) {
        // Only the currently attached view can detach itself, so a late call from a replaced view
        // changes nothing.
        if (this.view == view) {
            this.view = null;
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public T getView() {
        return view;
    }

    public abstract class BaseObserver<N> implements Observer<N> {

        protected BaseObserver() {
        }

        @Override
        public void onCompleted() {
        }

        @CallSuper
        @Override
        public void onError(final Throwable error) {
            // Errors are reported to Crashlytics and printed before the view is told, with the
            // observer's request code.
            Crashlytics.logException(error);
            error.printStackTrace();
            view.onUnknownError(getRequestCode());
        }

        protected abstract int getRequestCode();
    }
}
