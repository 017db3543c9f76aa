/*
 * Loads the feed from the use case's local items on an IO thread and delivers each emitted list to
 * the attached view on the main thread. The work runs through a BaseObserver that carries
 * GET_FEED_REQUEST_CODE. The view is told a request has started before the subscription is made.
 */
package tech.dravebex.chans.feed;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.chans.common.presenter.BasePresenter;
import tech.dravebex.chans.common.usecase.FeedUseCase;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.view.MvpView;

@ViewScope
public class FeedPresenter extends BasePresenter<FeedPresenter.View> {
	public static final int GET_FEED_REQUEST_CODE = 1;
	private Subscription getListSub;

	private FeedUseCase useCase;

	@Inject
	public FeedPresenter(FeedUseCase useCase) {
		this.useCase = useCase;
	}

	public void getList() {
		// Only one load runs at a time. A new one starts when no load was ever made or the
		// previous subscription has ended or been cancelled; otherwise the call does nothing, not
		// even onGetListRequested.
		if (getListSub == null || getListSub.isUnsubscribed()) {
			view.onGetListRequested();
			getListSub = useCase.getLocalItems()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<List<FeedWrapperItem>>() {
					@Override
					protected int getRequestCode() {
						return GET_FEED_REQUEST_CODE;
					}

					@Override
					public void onNext(List<FeedWrapperItem> items) {
						// Called for every emission, so a source that emits several lists reaches
						// the view several times.
						view.onGetListSuccess(items);
					}
				});
			// Kept in the presenter's shared subscription alongside its other subscriptions;
			// getListSub still tracks it for the check above.
			subscription.add(getListSub);
		}
	}

	public interface View extends MvpView {

		void onGetListRequested();
		void onGetListSuccess(List<FeedWrapperItem> items);
	}
}
