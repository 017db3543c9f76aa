/*
 * Tests the purchase offers that open after a stored complete form is posted. With billing listing
 * no products, openOffers finds one offer. Tapping it posts the promotion to "en/feed", shows the
 * success toast, closes the offers, empties the form and deletes the promo image. With one product
 * listed, two offers appear. Billing answers that the user cancelled, so tapping the second offer
 * leaves the feed, the open offers and the stored record unchanged.
 */
package tech.dravebex.chans.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tech.dravebex.chans.promo.PromoTestKit.files;
import static tech.dravebex.chans.promo.PromoTestKit.openOffers;
import static tech.dravebex.chans.promo.PromoTestKit.postedPromotion;
import static tech.dravebex.chans.promo.PromoTestKit.read;
import static tech.dravebex.chans.promo.PromoTestKit.tapOffer;
import static tech.dravebex.chans.promo.PromoTestKit.waitFor;

import android.widget.EditText;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.chans.promo.PromoTestKit;
import tech.dravebex.chans.promo.view.PromoActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseOffersTest {

    @Before
    public void setUp() throws Exception {
        PromoTestKit.resetStandIns();
        PromoTestKit.storeCompleteForm();
    }

    @Test
    public void theFreeOfferPostsThePromotionToTheFeedWithItsUploadedImages() {
        PromoActivity activity = openOffers(1);
        tapOffer(activity, 0);
        // The post is written asynchronously, so the test waits until an item with the form's
        // title appears.
        waitFor(() -> postedPromotion() != null);

        FeedSourceItem post = postedPromotion().getValue(FeedSourceItem.class);
        assertEquals(PromoTestKit.TITLE, post.title);
        assertEquals("@anna", post.author);
        assertFalse(post.isApproved);
        // Both images are stored with file: URIs.
        assertTrue(post.image.startsWith("file:"));
        assertTrue(post.image_watch.startsWith("file:"));
        // The channel key comes from the sample data, and its domain must match the form's.
        assertEquals(PromoTestKit.DOMAIN, post.top_channels.get("-L0ch01").domain);
        // author_uuid must be the device id the app keeps in its serialized "device_id" record.
        assertEquals(files().<String>getSerializable("device_id").toBlocking().single(), post.author_uuid);

        waitFor(() -> activity.getString(R.string.purchase_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ktch_chans.4ever_free", post.paymentType);
        // The offers close and the form, read again from the deleted data, is empty.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.promo_purchase_container) == null
                && ((EditText) activity.findViewById(R.id.promo_title_et)).getText().length() == 0);
        // After success the saved promo image file is gone, along with the form data.
        assertFalse(files().existsPublicImage("promo_image.jpg").toBlocking().single());
    }

    @Test
    public void aPaidOfferTheBillingLeavesUnpaidPostsNothing() throws Exception {
        // One listed product adds a second offer after the free one, so openOffers waits for two
        // rows.
        BillingClient.setTestProducts(Collections.singletonList(new SkuDetails(
                "feed_chans.2h", BillingClient.SkuType.INAPP, "Two hours", "At the top of the feed", "$0.99", 990_000)));
        // The feed's size is taken before tapping, so the check afterwards can show nothing was
        // added.
        long posts = read("en/feed").getChildrenCount();
        PromoActivity activity = openOffers(2);
        tapOffer(activity, 1);

        // Nothing should happen here, so there is no event to wait for. The test waits a fixed two
        // seconds and then checks that nothing changed.
        long end = System.currentTimeMillis() + 2_000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(posts, read("en/feed").getChildrenCount());
        assertNull(postedPromotion());
        // The offers are still open, and the stored form still holds its title.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.promo_purchase_container));
        assertEquals(PromoTestKit.TITLE, PromoTestKit.storedForm().getTitle());
    }
}
