/*
 * Opens the seeded single-channel post Fresh headlines from the feed and launches the profile it
 * started. It waits for a review text, then checks the channel details and the favorite, subscribe
 * and share actions, in that order.
 */
package tech.dravebex.chans.feed_profile_single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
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
public class FeedProfileSingleActivityTest {

    @Before
    public void setUp() {
        Screen.seed();
    }

    @After
    public void tearDown() {
        Screen.close();
    }

    @Test
    public void aPostWithOneChannelShowsItsChannelAndReviewsAndItsActionsWork() {
        Intent intent = Screen.openPost(Screen.startFeed(), "Fresh headlines");
        assertEquals(FeedProfileSingleActivity.class.getName(), intent.getComponent().getClassName());
        FeedProfileSingleActivity profile = Screen.launch(FeedProfileSingleActivity.class, intent).get();
        // Waits on a review's text before reading the rest of the screen.
        Screen.until(() -> Screen.texts(profile.getWindow().getDecorView()).contains("Good, but sometimes late"));

        assertTrue(Screen.texts(profile.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Fresh headlines", "Join World Brief for a five-minute news digest every morning",
                "World Brief", "48210 subscribers", "4.5", "Add to favorites")));

        TextView fav = (TextView) profile.findViewById(R.id.feed_profile_single_fav);
        fav.performClick();
        Screen.until(() -> fav.getText().toString().equals("Remove from favorites"));

        profile.findViewById(R.id.feed_profile_single_subscribe).performClick();
        // Nothing resolves the subscribe link, so only a toast follows the tap.
        assertEquals("No app on this device can open it", ShadowToast.getTextOfLatestToast());

        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "some.messenger";
        sharer.activityInfo.name = "some.messenger.Share";
        // Registers a text/plain send target, so a share has somewhere to go.
        shadowOf(profile.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        profile.findViewById(R.id.feed_profile_single_share).performClick();
        Intent[] chooser = new Intent[1];
        Screen.until(() -> (chooser[0] = shadowOf(profile).getNextStartedActivity()) != null);
        // The started activity is a chooser; the share intent sits in its EXTRA_INTENT and should
        // carry a link on dynamic-link.example.
        Intent shared = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://dynamic-link.example/"));
    }
}
