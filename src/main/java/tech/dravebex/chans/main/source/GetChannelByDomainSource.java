/*
 * Contract for looking up channels by language and domain, emitting the matches as a list.
 */
package tech.dravebex.chans.main.source;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ChannelSourceData;

public interface GetChannelByDomainSource {
    Observable<List<ChannelSourceData>> get(String lang, String domain);
}
