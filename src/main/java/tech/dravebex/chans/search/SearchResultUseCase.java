/*
 * Turns typed search queries into stored channel search results, and also offers lookups and
 * favorite toggling on locally stored channels. Queries pushed into the injected subject are
 * debounced in trySubscribeToSubject. Each query then goes through refreshItems, which clears the
 * stored result, waits out any remaining hold, and fetches remote channels for the current
 * language. It then marks and sorts them through processChannels and saves the search time and the
 * result. restore reads back the saved result without a remote call, and the result provider holds
 * the state shared between calls.
 */
package tech.dravebex.chans.search;

import io.realm.RealmList;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.feed.profile_multiple.FavData;
import tech.dravebex.chans.common.model.search.SearchResultData;
import tech.dravebex.chans.common.provider.channel.ChannelProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.chans.search.provider.SearchResultProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class SearchResultUseCase {

    /**
     * Quiet period, in milliseconds, that the query stream must keep before its latest query is
     * searched.
     */
    private static final long TYPING_HOLD = 750;

    /**
     * Minimum gap, in milliseconds, between two remote searches, from which the wait passed to
     * refreshItems is computed.
     */
    private static final long SEARCH_HOLD = 2000;

    private ChannelProvider channelProvider;

    private SearchResultProvider resultProvider;

    /**
     * Source of raw queries; trySubscribeToSubject emits nothing until something pushes a query
     * into it.
     */
    private PublishSubject<String> subject;

    private LocaleProvider localeProvider;

    private FavoritesProvider favoritesProvider;

    @Inject
    public SearchResultUseCase(SearchResultProvider resultProvider,
                               ChannelProvider channelProvider,
                               PublishSubject<String> subject,
                               LocaleProvider localeProvider,
                               FavoritesProvider favoritesProvider) {
        this.channelProvider = channelProvider;
        this.resultProvider = resultProvider;
        this.subject = subject;
        this.localeProvider = localeProvider;
        this.favoritesProvider = favoritesProvider;
    }

    /**
     * concatMap runs queued searches one at a time, so a new query waits for the previous one to
     * finish storing. Wait trace: a last search 500 ms ago gives 500 - 2000 = -1500, so a 1500 ms
     * wait; 3000 ms ago gives 1000, clamped to 0; no stored time gives 0.
     */
    public Observable<SearchResultData> trySubscribeToSubject() {
        // Remote searches are kept at least SEARCH_HOLD apart from the last one
        return subject.debounce(TYPING_HOLD, TimeUnit.MILLISECONDS)
                .concatMap(query -> resultProvider.getLastDate()
                        .map(resultTime -> resultTime == null ? 0 : DateTime.now().getMillis() - resultTime.getTime() - SEARCH_HOLD)
                        .map(delay -> delay > 0 ? 0 : -delay)
                        .concatMap(delay -> refreshItems(query, delay))
                );
    }

    public Observable<SearchResultData> restore() {
        // Reads the stored result only; no query, hold or remote call is involved.
        return resultProvider.getLocalData();
    }

    public Observable<ChannelDataParcelable> getChannel(String uuid) {
        // Local lookup whose channel is then converted by channelProvider.transform into the
        // parcelable form.
        return channelProvider.getLocalChannel(uuid)
                .concatMap(channelProvider::transform);
    }

    /**
     * Removes a favorite channel from the favorites, or adds the stored channel; an unknown channel
     * reports false and nothing is stored.
     */
    public Observable<FavData> toggleFav(String uuid) {
        return favoritesProvider.isFav(uuid)
                .concatMap(isFav -> isFav ?
                        favoritesProvider.removeItem(uuid).map(aVoid -> new FavData(uuid, false)) :
                        channelProvider.getLocalChannel(uuid)
                                .concatMap(channel -> channel == null ?
                                        Observable.just(new FavData(uuid, false)) :
                                        favoritesProvider.addItem(channel).map(aVoid -> new FavData(uuid, true))));
    }

    /**
     * The search time is written only after the remote fetch and processing succeed, so a failed
     * fetch sets no new hold. The time is also written before the result.
     */
    private Observable<SearchResultData> refreshItems(String query, long delay) {
        // Clearing runs before the hold delay, so the old result is dropped as soon as a query
        // gets through the debounce; the delay runs on the io scheduler.
        return resultProvider.clearData()
                .delay(delay, TimeUnit.MILLISECONDS, Schedulers.io())
                .concatMap(aVoid -> localeProvider.getLang())
                .concatMap(lang -> resultProvider.getRemoteChannels(lang, query))
                .concatMap(this::processChannels)
                .concatMap(channels -> Observable.just(new SearchResultData())
                        .doOnNext(result -> result.setChannels(channels)))
                .concatMap(result -> resultProvider.setLastDate(DateTime.now().getMillis())
                        .concatMap(aVoid -> resultProvider.setData(result))
                        .map(aVoid -> result));
    }

    /**
     * Sorts in descending order by negating compareTo. An empty list yields an empty RealmList,
     * which is still stored as a result. Each channel's fav flag is set from the favorites store.
     */
    final Observable<RealmList<ChannelData>> processChannels(List<ChannelSourceData> items) {
        // Channels are transformed and checked one at a time in list order; sorted waits for all
        // of them, so one list is emitted after the source completes.
        return Observable.from(items)
                .concatMap(channelProvider::transform)
                .concatMap(channel -> favoritesProvider.isFav(channel.getUuid())
                        .doOnNext(channel::setFav)
                        .map(isFav -> channel))
                .sorted((ch1, ch2) -> -ch1.compareTo(ch2))
                .collect(RealmList::new, RealmList::add);
    }
}
