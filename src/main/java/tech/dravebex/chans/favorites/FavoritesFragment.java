/*
 * Fragment that lists favorite channels. Its presenter, adapter and list decoration are injected
 * by a component built in injectIntoFragment. onViewCreated binds the views and asks the presenter
 * for data. Presenter callbacks then show exactly one of four views: progress bar, error, empty
 * message or list. Item actions from the adapter arrive through FavoritesListener and go to the
 * presenter, except subscribe, which opens the channel in Telegram. The list's scroll state is
 * saved with the instance state and reapplied when items arrive.
 */
package tech.dravebex.chans.favorites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.channel_profile.ChannelProfileActivity;
import tech.dravebex.chans.common.fragments.BaseMvpFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.favorites.adapter.FavoritesAdapter;
import tech.dravebex.chans.favorites.adapter.FavoritesListener;
import tech.dravebex.chans.favorites.injection.DaggerFavoritesComp;
import tech.dravebex.chans.favorites.injection.FavoritesCommon;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;

public class FavoritesFragment
        extends BaseMvpFragment
        implements FavoritesPresenter.View, FavoritesListener {

    public static final String TAG = "FavoritesFragment";

    /**
     * Bundle key under which the layout manager's saved state is kept across recreation.
     */
    private static final String RV_STATE_KEY = "rvStateKey";

    @Inject FavoritesPresenter presenter;
    @Inject FavoritesAdapter adapter;
    @Inject RecyclerView.ItemDecoration decorator;

    private View bar;
    private View errorUnknown;
    private View noItems;
    private RecyclerView rv;

    /**
     * Holds the restored layout-manager state until items are loaded; it stays null on a first
     * launch.
     */
    private Parcelable rvState;

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_favorites;
    }

    @Override
    protected void detachView() {
        presenter.detachView(this);
    }

    @Override
    protected void injectIntoFragment(AppComponent component) {
        // FavoritesCommon receives this fragment along with the context, and ToolbarNative carries
        // the title and the toolbar and text colours.
        DaggerFavoritesComp.builder()
                .appComponent(component)
                .favoritesCommon(new FavoritesCommon(getContext(), this))
                .toolbarNative(new ToolbarNative(
                        -1,
                        R.string.favorites_title,
                        1f,
                        ContextCompat.getColor(getContext(), R.color.toolbar_white),
                        ContextCompat.getColor(getContext(), R.color.black)
                ))
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv = view.findViewById(R.id.favorites_rv);
        rv.setAdapter(adapter);
        rv.addItemDecoration(decorator);

        bar = view.findViewById(R.id.favorites_bar);
        errorUnknown = view.findViewById(R.id.favorites_unknown_error);
        noItems = view.findViewById(R.id.favorites_no_items);

        // Saved state is only read here; it is applied later in onGetFavorites, once the adapter
        // has items to scroll to.
        if (savedInstanceState != null) rvState = savedInstanceState.getParcelable(RV_STATE_KEY);

        // Called after every view field is bound, because the presenter's callbacks touch those
        // fields right away.
        presenter.get();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the layout manager's own state so the scroll position survives rotation.
        outState.putParcelable(RV_STATE_KEY, rv.getLayoutManager().onSaveInstanceState());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the adapter's listener when the fragment leaves its host.
        adapter.detachListener();
    }

    @Override
    public void getChannel(String uuid) {
        presenter.getChannel(uuid);
    }

    @Override
    public void removeFromFav(String uuid) {
        presenter.remove(uuid);
    }

    @Override
    public void subscribe(String domain) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Tries the Telegram app scheme first, then the https web link, and shows a message if no
        // app handles either.
        intent.setData(Uri.parse("tg://resolve?domain=" + domain));
        // resolveActivity checks that a handler exists, so startActivity does not throw
        // ActivityNotFoundException.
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
    public void onUnknownError(int requestCode) {
        // The request code is not used: every failed request shows the same full-screen error and
        // message.
        errorUnknown.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
        noItems.setVisibility(View.GONE);
        showMessage(getString(R.string.unknown_error));
    }

    @Override
    public void onGetFavoritesRequested() {
        bar.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
        errorUnknown.setVisibility(View.GONE);
        noItems.setVisibility(View.GONE);
    }

    @Override
    public void onGetFavorites(List<FavoritesItem> items) {
        rv.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        errorUnknown.setVisibility(View.GONE);
        noItems.setVisibility(View.GONE);
        adapter.replaceItems(items);

        // Restoring after replaceItems lets the saved scroll position apply to a list that already
        // has its rows.
        rv.getLayoutManager().onRestoreInstanceState(rvState);
    }

    @Override
    public void onNoItems() {
        noItems.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
        bar.setVisibility(View.GONE);
        errorUnknown.setVisibility(View.GONE);
    }

    @Override
    public void onFavRemoved(String uuid) {
        adapter.fromFav(uuid);
        // Removing the last item switches the screen to the empty state.
        if (adapter.getItems().size() == 0) onNoItems();
    }

    @Override
    public void onGetChannelSuccess(ChannelDataParcelable data) {
        Intent intent = new Intent(getContext(), ChannelProfileActivity.class)
                .putExtra("channelProfileDataKey", data);
        startActivity(intent);
    }

    /**
     * Arguments are empty; the fragment needs no parameters.
     */
    public static FavoritesFragment newInstance() {
        Bundle args = new Bundle();
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
