/*
 * Tests the search tab of the main screen against the sample channel data that Screen.seed loads.
 * A query lists the channels whose titles start with it, in the order the first test asserts.
 * Clearing the query fills the list again. A row's subscribe button opens the channel's link, and
 * tapping the row opens the channel profile. The favorite toggle stores and deletes a
 * FavoritesItem in Realm. Database content that cannot be read shows the error view instead of the
 * list.
 */
package tech.dravebex.chans.search;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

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
import tech.dravebex.chans.main.MainActivity;
import tech.dravebex.chans.main.Screen;

@RunWith(RobolectricTestRunner.class)
public class SearchResultFragmentTest {

    /**
     * The sample data is reloaded before each test, so favorites and data changes from earlier
     * tests do not carry over.
     */
    @Before
    public void setUp() {
        Screen.seed();
    }

    @After
    public void tearDown() {
        // This is paired with the seed above and ends each test's screen state.
        Screen.close();
    }

    @Test
    public void typingListsTheChannelsWhoseTitleStartsWithItMostSubscribedFirst() {
        MainActivity activity = Screen.startFeed();
        View tab = Screen.openTab(activity, R.id.main_tab_search);
        // Tapping the search icon must focus the query field.
        tab.findViewById(R.id.search_result_query_img).performClick();
        EditText query = (EditText) tab.findViewById(R.id.search_result_query);
        assertTrue(query.hasFocus());
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.search_result_rv);

        query.setText("C");
        // Results arrive asynchronously, so the test waits until the list is shown with exactly
        // the three channels starting with "C".
        Screen.until(() -> list.isShown() && list.getChildCount() == 3);
        assertEquals(asList("Cheap Flights", "Code Notes", "City Beat"), Screen.column(list, R.id.item_channel_title));
        // While results are shown, the categories content is hidden.
        assertFalse(tab.findViewById(R.id.search_categories_content).isShown());

        // The channel's view link gets an activity to resolve to, so the subscribe button has a
        // target it can start.
        ResolveInfo telegram = new ResolveInfo();
        telegram.activityInfo = new ActivityInfo();
        telegram.activityInfo.packageName = "some.telegram";
        telegram.activityInfo.name = "some.telegram.Resolve";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=codenotes")), telegram);
        Screen.row(list, R.id.item_channel_title, "Code Notes").findViewById(R.id.item_channel_subscribe).performClick();
        assertEquals("tg://resolve?domain=codenotes", Screen.started(activity).getDataString());

        // Tapping the row itself opens ChannelProfileActivity, and the channel's data goes in a
        // parcelable extra.
        Screen.row(list, R.id.item_channel_title, "Code Notes").performClick();
        Intent opened = Screen.started(activity);
        assertEquals(ChannelProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("codenotes", ((ChannelDataParcelable) opened.getParcelableExtra("channelProfileDataKey")).getDomain());

        // the emptied field searches for "", which every title starts with
        query.setText("");
        // The adapter's count is used because a RecyclerView only has children for the rows laid
        // out, which can be fewer than the ten items.
        Screen.until(() -> list.isShown() && list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aFoundChannelIsAddedToAndRemovedFromTheFavoritesFromItsRow() {
        View tab = Screen.openTab(Screen.startFeed(), R.id.main_tab_search);
        tab.findViewById(R.id.search_result_query_img).performClick();
        EditText query = (EditText) tab.findViewById(R.id.search_result_query);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.search_result_rv);
        query.setText("Code");
        // "Code" matches only one channel, so its row is the first child.
        Screen.until(() -> list.isShown() && list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.item_channel_fav).performClick();
        // The label changes once the favorite is saved, and Realm then holds an item with that
        // channel's uuid and domain.
        Screen.until(() -> Screen.column(list, R.id.item_channel_fav).equals(asList("Remove from favorites")));
        RealmClient realm = ((Chans) RuntimeEnvironment.getApplication()).getComponent().getRealmClient();
        assertEquals("codenotes", realm.getFirstEquals(FavoritesItem.class, "uuid", "-L0ch04").toBlocking().single().getDomain());

        // A second search shows it as a favorite, and its row removes it.
        query.setText("C");
        // The second query shows three rows, and Code Notes is found by its title, not by its
        // position.
        Screen.until(() -> list.getChildCount() == 3);
        assertEquals("Remove from favorites", fav(list).getText().toString());
        fav(list).performClick();
        Screen.until(() -> fav(list).getText().toString().equals("Add to favorites"));
        // Removing the favorite deletes the Realm item, so the lookup gives null.
        assertNull(realm.getFirstEquals(FavoritesItem.class, "uuid", "-L0ch04").toBlocking().single());
    }

    @Test
    public void aSearchThatCannotBeReadShowsItsError() {
        // The database is replaced with one channel whose followers value is not a number, and the
        // test expects the search to fail on reading it.
        FirebaseDatabase.getInstance().reset("{\"en\":{\"channels\":{"
                + "\"c1\":{\"title\":\"Odd\",\"title_lowercased\":\"odd\",\"followers\":\"many\"}}}}");
        View tab = Screen.openTab(Screen.startApp(null), R.id.main_tab_search);
        tab.findViewById(R.id.search_result_query_img).performClick();

        ((EditText) tab.findViewById(R.id.search_result_query)).setText("o");
        // On failure the error view is shown, and both the list and the bar are hidden.
        Screen.until(() -> tab.findViewById(R.id.search_result_unknown_error).isShown());
        assertFalse(tab.findViewById(R.id.search_result_rv).isShown());
        assertFalse(tab.findViewById(R.id.search_result_bar).isShown());
    }

    /** The favorite toggle of the row of Code Notes. */
    private static TextView fav(RecyclerView list) {
        return (TextView) Screen.row(list, R.id.item_channel_title, "Code Notes").findViewById(R.id.item_channel_fav);
    }
}
