/*
 * Contract for fetching one channel's data by its domain, as an rx Observable.
 */
package tech.dravebex.chans.add_channel.source;

import rx.Observable;

import tech.dravebex.chans.add_channel.model.ChannelDTO;

public interface GetChannelSource
{
    Observable<ChannelDTO> getChannel(String domain);
}
