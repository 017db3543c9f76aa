/*
 * Shows the feed in a RecyclerView backed by an injected adapter, with a progress bar and an error
 * view as the other two states. On view creation it wires the views, reads any saved scroll state
 * and asks the presenter for the list. The presenter answers through the View callbacks: items go
 * into the adapter, and a delayed runnable then switches the screen to the list. The two listener
 * methods open a single or multiple profile screen, passing the tapped item's uuid.
 */
package tech.dravebex.chans.feed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.fragments.BaseMvpFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;
import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.chans.feed.adapter.FeedAdapter;
import tech.dravebex.chans.feed.adapter.FeedListener;
import tech.dravebex.chans.feed.injection.DaggerFeedComp;
import tech.dravebex.chans.feed.injection.FeedCommon;
import tech.dravebex.chans.feed_profile_multiple.FeedProfileMultipleActivity;
import tech.dravebex.chans.feed_profile_single.FeedProfileSingleActivity;

public class FeedFragment extends BaseMvpFragment implements FeedPresenter.View, FeedListener {
	private static final String TAG = "FeedFragment";
	private static final String RV_STATE_KEY = "rvStateKey";

	private Runnable rvRunnable;
	private Handler handler;
	/**
	 * Delay in milliseconds before the list is revealed. Each delivery cancels the pending reveal
	 * and restarts it, so a burst of deliveries shows the list once, 300 ms after the last one.
	 */
	private long THRESHOLD = 300L;

	@Inject
	FeedPresenter presenter;
	@Inject
	FeedAdapter adapter;
	@Inject
	SortedList.Callback<FeedWrapperItem> callback;

	private View bar, unknownError;
	private SwipeRefreshLayout srl;
	private RecyclerView rv;

	/**
	 * Layout-manager state read from the saved bundle; it stays non-null only until the first
	 * reveal runs and clears it.
	 */
	private Parcelable rvState;

	@Override
	protected int getContentResId() {
		return R.layout.fragment_feed;
	}



	@Override
	protected void injectIntoFragment(AppComponent appComponent) {
		// Builds the feed component with this fragment handed to FeedCommon, then fills the
		// @Inject fields, including presenter, adapter and callback.
		DaggerFeedComp.builder()
				.appComponent(appComponent)
				.feedCommon(new FeedCommon(getContext(), this))
				.build()
				.inject(this);
	}

	@Override
	protected void attachView() {
		presenter.attachView(this);
	}

	@Override
	protected void detachView() {
		presenter.detachView(this);
	}

	public FeedFragment() {
	}

	public static FeedFragment newInstance() {
		Bundle args = new Bundle();

		FeedFragment fragment = new FeedFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		rv = view.findViewById(R.id.feed_rv);
		rv.setAdapter(adapter);
		// The callback is registered here, before presenter.getList at the end of this method can
		// deliver items to the adapter.
		adapter.setCallback(FeedWrapperItem.class, callback);

		handler = new Handler();
		// The reveal step shows the list and hides the bar and the error view; the handler runs it
		// THRESHOLD ms after it is posted.
		rvRunnable = () -> {
			rv.setVisibility(View.VISIBLE);
			unknownError.setVisibility(View.GONE);
			bar.setVisibility(View.GONE);
			// A position restored from saved state is kept once; later reveals jump to the top.
			if (rvState == null) rv.scrollToPosition(0);
			rvState = null;
		};

		srl = view.findViewById(R.id.feed_srl);
		// Pull-to-refresh only stops the spinner; it does not request the list again.
		srl.setOnRefreshListener(() -> srl.setRefreshing(false));

		bar = view.findViewById(R.id.feed_bar);
		unknownError = view.findViewById(R.id.feed_error_unknown);

		// Read before getList so the first delivery can restore the saved position.
		if (savedInstanceState != null) {
			rvState = savedInstanceState.getParcelable(RV_STATE_KEY);
		}
		// The presenter ignores this call while an earlier request is still subscribed, so a fresh
		// view may receive no onGetListRequested.
		presenter.getList();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the layout manager's live position rather than rvState, so the current scroll
		// survives recreation.
		outState.putParcelable(RV_STATE_KEY, rv.getLayoutManager().onSaveInstanceState());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops any pending reveal so it cannot run after this view has been destroyed.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void getFeedProfileSingle(FeedItem feedItem) {
		Intent intent = new Intent(getContext(), FeedProfileSingleActivity.class)
				.putExtra(FeedProfileSingleActivity.FEED_PROFILE_SINGLE_UUID_KEY, feedItem.getUuid());
		startActivity(intent);
	}

	@Override
	public void getFeedProfileMultiple(FeedItem feedItem) {
		Intent intent = new Intent(getContext(), FeedProfileMultipleActivity.class)
				.putExtra(FeedProfileMultipleActivity.FEED_PROFILE_MULTIPLE_UUID_KEY, feedItem.getUuid());
		startActivity(intent);

	}

	@Override
	public void onUnknownError(int requestCode) {
		unknownError.setVisibility(View.VISIBLE);
		bar.setVisibility(View.GONE);
		rv.setVisibility(View.GONE);
		showMessage(getString(R.string.unknown_error));

	}

	@Override
	public void onGetListRequested() {
		bar.setVisibility(View.VISIBLE);
		unknownError.setVisibility(View.GONE);
		rv.setVisibility(View.GONE);
	}

	@Override
	public void onGetListSuccess(List<FeedWrapperItem> items) {
		// Items are handed over one at a time; their order in the list is left to the adapter.
		for (FeedWrapperItem item : items) {
			adapter.addItem(item);
		}
		if (rvState != null) {
			// Restored after every delivery; the delayed reveal keeps it.
			rv.getLayoutManager().onRestoreInstanceState(rvState);
		}
		// An empty list is revealed only while the progress bar shows, so a failed start's error stays.
		if (items.size() > 0 || bar.getVisibility() == View.VISIBLE) {
			// Cancels any earlier pending reveal so the delay restarts: deliveries at 0 ms and 200
			// ms reveal the list once, at 500 ms.
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(rvRunnable, THRESHOLD);
		}
	}

	/**
	 * Unlike onGetListSuccess, this schedules the reveal for every item, even while the error view
	 * is showing.
	 */
	public void addItem(FeedWrapperItem item) {
		adapter.addItem(item);
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(rvRunnable, THRESHOLD);
	}
}
