/*
 * Dagger module with no dependencies that binds AddChannelProvider to an AddChannelProviderAbs
 * subclass overriding only postChannel; every other method keeps the AddChannelProviderAbs
 * behavior.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

// Fails channel posting with a generic runtime error after a short delay.
@Module
public class AddChannelProviderUnknownError {
    @Provides
    @ViewScope
    AddChannelProvider provide() {
        return new AddChannelProviderAbs() {
            @Override
            public Observable<String> postChannel(String lang, ChannelSourceData data) {
                // Delays a null trigger for 2000 ms, then concatMap turns it into a
                // RuntimeException, so no String is ever emitted.
                return Observable.just((String) null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(chatInfo -> Observable.error(new RuntimeException("poshel nafig")));
            }

        };
    }
}
