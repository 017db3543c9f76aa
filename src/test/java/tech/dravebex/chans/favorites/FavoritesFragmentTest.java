/*
 * Drives the favorites tab of MainActivity over Realm items saved in setUp: listing by title,
 * removing, opening a profile, subscribing by web link and re-adding from a channel profile.
 * Screen seeds state before the test and closes the launched activities after it. Its until helper
 * runs the main looper between steps, so each asynchronous change shows before the next assertion.
 */
package tech.dravebex.chans.favorites;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.dravebex.chans.R;
import tech.dravebex.chans.channel_profile.ChannelProfileActivity;
import tech.dravebex.chans.common.Chans;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.main.MainActivity;
import tech.dravebex.chans.main.Screen;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    private RealmClient realm;

    @Before
    public void setUp() {
        Screen.seed();
        realm = ((Chans) RuntimeEnvironment.getApplication()).getComponent().getRealmClient();
        // Saved out of title order, so the ascending order asserted below comes from the tab and
        // not from insertion.
        save("f1", "Wanderlog");
        save("f2", "Cheap Flights");
        save("f3", "Gadget Lab");
    }

    @After
    public void tearDown() {
        Screen.close();
    }

    @Test
    public void theFavoritesTabListsTheCurrentChannelsByTitleToRemoveOpenOrSubscribeTo() {
        MainActivity activity = Screen.startFeed();
        RecyclerView list = (RecyclerView) Screen.openTab(activity, R.id.main_tab_favorites).findViewById(R.id.favorites_rv);
        // Waits for all three rows to be laid out, since column reads only the attached children.
        Screen.until(() -> list.isShown() && list.getChildCount() == 3);
        assertEquals(asList("Cheap Flights", "Gadget Lab", "Wanderlog"), Screen.column(list, R.id.item_favorites_title));

        // Removing Gadget Lab (f3) must both drop the row and delete the Realm item, which is
        // checked next.
        Screen.row(list, R.id.item_favorites_title, "Gadget Lab").findViewById(R.id.item_favorites_from_fav).performClick();
        Screen.until(() -> Screen.column(list, R.id.item_favorites_title).equals(asList("Cheap Flights", "Wanderlog")));
        assertNull(realm.getFirstEquals(FavoritesItem.class, "uuid", "f3").toBlocking().single());

        // Tapping the row, not one of its buttons, should open ChannelProfileActivity with
        // f1-domain in channelProfileDataKey.
        Screen.row(list, R.id.item_favorites_title, "Wanderlog").performClick();
        Intent opened = Screen.started(activity);
        assertEquals(ChannelProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("f1-domain", ((ChannelDataParcelable) opened.getParcelableExtra("channelProfileDataKey")).getDomain());

        // with no Telegram app, the web link opens
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "some.browser";
        browser.activityInfo.name = "some.browser.Open";
        // An activity is registered only for this exact https URL, so the intent started by the
        // subscribe tap should carry that URL.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/f1-domain")), browser);
        Screen.row(list, R.id.item_favorites_title, "Wanderlog").findViewById(R.id.item_favorites_subscribe).performClick();
        assertEquals("https://telegram.me/f1-domain", Screen.started(activity).getDataString());

        // Added again from its profile while another tab shows: the tab lists it when opened again.
        Screen.openTab(activity, R.id.main_tab_feed);
        // Channel f3 is rebuilt with its old title, so once it is re-added the list should return
        // to its three sorted titles.
        ChannelSourceData channel = new ChannelSourceData();
        channel.uuid = "f3";
        channel.domain = "f3-domain";
        channel.title = "Gadget Lab";
        TextView fav = (TextView) Screen.launch(ChannelProfileActivity.class, new Intent(activity, ChannelProfileActivity.class)
                .putExtra("channelProfileDataKey", new ChannelDataParcelable(channel))).get().findViewById(R.id.channel_profile_fav);
        // The button text switching to Remove from favorites marks the save as done before the tab
        // is reopened.
        fav.performClick();
        Screen.until(() -> fav.getText().toString().equals("Remove from favorites"));
        // Reopening the tab must show the change made while the feed tab was showing.
        RecyclerView again = (RecyclerView) Screen.openTab(activity, R.id.main_tab_favorites).findViewById(R.id.favorites_rv);
        Screen.until(() -> Screen.column(again, R.id.item_favorites_title).equals(asList("Cheap Flights", "Gadget Lab", "Wanderlog")));
    }

    /**
     * Each item's domain is its uuid plus -domain, which the profile and link assertions rely on.
     */
    private void save(String uuid, String title) {
        FavoritesItem item = new FavoritesItem();
        item.setUuid(uuid);
        item.setTitle(title);
        item.setDomain(uuid + "-domain");
        realm.copyToRealm(item).toBlocking().single();
    }
}
