/*
 * Provides, as a Dagger module, a view-scoped AddChannelProvider whose postChannel fails with a
 * network error after a two-second wait, while getChannelsByDomain still reads from databaseApi
 * and every other call keeps the null default from AddChannelProviderAbs.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.Provides;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class AddChannelProviderIOError {
    @Provides
    @ViewScope
    AddChannelProvider provide(DatabaseApi databaseApi) {
        return new AddChannelProviderAbs() {
            @Override
            public Observable<String> postChannel(String lang, ChannelSourceData channelSourceData) {
                // Emits a single null after 2000 ms, then concatMap replaces it with a
                // networkError wrapping a new IOException, so subscribers get onError and never
                // onNext.
                return Observable.<String>just(null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap((ignored) ->
                                Observable.error(RetrofitException.networkError(new IOException())));
            }

            @Override
            public Observable<List<ChannelSourceData>> getChannelsByDomain(String lang, String domain) {
                return databaseApi.getChannelsByDomain(lang, domain);
            }
        };
    }
}
