/*
 * Opens the seeded post with three channels from the feed, launches the intent it started, and
 * checks the channel list and the actions of the first row. Screen seeds the data before the test
 * and closes the launched activities after it, so their receivers hear nothing from later tests.
 */
package tech.dravebex.chans.feed_profile_multiple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tech.dravebex.chans.R;
import tech.dravebex.chans.main.Screen;

@RunWith(RobolectricTestRunner.class)
public class FeedProfileMultipleActivityTest {

    @Before
    public void setUp() {
        Screen.seed();
    }

    @After
    public void tearDown() {
        Screen.close();
    }

    @Test
    public void aPostWithSeveralChannelsListsThemEachWithFavoriteAndSubscribe() {
        Intent intent = Screen.openPost(Screen.startFeed(), "Three channels for tech lovers");
        assertEquals(FeedProfileMultipleActivity.class.getName(), intent.getComponent().getClassName());
        FeedProfileMultipleActivity profile = Screen.launch(FeedProfileMultipleActivity.class, intent).get();
        RecyclerView rv = (RecyclerView) profile.findViewById(R.id.feed_profile_multiple_rv);
        // Waits for three adapter items and at least two laid-out rows, since the texts checked
        // next belong to the first two channels.
        Screen.until(() -> rv.isShown() && rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 1);

        assertTrue(Screen.texts(profile.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Three channels for tech lovers", "Gadgets, code and Android in one place",
                "Gadget Lab", "25400 subscribers", "Android Dev", "15630 subscribers")));

        View row = rv.getChildAt(0);
        TextView fav = (TextView) row.findViewById(R.id.item_channel_fav);
        assertEquals("Add to favorites", fav.getText().toString());
        // The label changes only after the save completes, so until waits on the first row as read
        // again.
        fav.performClick();
        Screen.until(() -> ((TextView) rv.getChildAt(0).findViewById(R.id.item_channel_fav)).getText().toString()
                .equals("Remove from favorites"));

        rv.getChildAt(0).findViewById(R.id.item_channel_subscribe).performClick();
        // No activity resolves the subscribe intent here, so a toast is expected in place of a
        // started activity.
        assertEquals("No app on this device can open it", ShadowToast.getTextOfLatestToast());

        // Tapping the row itself, not a button, should start ChannelProfileActivity with channel
        // data attached.
        rv.getChildAt(0).performClick();
        Intent[] opened = new Intent[1];
        Screen.until(() -> (opened[0] = shadowOf(profile).getNextStartedActivity()) != null);
        assertEquals("tech.dravebex.chans.channel_profile.ChannelProfileActivity", opened[0].getComponent().getClassName());
        assertNotNull(opened[0].getParcelableExtra("channelProfileDataKey"));
    }
}
