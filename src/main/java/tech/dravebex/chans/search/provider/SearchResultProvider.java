package tech.dravebex.chans.search.provider;

import java.util.Date;
import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.search.SearchResultData;

/**
 * Storage and fetch contract for search results; every call returns an Observable, so nothing runs
 * until it is subscribed.
 */
public interface SearchResultProvider {
    /**
     * lang and query go to the remote lookup unchanged; the stored result is not touched.
     */
    Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String query);

    /**
     * Emits null when no result is stored.
     */
    Observable<SearchResultData> getLocalData();

    Observable<Void> setData(SearchResultData result);

    Observable<Void> clearData();

    /**
     * Emits null when no search has run yet.
     */
    Observable<Date> getLastDate();

    /**
     * Takes milliseconds since the epoch, the unit of java.util.Date; getLastDate then emits that
     * instant.
     */
    Observable<Void> setLastDate(long millis);
}
