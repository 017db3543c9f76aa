/*
 * Runs the whole app under Robolectric with native graphics on a 360x640 dp xhdpi screen, paints
 * its window into a PNG and lists the visible texts for inspection by eye, without asserting
 * anything. A local Telegram backend serves the JSON file during the run and is stopped
 * afterwards. The capture waits until the feed list is shown and has at least one row.
 */
package tech.dravebex.chans;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import telegram.backend.TelegramBackend;
import tech.dravebex.chans.main.MainActivity;
import tech.dravebex.chans.main.Screen;

/**
 * Starts the app on this host: the stand-ins with the sample data of stubs/data, MainActivity through
 * the manifest's Application; saves target/start.png and prints the texts shown.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private TelegramBackend telegramBackend;

    @Before
    public void startStandIns() throws Exception {
        Screen.seed();
        // on the port of res/values/settings.xml
        telegramBackend = TelegramBackend.start(8765, new File("stubs/data/telegram.json"));
    }

    @After
    public void stopStandIns() {
        telegramBackend.stop();
    }

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has a size by the time the bitmap is made.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = (RecyclerView) activity.findViewById(R.id.feed_rv);
        // The feed rows arrive asynchronously, so capturing earlier could catch an empty or hidden
        // list.
        Screen.until(() -> feed.isShown() && feed.getChildCount() > 0);

        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes root.draw paint real pixels into this ARGB_8888 bitmap sized
        // to the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png. The screen shows:");
        for (String text : Screen.texts(root)) System.out.println("  " + text);
    }
}
