package tech.dravebex.chans.promo.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

import javax.inject.Inject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.fragments.BaseMvpFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.promo.injection.DaggerPhotoSaveComp;
import tech.dravebex.chans.promo.presenter.PhotoSavePresenter;

/**
 * Part of the promotion form: takes an image from the gallery or the camera and saves it as the
 * promo image, then has the host activity start the crop, whose result the host receives.
 */
public class PhotoSaveFragment extends BaseMvpFragment implements PhotoSavePresenter.View {

    private static final int GALLERY_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final String CAMERA_FILE_KEY = "cameraFileKey";

    @Inject
    PhotoSavePresenter presenter;

    /**
     * The file the camera writes into; kept across recreation, since the camera may outlive this
     * fragment.
     */
    private String cameraFile;

    public static PhotoSaveFragment newInstance() {
        Bundle args = new Bundle();
        PhotoSaveFragment fragment = new PhotoSaveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_photo_save;
    }

    @Override
    protected void injectIntoFragment(AppComponent component) {
        DaggerPhotoSaveComp.builder()
                .appComponent(component)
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraFile = savedInstanceState.getString(CAMERA_FILE_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CAMERA_FILE_KEY, cameraFile);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.photo_save_gallery_btn).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, GALLERY_REQUEST_CODE);
        });
        view.findViewById(R.id.photo_save_camera_btn).setOnClickListener(v -> presenter.getFileForCamera());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == GALLERY_REQUEST_CODE && data != null && data.getData() != null) {
            presenter.saveImage(data.getData());
        } else if (requestCode == CAMERA_REQUEST_CODE && cameraFile != null) {
            // The camera wrote straight into the promo image file, so it goes on to the crop.
            onSaveImageSuccess(new File(cameraFile));
        }
    }

    @Override
    public void onSaveImageSuccess(File image) {
        getActivity().startActivityForResult(
                PhotoCropActivity.newIntent(getContext(), image.getPath()), PhotoCropActivity.REQUEST_CODE);
    }

    @Override
    public void onCreateFileForCameraSuccess(File file) {
        cameraFile = file.getPath();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                getContext(), getContext().getPackageName() + ".fileprovider", file));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onImageNotFits() {
        showMessage(getString(R.string.promo_image_not_fits));
    }

    @Override
    public void onUnknownError(int requestCode) {
        showMessage(getString(R.string.unknown_error));
    }
}
