/*
 * Drives AddChannelActivity end to end. Each case starts a Telegram backend, swaps the app's
 * component by reflection for one that points at that backend, then types a name, taps post and
 * polls the main looper for the toast reporting the outcome. The first case checks that a channel
 * the backend knows is stored with its title, description, followers, no category and image paths.
 * The second walks through a duplicate name, an unknown name, unmounted storage and a stopped
 * server. setUp resets the Firebase database and marks storage mounted before each case.
 */
package tech.dravebex.chans.add_channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import telegram.backend.TelegramBackend;
import tech.dravebex.chans.R;
import tech.dravebex.chans.common.Chans;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.injection.ContextModule;
import tech.dravebex.chans.common.injection.DaggerAppComponent;
import tech.dravebex.chans.common.injection.DownloadModule;
import tech.dravebex.chans.common.injection.LocalModule;
import tech.dravebex.chans.common.injection.TelegramModule;
import tech.dravebex.chans.common.model.common.ChannelSourceData;

/**
 * Adding a channel through AddChannelActivity against the Telegram backend stand-in, started on a
 * free port; Chans' component is built as Chans builds it, with that server's address.
 */
@RunWith(RobolectricTestRunner.class)
public class AddChannelTest {
    /**
     * Each test gets its own folder, which is deleted afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private TelegramBackend backend;
    private Chans app;

    @Before
    public void setUp() {
        FirebaseDatabase.getInstance().reset(null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = (Chans) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // backend stays null when a test fails before useBackend runs, and the guard keeps
        // teardown from throwing then.
        if (backend != null) backend.stop();
    }

    @Test
    public void aChannelTheBackendKnowsIsAddedToTheCatalogue() throws Exception {
        // The photo goes to photos/tea.png in the temp folder, the same relative path that the
        // JSON's telegramImagePath names.
        File photo = new File(tmp.newFolder("photos"), "tea.png");
        Files.copy(new File("stubs/data/telegram/photos/bookclub.png").toPath(), photo.toPath());
        File json = tmp.newFile("channels.json");
        Files.write(json.toPath(), ("[{\"followers\":42,\"title\":\"Tea Time\",\"description\":\"Teas\","
                + "\"id\":7,\"username\":\"teatime\",\"telegramImagePath\":\"photos/tea.png\"}]").getBytes("UTF-8"));
        // Port 0 lets the server pick any free port, which useBackend reads back through
        // server.port().
        useBackend(TelegramBackend.start(0, json));

        // The name is padded, prefixed with @ and in mixed case, yet it must still end up under
        // the domain teatime for the lookup below to find exactly one channel.
        assertEquals(app.getString(R.string.add_channel_post_success), post(" @TeaTime "));
        // toBlocking().single() waits for the query's one emission and throws if the query emits
        // none or more than one.
        List<ChannelSourceData> found = app.getComponent().getDatabaseClient()
                .getChannelsByDomain("en", "teatime").toBlocking().single();
        assertEquals(1, found.size());
        ChannelSourceData channel = found.get(0);
        assertEquals("Tea Time", channel.title);
        assertEquals("Teas", channel.description);
        assertEquals(42, channel.followers);
        assertEquals(ChannelSourceData.NO_CATEGORY, channel.id_category);
        // The message argument prints the actual path when the check fails; both image names are
        // built from the domain plus a small or origin suffix.
        assertTrue(channel.image_small, channel.image_small.endsWith("image_teatime_small"));
        assertTrue(channel.image_origin, channel.image_origin.endsWith("image_teatime_origin"));
    }

    @Test
    public void aChannelAlreadyThereAnUnknownNameNoStorageAndNoServerEndInTheirMessages() throws Exception {
        useBackend(TelegramBackend.start(0, new File("stubs/data/telegram.json")));
        // Every post opens a new activity, so each message comes from its own screen against the
        // same backend and database.
        assertEquals(app.getString(R.string.add_channel_post_error_domain_exists), post("@WorldBrief"));
        assertEquals(app.getString(R.string.error_bad_domain), post("nosuchchannel"));
        // Only the storage state changes before this post, so the storage message is what this
        // case expects.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(app.getString(R.string.error_not_mounted), post("sciencedaily"));

        // Storage is still unmounted here, so this case expects the failure of a stopped server to
        // be reported ahead of the storage one.
        backend.stop();
        assertEquals(app.getString(R.string.io_error), post("sciencedaily"));
        // Neither failed post may leave a sciencedaily record behind.
        assertTrue(app.getComponent().getDatabaseClient()
                .getChannelsByDomain("en", "sciencedaily").toBlocking().single().isEmpty());
    }

    /** Hands the server's address to the app the way Chans does with the settings resource. */
    private void useBackend(TelegramBackend server) throws Exception {
        // Stored first so that tearDown stops the server even if building the component throws.
        backend = server;
        // The address uses the loopback host and the port the server actually bound.
        String url = "http://127.0.0.1:" + server.port() + "/";
        // Replaces the private component field of Chans, so every later app.getComponent() call
        // returns the graph built here.
        Field component = Chans.class.getDeclaredField("component");
        component.setAccessible(true);
        // The image base URL still comes from resources; only the Telegram and download modules
        // point at the local server.
        component.set(app, DaggerAppComponent.builder()
                .contextModule(new ContextModule(app))
                .localModule(new LocalModule(app.getString(R.string.image_base_url)))
                .telegramModule(new TelegramModule(url))
                .downloadModule(new DownloadModule(url))
                .build());
        // The catalogue's language, which the app saves at its start.
        app.getComponent().getPreferences().setStringObs(PreferencesClient.LANGUAGE_KEY, "en").toBlocking().single();
    }

    /** Types the name into a fresh screen, taps post and answers the message it shows. */
    private String post(String name) throws InterruptedException {
        // Clearing old toasts first means the loop below only returns a message shown by this
        // post.
        ShadowToast.reset();
        AddChannelActivity activity = Robolectric.buildActivity(AddChannelActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.add_channel_et)).setText(name);
        activity.findViewById(R.id.add_channel_post_btn).performClick();
        // Polls for up to 15 seconds, idling the main looper every 50 ms so that posted callbacks
        // run, and returns the first toast it sees.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        }
        // fail always throws; the return statement only closes the method.
        fail("no message for " + name);
        return null;
    }
}
