/*
 * Launches ChannelProfileActivity for a channel built in the test and passed as a parcelable
 * extra, then goes through its actions in order. The profile must show title, subscriber count,
 * description, mean rating and sample reviews. The favorite tap saves the channel to Realm, and
 * share starts a chooser whose wrapped intent carries a link. A review posted through the embedded
 * form brings the stored count to three and updates the rating and the pager. setUp seeds sample
 * data and marks storage mounted.
 */
package tech.dravebex.chans.channel_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import tech.dravebex.chans.R;
import tech.dravebex.chans.add_review.AddReviewFragment;
import tech.dravebex.chans.common.Chans;
import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.main.Screen;

@RunWith(RobolectricTestRunner.class)
public class ChannelProfileActivityTest {

    @Before
    public void setUp() {
        Screen.seed();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        Screen.close();
    }

    @Test
    public void theChannelFromItsExtraShowsWithReviewsAndCanBeSavedSharedAndReviewed() {
        // The feed is started first, so the app is running before the profile is launched
        // directly.
        Screen.startFeed();
        ChannelSourceData channel = new ChannelSourceData();
        // The uuid and domain match the sample channel, so its stored reviews and favorite key
        // line up.
        channel.uuid = "-L0ch00";
        channel.domain = "worldbrief";
        channel.title = "World Brief";
        channel.description = "Short daily digest of world news";
        // Expected on screen as "48210 subscribers", with no grouping separator.
        channel.followers = 48210;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelProfileActivity.class)
                .putExtra("channelProfileDataKey", new ChannelDataParcelable(channel));
        ChannelProfileActivity profile = Screen.launch(ChannelProfileActivity.class, intent).get();
        View root = profile.getWindow().getDecorView();
        Screen.until(() -> Screen.texts(root).contains("Good, but sometimes late"));
        // 4.5 is the mean of the two sample ratings, which sum to 9.
        assertTrue(Screen.texts(root).containsAll(Arrays.asList("World Brief", "48210 subscribers",
                "Short daily digest of world news", "4.5", "Add to favorites")));

        TextView fav = (TextView) profile.findViewById(R.id.channel_profile_fav);
        fav.performClick();
        Screen.until(() -> fav.getText().toString().equals("Remove from favorites"));
        assertEquals("World Brief", ((Chans) RuntimeEnvironment.getApplication()).getComponent().getRealmClient()
                .getFirstEquals(FavoritesItem.class, "uuid", "-L0ch00").toBlocking().single().getTitle());

        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "some.messenger";
        sharer.activityInfo.name = "some.messenger.Share";
        // Registers an app for text/plain ACTION_SEND, so the package manager can resolve the
        // share intent.
        shadowOf(profile.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        profile.findViewById(R.id.channel_profile_share).performClick();
        // A chooser intent carries the actual send intent in EXTRA_INTENT.
        Intent shared = Screen.started(profile).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://dynamic-link.example/"));

        // Granting the permission first lets the add-review tap open the form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.channel_profile_reviews_add_review).performClick();
        Screen.until(() -> form(profile) != null && form(profile).getView().findViewById(R.id.add_review_container).isShown());
        View form = form(profile).getView();
        ((EditText) form.findViewById(R.id.add_review_text)).setText("Clear and short");
        ((ViewGroup) form.findViewById(R.id.add_review_stars_host)).getChildAt(2).performClick();
        ((Toolbar) form.findViewById(tech.dravebex.common.R.id.toolbar)).getMenu().performIdentifierAction(R.id.add_review_post, 0);

        TextView rating = (TextView) profile.findViewById(R.id.channel_profile_reviews_rating);
        // (9 + 3) / 3 = 4.0, and after the post the form is no longer in its container.
        Screen.until(() -> rating.getText().toString().equals("4.0") && form(profile) == null);
        assertEquals(3, ((ViewPager) profile.findViewById(R.id.channel_profile_reviews_pager)).getAdapter().getCount());
        // The two sample reviews plus the one just posted.
        assertEquals(3, rates("worldbrief"));
    }

    private static AddReviewFragment form(ChannelProfileActivity profile) {
        Fragment form = profile.getSupportFragmentManager().findFragmentById(R.id.channel_profile_add_review_content);
        // Any other fragment in that container, or none at all, counts as no form.
        return form instanceof AddReviewFragment ? (AddReviewFragment) form : null;
    }

    /** How many reviews the database holds for the channel. */
    private static long rates(String domain) {
        // The count stays 0 unless the listener runs before this method returns, as it also does
        // when the read is cancelled.
        long[] count = new long[1];
        FirebaseDatabase.getInstance().getReference("en/rates/" + domain).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { count[0] = snapshot.getChildrenCount(); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        return count[0];
    }
}
