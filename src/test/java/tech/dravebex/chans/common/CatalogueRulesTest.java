/*
 * Checks the category and feed use cases against JSON trees loaded into FirebaseDatabase, with
 * Realm emptied and the language set to en before each test. Each test builds its provider through
 * the generated factory's proxyProvide, passing the component's database and Realm clients, and
 * wraps it with the shared locale provider in a use case. The categories test checks filtering,
 * sort order and the second answer coming from Realm. The feed test traces which posts pass and
 * where date items fall among them.
 */
package tech.dravebex.chans.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.firebase.database.FirebaseDatabase;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.categories.CategoryItem;
import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderImpl;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.feed.FeedProviderImpl;
import tech.dravebex.chans.common.provider.feed.FeedProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.usecase.CategoriesUseCase;
import tech.dravebex.chans.common.usecase.FeedUseCase;

/** The categories and feed rules, run on the database and Realm stand-ins through the app component. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueRulesTest {
    /**
     * Three channels with distinct follower counts, so the test can tell that b, with 50, is put
     * first.
     */
    private static final String CHANNELS = "{\"a\":{\"title\":\"A\",\"followers\":5},"
            + "\"b\":{\"title\":\"B\",\"followers\":50},\"c\":{\"title\":\"C\",\"followers\":20}}";
    /**
     * Only two channels; the category given these is expected to be left out, which is how the
     * three-channel rule is checked.
     */
    private static final String TWO_CHANNELS = "{\"a\":{\"title\":\"A\"},\"b\":{\"title\":\"B\"}}";

    private AppComponent component;
    private LocaleProvider localeProvider;

    @Before
    public void setUp() {
        component = ((Chans) RuntimeEnvironment.getApplication()).getComponent();
        // Deletes the Realm file of the component's configuration, so nothing cached by an earlier
        // test can answer this one.
        Realm.deleteRealm(component.getRealmConfg());
        localeProvider = LocaleProviderImpl_ProvideFactory.proxyProvide(
                new LocaleProviderImpl(), component.getPreferences());
        // Blocks until en is stored, so the providers read the en branch that each test's tree is
        // written under.
        localeProvider.setLang("en").toBlocking().single();
    }

    @Test
    public void categoriesKeepVisibleOnesWithThreeTopChannelsSortedBySortId() {
        // Four categories: hidden fails on isVisible and short on having two channels. That leaves
        // early (sort_id 2) and late (sort_id 9), in that order.
        FirebaseDatabase.getInstance().reset("{\"en\":{\"categories\":{"
                + "\"late\":{\"title\":\"Late\",\"sort_id\":9,\"isVisible\":true,\"top_channels\":" + CHANNELS + "},"
                + "\"hidden\":{\"title\":\"Hidden\",\"sort_id\":0,\"isVisible\":false,\"top_channels\":" + CHANNELS + "},"
                + "\"short\":{\"title\":\"Short\",\"sort_id\":1,\"isVisible\":true,\"top_channels\":" + TWO_CHANNELS + "},"
                + "\"early\":{\"title\":\"Early\",\"sort_id\":2,\"isVisible\":true,\"top_channels\":" + CHANNELS + "}}}}");
        CategoriesUseCase useCase = new CategoriesUseCase(CategoriesProviderImpl_ProvideFactory.proxyProvide(
                new CategoriesProviderImpl(), component.getDatabaseClient(), component.getRealmClient()),
                localeProvider);

        List<CategoryItem> categories = useCase.get().toBlocking().single();

        assertEquals(2, categories.size());
        assertEquals("Early", categories.get(0).getTitle());
        assertEquals("late", categories.get(1).getUuid());
        // top channels come with the most subscribed first
        assertEquals("b", categories.get(0).getChannels().get(0).getUuid());
        // a second call is answered from the local cache
        FirebaseDatabase.getInstance().reset("{}");
        assertEquals(2, useCase.get().toBlocking().single().size());
    }

    @Test
    public void feedKeepsPaidApprovedPostsWithADateHeaderForEachNewDate() {
        // Seconds since the epoch; p2 is 60 s after p1 on the same day, and p3 is three days (3 *
        // 86400 s) later.
        long day = 1500000000L;
        // Five posts; unpaid and unapproved are expected to be dropped, leaving p1, p2 and p3.
        FirebaseDatabase.getInstance().reset("{\"en\":{\"feed\":{"
                + post("p1", day, true, true) + "," + post("p2", day + 60, true, true) + ","
                + post("unpaid", day + 120, false, true) + "," + post("unapproved", day + 180, true, false) + ","
                + post("p3", day + 3 * 86400, true, true) + "}}}");
        FeedUseCase useCase = new FeedUseCase(FeedProviderImpl_ProvideFactory.proxyProvide(
                new FeedProviderImpl(), component.getDatabaseClient(), component.getRealmClient()),
                localeProvider);
        // Collects every emitted item, so the order of posts and date items can be read back after
        // the stream ends.
        TestSubscriber<FeedWrapperItem> subscriber = new TestSubscriber<>();

        useCase.initChildItems().subscribe(subscriber);

        List<String> shown = new ArrayList<>();
        for (FeedWrapperItem item : subscriber.getOnNextEvents()) {
            shown.add(item.getFeedItem() != null ? item.getFeedItem().getUuid() : "date");
        }
        // Each date item follows the first post carrying a new date: p1 opens the first day, p2 on
        // the same day gets none, and p3 three days on gets one.
        assertEquals("[p1, date, p2, p3, date]", shown.toString());
        subscriber.assertNoErrors();
        // Index 1 is the first date item; it holds a date item and no feed item, which is how the
        // loop above labelled it.
        FeedWrapperItem firstDate = subscriber.getOnNextEvents().get(1);
        assertNull(firstDate.getFeedItem());
        assertNotNull(firstDate.getDateItem());
        // Checks that initChildItems also filled the local store, read back through getLocalItems.
        assertEquals(5, useCase.getLocalItems().toBlocking().single().size());
    }

    /**
     * The key doubles as the title, the one channel c1 is the same for every post, and
     * isSingleChannel is always true.
     */
    private static String post(String key, long date, boolean paid, boolean approved) {
        return "\"" + key + "\":{\"title\":\"" + key + "\",\"date\":" + date + ",\"isPaid\":" + paid
                + ",\"isApproved\":" + approved + ",\"isSingleChannel\":true,\"top_channels\":"
                + "{\"c1\":{\"title\":\"C1\",\"domain\":\"c1\"}}}";
    }
}
