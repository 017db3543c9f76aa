package tech.dravebex.chans.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tech.dravebex.chans.R;

import tech.dravebex.chans.common.Chans;
import tech.dravebex.chans.feed.adapter.FeedAdapter;

/** What the tests of the start, the feed and its profiles share: the stand-ins' seed, waiting, the texts shown. */
public final class Screen {

    /**
     * Every controller launch() builds is held here until close() ends it. The list is static, so
     * it spans all the tests that run in this class loader.
     */
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private Screen() { }

    /** The sample data of stubs/data in the database stand-in and an empty local cache. */
    public static void seed() {
        // The database and the local cache are both reset, so a test sees neither another test's
        // writes nor its cached copies.
        FirebaseDatabase.getInstance().reset(null);
        // Realm refuses to delete a realm while an instance of its configuration is open, so call
        // this before any activity opens it, or after close().
        Realm.deleteRealm(((Chans) RuntimeEnvironment.getApplication()).getComponent().getRealmConfg());
    }

    /** Launches the activity; close() ends it. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller;
    }

    /**
     * Ends the activities launched, so that their broadcast receivers, kept by the process-wide
     * LocalBroadcastManager, hear no later test's broadcasts.
     */
    public static void close() {
        // The steps go in lifecycle order. The list is cleared so that a second close() does not
        // destroy the same activities again.
        for (ActivityController<?> controller : launched) controller.pause().stop().destroy();
        launched.clear();
    }

    /** Starts the app and waits for the feed. */
    public static MainActivity startFeed() {
        MainActivity activity = launch(MainActivity.class, null).get();
        RecyclerView feed = (RecyclerView) activity.findViewById(R.id.feed_rv);
        // getChildCount counts only the rows laid out, so this waits until at least one row has
        // been laid out, not just bound.
        until(() -> feed.isShown() && feed.getChildCount() > 0);
        return activity;
    }

    /** Starts the app (with the intent, if any) and waits until its start has settled the language. */
    public static MainActivity startApp(Intent intent) {
        MainActivity activity = launch(MainActivity.class, intent).get();
        // The language is settled once "languageKey" exists in the "default" preferences. Mode 0
        // is MODE_PRIVATE.
        until(() -> activity.getSharedPreferences("default", 0).contains("languageKey"));
        return activity;
    }

    /** Taps the tab's button; gives the tab's view once it shows. */
    public static View openTab(MainActivity activity, int tabId) {
        activity.findViewById(tabId).performClick();
        // The tab's fragment is tagged "tab" plus the button id. Null is checked first, because
        // isVisible is called on the same lookup.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("tab" + tabId) != null
                && activity.getSupportFragmentManager().findFragmentByTag("tab" + tabId).isVisible());
        return activity.getSupportFragmentManager().findFragmentByTag("tab" + tabId).getView();
    }

    /** The texts of the views of that id in the list's rows laid out, in order. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row laid out must hold a TextView of that id, or the cast or getText throws.
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The row of the list whose view of that id shows the text. */
    public static View row(RecyclerView list, int id, String text) {
        // A text that no row shows gives index -1, and getChildAt(-1) gives null.
        return list.getChildAt(column(list, id).indexOf(text));
    }

    /** Runs the main looper until the activity starts another; gives that intent. */
    public static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the result is kept in the
        // array, which the lambda can assign.
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the image of the feed's post with that title; gives the intent it started. */
    public static Intent openPost(MainActivity activity, String title) {
        RecyclerView feed = (RecyclerView) activity.findViewById(R.id.feed_rv);
        FeedAdapter adapter = (FeedAdapter) feed.getAdapter();
        int position = 0;
        // Items with no feed item are skipped. The search always starts at position 0, so the
        // first post with the title wins.
        while (adapter.getItem(position).getFeedItem() == null
                || !title.equals(adapter.getItem(position).getFeedItem().getTitle())) position++;
        // Scrolling lays the row out only when the looper runs, so the holder is waited for before
        // it is used.
        feed.scrollToPosition(position);
        int target = position;
        until(() -> feed.findViewHolderForAdapterPosition(target) != null);
        feed.findViewHolderForAdapterPosition(target).itemView.findViewById(R.id.item_feed_image).performClick();
        // This reads the intent the click started without running the looper again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds, for at most 10 s. */
    public static void until(Callable<Boolean> condition) {
        // The 10 s limit is measured on the real clock, not on the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                // Each pass moves the looper 50 ms ahead and then sleeps 50 real ms, so the two
                // clocks move together. The condition is checked once more after the deadline
                // passes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) break;
                Thread.sleep(50);
            }
        } catch (Exception e) {
            // An exception thrown by the condition fails the test, with that exception as the
            // cause.
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** The texts of the TextViews shown under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, so none of it is collected. Empty texts are left
        // out too.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
