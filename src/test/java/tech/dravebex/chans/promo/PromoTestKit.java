package tech.dravebex.chans.promo;

import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.Chans;
import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.chans.common.model.promo.PromoSerializableData;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.main.Screen;
import tech.dravebex.chans.main.usecase.SetLocaleUseCase;
import tech.dravebex.chans.promo.view.PromoActivity;

/** What the promotion tests share: the stand-ins' starting state, waiting, and a filled-in form. */
public final class PromoTestKit {

    public static final String DOMAIN = "morningwire"; // in the sample catalogue, not promoted yet
    public static final String TITLE = "Wake up with the news";
    public static final String DESCRIPTION = "Five short stories before your first coffee";

    private PromoTestKit() { }

    public static Chans app() {
        return (Chans) RuntimeEnvironment.getApplication();
    }

    public static FileClient files() {
        return app().getComponent().getFileClient();
    }

    /**
     * Storage mounted, the device language set as the app's start sets it, the sample database, an
     * empty local cache, a billing that lists nothing and answers unpaid.
     */
    public static void resetStandIns() {
        // External storage is reported as mounted for the file client.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The language is "en", which matches the "en/feed" paths read below.
        new SetLocaleUseCase(LocaleProviderImpl_ProvideFactory.proxyProvide(
                new LocaleProviderImpl(), app().getComponent().getPreferences())).setLang("en").toBlocking().single();
        Screen.seed();
        // With no products listed, the offers hold only the free one, as openOffers(1) expects.
        // Every purchase is answered USER_CANCELED.
        BillingClient.setTestProducts(null);
        BillingClient.setTestPurchaseAnswer(BillingClient.BillingResponse.USER_CANCELED, null);
    }

    public static void waitFor(BooleanSupplier condition) {
        // This inherits the 10 s limit and the looper running of Screen.until.
        Screen.until(condition::getAsBoolean);
    }

    public static File writeImage(File file, int width, int height) throws IOException {
        // The image is one opaque colour saved as JPEG at quality 90. Callers check only its size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The stored form; null while there is none or while the app is writing it. */
    public static PromoSerializableData storedForm() {
        // Any read error gives null, just as a missing form does.
        return files().<PromoSerializableData>getSerializable("promo_data")
                .onErrorReturn(e -> null).toBlocking().single();
    }

    /** A complete form, stored where the app keeps it, with its image in the promo image file. */
    public static void storeCompleteForm() throws IOException {
        // At 600x600, the image clears the 500 square minimum.
        File image = writeImage(files().createPublicImage("promo_image.jpg").toBlocking().single(), 600, 600);
        PromoSerializableData data = new PromoSerializableData();
        data.setDomain(DOMAIN);
        data.setTitle(TITLE);
        data.setDescription(DESCRIPTION);
        data.setAccount("@anna");
        data.setImage(image.getPath());
        // The date is two days ahead of now.
        data.setDate(DateTime.now().plusDays(2).getMillis());
        files().setSerializable(data, "promo_data").toBlocking().single();
    }

    /** Opens the form on the stored data, posts it and waits for the offers. */
    public static PromoActivity openOffers(int offers) {
        PromoActivity activity = Robolectric.buildActivity(PromoActivity.class).setup().get();
        // The stored form loads asynchronously, so the post button is tapped only once it shows.
        waitFor(() -> activity.findViewById(R.id.promo_post_btn).isShown());
        activity.findViewById(R.id.promo_post_btn).performClick();
        waitFor(() -> {
            RecyclerView rv = (RecyclerView) activity.findViewById(R.id.purchase_rv);
            // The list does not exist until the offers fragment is attached. The count must match
            // exactly.
            return rv != null && rv.getChildCount() == offers;
        });
        return activity;
    }

    public static void tapOffer(PromoActivity activity, int position) {
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.purchase_rv);
        // The position counts the rows laid out, not adapter positions.
        View row = rv.getChildAt(position);
        row.findViewById(R.id.item_purchase_container).performClick();
    }

    /** The value at path in the database stand-in (its callbacks are synchronous). */
    public static DataSnapshot read(String path) {
        DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read fails the test.
                throw new AssertionError(error.toString());
            }
        });
        // The callback has already run by this point. Without synchronous callbacks, this would
        // return null.
        return result[0];
    }

    /** The feed post of the promotion made from the stored form, or null. */
    public static DataSnapshot postedPromotion() {
        // The post is matched by title only, and the first post with TITLE is returned.
        for (DataSnapshot post : read("en/feed").getChildren()) {
            if (TITLE.equals(post.getValue(FeedSourceItem.class).title)) {
                return post;
            }
        }
        return null;
    }
}
