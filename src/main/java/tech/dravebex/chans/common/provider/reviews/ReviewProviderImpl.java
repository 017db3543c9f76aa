/*
 * Dagger module that builds the networked ReviewProvider. The two remote fetches are forwarded
 * unchanged to DatabaseApi, while local storage and conversions come from ReviewProviderAbs using
 * the RealmClient.
 */
package tech.dravebex.chans.common.provider.reviews;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class ReviewProviderImpl {

    @Provides
    @ViewScope
    ReviewProvider provide(final DatabaseApi client,
                           final RealmClient realm) {
        return new ReviewProviderAbs(realm) {
            @Override
            public Observable<List<ReviewSourceData>> getRemoteReviews(String lang, String domain) {
                // Arguments pass straight through; no caching, retry or error mapping happens
                // here.
                return client.getReviews(lang, domain);
            }

            @Override
            public Observable<ReviewSourceData> getRemoteOldReview(String lang, String domain, String userUuid) {
                // Same pass-through as getRemoteReviews, adding the user identifier.
                return client.getReviewByUserUuid(lang, domain, userUuid);
            }
        };
    }
}
