/*
 * Drives two independent background jobs for the view: saving the image behind a Uri and creating
 * a file for a camera capture. Each runs its use-case Observable on the io scheduler, delivers on
 * the Android main thread, and has its own Subscription field, so a save and a file request can
 * run together while a second call of the same kind is ignored until the first ends.
 */
package tech.dravebex.chans.promo.presenter;

import android.net.Uri;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.presenter.BasePresenter;
import tech.dravebex.chans.promo.usecase.PhotoSaveUseCase;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.MvpView;

@ViewScope
public class PhotoSavePresenter extends BasePresenter<PhotoSavePresenter.View> {

    /**
     * These codes go to BaseObserver through getRequestCode to tell the save and camera-file
     * requests apart.
     */
    public static final int SAVE_IMAGE_REQUEST_CODE = 1;
    public static final int GET_IMAGE_REQUEST_CODE = 2;

    private PhotoSaveUseCase useCase;
    private Subscription saveSub;
    private Subscription getSub;

    @Inject
    public PhotoSavePresenter(PhotoSaveUseCase useCase) {
        this.useCase = useCase;
    }

    public void saveImage(Uri uri) {
        if (saveSub == null || saveSub.isUnsubscribed()) {
            saveSub = useCase.saveImage(uri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<File>() {
                        @Override
                        protected int getRequestCode() {
                            return SAVE_IMAGE_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(File image) {
                            // A null File from saveImage is treated as the image not fitting, so
                            // the view gets onImageNotFits instead of a success.
                            if (image != null) {
                                view.onSaveImageSuccess(image);
                            } else {
                                view.onImageNotFits();
                            }
                        }
                    });
            subscription.add(saveSub);
        }
    }

    public void getFileForCamera() {
        // getSub guards only getFileForCamera; a save in progress does not block it.
        if (getSub == null || getSub.isUnsubscribed()) {
            getSub = useCase.createFileForCamera()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<File>() {
                        @Override
                        protected int getRequestCode() {
                            return GET_IMAGE_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(File file) {
                            view.onCreateFileForCameraSuccess(file);
                        }
                    });
            subscription.add(getSub);
        }
    }

    public interface View extends MvpView {
        void onSaveImageSuccess(File image);
        void onCreateFileForCameraSuccess(File file);
        void onImageNotFits();
    }

}
