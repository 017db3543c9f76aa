/*
 * Tests the review form opened from a post's profile screen. setUp seeds sample data, opens the
 * post "Fresh headlines" from the feed into FeedProfileSingleActivity and waits until its sample
 * reviews show. Two cases fill in or skip the form, post through the toolbar menu, then check the
 * shown rating, the review pager count and the record written under en/rates/worldbrief. The third
 * denies the storage permission and expects a rationale dialog and no form. Helpers find fragments
 * in the profile's fragment manager by type.
 */
package tech.dravebex.chans.add_review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.chans.feed_profile_single.FeedProfileSingleActivity;
import tech.dravebex.chans.main.Screen;
import tech.dravebex.chans.permissions.PermissionsFragment;

@RunWith(RobolectricTestRunner.class)
public class AddReviewFragmentTest {

    /**
     * Kept so that a test can drive lifecycle steps such as pause and resume.
     */
    private ActivityController<FeedProfileSingleActivity> controller;
    private FeedProfileSingleActivity profile;

    @Before
    public void setUp() {
        Screen.seed();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = Screen.openPost(Screen.startFeed(), "Fresh headlines");
        controller = Screen.launch(FeedProfileSingleActivity.class, intent);
        profile = controller.get();
        // Waiting for a sample review's text ensures the reviews have loaded before a test posts,
        // so later rating changes come from the new review alone.
        Screen.until(() -> Screen.texts(profile.getWindow().getDecorView()).contains("Good, but sometimes late"));
    }

    @After
    public void tearDown() {
        Screen.close();
    }

    @Test
    public void aReviewPostedFromThePostsProfileUpdatesItsRatingAndReviews() {
        AddReviewFragment form = openForm();
        ((EditText) form.getView().findViewById(R.id.add_review_name)).setText("Olga");
        ((EditText) form.getView().findViewById(R.id.add_review_text)).setText("Clear and short");
        ((ViewGroup) form.getView().findViewById(R.id.add_review_stars_host)).getChildAt(2).performClick();
        post(form);

        TextView rating = (TextView) profile.findViewById(R.id.feed_profile_single_reviews_rating);
        // The two sample ratings sum to 9 (a mean of 4.5); adding a 3 gives (9 + 3) / 3 = 4.0.
        Screen.until(() -> rating.getText().toString().equals("4.0"));
        // After a successful post the form is no longer among the profile's fragments.
        assertNull(find(AddReviewFragment.class));
        // Two sample reviews plus the new one give three pages.
        assertEquals(3, ((ViewPager) profile.findViewById(R.id.feed_profile_single_reviews_pager)).getAdapter().getCount());
        ReviewSourceData written = review();
        assertEquals("Olga", written.nickname);
        assertEquals("Clear and short", written.text);
        assertEquals(3, written.value);
    }

    @Test
    public void aReviewWithEmptyFieldsIsPostedAsItIsAndCountsOnlyInTheRating() {
        post(openForm());

        TextView rating = (TextView) profile.findViewById(R.id.feed_profile_single_reviews_rating);
        // (9 + 0) / 3 = 3.0, so a form posted with no star tapped still counts as a rating of 0.
        Screen.until(() -> rating.getText().toString().equals("3.0"));
        // The toast is compared as literal text, so the test depends on the default English
        // resources.
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
        // The pager stays at the two sample pages: a review without text still counts in the mean
        // but gets no page.
        assertEquals(2, ((ViewPager) profile.findViewById(R.id.feed_profile_single_reviews_pager)).getAdapter().getCount());
        ReviewSourceData written = review();
        assertNull(written.nickname);
        assertNull(written.text);
        // Fields left untouched are stored as null rather than empty strings, and untapped stars
        // as 0.
        assertEquals(0, written.value);
    }

    @Test
    public void aStorageRefusedForGoodExplainsInADialogAndOpensNoForm() {
        // No permission has been granted in this case, so the tap leads to a PermissionsFragment
        // that asks for it.
        profile.findViewById(R.id.feed_profile_single_reviews_add_review).performClick();
        Screen.until(() -> find(PermissionsFragment.class) != null);
        PermissionsFragment permissions = find(PermissionsFragment.class);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);

        // The denial is fed straight into the fragment's callback, in place of a system dialog's
        // answer.
        permissions.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Cycling pause and resume gives the fragment the resume that a real permission dialog
        // would cause after its answer.
        controller.pause().resume();
        Screen.until(() -> permissions.getChildFragmentManager().findFragmentByTag("permissionRationaleDialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) permissions.getChildFragmentManager()
                .findFragmentByTag("permissionRationaleDialog")).getDialog();
        assertTrue(dialog.isShowing());

        // Declining in the dialog must end with the permission fragment gone and no form added.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.until(() -> find(PermissionsFragment.class) == null);
        assertNull(find(AddReviewFragment.class));
    }

    private AddReviewFragment openForm() {
        // Granting the permission beforehand lets the tap lead straight to the form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.feed_profile_single_reviews_add_review).performClick();
        // The form arrives through a fragment transaction after the tap, so the wait covers its
        // being resumed and its container being on screen.
        Screen.until(() -> find(AddReviewFragment.class) != null && find(AddReviewFragment.class).isResumed()
                && find(AddReviewFragment.class).getView().findViewById(R.id.add_review_container).isShown());
        return find(AddReviewFragment.class);
    }

    private static void post(AddReviewFragment form) {
        // The toolbar id belongs to the common module's R, not the app's.
        Toolbar toolbar = (Toolbar) form.getView().findViewById(tech.dravebex.common.R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.add_review_post, 0);
    }

    /** The review of this device in en/rates/worldbrief: the one under a key that is no sample user's. */
    private static ReviewSourceData review() {
        // A one-element array lets the anonymous listener hand the snapshot out.
        DataSnapshot[] rates = new DataSnapshot[1];
        // rates[0] is read right after the listener is added, so the check needs the callback to
        // run before this call returns; a cancelled read leaves it null.
        FirebaseDatabase.getInstance().getReference("en/rates/worldbrief").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { rates[0] = snapshot; }
            @Override public void onCancelled(DatabaseError error) { }
        });
        // The two sample reviews plus this device's.
        assertEquals(3, rates[0].getChildrenCount());
        for (DataSnapshot child : rates[0].getChildren()) {
            if (!child.getKey().startsWith("user-en-")) {
                // The first child outside the user-en- keys is mapped onto ReviewSourceData.
                return child.getValue(ReviewSourceData.class);
            }
        }
        throw new AssertionError("no review of this device");
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Returns the first added fragment of the given type, or null when there is none.
        for (Fragment fragment : profile.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }
}
