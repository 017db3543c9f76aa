/*
 * Dagger module that builds a ReviewProvider whose remote fetches return generated in-memory data
 * instead of calling a server. Local storage and conversions still come from ReviewProviderAbs
 * with the given RealmClient.
 */
package tech.dravebex.chans.common.provider.reviews;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class ReviewProviderMock {
    @Provides
    @ViewScope
    ReviewProvider provide(final RealmClient realm){
       return new ReviewProviderAbs(realm) {
           @Override
           public Observable<List<ReviewSourceData>> getRemoteReviews(String lang, String domain) {
               // Deferred, so each subscription builds a fresh list of 40 items; lang and domain
               // are ignored.
               return Observable.defer(() -> {
                   List<ReviewSourceData> items = new ArrayList<>();
                   // Items are numbered 0 to 39; for example, index 3 gives nickname "NickName 3"
                   // and text "TextTextText 3". Other fields keep whatever the no-arg constructor
                   // sets.
                   for (int i = 0; i < 40; i++){
                       ReviewSourceData item = new ReviewSourceData();
                       item.nickname = "NickName " + i ;
                       item.text = "TextTextText "+i;
                       items.add(item);
                   }
                   return Observable.just(items);
               });
           }

           @Override
           public Observable<ReviewSourceData> getRemoteOldReview(String lang, String domain, String userUuid) {
               // Builds one fixed item with a trailing space in nickname and text, regardless of
               // lang, domain or userUuid.
               return Observable.defer(() -> {
                   ReviewSourceData item = new ReviewSourceData();
                   item.nickname = "NickName ";
                   item.text = "TextTextText ";
                   return Observable.just(item);
               });
           }
       };
    }
}
