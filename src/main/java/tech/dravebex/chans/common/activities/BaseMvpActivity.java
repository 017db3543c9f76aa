/*
 * Subclasses supply the layout id, the injection call, and how to attach and detach their view.
 * onCreate runs these in a fixed order and onDestroy undoes them in reverse. showMessage and
 * hideKeyboard are shared helpers.
 */
package tech.dravebex.chans.common.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import javax.inject.Inject;

import tech.dravebex.chans.common.Chans;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

/**
 * Base for the app's screens: sets the content view, injects, and has the toolbar, receiver and
 * presenter ready before the subclass's onCreate goes on.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {

    @Inject
    public Receiver receiver;

    @Inject
    public ToolbarImplementor toolbarImpl;

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is in place before toolbarImpl.onCreate and attachView run.
        setContentView(getContentResId());
        // Injection has to come before the next two lines, since receiver and toolbarImpl are null
        // until then. The cast throws a ClassCastException if the application is not a Chans.
        injectIntoActivity(((Chans) getApplication()).getComponent());
        toolbarImpl.onCreate(this);
        receiver.onCreate();
        attachView();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // Detaching first reverses the order of onCreate, so the view is let go before the
        // receiver stops.
        detachView();
        receiver.onDestroy();
        super.onDestroy();
    }

    public void showMessage(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // The toast is centred on the screen with no offset, instead of appearing at its default
        // position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected abstract int getContentResId();

    protected abstract void injectIntoActivity(AppComponent component);

    protected abstract void attachView();

    protected abstract void detachView();
}
