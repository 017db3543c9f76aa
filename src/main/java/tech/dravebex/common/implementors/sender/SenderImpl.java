/*
 * Injection module supplying a view-scoped Sender that posts Intents through the app-local
 * broadcast manager obtained from the context given at construction.
 */
package tech.dravebex.common.implementors.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.common.injection.ViewScope;

@Module
public class SenderImpl {

    private LocalBroadcastManager manager;

    public SenderImpl(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    @ViewScope
    @Provides
    Sender provide() {
        return new Sender() {
            @Override
            public void sendBroadcast(String action) {
                // Each call builds a fresh Intent carrying only the action; the overloads below
                // add a single extra under the given key.
                manager.sendBroadcast(new Intent(action));
            }
            @Override
            public void sendBroadcast(String action, String key, Parcelable parcelable) {
                // putExtra returns the same Intent, so the extra is attached before the send.
                manager.sendBroadcast(new Intent(action).putExtra(key, parcelable));
            }
            @Override
            public void sendBroadcast(String action, String key, String string) {
                manager.sendBroadcast(new Intent(action).putExtra(key, string));
            }
        };
    }
}
