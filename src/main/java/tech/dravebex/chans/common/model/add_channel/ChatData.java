/*
 * Holds raw chat details in public fields, with a toString that prints all nine of them.
 * ChannelSourceData(ChatData) turns this into the common channel shape.
 */
package tech.dravebex.chans.common.model.add_channel;

public class ChatData {
    public long id;
    public String domain;
    public String title;
    public String description;
    public String smallPhoto;
    public String largePhoto;
    public int subscribers;

    /**
     * These two photo fields, not smallPhoto and largePhoto, are the ones ChannelSourceData copies
     * into image_small and image_origin.
     */
    public String uSmallPhoto;
    public String uLargePhoto;

    @Override
    public String toString() {
        return "[id - " + id +
                ", domain - " + domain +
                ", title - " + title +
                ", description - " + description +
                ", small photo - " + smallPhoto +
                ", large photo - " + largePhoto +
                ", subscribers - " + subscribers +
                ", uSmallPhoto - " + uSmallPhoto +
                ", uLargePhoto - " + uLargePhoto + "]";
    }
}
