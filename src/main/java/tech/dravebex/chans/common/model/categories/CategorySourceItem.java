/*
 * Plain public-field shape of a category, with a sort position, a visibility flag and its top
 * channels.
 */
package tech.dravebex.chans.common.model.categories;

import java.util.HashMap;

import tech.dravebex.chans.common.model.common.ChannelSourceData;

public class CategorySourceItem {
    public String title;
    public String image;
    public String uuid;
    public int sort_id;
    public boolean isVisible;
    /**
     * The top channels are keyed by string, and their order in the map is not the display order.
     */
    public HashMap<String, ChannelSourceData> top_channels;
}
