/*
 * Presenter for the add-review screen that runs two requests through AddReviewUseCase. init loads
 * an earlier review for a domain, and post submits the name, text and star rating. Each request
 * runs on the IO scheduler and delivers on the Android main thread. Each is held in its own
 * Subscription, so a second call is ignored while the first is still active. Results go to the
 * attached View, where a null emission means there is no earlier review or the post failed. Both
 * subscriptions are also added to the inherited subscription.
 */
package tech.dravebex.chans.add_review;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.model.OldReviewData;
import tech.dravebex.chans.common.model.common.ReviewParcelable;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.chans.common.presenter.BasePresenter;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.NetworkMvpView;

@ViewScope
public class AddReviewPresenter extends BaseNetworkPresenter<AddReviewPresenter.View>
{

    /**
     * Request codes come back in the error callbacks so the view can tell which request failed.
     */
    public static final int POST_REQUEST_CODE = 1;
    public static final int GET_REQUEST_CODE = 2;

    private AddReviewUseCase useCase;

    private Subscription getSub;
    private Subscription postSub;

    @Inject public AddReviewPresenter(AddReviewUseCase useCase)
    {
        this.useCase = useCase;
    }

    public void post(String domain,  String name, String text, int stars)
    {
        // A post starts only if none has been made yet or the previous one is unsubscribed. In
        // RxJava 1 that happens once the stream completes or errors, so overlapping posts are
        // dropped.
        if (postSub == null || postSub.isUnsubscribed())
        {
            // The view is told before subscribing, so it locks the post button before any result
            // can arrive.
            view.onPostRequested();
            postSub = useCase.post(domain, name, text, stars)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseNetworkPresenter<View>.NetworkObserver<ReviewParcelable>()
                    {
                        // Errors reported by this observer carry POST_REQUEST_CODE, which the
                        // fragment uses to reset the post button.
                        @Override protected int getRequestCode()
                        {
                            return AddReviewPresenter.POST_REQUEST_CODE;
                        }

                        @Override public void onNext(ReviewParcelable review)
                        {
                            // A null review counts as a rejected post, not an error.
                            if (review != null)
                                view.onPostSuccess(review);
                            else
                                view.onPostFail();
                        }
                    });
            // Kept in the inherited subscription as well as in postSub, which the guard above
            // still checks.
            subscription.add(postSub);
        }
    }

    public void init(String domain)
    {
        // Same rule as for post: a load already in progress is not started again.
        if (getSub == null || getSub.isUnsubscribed())
        {
            view.onGetRequested();
            getSub = useCase.init(domain)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BasePresenter<View>.BaseObserver<OldReviewData>()
                    {
                        @Override protected int getRequestCode()
                        {
                            return AddReviewPresenter.GET_REQUEST_CODE;
                        }

                        @Override public void onNext(OldReviewData oldReview)
                        {
                            // Null means the domain has no earlier review, so the empty form is
                            // shown.
                            if (oldReview != null)
                                view.onGetSuccess(oldReview);
                            else
                                view.onNoOldReview();
                        }
                    });
            subscription.add(getSub);
        }
    }

    //=======================     MVP      ============================
    public interface View extends NetworkMvpView
    {
        void onGetRequested();

        void onGetSuccess(OldReviewData oldReview);
        void onNoOldReview();

        void onPostRequested();

        void onPostSuccess(ReviewParcelable review);
        void onPostFail();
    }
}
