/*
 * Flat channel shape with public fields. It can be filled directly or converted from a ChannelDTO
 * or from ChatData, and ChannelData and ChannelDataParcelable copy from it. Neither converting
 * constructor sets uuid, so it stays null until a caller assigns it.
 */
package tech.dravebex.chans.common.model.common;

import tech.dravebex.chans.add_channel.model.ChannelDTO;
import tech.dravebex.chans.common.model.add_channel.ChatData;

public class ChannelSourceData {

    /**
     * Both markers hold the same string, so a value of "unspecified" does not show which of the
     * two defaults it came from.
     */
    public static final String NO_FEED = "unspecified";
    public static final String NO_CATEGORY = "unspecified";

    public String uuid;
    public String description;
    public String domain;
    public String title;
    /**
     * Every instance starts with these defaults, including ones built by the no-arg constructor,
     * until a caller overwrites them.
     */
    public String id_feed = NO_FEED;
    public String id_category = NO_CATEGORY;
    public String image_small;
    public String image_origin;
    public int followers;

    public ChannelSourceData() {
    }

    public ChannelSourceData(ChannelDTO item) {
        description = item.getDescription();
        domain = item.getDomain();
        title = item.getTitle();
        followers = item.getFollowers();
        image_small = item.getPhotoSmall();
        image_origin = item.getPhotoOrigin();
    }

    /**
     * Takes the photo URLs from uSmallPhoto and uLargePhoto, and takes followers from subscribers.
     */
    public ChannelSourceData(ChatData source) {
        description = source.description;
        domain = source.domain;
        title = source.title;
        followers = source.subscribers;
        image_small = source.uSmallPhoto;
        image_origin = source.uLargePhoto;
    }

    @Override
    public String toString() {
        return "[uuid - " + uuid +
                ", description - " + description +
                ", domain - " + domain +
                ", title - " + title +
                ", id_feed - " + id_feed +
                ", id_category - " + id_category +
                ", image_small - " + image_small +
                ", image_origin - " + image_origin +
                ", followers - " + followers + "]";
    }
}
