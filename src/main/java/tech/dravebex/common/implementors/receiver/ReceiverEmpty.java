/*
 * Injection module supplying a view-scoped Receiver whose hooks do nothing, so callers can run the
 * lifecycle calls without registering anything.
 */
package tech.dravebex.common.implementors.receiver;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.common.injection.ViewScope;

@Module
public class ReceiverEmpty {

    @ViewScope
    @Provides
    Receiver provide() {
        return new Receiver() {
            @Override
            public void onCreate() {}
            @Override
            public void onDestroy() {}
        };
    }
}
