package tech.dravebex.chans.search.provider;

import java.util.Date;
import java.util.List;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.search.SearchResultData;
import tech.dravebex.common.injection.ViewScope;

/**
 * Dagger module for the real provider: results are kept in Realm, the remote channels come from
 * DatabaseApi, and the date of the last search is kept by the provider itself.
 */
@Module
public class SearchResultProviderImpl {
    /**
     * The date of the last search is held only in a field of this instance, not in Realm, so it
     * lasts only as long as the instance.
     */
    @Provides
    @ViewScope
    SearchResultProvider provide(RealmClient realm, DatabaseApi client) {
        return new SearchResultProvider() {
            // Null until a setLastDate call is subscribed to, which is why getLastDate can emit
            // null.
            private Date lastDate;

            @Override
            public Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String query) {
                return client.getSearchResult(lang, query);
            }

            @Override
            public Observable<SearchResultData> getLocalData() {
                return realm.getFirst(SearchResultData.class);
            }

            @Override
            public Observable<Void> setData(SearchResultData result) {
                return realm.copyToRealm(result);
            }

            @Override
            public Observable<Void> clearData() {
                return realm.deleteCascade(SearchResultData.class);
            }

            @Override
            public Observable<Date> getLastDate() {
                // defer reads lastDate when subscribed to, not when getLastDate is called, so a
                // later setLastDate is seen.
                return Observable.defer(() -> Observable.just(lastDate));
            }

            @Override
            public Observable<Void> setLastDate(long millis) {
                // The write happens only on subscription; calling setLastDate without subscribing
                // leaves lastDate as it was.
                return Observable.defer(() -> {
                    lastDate = new Date(millis);
                    // One null item, so a subscriber gets a single onNext before completion.
                    return Observable.just(null);
                });
            }
        };
    }
}
