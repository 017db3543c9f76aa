/*
 * Implements each local feed operation over one Realm client and leaves only the remote fetch to
 * subclasses. Listing, storing, clearing and date lookup go straight to the client. createDateItem
 * builds a date wrapper in memory and does not save it; setItem is what stores it. findDateItem
 * matches on the same strDate string that createDateItem fills in.
 */
package tech.dravebex.chans.common.provider.feed;

import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.feed.feed.FeedDateItem;
import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.common.utils.ConvertUtils;

public abstract class FeedProviderAbs implements FeedProvider {
    private static final String TAG = "FeedProviderAbs";
    /**
     * Shared by every local operation and set once, in the constructor.
     */
    private RealmClient realm;

    public FeedProviderAbs(RealmClient realm) {
        this.realm = realm;
    }

    @Override
    public Observable<Void> clearLocalItems() {
        return realm.deleteCascade(FeedWrapperItem.class);
    }

    @Override
    public Observable<List<FeedWrapperItem>> getLocalItems() {
        return realm.getList(FeedWrapperItem.class);
    }

    @Override
    public Observable<Void> setItem(FeedWrapperItem item) {
        return realm.copyToRealm(item);
    }

    @Override
    public Observable<FeedWrapperItem> createDateItem(long parentDate) {

        // last millisecond of the given day
        return Observable.just(new DateTime(parentDate).millisOfDay().withMaximumValue().getMillis())
                .concatMap(t -> Observable.just(new FeedDateItem())
                        .doOnNext(dItem -> {
                            // Stores the end-of-day millis from above. For example, a parentDate
                            // at 10:30 on some day becomes 23:59:59.999 of that day in the JVM's
                            // default time zone.
                            dItem.setDate(t);
                            // The display string is built from the original parentDate, not from
                            // the adjusted end-of-day value.
                            dItem.setStrDate(ConvertUtils.getFeedDate(parentDate));
                        }))
                        // create new feed wrapper item by date
                .concatMap(dItem -> Observable.just(new FeedWrapperItem(dItem)));

    }

    @Override
    public Observable<FeedWrapperItem> findDateItem(String strDate) {
        // Only wrapper items whose dateItem is not null are considered, and they are matched on
        // the nested strDate. The argument must therefore use the same string form that
        // ConvertUtils.getFeedDate produced in createDateItem.
        return realm.getFirstNotNullEquals(FeedWrapperItem.class, "dateItem", "dateItem.strDate", strDate);
    }

}
