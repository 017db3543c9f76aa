/*
 * Checks the one row the promotion history screen shows for a promotion posted through the free
 * offer. setUp stores a complete form so the offers can open at once. The test then changes the
 * database: it approves the posted item and adds three pending entries under the form's domain. It
 * runs FeedUseCase so the approved post reaches the local cache, and only then opens the history
 * screen. The row's title, payment count, approval, duration and link are checked, and so are its
 * copy and share buttons.
 */
package tech.dravebex.chans.promo_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.dravebex.chans.promo.PromoTestKit.app;
import static tech.dravebex.chans.promo.PromoTestKit.postedPromotion;
import static tech.dravebex.chans.promo.PromoTestKit.waitFor;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.feed.FeedProviderImpl;
import tech.dravebex.chans.common.provider.feed.FeedProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.usecase.FeedUseCase;
import tech.dravebex.chans.promo.PromoTestKit;

/**
 * Native graphics mode lets storeCompleteForm write a real 600x600 JPEG for the form's image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoHistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        PromoTestKit.resetStandIns();
        // The complete form has its domain, title, account, image and a date two days ahead, so
        // posting does not stop at a missing field.
        PromoTestKit.storeCompleteForm();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aFreePromotionMadeHereShowsItsPendingCountAndLink() {
        // Made on this device through the free offer, then approved, and three people opened its link.
        PromoTestKit.tapOffer(PromoTestKit.openOffers(1), 0);
        // Posting is asynchronous, so the test waits until the feed has an item with the form's
        // title before reading its key.
        waitFor(() -> postedPromotion() != null);
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        db.getReference("en/feed/" + postedPromotion().getKey() + "/isApproved").setValue(true);
        Map<String, Object> pendings = new HashMap<>();
        // The three entries, each a map holding one date, are what the "3" in the payment text
        // counts.
        for (String key : new String[]{"-p1", "-p2", "-p3"}) {
            pendings.put(key, Collections.singletonMap("date", 1521190000000L));
        }
        db.getReference("pending_promotions/" + PromoTestKit.DOMAIN).setValue(pendings);

        // The feed stream keeps the approved posts in the local cache, as the main screen has it do.
        AppComponent component = app().getComponent();
        // Blocking until the stream emits an item with the form's title means the approved post
        // has gone through the stream before the history screen opens.
        new FeedUseCase(
                FeedProviderImpl_ProvideFactory.proxyProvide(
                        new FeedProviderImpl(), component.getDatabaseClient(), component.getRealmClient()),
                LocaleProviderImpl_ProvideFactory.proxyProvide(new LocaleProviderImpl(), component.getPreferences()))
                .initChildItems()
                .filter(item -> item.getFeedItem() != null && PromoTestKit.TITLE.equals(item.getFeedItem().getTitle()))
                .take(1).toBlocking().single();

        PromoHistoryActivity activity = Robolectric.buildActivity(PromoHistoryActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.promo_history_rv);
        // Exactly one row is expected, for the one promotion made in this test.
        waitFor(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals(PromoTestKit.TITLE, text(row, R.id.item_promo_history_header));
        assertEquals("Paid by promotion: 3/10", text(row, R.id.item_promo_history_payment));
        assertEquals(activity.getString(R.string.promo_history_approved), text(row, R.id.item_promo_history_approved));
        assertEquals(activity.getString(R.string.promo_history_duration_forever), text(row, R.id.item_promo_history_duration));
        String url = text(row, R.id.item_promo_history_promote_url);
        // The URL is passed as the failure message, so a wrong link shows its actual value.
        assertTrue(url, url.startsWith("https://dynamic-link.example/"));

        // Copy puts the row's URL in the clipboard's primary clip as its first item.
        row.findViewById(R.id.item_promo_history_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.item_promo_history_share).performClick();
        // Share starts a chooser, and the inner intent it wraps carries the URL as its text extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
