/*
 * Supplies the channel provider for injection, built over the Realm client passed in. Lookups read
 * local storage. Both conversions wrap a newly built object in a single-item Observable and do not
 * touch storage.
 */
package tech.dravebex.chans.common.provider.channel;

import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class ChannelProviderImpl {

    @ViewScope
    @Provides
    ChannelProvider provide(RealmClient realm) {
        return new ChannelProvider() {
            @Override
            public Observable<ChannelData> getLocalChannel(String channel) {
                // Compares the given string with the stored uuid field. What is emitted when
                // nothing matches depends on the Realm client.
                return realm.getFirstEquals(ChannelData.class, "uuid", channel);
            }

            @Override
            public Observable<ChannelData> transform(ChannelSourceData source) {
                // The constructor runs when transform is called, not when someone subscribes,
                // because just receives an object that is already built. A failing conversion
                // therefore throws to the caller instead of reaching onError.
                return Observable.just(new ChannelData(source));
            }

            @Override
            public Observable<ChannelDataParcelable> transform(ChannelData source) {
                // Same eager pattern as above: the parcelable is built at call time, so a failing
                // constructor throws here rather than through the Observable.
                return Observable.just(new ChannelDataParcelable(source));
            }
        };
    }
}
