/*
 * Checks that a promo-site link with a domain query resolves to MainActivity and that the app then
 * opens that channel's profile, under a German device configuration.
 */
package tech.dravebex.chans.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.dravebex.chans.channel_profile.ChannelProfileActivity;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;

@RunWith(RobolectricTestRunner.class)
public class ChannelLinkTest {

    @Before
    public void setUp() {
        Screen.seed();
    }

    @After
    public void tearDown() {
        Screen.close();
    }

    @Test
    @Config(qualifiers = "de")
    public void aSharedChannelsLinkOpensTheAppOnThatChannelsProfileWhateverTheDeviceLanguage() {
        // The domain parameter worldbrief should lead to the seeded channel titled World Brief.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://promo-site.example/promoting?domain=worldbrief"));
        assertEquals(MainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        MainActivity activity = Screen.launch(MainActivity.class, link).get();
        Intent opened = Screen.started(activity);
        assertEquals(ChannelProfileActivity.class.getName(), opened.getComponent().getClassName());
        ChannelDataParcelable channel = opened.getParcelableExtra("channelProfileDataKey");
        assertEquals("World Brief", channel.getTitle());
        assertEquals("en", activity.getSharedPreferences("default", 0).getString("languageKey", null));
    }
}
