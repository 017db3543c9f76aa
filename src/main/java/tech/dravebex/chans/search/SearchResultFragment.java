/*
 * Runs the search screen: a query box on top and, below it, either a child categories list or a
 * result list, chosen by whether the query box has focus. Injection supplies the presenter,
 * adapter, item decoration and text watcher. This fragment passes list item actions on to the
 * presenter. The presenter reports progress, errors and results back through the View methods,
 * each of which leaves exactly one of the progress bar, three error views and list visible. Saved
 * state keeps the list scroll position and the visible pane, so a recreated screen can bring both
 * back.
 */
package tech.dravebex.chans.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.categories.view.CategoriesFragment;
import tech.dravebex.chans.channel_profile.ChannelProfileActivity;
import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.chans.common.adapter.channels.ChannelsListener;
import tech.dravebex.chans.common.fragments.BaseMvpFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.feed.profile_multiple.FavData;
import tech.dravebex.chans.common.model.search.SearchResultData;
import tech.dravebex.chans.search.injection.DaggerSearchResultComp;
import tech.dravebex.chans.search.injection.SearchResultCommon;
import tech.dravebex.chans.search.injection.SearchSubjectListener;

public class SearchResultFragment extends BaseMvpFragment implements SearchResultPresenter.View, View.OnClickListener,
        View.OnFocusChangeListener, ChannelsListener, SearchSubjectListener {
    @SuppressWarnings("unused")
    private static final String TAG = "SearchFragmentTag";
    /**
     * Bundle keys for the list layout state and for the pane flag, written in onSaveInstanceState
     * and read back in onViewCreated.
     */
    private static final String RV_STATE_KEY = "rvStateKey";
    private static final String SHOWN_KEY = "shownKey";

    /**
     * The two values of shown, which showContent reads; shown starts on categories, so a new
     * fragment opens on the categories list.
     */
    private static final int RESULT_SHOWN = 0;
    private static final int CATEGORIES_SHOWN = 1;
    private int shown = CATEGORIES_SHOWN;
    private View resultContent;
    private View categoriesContent;
    /**
     * Layout state read from the saved bundle and held until onRestoreSearchResult, when the
     * adapter has been refilled with the restored result and there are items to position.
     */
    private Parcelable rvState;

    private View bar;
    private View ioError;
    private View codeError;
    private View unknownError;
    private RecyclerView rv;
    private View searchIcon;
    @Inject
    RecyclerView.ItemDecoration decorator;
    @Inject
    SearchResultPresenter presenter;
    @Inject
    ChannelsAdapter adapter;
    private View searchCancelIcon;
    private View searchCancelTv;
    private EditText searchEt;
    @Inject
    TextWatcher watcher;

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void detachView() {
        presenter.detachView(this);
    }

    @Override
    protected void injectIntoFragment(AppComponent component) {
        // The module gets the context and this fragment for two of its arguments; presenter,
        // adapter, decorator and watcher are all read in onViewCreated, so injection has to have
        // run by then.
        DaggerSearchResultComp.builder().appComponent(component)
                .searchResultCommon(new SearchResultCommon(getContext(), this, this))
                .build().inject(this);
    }

    /**
     * Arguments are left empty because the fragment takes no parameters; its state comes from
     * injection and the saved bundle.
     */
    public static SearchResultFragment newInstance() {
        Bundle args = new Bundle();
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resultContent = view.findViewById(R.id.search_result_content);
        categoriesContent = view.findViewById(R.id.search_categories_content);
        rv = view.findViewById(R.id.search_result_rv);
        // Adapter and decoration are the injected instances, so list contents change only through
        // adapter calls made by the View methods below.
        rv.setAdapter(adapter);
        rv.addItemDecoration(decorator);
        bar = view.findViewById(R.id.search_result_bar);
        ioError = view.findViewById(R.id.search_result_io_error);
        codeError = view.findViewById(R.id.search_result_code_error);
        unknownError = view.findViewById(R.id.search_result_unknown_error);
        searchIcon = view.findViewById(R.id.search_result_query_img);
        searchEt = view.findViewById(R.id.search_result_query);
        searchCancelIcon = view.findViewById(R.id.search_result_query_cancel_img);
        searchCancelTv = view.findViewById(R.id.search_result_query_cancel_tv);

        searchIcon.setOnClickListener(this);
        searchCancelIcon.setOnClickListener(this);
        searchCancelTv.setOnClickListener(this);
        // Typing goes to the injected watcher, while focus changes decide which pane is shown.
        searchEt.addTextChangedListener(watcher);
        searchEt.setOnFocusChangeListener(this);
        // On recreation the pane flag and scroll state come from the bundle, and the presenter
        // reloads the last result. The categories child is added only on first creation, because
        // the child fragment manager restores its own fragments, and adding it again would stack a
        // second copy.
        if (savedInstanceState != null) {
            rvState = savedInstanceState.getParcelable(RV_STATE_KEY);
            shown = savedInstanceState.getInt(SHOWN_KEY);
            presenter.restore();
        } else {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.search_categories_content, CategoriesFragment.newInstance())
                    .commit();
        }
        // Runs after shown may have been restored, so the right pane appears before any focus
        // change.
        showContent();
        // The presenter starts a new stream only when its earlier one is gone, so calling this on
        // every view creation does not start a duplicate.
        presenter.trySubscribeToSubject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Requires the list to have a layout manager; its state is saved so onRestoreSearchResult
        // can bring back the scroll position.
        outState.putParcelable(RV_STATE_KEY, rv.getLayoutManager().onSaveInstanceState());
        outState.putInt(SHOWN_KEY, shown);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the focus listener so focus changes during teardown no longer run showSearch or
        // hideSearch.
        searchEt.setOnFocusChangeListener(null);
    }

    @Override
    public void getChannel(String uuid) {
        presenter.getChannel(uuid);
    }

    @Override
    public void toggleFavorite(String channelUuid) {
        presenter.toggleFav(channelUuid);
    }

    /**
     * Tries the app deep link for the domain first. If no activity handles it, it falls back to
     * the web address for the same domain. If that also fails to resolve, it shows a message
     * rather than calling startActivity, which would throw when no activity matches.
     */
    @Override
    public void subscribe(String domain) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tg://resolve?domain=" + domain));
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            intent.setData(Uri.parse("https://telegram.me/" + domain));
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showMessage(getString(R.string.no_corresponding_app_on_device));
            }
        }
    }

    @Override
    public void trySubscribeToSubject() {
        presenter.trySubscribeToSubject();
    }

    /**
     * Each state method below shows one view and hides the other four, so only one of bar, three
     * error views and list is visible at a time.
     */
    @Override
    public void showBar() {
        bar.setVisibility(View.VISIBLE);
        codeError.setVisibility(View.GONE);
        ioError.setVisibility(View.GONE);
        unknownError.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
    }

    /**
     * Focus decides the pane: gaining focus switches to results, and losing it goes back to
     * categories and clears the query.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            showSearch();
        } else {
            hideSearch();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_result_query_img:
                // Requesting focus fires onFocusChange, which then runs showSearch.
                searchEt.requestFocus();
                break;
            case R.id.search_result_query_cancel_img:
            case R.id.search_result_query_cancel_tv:
                // Clearing focus fires onFocusChange, which runs hideSearch; the keyboard is
                // hidden first so it does not stay open over the categories.
                hideKeyboard();
                searchEt.clearFocus();
                break;
            default:
                break;
        }

    }

    /**
     * The request code is ignored, so the same error view appears whichever request failed, and it
     * replaces the list.
     */
    @Override
    public void onUnknownError(int requestCode) {
        unknownError.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        ioError.setVisibility(View.GONE);
        codeError.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkServerError(int requestCode) {
        codeError.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        ioError.setVisibility(View.GONE);
        unknownError.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkIOError(int requestCode) {
        ioError.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        unknownError.setVisibility(View.GONE);
        codeError.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
    }

    @Override
    public void onGetSearchResultRequested() {
        bar.setVisibility(View.VISIBLE);
        codeError.setVisibility(View.GONE);
        ioError.setVisibility(View.GONE);
        unknownError.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
    }

    @Override
    public void onSearchResultReceived(SearchResultData data) {
        rv.setVisibility(View.VISIBLE);
        codeError.setVisibility(View.GONE);
        ioError.setVisibility(View.GONE);
        unknownError.setVisibility(View.GONE);
        bar.setVisibility(View.GONE);
        // Replaces every item, so each result fully overwrites the previous one rather than
        // appending to it.
        adapter.replaceItems(data.getChannels());
    }

    /**
     * Order matters: the list is refilled first, then the saved layout state is applied, so the
     * scroll position refers to the restored items.
     */
    @Override
    public void onRestoreSearchResult(SearchResultData data) {
        onSearchResultReceived(data);
        rv.getLayoutManager().onRestoreInstanceState(rvState);
    }

    @Override
    public void onToggleFav(FavData favData) {
        adapter.toggleFav(favData);
    }

    /**
     * Toggles only the two pane containers; the views inside them keep their own visibility.
     */
    private void showContent() {
        if (shown == CATEGORIES_SHOWN) {
            categoriesContent.setVisibility(View.VISIBLE);
            resultContent.setVisibility(View.GONE);
        } else {
            categoriesContent.setVisibility(View.GONE);
            resultContent.setVisibility(View.VISIBLE);
        }
    }

    private void showSearch() {
        searchCancelIcon.setVisibility(View.VISIBLE);
        searchCancelTv.setVisibility(View.VISIBLE);
        // The list is made visible as soon as search opens, even before any result arrives.
        rv.setVisibility(View.VISIBLE);
        showKeyboard();
        shown = RESULT_SHOWN;
        showContent();
    }

    private void hideSearch() {
        searchCancelIcon.setVisibility(View.GONE);
        searchCancelTv.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
        // Setting the text also notifies the injected watcher, so clearing the query reaches it
        // like any other edit.
        searchEt.setText(null);
        shown = CATEGORIES_SHOWN;
        showContent();
    }

    @Override
    public void onGetChannelSuccess(ChannelDataParcelable data) {
        // The channel data is passed under a literal extra key, so the activity that opens must
        // read that exact string.
        Intent intent = new Intent(getContext(), ChannelProfileActivity.class)
                .putExtra("channelProfileDataKey", data);
        startActivity(intent);
    }
}
