/*
 * Tests the promotion form screen. Typed fields are saved to the serialized "promo_data" record
 * and read back by a new activity. A record holding an object of another type is deleted. Images
 * go from a gallery or camera intent through the crop activity to a cropped file whose path is
 * stored on the form. The app does most of this work off the test thread, so each assertion first
 * polls with waitFor until the stored record, a dialog, a toast or a started intent reaches the
 * expected state. pickAndCrop drives the round trip between the two activities and is shared by
 * two tests.
 */
package tech.dravebex.chans.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tech.dravebex.chans.promo.PromoTestKit.files;
import static tech.dravebex.chans.promo.PromoTestKit.storedForm;
import static tech.dravebex.chans.promo.PromoTestKit.waitFor;
import static tech.dravebex.chans.promo.PromoTestKit.writeImage;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;
import org.robolectric.shadows.ShadowToast;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.promo.PromoSerializableData;
import tech.dravebex.chans.promo.view.PhotoCropActivity;
import tech.dravebex.chans.promo.view.PromoActivity;

/**
 * Native graphics mode gives real JPEG encoding and decoding, and the size checks on the 900x600
 * source and the 600x600 crop depend on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoActivityTest {

    /**
     * Each test starts with storage mounted, the language set to English, the sample data seeded
     * and billing listing no products.
     */
    @Before
    public void setUp() {
        PromoTestKit.resetStandIns();
    }

    /**
     * The activity writes its form record on its own after starting, so this waits for that first
     * record; without the wait a test could act before any record exists.
     */
    private static PromoActivity open() {
        PromoActivity activity = Robolectric.buildActivity(PromoActivity.class).setup().get();
        waitFor(() -> storedForm() != null);
        return activity;
    }

    /**
     * storedForm gives null both when there is no record and when a read fails during a write, so
     * false here means "not yet" and lets waitFor keep polling.
     */
    private static boolean stored(Predicate<PromoSerializableData> check) {
        PromoSerializableData form = storedForm();
        return form != null && check.test(form);
    }

    /**
     * setText fires the field's text watchers, so the form reacts as it would to typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theFormKeepsWhatIsTypedAndNamesWhatIsMissing() {
        // The controller is kept so the activity can be destroyed later, before a fresh one reads
        // the saved record.
        ActivityController<PromoActivity> controller = Robolectric.buildActivity(PromoActivity.class).setup();
        PromoActivity activity = controller.get();
        waitFor(() -> storedForm() != null);
        type(activity, R.id.promo_domain_et, PromoTestKit.DOMAIN);
        type(activity, R.id.promo_title_et, PromoTestKit.TITLE);
        type(activity, R.id.promo_description_et, PromoTestKit.DESCRIPTION);
        type(activity, R.id.promo_account_et, "@anna");
        // The account is typed last, and waiting until it is stored gives the saving time to reach
        // the record before the post and the restart.
        waitFor(() -> stored(form -> "@anna".equals(form.getAccount())));

        // Posting with no image shows the no-image toast and never adds the purchase fragment to
        // its container.
        activity.findViewById(R.id.promo_post_btn).performClick();
        waitFor(() -> activity.getString(R.string.promo_post_error_no_image).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.promo_purchase_container));

        controller.pause().stop().destroy();
        // A brand-new activity has only the stored record to restore from, and it fills the fields
        // asynchronously, which is why the title is polled.
        PromoActivity again = Robolectric.buildActivity(PromoActivity.class).setup().get();
        waitFor(() -> PromoTestKit.TITLE.equals(((EditText) again.findViewById(R.id.promo_title_et)).getText().toString()));
        assertEquals(PromoTestKit.DESCRIPTION,
                ((EditText) again.findViewById(R.id.promo_description_et)).getText().toString());
    }

    @Test
    public void anotherAppsFileUnderTheFormsNameIsDroppedAndAFormWithoutARecordTakesADateAndAnImage() throws Exception {
        // This puts a file under the same name the form record uses, then writes a Date into it,
        // so the record holds an object of another type.
        File foreign = files().createPublicFile("promo_data").toBlocking().single();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(foreign))) {
            out.writeObject(new Date());
        }
        PromoActivity activity = Robolectric.buildActivity(PromoActivity.class).setup().get();
        // The activity deletes this record when it opens, and the test waits for the file to
        // disappear.
        waitFor(() -> !foreign.exists());

        // Confirming the date dialog opens a time dialog, which appears asynchronously, so the
        // test waits for it before confirming it too.
        activity.findViewById(R.id.promo_date_tv).performClick();
        ((DatePickerDialog) ShadowDatePickerDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowTimePickerDialog.getLatestDialog() instanceof TimePickerDialog);
        ((TimePickerDialog) ShadowTimePickerDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickAndCrop(activity);
        type(activity, R.id.promo_title_et, PromoTestKit.TITLE);
        long typed = System.currentTimeMillis(); // the form's saving starts on another thread at the first edit
        // Waiting more than 200 ms lets that first save run before the account is typed.
        waitFor(() -> System.currentTimeMillis() > typed + 200);
        type(activity, R.id.promo_account_et, "@anna");
        // The test waits until the title and the account are both stored, so both edits are in the
        // record.
        waitFor(() -> stored(form -> PromoTestKit.TITLE.equals(form.getTitle()) && "@anna".equals(form.getAccount())));

        // With no toast at all in this test, neither the date, the pick nor the crop was refused.
        // The stored record still has a null image and a date of 0.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(storedForm().getImage());
        assertEquals(0, storedForm().getDate());
    }

    @Test
    public void aGalleryImageIsSavedCroppedToItsCentreSquareAndPutOnTheForm() throws Exception {
        String path = pickAndCrop(open());
        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight, without decoding
        // pixels. The 900x600 pick comes out as a 600x600 square, the shorter side.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        assertEquals(600, size.outWidth);
        assertEquals(600, size.outHeight);
        // The cropped file's path reaches the stored form asynchronously after the crop result is
        // delivered.
        waitFor(() -> stored(form -> path.equals(form.getImage())));
    }

    /** Picks a 900x600 image from the gallery and confirms the crop; gives the cropped file's path. */
    private static String pickAndCrop(PromoActivity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The gallery button must start a GET_CONTENT request for any image type.
        activity.findViewById(R.id.photo_save_gallery_btn).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        File picked = writeImage(new File(activity.getCacheDir(), "picked.jpg"), 900, 600);
        // The pick result is a file Uri to a 900x600 JPEG in the cache directory.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop activity starts only after the picked image has been processed. peek does not
        // consume the intent, so it is still there for the get that follows.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadow.peekNextStartedActivityForResult();
            return next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(PhotoCropActivity.class.getName());
        });
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();

        // The crop activity is built from the same intent, so it sees exactly what PromoActivity
        // passed to it.
        PhotoCropActivity cropActivity = Robolectric.buildActivity(PhotoCropActivity.class, crop.intent).setup().get();
        cropActivity.findViewById(R.id.photo_crop_confirm_btn).performClick();
        waitFor(cropActivity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).getResultCode());
        // The crop's result intent is delivered back to PromoActivity as a result would be.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropActivity).getResultIntent());
        return shadowOf(cropActivity).getResultIntent().getStringExtra(PhotoCropActivity.IMAGE_PATH_KEY);
    }

    @Test
    public void aCameraPictureGoesToTheCrop() throws Exception {
        PromoActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.photo_save_camera_btn).performClick();
        // The camera button either starts a capture or shows a toast, so the test waits for
        // whichever comes first and then requires that no toast appeared.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null || ShadowToast.getTextOfLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());

        File photo = writeImage(new File(activity.getCacheDir(), "photo.jpg"), 900, 600);
        // The capture intent names an output Uri. The test writes the photo there, as a camera app
        // would, and returns RESULT_OK with no data.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Files.copy(photo.toPath(), out);
        }
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PhotoCropActivity.class.getName(), crop.getComponent().getClassName());

        PhotoCropActivity cropActivity = Robolectric.buildActivity(PhotoCropActivity.class, crop).setup().get();
        ImageView shown = (ImageView) cropActivity.findViewById(R.id.photo_crop_image);
        // Before confirming, the crop screen shows the whole 900x600 photo, not yet cut down.
        assertEquals(900, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        assertEquals(600, ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void anImageSmallerThan500SquareIsRefused() throws Exception {
        PromoActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.photo_save_gallery_btn).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();

        // The height of 400 is below 500, so the image is refused even though the width of 800 is
        // large enough.
        File picked = writeImage(new File(activity.getCacheDir(), "small.jpg"), 800, 400);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> activity.getString(R.string.promo_image_not_fits).equals(ShadowToast.getTextOfLatestToast()));
        // A refused image starts no crop and writes no promo_image.jpg.
        assertNull(shadow.getNextStartedActivityForResult());
        assertFalse(files().existsPublicImage("promo_image.jpg").toBlocking().single());
    }
}
