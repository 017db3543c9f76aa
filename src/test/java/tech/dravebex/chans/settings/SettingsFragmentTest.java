/*
 * Drives MainActivity's Settings tab under Robolectric and checks what its entries do: which
 * intents the rate, share, support and add-channel taps start, how a language pick recreates the
 * activity and shows the feed and categories in that language, and how the promotion entries ask
 * for storage permission before opening their screens. setUp seeds data, launches the activity,
 * waits for feed rows, then opens Settings and waits for it to show, so every test starts on that
 * tab. The helpers click views and read back what was started, registered apps or shown titles,
 * and tearDown hands cleanup to Screen.close.
 */
package tech.dravebex.chans.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import tech.dravebex.chans.R;
import tech.dravebex.chans.add_channel.AddChannelActivity;
import tech.dravebex.chans.categories.CategoriesFragmentTest;
import tech.dravebex.chans.feed.adapter.FeedAdapter;
import tech.dravebex.chans.main.MainActivity;
import tech.dravebex.chans.main.Screen;
import tech.dravebex.chans.promo.view.PromoActivity;
import tech.dravebex.chans.promo_history.PromoHistoryActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * The activity is always read through controller.get(), never cached across a language pick,
     * because a pick recreates the activity and the controller then holds the new instance.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        Screen.seed();
        controller = Screen.launch(MainActivity.class, null);
        RecyclerView feed = (RecyclerView) controller.get().findViewById(R.id.feed_rv);
        // Settings is clicked only once the feed shows at least one row.
        Screen.until(() -> feed.isShown() && feed.getChildCount() > 0);
        controller.get().findViewById(R.id.main_tab_settings).performClick();
        // The null check comes first because the Settings views do not exist until that tab's
        // fragment has been added.
        Screen.until(() -> controller.get().findViewById(R.id.settings_rate_tv) != null
                && controller.get().findViewById(R.id.settings_rate_tv).isShown());
    }

    @After
    public void tearDown() {
        Screen.close();
    }

    /**
     * Returns the next intent Robolectric recorded as started, or null if the click started none;
     * reading it takes it off the queue, so each tap sees only what its own click started.
     */
    private Intent tap(int id) {
        controller.get().findViewById(id).performClick();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void rateShareAndSupportNeedAnAppAddChannelOpensItsScreen() throws Exception {
        // No app on the device handles these implicit intents yet, so none of the three starts
        // anything; the toast checked below is the latest one, from the support tap.
        assertNull(tap(R.id.settings_rate_tv));
        assertNull(tap(R.id.settings_share_img));
        assertNull(tap(R.id.settings_support_tv));
        assertEquals("No app on this device can open it", ShadowToast.getTextOfLatestToast());
        // Add channel names its activity directly, so it opens even with no other apps installed.
        assertEquals(AddChannelActivity.class.getName(), tap(R.id.settings_add_channel_tv).getComponent().getClassName());

        // A browser and an app that takes shared text.
        install("browser", Intent.ACTION_VIEW, "https", null);
        // From here each entry is tapped on its other view (image versus text), so both views of
        // every pair are checked.
        install("sharer", Intent.ACTION_SEND, null, "text/plain");
        assertEquals("https://play.google.com/store/apps/details?id=tech.dravebex.chans",
                tap(R.id.settings_rate_img).getDataString());
        // Share goes through a chooser; the link is the EXTRA_TEXT of the intent wrapped in its
        // EXTRA_INTENT.
        Intent chooser = tap(R.id.settings_share_tv);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://t34xy.app.goo.gl/mQs2AeJZZ51Ple813",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // With only the https browser installed, support opens the web link.
        assertEquals("https://telegram.me/ChansTechnicalSupport", tap(R.id.settings_support_img).getDataString());
        // With Telegram itself, support opens in it.
        install("telegram", Intent.ACTION_VIEW, "tg", null);
        // Once an app takes tg: links, support switches to the tg link.
        assertEquals("tg://resolve?domain=ChansTechnicalSupport", tap(R.id.settings_support_tv).getDataString());
    }

    @Test
    public void eachNewLanguageShowsTheFeedAndCategoriesInIt() {
        // The Search tab is made first, so a recreate has its categories to show again.
        Screen.openTab(controller.get(), R.id.main_tab_search);
        Screen.openTab(controller.get(), R.id.main_tab_settings);
        // Two picks in a row check that each pick takes effect, not only the first.
        pickLanguage(2); // Farsi
        pickLanguage(0); // Russian

        MainActivity main = controller.get();
        // The pick is stored as "ru" under languageKey in the "default" preferences.
        assertEquals("ru", main.getSharedPreferences("default", 0).getString("languageKey", null));
        Screen.until(() -> main.findViewById(R.id.settings_language_tv) != null && main.findViewById(R.id.settings_language_tv).isShown());
        RecyclerView feed = (RecyclerView) Screen.openTab(main, R.id.main_tab_feed).findViewById(R.id.feed_rv);
        // The feed is waited on until it holds at least three titles, because the assertion below
        // needs exactly these three.
        Screen.until(() -> feed.isShown() && titles(feed).size() >= 3);
        assertEquals(Arrays.asList("Путешествуйте дешевле", "Три канала о технологиях", "Свежие новости"), titles(feed));
        ViewPager pager = (ViewPager) Screen.openTab(main, R.id.main_tab_search).findViewById(R.id.search_categories_pager);
        Screen.until(() -> pager.isShown() && CategoriesFragmentTest.shownTitle(pager) != null);
        assertEquals("Технологии", CategoriesFragmentTest.shownTitle(pager));
    }

    /** Picks the language at that place of the Settings tab's dialog; waits for the recreate it makes. */
    private void pickLanguage(int which) {
        // The old instance is kept so the last wait can tell when the controller holds the
        // recreated activity.
        MainActivity old = controller.get();
        Screen.until(() -> old.findViewById(R.id.settings_language_tv) != null && old.findViewById(R.id.settings_language_tv).isShown());
        old.findViewById(R.id.settings_language_tv).performClick();
        SettingsFragment settings = settings();
        // The dialog is a child fragment of the Settings fragment tagged "LanguageDialog"; the
        // test waits until that tag can be found.
        Screen.until(() -> settings.getChildFragmentManager().findFragmentByTag("LanguageDialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) settings.getChildFragmentManager()
                .findFragmentByTag("LanguageDialog")).getDialog();
        // Only the position matters here: which picks the list row, and the view and id arguments
        // are null and 0.
        dialog.getListView().performItemClick(null, which, 0);
        Screen.until(() -> controller.get() != old);
    }

    @Test
    public void thePromotionEntriesOpenTheirScreensOnceStorageIsAllowed() {
        // One shadow serves the whole loop, since nothing here recreates the activity.
        ShadowActivity main = shadowOf(controller.get());
        SettingsFragment settings = settings();
        int[] entries = {R.id.settings_promo_tv, R.id.settings_history_img};
        Class<?>[] screens = {PromoActivity.class, PromoHistoryActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The previous request is kept so the wait can spot a new one; otherwise the second
            // entry would still see the first entry's request.
            ShadowActivity.PermissionsRequest before = main.getLastRequestedPermission();
            controller.get().findViewById(entries[i]).performClick();
            Screen.until(() -> main.getLastRequestedPermission() != before);
            ShadowActivity.PermissionsRequest request = main.getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
            // Robolectric records the system's permission prompt as a started activity; taking it
            // off the queue here leaves the screen launch as the next intent.
            Intent asked = main.getNextStartedActivity();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
            // The user allows it: the system's answer comes back through the activity to the permissions fragment.
            main.receiveResult(asked, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
            assertEquals(screens[i].getName(), main.getNextStartedActivity().getComponent().getClassName());
            // The next entry is tapped only after this entry's PermissionsFragment is gone.
            Screen.until(() -> settings.getChildFragmentManager().findFragmentByTag("PermissionsFragment") == null);
        }
    }

    /** The titles of the posts the feed holds, in its order. */
    private static List<String> titles(RecyclerView feed) {
        FeedAdapter adapter = (FeedAdapter) feed.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows with no feed item are skipped, so only post titles are collected.
            if (adapter.getItem(i).getFeedItem() != null) out.add(adapter.getItem(i).getFeedItem().getTitle());
        }
        return out;
    }

    private SettingsFragment settings() {
        // The Settings fragment is found by its tag, "tab" followed by the tab view's resource id;
        // the cast fails if another fragment has that tag, and the result is null if none does.
        return (SettingsFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("tab" + R.id.main_tab_settings);
    }

    /**
     * Registers a dummy activity in package example.<name>; for example, install("telegram",
     * ACTION_VIEW, "tg", null) adds example.telegram.Main, which answers VIEW intents for tg:
     * links.
     */
    private static void install(String name, String action, String scheme, String type) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName("example." + name, "example." + name + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity resolve only to filters that carry
        // CATEGORY_DEFAULT, so without this line the installed app would never be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        if (type != null) filter.addDataType(type);
        pm.addIntentFilterForActivity(component, filter);
    }
}
