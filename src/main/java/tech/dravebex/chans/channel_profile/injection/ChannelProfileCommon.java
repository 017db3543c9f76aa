/*
 * Dagger module that supplies view-scoped parts of the channel profile screen: a reviews adapter
 * bound to the caller's FragmentManager, a BroadcastReceiver and an IntentFilter. The filter and
 * the receiver both key on Receiver.ADD_REVIEW_ACTION, so a receiver registered with this filter
 * sees only add-review broadcasts and forwards their parcelable extra to the AddReviewListener
 * given at construction. Because the module takes constructor arguments, an instance must be
 * supplied when the component is built.
 */
package tech.dravebex.chans.channel_profile.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;

import dagger.Provides;

import tech.dravebex.chans.common.adapter.reviews.AddReviewListener;
import tech.dravebex.chans.reviews.ProfileReviewsAdapter;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class ChannelProfileCommon {
    private FragmentManager fragmentManager;
    private AddReviewListener addReviewListener;

    public ChannelProfileCommon(FragmentManager fragmentManager, AddReviewListener addReviewListener) {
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
                // Null intents and intents without an action are ignored, and any other action
                // falls through to the empty default.
                if (intent != null && intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case Receiver.ADD_REVIEW_ACTION:
                            // If the extra is missing, getParcelableExtra returns null and the
                            // listener receives null.
                            addReviewListener.onReviewAdded(intent.getParcelableExtra(Receiver.ADD_REVIEW_EXTRA_KEY));
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }

    @Provides
    @ViewScope
    IntentFilter provideFilter() {
        return new IntentFilter(Receiver.ADD_REVIEW_ACTION);
    }
}
