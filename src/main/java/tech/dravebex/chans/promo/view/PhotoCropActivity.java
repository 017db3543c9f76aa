/*
 * Lets the user confirm a square crop of a promo image: a caller starts it with newIntent and the
 * image's path, onCreate shows that file, and the confirm button hands the cropped Bitmap to
 * PhotoCropPresenter.updateImage. The presenter answers with oonUpdateImageSuccess, which closes
 * the screen, or with onUnknownError, which leaves it open.
 */
package tech.dravebex.chans.promo.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import java.io.File;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.activities.BaseMvpActivity;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.promo.injection.DaggerPhotoCropComp;
import tech.dravebex.chans.promo.presenter.PhotoCropPresenter;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;

/**
 * Shows the saved promo image as the square it will be cut to; confirming cuts the centred square
 * and hands it to the presenter, and the written file's path is returned to the caller.
 */
public class PhotoCropActivity extends BaseMvpActivity implements PhotoCropPresenter.View {

    /**
     * Request code a caller can use when starting this screen for a result; IMAGE_PATH_KEY names
     * both the input path and the result path.
     */
    public static final int REQUEST_CODE = 10;
    public static final String IMAGE_PATH_KEY = "imagePath";

    @Inject
    PhotoCropPresenter presenter;

    private String imagePath;

    public static Intent newIntent(Context context, String imagePath) {
        return new Intent(context, PhotoCropActivity.class).putExtra(IMAGE_PATH_KEY, imagePath);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_photo_crop;
    }

    @Override
    protected void injectIntoActivity(AppComponent component) {
        // Builds the component with a back-arrow toolbar titled from photo_crop_title in the
        // toolbar_white and black colours, then fills presenter and the inherited fields.
        DaggerPhotoCropComp.builder()
                .appComponent(component)
                .toolbarNative(new ToolbarNative(
                        R.drawable.ic_arrow_back_black_24dp,
                        R.string.photo_crop_title, 1F,
                        ContextCompat.getColor(this, R.color.toolbar_white),
                        ContextCompat.getColor(this, R.color.black)))
                .build().inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachView() {
        presenter.detachView(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarImpl.setNavClickListener(v -> finish());

        imagePath = getIntent().getStringExtra(IMAGE_PATH_KEY);
        ((ImageView) findViewById(R.id.photo_crop_image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        // The crop is taken at tap time from a fresh decode of the file, not from the bitmap in
        // the ImageView.
        findViewById(R.id.photo_crop_confirm_btn).setOnClickListener(v -> presenter.updateImage(cropCenterSquare()));
    }

    private Bitmap cropCenterSquare() {
        Bitmap source = BitmapFactory.decodeFile(imagePath);
        // Worked example: a 1200x800 image gives side 800 and offsets (200, 0), an 800x800 square;
        // a 600x900 one gives side 600 and offsets (0, 150). Odd differences round down, so an
        // 801x800 image starts at x 0.
        int side = Math.min(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
    }

    @Override
    public void oonUpdateImageSuccess(File image) {
        setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH_KEY, image.getPath()));
        finish();
    }

    @Override
    public void onUnknownError(int requestCode) {
        // Only a message: the screen stays open so the user can tap confirm again.
        showMessage(getString(R.string.unknown_error));
    }
}
