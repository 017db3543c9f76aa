/*
 * Lets the user type a channel name and post it, showing a progress bar in place of the post
 * button while a request is in flight. The button hands the text to the injected presenter, which
 * calls back through the View methods: onPostRequested marks the request as pending, and the
 * result and error callbacks set it back to idle and show a message. That pending flag is saved in
 * the instance state. If the activity is recreated while a post is pending, the post is sent
 * again.
 */
package tech.dravebex.chans.add_channel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.add_channel.injection.DaggerAddChannelComp;
import tech.dravebex.chans.common.activities.BaseMvpActivity;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;

/**
 * Layout, injection and attach/detach hooks are supplied to the base activity. This class also
 * acts as the presenter's view and as the post button's click listener.
 */
public class AddChannelActivity extends BaseMvpActivity
        implements AddChannelPresenter.View, View.OnClickListener
{
    @Inject AddChannelPresenter presenter;

    /**
     * Bundle key under which postState is saved; the string is only used as that key.
     */
    private static final String POST_STATE_KEY = "rvStateKey";
    private EditText channelName;
    private View postBtn, postBar;
    /**
     * REQUESTED from onPostRequested until a result or error callback, IDLE otherwise; it is kept
     * across recreation through the saved instance state.
     */
    private PostState postState;

    @Override
    protected void attachView() {presenter.attachView(this);}

    @Override
    protected int getContentResId() {return R.layout.activity_add_channel;}

    @Override protected void detachView() {presenter.detachView(this);}

    @Override
    protected void injectIntoActivity(AppComponent comp)
    {
        // The built component fills presenter, toolbarImpl and receiver, as the members injector
        // below shows. The ToolbarNative arguments give the toolbar's back icon, title, a float
        // value and two resolved colours.
        DaggerAddChannelComp.builder()
                .appComponent(comp)
                .toolbarNative(new ToolbarNative(
                        R.drawable.ic_arrow_back_black_24dp,
                        R.string.add_channel_title, 1F,
                        ContextCompat.getColor(this, R.color.toolbar_white),
                        ContextCompat.getColor(this, R.color.black)
                ))
                .build().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // toolbarImpl is used only after super.onCreate, so it must already be injected by that
        // point. The back arrow just closes the screen.
        toolbarImpl.setNavClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {AddChannelActivity.this.finish();}
        });

        channelName = findViewById(R.id.add_channel_et);
        postBtn = findViewById(R.id.add_channel_post_btn);
        postBar = findViewById(R.id.add_channel_post_bar);

        postBtn.setOnClickListener(this);

        // The key is always written in onSaveInstanceState, so a restored bundle holds the last
        // state. A fresh start begins IDLE.
        if (savedInstanceState != null)
            postState = (PostState)savedInstanceState.getSerializable(POST_STATE_KEY);
        else
            postState = PostState.IDLE;
    }

    @Override
    public void onSaveInstanceState(Bundle out)
    {
        super.onSaveInstanceState(out);
        // Saving REQUESTED lets onRestoreInstanceState resend a post that was interrupted, for
        // example by a rotation.
        out.putSerializable(POST_STATE_KEY, postState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // This hook runs after onCreate has read postState. Calling super first restores the view
        // hierarchy, so the EditText text is back in place before it is read.
        super.onRestoreInstanceState(savedInstanceState);
        // A post was in flight when the state was saved: send it again
        if (postState == PostState.REQUESTED)
            presenter.post(channelName.getText().toString());
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Only the post button has this listener, but the id check keeps other views from
        // triggering a post.
        if (id == R.id.add_channel_post_btn)
            presenter.post(channelName.getText().toString());
    }

    @Override
    public void onUnknownError(int requestCode)
    {
        // Every result callback below follows the same steps: return to IDLE, hide the bar, show
        // the button again, then show a message specific to the outcome.
        postState = PostState.IDLE;
        postBar.setVisibility(View.GONE);
        postBtn.setVisibility(View.VISIBLE);
        showMessage(getString(R.string.unknown_error));
    }

    @Override
    public void onNetworkServerError(int requestCode)
    {
        postState = PostState.IDLE;
        postBar.setVisibility(View.GONE);
        postBtn.setVisibility(View.VISIBLE);
        showMessage(getString(R.string.code_error));
    }

    @Override
    public void onNetworkIOError(int requestCode)
    {
        postState = PostState.IDLE;
        postBar.setVisibility(View.GONE);
        postBtn.setVisibility(View.VISIBLE);
        showMessage(getString(R.string.io_error));
    }

    @Override
    public void onPostRequested()
    {
        // The reverse of the result callbacks: the bar replaces the button, so a second tap cannot
        // be made while the request runs.
        postState = PostState.REQUESTED;
        postBar.setVisibility(View.VISIBLE);
        postBtn.setVisibility(View.GONE);
    }

    @Override
    public void onPostSuccess()
    {
        postState = PostState.IDLE;
        postBar.setVisibility(View.GONE);
        postBtn.setVisibility(View.VISIBLE);
        // On success the keyboard is also hidden. The typed text is left in the field.
        hideKeyboard();
        showMessage(getString(R.string.add_channel_post_success));
    }

    @Override
    public void onPostErrorEmptyDomain()
    {
        postState = PostState.IDLE;
        postBar.setVisibility(View.GONE);
        postBtn.setVisibility(View.VISIBLE);
        showMessage(getString(R.string.add_channel_post_error_no_channel));
    }

    @Override
    public void onPostExists()
    {
        postState = PostState.IDLE;
        postBar.setVisibility(View.GONE);
        postBtn.setVisibility(View.VISIBLE);
        showMessage(getString(R.string.add_channel_post_error_domain_exists));
    }

    @Override
    public void onPostErrorDomainNotFound()
    {
        postState = PostState.IDLE;
        postBar.setVisibility(View.GONE);
        postBtn.setVisibility(View.VISIBLE);
        showMessage(getString(R.string.error_bad_domain));
    }

    @Override
    public void onPostErrorNotMounted()
    {
        postState = PostState.IDLE;
        postBar.setVisibility(View.GONE);
        postBtn.setVisibility(View.VISIBLE);
        showMessage(getString(R.string.error_not_mounted));
    }
}
