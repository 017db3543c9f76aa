/*
 * Adds MVP view attach and detach hooks to BaseFragment.
 */
package tech.dravebex.chans.common.fragments;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import tech.dravebex.common.view.MvpView;

public abstract class BaseMvpFragment extends BaseFragment implements MvpView {

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachView runs after injection in super.onCreate, so subclasses can use injected
        // fields.
        attachView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView follows the fragment's own destruction and pairs with attachView from
        // onCreate.
        detachView();
    }

    protected abstract void attachView();

    protected abstract void detachView();
}
