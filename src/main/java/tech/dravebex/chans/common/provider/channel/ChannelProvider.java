/*
 * Declares channel operations as Observables. One looks up a stored channel by identifier, and two
 * overloads turn source data into a channel and a channel into its parcelable form.
 */
package tech.dravebex.chans.common.provider.channel;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ChannelSourceData;

public interface ChannelProvider {

    public Observable<ChannelData> getLocalChannel(String channel);
    public Observable<ChannelData> transform(ChannelSourceData source);
    Observable<ChannelDataParcelable> transform(ChannelData source);
}
