/*
 * Hands a bitmap to PhotoCropUseCase on the io scheduler and reports the resulting File to the
 * view on the Android main thread, allowing one update at a time.
 */
package tech.dravebex.chans.promo.presenter;

import android.graphics.Bitmap;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.presenter.BasePresenter;
import tech.dravebex.chans.promo.usecase.PhotoCropUseCase;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.MvpView;

@ViewScope
public class PhotoCropPresenter extends BasePresenter<PhotoCropPresenter.View> {

    /**
     * Returned from getRequestCode so BaseObserver can tell this request apart; the value is local
     * to this presenter.
     */
    public static final int UPDATE_IMAGE_REQUEST_CODE = 1;

    private PhotoCropUseCase useCase;
    private Subscription updateSub;

    @Inject
    public PhotoCropPresenter(PhotoCropUseCase useCase) {
        this.useCase = useCase;
    }

    public void updateImage(Bitmap bitmap) {
        // A call made while an earlier update is still running is dropped rather than queued; once
        // the earlier stream terminates, RxJava marks it unsubscribed and the next call starts a
        // new one.
        if (updateSub == null || updateSub.isUnsubscribed()) {
            updateSub = useCase.updateImage(bitmap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<File>() {
                        @Override
                        protected int getRequestCode() {
                            return UPDATE_IMAGE_REQUEST_CODE;
                        }

                        @Override
                        public void onNext(File image) {
                            view.oonUpdateImageSuccess(image);
                        }
                    });
            subscription.add(updateSub);
        }
    }

    public interface View extends MvpView {
        void oonUpdateImageSuccess(File image);
    }
}
