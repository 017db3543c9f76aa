/*
 * Injection module that turns an injected BroadcastReceiver and IntentFilter into a view-scoped
 * Receiver bound to the app-local broadcast manager of the context given at construction.
 */
package tech.dravebex.common.implementors.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.common.injection.ViewScope;

@Module
public class ReceiverImpl {

    private LocalBroadcastManager manager;

    public ReceiverImpl(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    @ViewScope
    @Provides
    Receiver provide(final BroadcastReceiver receiver, final IntentFilter filter) {
        return new Receiver() {
            @Override
            public void onCreate() {
                // The registration lasts until onDestroy unregisters the same receiver, so the two
                // hooks must be called as a pair.
                manager.registerReceiver(receiver, filter);
            }
            @Override
            public void onDestroy() {
                manager.unregisterReceiver(receiver);
            }
        };
    }
}
