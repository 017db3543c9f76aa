/*
 * Dagger module that supplies view-scoped review pieces built from the FragmentManager and
 * AddReviewListener given to its constructor. These are the reviews adapter and a
 * BroadcastReceiver and IntentFilter pair that forwards add-review broadcasts to the listener.
 */
package tech.dravebex.chans.feed_profile_single.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.chans.common.adapter.reviews.AddReviewListener;
import tech.dravebex.chans.reviews.ProfileReviewsAdapter;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.injection.ViewScope;

@Module
public class FeedProfileSingleCommon {

    private AddReviewListener addReviewListener;
    private FragmentManager fragmentManager;

    public FeedProfileSingleCommon(FragmentManager fragmentManager,
                                   AddReviewListener addReviewListener) {
        this.fragmentManager = fragmentManager;
        this.addReviewListener = addReviewListener;
    }

    @Provides
    @ViewScope
    ProfileReviewsAdapter provideAdapter() {
        return new ProfileReviewsAdapter(fragmentManager);
    }

    @Provides
    @ViewScope
    BroadcastReceiver provideReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both null checks are needed because switching on a null String throws
                // NullPointerException. Intents without an action are ignored, as are actions
                // other than ADD_REVIEW_ACTION.
                if (intent != null && intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case Receiver.ADD_REVIEW_ACTION:
                            // getParcelableExtra returns null when the extra is absent, so the
                            // listener can receive null.
                            addReviewListener.onReviewAdded(intent.getParcelableExtra(Receiver.ADD_REVIEW_EXTRA_KEY));
                            break;
                    }
                }
            }
        };
    }

    @Provides
    @ViewScope
    IntentFilter provideFilter() {
        IntentFilter filter = new IntentFilter();
        // Registers only the action the receiver handles, keeping the two in step; adding a case
        // in onReceive needs a matching addAction here.
        filter.addAction(Receiver.ADD_REVIEW_ACTION);
        return filter;
    }
}
