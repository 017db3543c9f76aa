/*
 * Sends a typed channel name to the add-channel use case and turns the outcome into calls on its
 * View. The post method cleans up the text, tells the view a request has started, runs the use
 * case on the io scheduler and delivers results on the Android main thread. Response codes and
 * exceptions are then mapped to specific view callbacks. Anything unmatched falls back to the
 * inherited NetworkObserver handling. The postSub field blocks a second request while one is still
 * running.
 */
package tech.dravebex.chans.add_channel;

import android.util.Log;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.model.add_channel.AddChannelResponseData;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.common.exceptions.ErrorCodeException;
import tech.dravebex.common.injection.ViewScope;
import tech.dravebex.common.utils.ConvertUtils;
import tech.dravebex.common.view.NetworkMvpView;

@ViewScope
public class AddChannelPresenter extends
        BaseNetworkPresenter<AddChannelPresenter.View>
{
    /**
     * Passed to onUnknownError and returned by getRequestCode so the view can tell which request
     * failed.
     */
    public static final int POST_REQUEST_CODE = 1;
    private static final String TAG = "AddChannelPresenter";

    public interface View extends NetworkMvpView
    {
        void onPostRequested();
        void onPostSuccess();
        void onPostErrorEmptyDomain();
        void onPostExists();
        void onPostErrorDomainNotFound();
        void onPostErrorNotMounted();
    }

    private AddChannelUseCase useCase;
    /**
     * Holds the current request. It counts as finished once unsubscribed, which in RxJava 1
     * happens after onError or onCompleted.
     */
    private Subscription postSub;

    @Inject
    public AddChannelPresenter(AddChannelUseCase useCase)
    {
        this.useCase = useCase;
    }


    public void post(String text)
    {
        // A post made while an earlier one is still running is silently dropped.
        if (postSub == null || postSub.isUnsubscribed())
        {
            text = ConvertUtils.trimStringToLowerCase(text);
            // If the converted text is null, nothing is sent and the view gets no callback.
            if (text != null)
            {
                // Strips the whole leading run of '@' characters. Since the text starts with '@',
                // the first match begins at index 0, so "@@abc" becomes "abc".
                if (text.startsWith("@")) text = text.replaceFirst("@+", "");
                // Called before subscribing, so the view is in its pending state before any result
                // can arrive.
                view.onPostRequested();
                postSub = useCase.post(text)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NetworkObserver<AddChannelResponseData>()
                        {
                            @Override
                            protected int getRequestCode() {return POST_REQUEST_CODE;}

                            @Override
                            public void onError(Throwable e)
                            {
                                // Not mounted and empty domain have their own views; any other
                                // ErrorCodeException is an unknown error.
                                if (e instanceof ErrorCodeException)
                                {
                                    // Only the NOT_MOUNTED and EMPTY_DOMAIN codes have dedicated
                                    // callbacks. Any other ErrorCodeException goes to the default
                                    // handling.
                                    int code = ((ErrorCodeException)e).getErrCode();
                                    if (code == AddChannelUseCase.NOT_MOUNTED_CODE)
                                        view.onPostErrorNotMounted();
                                    else if (code == AddChannelUseCase.EMPTY_DOMAIN_CODE)
                                        view.onPostErrorEmptyDomain();
                                    else
                                        super.onError(e);
                                }
                                else if (e instanceof RetrofitException && ((RetrofitException)e).getKind().equals(RetrofitException.Kind.HTTP))
                                    view.onPostErrorDomainNotFound();
                                else
                                    super.onError(e);
                            }

                            @Override
                            public void onNext(AddChannelResponseData data)
                            {
                                // This line logs every response body.
                                Log.d(TAG, data.toString());
                                int code = data.getCode();
                                // Added or already present; anything else is shown as an unknown
                                // error.
                                if (code == AddChannelUseCase.OK_CODE)
                                    view.onPostSuccess();
                                else if (code == AddChannelUseCase.CHANNEL_EXISTS_CODE)
                                    view.onPostExists();
                                else
                                    view.onUnknownError(POST_REQUEST_CODE);
                            }
                        });
                // Also added to the inherited subscription, alongside being kept in postSub for
                // the in-flight check.
                subscription.add(postSub);
            }
        }
    }
}
