/*
 * Presenter that loads the category list through CategoriesUseCase and reports it to its View.
 * get() first tells the view a request has started, runs the use case on the io scheduler and
 * delivers the result on the main thread, as either the list or an empty-state call. The getSub
 * field holds the current request, so calling get() again while it is running starts no second
 * load.
 */
package tech.dravebex.chans.categories;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.model.categories.CategoryItem;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.chans.common.usecase.CategoriesUseCase;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.NetworkMvpView;

@ViewScope
public class CategoriesPresenter extends BaseNetworkPresenter<CategoriesPresenter.View> {
    public static final int GET_CATEGORIES_REQUEST_CODE = 1;


    private CategoriesUseCase useCase;
    private Subscription getSub;


    @Inject
    public CategoriesPresenter(CategoriesUseCase useCase) {
        this.useCase = useCase;
    }

    public void get() {
        // In RxJava 1 a subscription counts as unsubscribed once it completes or fails. So get()
        // after a finished load starts a new one, while get() during a load does nothing.
        if (getSub == null || getSub.isUnsubscribed()) {
            view.onGetCategoriesRequested();
            getSub = useCase.get().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver<List<CategoryItem>>() {
                        // Gives NetworkObserver GET_CATEGORIES_REQUEST_CODE as the code for this
                        // load.
                        @Override protected int getRequestCode() {
                            return GET_CATEGORIES_REQUEST_CODE;
                        }

                        @Override public void onNext(List<CategoryItem> categories) {
                            // An empty list is not an error: zero items goes to onNoItems, and one
                            // or more goes to onGetCategories.
                            if (categories.size() > 0) {
                                view.onGetCategories(categories);
                            } else {
                                view.onNoItems();
                            }
                        }
                    });
            // The request is also kept in the inherited subscription field, so it can be released
            // through that as well as through getSub.
            subscription.add(getSub);
        }
    }

    public interface View extends NetworkMvpView {
        void onGetCategoriesRequested();
        void onGetCategories(List<CategoryItem> categories);
        void onNoItems();
    }
}
