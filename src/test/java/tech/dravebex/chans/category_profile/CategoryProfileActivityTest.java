/*
 * Covers the category profile opened by tapping a category cover in the Search tab. The seeded
 * Technology category lists three channels in order. A favorite tap saves one channel to Realm and
 * flips its label, the subscribe tap finds no app to open, and a row tap opens that channel's
 * profile with its domain. A second case supplies a catalogue with unreadable channel data and
 * expects the error view with the list hidden.
 */
package tech.dravebex.chans.category_profile;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tech.dravebex.chans.R;
import tech.dravebex.chans.channel_profile.ChannelProfileActivity;
import tech.dravebex.chans.common.Chans;
import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.main.MainActivity;
import tech.dravebex.chans.main.Screen;

@RunWith(RobolectricTestRunner.class)
public class CategoryProfileActivityTest {

    @Before
    public void setUp() {
        Screen.seed();
    }

    @After
    public void tearDown() {
        Screen.close();
    }

    @Test
    public void aCategorysCoverListsItsChannelsToSaveSubscribeToAndOpen() {
        // The cover tap only records the started intent, so the test launches the profile from it
        // here.
        CategoryProfileActivity profile = Screen.launch(CategoryProfileActivity.class, tapCover(Screen.startFeed())).get();
        RecyclerView list = (RecyclerView) profile.findViewById(R.id.category_profile_rv);
        // Exactly three rows must be attached, the sample category's channel count.
        Screen.until(() -> list.isShown() && list.getChildCount() == 3);
        assertEquals("Technology", ((TextView) profile.findViewById(R.id.category_profile_title)).getText().toString());
        assertEquals(asList("Gadget Lab", "Android Dev", "Code Notes"), Screen.column(list, R.id.item_channel_title));

        // Only the third channel is saved, so the check below expects only that row's label to
        // change.
        Screen.row(list, R.id.item_channel_title, "Code Notes").findViewById(R.id.item_channel_fav).performClick();
        Screen.until(() -> Screen.column(list, R.id.item_channel_fav).equals(
                asList("Add to favorites", "Add to favorites", "Remove from favorites")));
        // Reads the saved item back from Realm by -L0ch04, the uuid this channel has in the sample
        // data.
        FavoritesItem saved = ((Chans) RuntimeEnvironment.getApplication()).getComponent().getRealmClient()
                .getFirstEquals(FavoritesItem.class, "uuid", "-L0ch04").toBlocking().single();
        assertEquals("Code Notes", saved.getTitle());

        Screen.row(list, R.id.item_channel_title, "Gadget Lab").findViewById(R.id.item_channel_subscribe).performClick();
        // No app is registered for the subscribe intent, and this toast is what the test expects
        // in that case.
        assertEquals("No app on this device can open it", ShadowToast.getTextOfLatestToast());

        Screen.row(list, R.id.item_channel_title, "Gadget Lab").performClick();
        Intent opened = Screen.started(profile);
        assertEquals(ChannelProfileActivity.class.getName(), opened.getComponent().getClassName());
        // The channel travels as a ChannelDataParcelable under channelProfileDataKey, the same
        // extra ChannelProfileActivityTest builds by hand.
        assertEquals("gadgetlab", ((ChannelDataParcelable) opened.getParcelableExtra("channelProfileDataKey")).getDomain());
    }

    @Test
    public void aCategoryWhoseChannelsCannotBeReadShowsTheError() {
        // The only channel record stores followers as text, and the top channels b and c have no
        // records; with this data the profile must end on its error view.
        FirebaseDatabase.getInstance().reset("{\"en\":{"
                + "\"categories\":{\"k1\":{\"title\":\"Odd\",\"sort_id\":1,\"isVisible\":true,"
                + "\"top_channels\":{\"a\":{\"title\":\"A\"},\"b\":{\"title\":\"B\"},\"c\":{\"title\":\"C\"}}}},"
                + "\"channels\":{\"a\":{\"title\":\"A\",\"id_category\":\"k1\",\"followers\":\"many\"}}}}");
        CategoryProfileActivity profile = Screen.launch(CategoryProfileActivity.class, tapCover(Screen.startApp(null))).get();

        Screen.until(() -> profile.findViewById(R.id.category_profile_error_unknown).isShown());
        assertFalse(profile.findViewById(R.id.category_profile_rv).isShown());
    }

    /** Opens the Search tab and taps the cover of the category its pager shows; gives the intent started. */
    private static Intent tapCover(MainActivity activity) {
        ViewPager pager = (ViewPager) Screen.openTab(activity, R.id.main_tab_search).findViewById(R.id.search_categories_pager);
        // A width above 0 means the page has been laid out, so the tap lands on a real view.
        Screen.until(() -> pager.isShown() && pager.getChildCount() > 0 && pager.getChildAt(0).getWidth() > 0);
        pager.getChildAt(0).findViewById(R.id.search_categories_page_image).performClick();
        Intent intent = Screen.started(activity);
        assertEquals(CategoryProfileActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
