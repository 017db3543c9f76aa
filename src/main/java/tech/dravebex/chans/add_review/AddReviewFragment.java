/*
 * Screen for writing a review of a channel, which is identified by a domain string kept in the
 * fragment arguments. On first creation it asks the presenter to load an earlier review and shows
 * a progress bar until onGetSuccess or onNoOldReview shows the form. Tapping the post menu item
 * sends the name, text and star rating through the presenter. A PostState saved in the instance
 * bundle records whether a post was in flight, so the post is sent again after recreation. On
 * success the review is broadcast and the host, which must implement Listener, pops the back
 * stack.
 */
package tech.dravebex.chans.add_review;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.fragments.BaseMvpFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.OldReviewData;
import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.chans.common.model.common.ReviewParcelable;
import tech.dravebex.chans.view.views.stars.StarsTakeHost;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.sender.Sender;
import tech.dravebex.common.implementors.sender.SenderImpl;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;

public class AddReviewFragment extends BaseMvpFragment implements AddReviewPresenter.View,
        MenuItem.OnMenuItemClickListener
{
    public static final int REVIEW_FRAGMENT_REQUEST_CODE = 100;
    /**
     * Arguments key for the channel domain; newInstance writes it and both post paths read it
     * again from the arguments.
     */
    public static final String CHANNEL_DOMAIN_KEY = "channelDomainKey";

    private static String TAG = "AddReviewFragment";
    /**
     * Bundle key under which postState is kept across recreation.
     */
    private static final String POST_STATE_KEY = "rvStateKey";

    private EditText name;
    private EditText text;
    private StarsTakeHost stars;
    private MenuItem postItem;

    /**
     * Holds IDLE or REQUESTED. While REQUESTED, the post item shows an animated icon and has no
     * click listener, so further taps do nothing.
     */
    private PostState postState;
    private View container;
    private View bar;

    /**
     * Set from the arguments in onViewCreated and passed only to init.
     */
    private String domain;

    @Inject AddReviewPresenter presenter;
    @Inject Sender sender;
    /**
     * The hosting Context, cast in onAttach and cleared in onDetach, so it is null outside that
     * window.
     */
    private Listener listener;

    @Override protected void attachView()
    {
        presenter.attachView(this);
    }

    @Override protected int getContentResId()
    {
        return R.layout.fragment_add_review;
    }

    @Override protected void detachView()
    {
        presenter.detachView(this);
    }

    @Override protected void injectIntoFragment(AppComponent appComponent)
    {
        // Builds the component from the app component, a toolbar with a back-arrow icon, a title
        // and two colours, and a sender bound to this context. It then fills presenter, sender,
        // toolbar and receiver, which onViewCreated needs.
        DaggerAddReviewComp.builder()
                .appComponent(appComponent)
                .toolbarNative(new ToolbarNative(R.drawable.ic_arrow_back_black_24dp, R.string.add_review_title,
                1f,
                ContextCompat.getColor(getContext(), R.color.toolbar_white),
                ContextCompat.getColor(getContext(), R.color.black)))
                .senderImpl(new SenderImpl(getContext()))
                .build()
                .inject(this);
    }

    /**
     * The domain goes into the arguments rather than a field so that it survives when the system
     * recreates the fragment.
     */
    public static AddReviewFragment newInstance(String domain)
    {
        Bundle args = new Bundle();
        args.putString(CHANNEL_DOMAIN_KEY, domain);

        AddReviewFragment fragment = new AddReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onAttach(Context context)
    {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement Listener.
        listener = (Listener) context;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        domain = getArguments().getString(CHANNEL_DOMAIN_KEY);

        // Back navigation is delegated to the host activity.
        toolbarImpl.setNavClickListener(view1 -> listener.popBackStack());
        toolbarImpl.setMenu(R.menu.add_review);
        postItem = toolbarImpl.findMenuItem(R.id.add_review_post);
        postItem.setOnMenuItemClickListener(this);

        name = view.findViewById(R.id.add_review_name);
        text = view.findViewById(R.id.add_review_text);
        stars = view.findViewById(R.id.add_review_stars_host);

        container = view.findViewById(R.id.add_review_container);
        bar = view.findViewById(R.id.add_review_bar);

        // On recreation only the saved post state is restored and the earlier review is not loaded
        // again, so reloaded data cannot overwrite the restored views. On first creation the load
        // starts here.
        if (savedInstanceState != null)
        {
            postState = (PostState) savedInstanceState.getSerializable(POST_STATE_KEY);
        }
        else
        {
            postState = PostState.IDLE;
            presenter.init(domain);
        }
    }

    @Override public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // This runs after super has restored the views, so a post that was in flight when the
        // fragment was destroyed is sent again with the restored name, text and rating.
        if (postState == PostState.REQUESTED)
        {
            presenter.post(getArguments().getString(CHANNEL_DOMAIN_KEY), name.getText().toString(), text.getText().toString(), stars.getRating());
        }
    }

    @Override public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putSerializable(POST_STATE_KEY, postState);
    }

    @Override public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    /**
     * The tap is marked as consumed. The same arguments, fields and rating are read as in the
     * resend path.
     */
    @Override public boolean onMenuItemClick(MenuItem menuItem)
    {
        presenter.post(getArguments().getString(CHANNEL_DOMAIN_KEY), name.getText().toString(), text.getText().toString(), stars.getRating());
        return true;
    }

    //=============================================================================================
    //                  MVP
    //=============================================================================================
    @Override public void onUnknownError(int requestCode)
    {
        // All three error callbacks follow the same pattern. A failed post returns the button to
        // idle with its listener and icon, a failed load hides the bar and shows the form, and any
        // other code only shows the message.
        switch (requestCode)
        {
            case AddReviewPresenter.POST_REQUEST_CODE :
                postState = PostState.IDLE;
                postItem.setOnMenuItemClickListener(this);
                postItem.setIcon(R.drawable.ic_done_blue_24dp);
                break;
            case AddReviewPresenter.GET_REQUEST_CODE :
                bar.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                break;
        }
        showMessage(getString(R.string.unknown_error));
    }

    @Override public void onNetworkServerError(int requestCode)
    {
        // Same recovery as onUnknownError, but with the server-error message.
        switch (requestCode)
        {
            case AddReviewPresenter.POST_REQUEST_CODE :
                postState = PostState.IDLE;
                postItem.setOnMenuItemClickListener(this);
                postItem.setIcon(R.drawable.ic_done_blue_24dp);
                break;
            case AddReviewPresenter.GET_REQUEST_CODE :
                bar.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                break;
        }
        showMessage(getString(R.string.code_error));
    }

    @Override public void onNetworkIOError(int requestCode)
    {
        // Same recovery as onUnknownError, but with the IO-error message.
        switch (requestCode)
        {
            case AddReviewPresenter.POST_REQUEST_CODE :
                postState = PostState.IDLE;
                postItem.setOnMenuItemClickListener(this);
                postItem.setIcon(R.drawable.ic_done_blue_24dp);
                break;
            case AddReviewPresenter.GET_REQUEST_CODE :
                bar.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                break;
        }
        showMessage(getString(R.string.io_error));
    }

    // post
    @Override public void onPostRequested()
    {
        // Taking the listener off and showing the spinner icon blocks new posts until a success,
        // fail or error callback puts both back.
        postState = PostState.REQUESTED;
        postItem.setOnMenuItemClickListener(null);
        postItem.setIcon(R.drawable.ic_autorenew_animated);
    }

    @Override public void onPostSuccess(ReviewParcelable review)
    {
        postState = PostState.IDLE;
        postItem.setOnMenuItemClickListener(this);
        postItem.setIcon(R.drawable.ic_done_blue_24dp);
        // The keyboard is hidden before the message is shown and the screen is popped.
        hideKeyboard();
        showMessage(getString(R.string.add_review_post_success));
        // Receivers registered for ADD_REVIEW_ACTION get the posted review under
        // ADD_REVIEW_EXTRA_KEY, and then the host removes this screen.
        sender.sendBroadcast(Receiver.ADD_REVIEW_ACTION, Receiver.ADD_REVIEW_EXTRA_KEY, review);
        listener.popBackStack();
    }

    @Override public void onPostFail()
    {
        // Reached when the post emits null. The screen stays open so the user can retry.
        postState = PostState.IDLE;
        postItem.setOnMenuItemClickListener(this);
        postItem.setIcon(R.drawable.ic_done_blue_24dp);
        hideKeyboard();
        showMessage(getString(R.string.add_review_post_fail));
    }

    // init
    @Override public void onGetRequested()
    {
        // The form stays hidden behind the progress bar while the earlier review loads.
        bar.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }

    @Override public void onGetSuccess(OldReviewData oldReview)
    {
        bar.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        // The form is prefilled from the earlier review's name, text and rating.
        ReviewData review = oldReview.getReview();
        name.setText(review.getName());
        text.setText(review.getText());
        stars.setRating(review.getRating());
    }

    @Override public void onNoOldReview()
    {
        bar.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Must be implemented by the hosting Context; onAttach casts to it.
     */
    public interface Listener
    {
        void popBackStack();
    }
}
