package tech.dravebex.chans.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.channel_profile.ChannelProfileActivity;
import tech.dravebex.chans.common.activities.BaseMvpActivity;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.chans.favorites.FavoritesFragment;
import tech.dravebex.chans.feed.FeedFragment;
import tech.dravebex.chans.search.SearchResultFragment;
import tech.dravebex.chans.settings.SettingsFragment;
import tech.dravebex.chans.splash.SplashFragment;

/**
 * The launcher: shows the splash while the presenter loads, then the tabs. Each tab is a button in
 * main_tabs and a fragment in main_content, made on first use and then only shown or hidden (the
 * favorites' view is made again), so the feed keeps receiving items while another tab is open.
 */
public class MainActivity extends BaseMvpActivity implements MainPresenter.View,
        SettingsFragment.Listener {

    /**
     * Fragments are found again by tag: "splash" for the splash, and "tab" plus the button id for
     * each tab.
     */
    private static final String SPLASH_TAG = "splash";
    private static final String CURRENT_TAB_KEY = "currentTabKey";

    @Inject
    MainPresenter presenter;

    private ViewGroup tabs;
    private int currentTab;

    @Override
    protected int getContentResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void injectIntoActivity(AppComponent component) {
        DaggerMainComp.builder()
                .appComponent(component)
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // No tab is restored: a recreate (a new language) loads again, and a restored tab would read
        // the cache of before while init clears and fills it on another thread.
        super.onCreate(null);

        tabs = findViewById(R.id.main_tabs);
        // Every child of main_tabs is treated as a tab button. An id that newTab does not know
        // still gets a feed fragment, under its own tag.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setOnClickListener(v -> selectTab(v.getId()));
        }

        // Added on every create, because super.onCreate(null) restores no fragments.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_splash_content, SplashFragment.newInstance(), SPLASH_TAG)
                .commit();
        if (savedInstanceState == null) {
            // The feed tab comes first and is made at once: it has to be there for the items.
            selectTab(R.id.main_tab_feed);
        } else {
            // The tabs are made in hideSplash, once init has stored its first item.
            currentTab = savedInstanceState.getInt(CURRENT_TAB_KEY);
        }

        // A new presenter comes with every onCreate, so the loading starts again after a recreate.
        String lang = Locale.getDefault().getLanguage();
        presenter.init(lang);
        // A link to a channel (its domain in the query) opens the channel once.
        Uri link = getIntent().getData();
        presenter.getChannel(lang, savedInstanceState == null && link != null ? link.getQueryParameter("domain") : null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so hideSplash can show the same tab again after a recreate.
        outState.putInt(CURRENT_TAB_KEY, currentTab);
    }

    /**
     * Shows the tab of the given button, making its fragment the first time.
     */
    private void selectTab(int tabId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View button = tabs.getChildAt(i);
            Fragment tab = fm.findFragmentByTag(tabTag(button.getId()));
            button.setSelected(button.getId() == tabId);
            if (button.getId() == tabId) {
                if (tab == null) {
                    transaction.add(R.id.main_content, newTab(tabId), tabTag(tabId));
                } else {
                    // The favorites are read when the tab's view is made: it is made again each time.
                    if (tabId == R.id.main_tab_favorites) transaction.detach(tab).attach(tab);
                    transaction.show(tab);
                }
            } else if (tab != null) {
                transaction.hide(tab);
            }
        }
        // After a recreate the first tab is made when an item comes, maybe after the state is saved.
        transaction.commitAllowingStateLoss();
        // Recorded once the transaction is queued; onSaveInstanceState stores this value.
        currentTab = tabId;
    }

    private Fragment newTab(int tabId) {
        switch (tabId) {
            case R.id.main_tab_search:
                return SearchResultFragment.newInstance();
            case R.id.main_tab_favorites:
                return FavoritesFragment.newInstance();
            case R.id.main_tab_settings:
                return SettingsFragment.newInstance();
            case R.id.main_tab_feed:
            default:
                return FeedFragment.newInstance();
        }
    }

    /**
     * Example: a button id of 7 gives "tab7". Ids must differ per button, or two tabs would share
     * one fragment.
     */
    private static String tabTag(int tabId) {
        return "tab" + tabId;
    }

    /**
     * Null until the feed tab has been added. The cast relies on no other fragment using that tag.
     */
    private FeedFragment getFeed() {
        return (FeedFragment) getSupportFragmentManager().findFragmentByTag(tabTag(R.id.main_tab_feed));
    }

    private void hideSplash() {
        Fragment splash = getSupportFragmentManager().findFragmentByTag(SPLASH_TAG);
        // Only the first item or INIT error after the splash gets past this check; later calls
        // find no splash and do nothing.
        if (splash != null) {
            // Items may come while the activity is stopped, after its state is saved.
            getSupportFragmentManager().beginTransaction()
                    .remove(splash)
                    .commitAllowingStateLoss();
            if (getFeed() == null) {
                // After a recreate: the feed is made now, to read what init has stored, then the tab shown before.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_content, FeedFragment.newInstance(), tabTag(R.id.main_tab_feed))
                        .commitNowAllowingStateLoss();
                selectTab(currentTab);
            }
        }
    }

    @Override
    public void onFeedItemReceived(FeedWrapperItem item) {
        hideSplash();
        // The feed is only hidden, never removed, so it receives items while another tab is open.
        getFeed().addItem(item);
    }

    @Override
    public void onGetChannelSuccess(ChannelDataParcelable data) {
        Intent intent = new Intent(this, ChannelProfileActivity.class)
                .putExtra("channelProfileDataKey", data);
        startActivity(intent);
    }

    @Override
    public void onUnknownError(int requestCode) {
        onError(requestCode, R.string.unknown_error);
    }

    @Override
    public void onNetworkIOError(int requestCode) {
        onError(requestCode, R.string.io_error);
    }

    @Override
    public void onNetworkServerError(int requestCode) {
        onError(requestCode, R.string.code_error);
    }

    /**
     * A failed start shows the feed's error state; a failed link lookup only a message.
     */
    private void onError(int requestCode, int messageId) {
        // getFeed is non-null here because hideSplash adds the feed after a recreate when it is
        // missing.
        if (requestCode == MainPresenter.INIT_REQUEST_CODE) {
            hideSplash();
            getFeed().onUnknownError(requestCode);
        } else {
            showMessage(getString(messageId));
        }
    }
}
