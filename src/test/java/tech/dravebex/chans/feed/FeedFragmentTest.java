/*
 * Checks the feed tab of MainActivity as rendered: which posts show and under which day header,
 * how a post with two channels opens, and what shows when a post cannot be read. Each test
 * replaces the database tree under en/feed and then reads the shown texts in layout order through
 * Screen.
 */
package tech.dravebex.chans.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tech.dravebex.chans.R;
import tech.dravebex.chans.main.MainActivity;
import tech.dravebex.chans.main.Screen;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

    @Before
    public void setUp() {
        Screen.seed();
    }

    @After
    public void tearDown() {
        Screen.close();
    }

    @Test
    public void theFeedListsPaidApprovedPostsUnderTheirDays() {
        // Seconds since the epoch, the form the date field holds; p2 is 86400 s, one day, earlier.
        double now = System.currentTimeMillis() / 1000.0;
        FirebaseDatabase.getInstance().reset("{\"en\":{\"feed\":{"
                + post("p1", "Posted today", now, true, true) + ","
                + post("p2", "Posted yesterday", now - 86400, true, true) + ","
                + post("p3", "Not paid", now, false, true) + ","
                + post("p4", "Not approved", now, true, false) + "}}}");

        List<String> texts = Screen.texts(Screen.startFeed().getWindow().getDecorView());

        // In layout order, two other texts lie between each day header and its post's title, hence
        // positions 0 and 3, then 4 and 7.
        assertEquals("Today", texts.get(0));
        assertEquals("Posted today", texts.get(3));
        assertEquals("Yesterday", texts.get(4));
        assertEquals("Posted yesterday", texts.get(7));
        assertFalse(texts.contains("Not paid"));
        assertFalse(texts.contains("Not approved"));
    }

    @Test
    public void aPostOfTwoChannelsShowsAsAPostOfSeveral() {
        // Two channels, c1 and c2, and no isSingleChannel field; the test expects the
        // several-channels profile to open.
        FirebaseDatabase.getInstance().reset("{\"en\":{\"feed\":{\"p1\":{\"title\":\"Two of a kind\",\"date\":"
                + System.currentTimeMillis() / 1000.0 + ",\"isPaid\":true,\"isApproved\":true,\"top_channels\":{"
                + "\"c1\":{\"domain\":\"d1\",\"title\":\"One\"},\"c2\":{\"domain\":\"d2\",\"title\":\"Two\"}}}}}}");

        MainActivity activity = Screen.startFeed();

        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("Two of a kind"));
        // Only the first key of the started intent's extras is checked; it is the key of the
        // multiple-channels profile.
        assertEquals("feedProfileMultipleUuidKey", Screen.openPost(activity, "Two of a kind").getExtras().keySet().iterator().next());
    }

    @Test
    public void aPostThatCannotBeReadShowsTheFeedsError() {
        // The post's date is a string, not a number, and the post has no other fields.
        FirebaseDatabase.getInstance().reset("{\"en\":{\"feed\":{\"p1\":{\"date\":\"soon\"}}}}");

        // Launched directly rather than through startFeed, which would wait for rows that never
        // come.
        MainActivity activity = Screen.launch(MainActivity.class, null).get();
        Screen.until(() -> activity.findViewById(R.id.feed_error_unknown).isShown());
        // well past the reveal delay (FeedFragment's THRESHOLD, 300 ms) after the empty local list
        long revealed = System.currentTimeMillis() + 1500;
        // Keeps the looper running past the reveal delay, so the assertions check the settled
        // screen and not a passing state.
        Screen.until(() -> System.currentTimeMillis() > revealed);

        assertTrue(activity.findViewById(R.id.feed_error_unknown).isShown());
        assertFalse(activity.findViewById(R.id.feed_rv).isShown());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each post's single channel is keyed c-<uuid> with domain d<uuid>, so no two posts share a
     * channel.
     */
    private static String post(String uuid, String title, double date, boolean paid, boolean approved) {
        return "\"" + uuid + "\":{\"title\":\"" + title + "\",\"date\":" + date + ",\"isSingleChannel\":true,"
                + "\"isPaid\":" + paid + ",\"isApproved\":" + approved + ","
                + "\"top_channels\":{\"c-" + uuid + "\":{\"domain\":\"d" + uuid + "\",\"title\":\"Channel " + uuid + "\"}}}";
    }
}
