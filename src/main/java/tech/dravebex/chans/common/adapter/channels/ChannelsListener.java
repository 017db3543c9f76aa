/*
 * Callbacks from channel rows: open, toggle favourite by uuid, subscribe by domain.
 */
package tech.dravebex.chans.common.adapter.channels;

public interface ChannelsListener {
    void getChannel(String channelId);

    void toggleFavorite(String channelId);

    void subscribe(String domain);
}
