/*
 * Gives BaseFragment the splash layout and injects the fragment through a splash component built
 * on the app-wide AppComponent.
 */
package tech.dravebex.chans.splash;

import android.os.Bundle;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.fragments.BaseFragment;
import tech.dravebex.chans.common.injection.AppComponent;

/**
 * Shown by MainActivity over its tabs while the start data loads.
 */
public class SplashFragment extends BaseFragment {

    @Override
    protected int getContentResId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void injectIntoFragment(AppComponent appComponent) {
        // A new component is built on each call, tied to whatever AppComponent is passed in.
        DaggerSplashComp.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    public static SplashFragment newInstance() {
        // An arguments bundle is set even though it is empty, so getArguments() on this fragment
        // returns a bundle, not null.
        Bundle args = new Bundle();
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
