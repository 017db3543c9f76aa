/*
 * Base fragment that injects itself from the application's AppComponent, inflates the layout that
 * a subclass names, and ties a Receiver and a ToolbarImplementor to the view's lifecycle. In the
 * fragment lifecycle onCreate runs before onCreateView and onViewCreated, so the injected fields
 * are set before either uses them. It also offers helpers that hide or show the soft keyboard and
 * show a short centered toast.
 */
package tech.dravebex.chans.common.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import javax.inject.Inject;

import tech.dravebex.chans.common.Chans;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public abstract class BaseFragment extends Fragment {

    @Inject
    public Receiver receiver;

    @Inject
    public ToolbarImplementor toolbarImpl;

    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A resource id of -1 means the fragment has no view of its own, and then null is
        // returned.
        return getContentResId() == -1 ? null : inflater.inflate(getContentResId(), container, false);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity whose Application is Chans, or the cast fails; subclasses
        // pick the concrete inject method.
        injectIntoFragment(((Chans) getActivity().getApplication()).getComponent());
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Receiver starts with each new view and is stopped in onDestroyView, so the pair repeats
        // if the view is recreated.
        receiver.onCreate();
        toolbarImpl.onCreate(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        receiver.onDestroy();
    }

    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        // With nothing focused there is no window token to use, so nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            boolean isShowing = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            // If the implicit request is refused, the window's soft input mode is set to visible
            // instead.
            if (!isShowing) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    }

    public void showMessage(String message) {
        Spannable centeredMsg = new SpannableString(message);
        // The span runs from 0 to the message length, so the whole text is centered.
        centeredMsg.setSpan(
                new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                0,
                message.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        Toast.makeText(getContext(), centeredMsg, Toast.LENGTH_SHORT).show();
        Log.d("mylog", "error - " + message);
    }

    protected abstract void injectIntoFragment(AppComponent component);

    protected abstract int getContentResId();

}
