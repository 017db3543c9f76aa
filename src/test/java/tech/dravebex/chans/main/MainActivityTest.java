/*
 * Steps MainActivity through its lifecycle by hand: the splash fragment should exist after create,
 * and the feed tab should show once the activity has started. It then checks the selected tab and
 * the stored language.
 */
package tech.dravebex.chans.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tech.dravebex.chans.R;
import tech.dravebex.chans.feed.FeedFragment;
import tech.dravebex.chans.splash.SplashFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Screen.seed();
    }

    @Test
    public void theSplashShowsWhileTheStartLoadsThenTheFeedTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        // Runs the queued fragment transactions, so the splash added during create can be found.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(find(activity, SplashFragment.class));

        // Only now do start and resume run; the feed is expected once the start has finished
        // loading.
        controller.start().resume().visible();
        RecyclerView feed = (RecyclerView) activity.findViewById(R.id.feed_rv);
        Screen.until(() -> feed.isShown() && feed.getChildCount() > 0);

        assertNull(find(activity, SplashFragment.class));
        assertTrue(find(activity, FeedFragment.class).isVisible());
        assertTrue(activity.findViewById(R.id.main_tab_feed).isSelected());
        assertEquals("en", activity.getSharedPreferences("default", 0).getString("languageKey", null));
    }

    /**
     * Returns the first attached fragment of that type, or null when there is none.
     */
    private static Fragment find(MainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        return null;
    }
}
