/*
 * Plain data holder for one feed entry as received from a source, with public fields read directly
 * by FeedItem's converting constructor. The second constructor builds a single-channel, paid,
 * unapproved entry from promo data and one channel. It keys top_channels by channel uuid. toString
 * concatenates every field for logging.
 */
package tech.dravebex.chans.common.model.feed.feed;

import java.util.HashMap;

import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.promo.PromoSerializableData;

public class FeedSourceItem {
  public String uuid;
  public String image;
  public String image_watch;
  public String title;
  public String description;
  /**
   * Seconds, possibly fractional; FeedItem multiplies by 1000 to get milliseconds.
   */
  public double date;
  public boolean isSingleChannel;
  public boolean isPaid;
  public boolean isApproved;
  public String author_uuid;
  public String author;
  public String paymentType;
  public HashMap<String, ChannelSourceData> top_channels;

  public FeedSourceItem() {
  }

  /**
   * The uuid argument becomes author_uuid, and this object's own uuid field stays null. The cast
   * to double before dividing keeps fractions: a promo date of 1500 becomes 1.5, not 1.
   */
  public FeedSourceItem(String uuid, String paymentType, PromoSerializableData promo, ChannelSourceData channelData) {
    title = promo.getTitle();
    description = promo.getDescription();
    date = (double) promo.getDate() / 1000;
    image = promo.getUploadedImage();
    image_watch = promo.getUploadedWatchImage();
    author = promo.getAccount();
    author_uuid = uuid;
    isSingleChannel = true;
    isApproved = false;
    isPaid = true;
    this.paymentType = paymentType;
    // the channel's uuid becomes the map key and is cleared from the value
    String channelUuid = channelData.uuid;
    // The caller's channelData object is changed in place; its uuid is null after this constructor
    // returns.
    channelData.uuid = null;
    top_channels = new HashMap<>();
    top_channels.put(channelUuid, channelData);
  }

  @Override
  public String toString() {
    String res = "[";
    res += "uuid - " + uuid;
    res += ", image - " + image;
    res += ", image_watch - " + image_watch;
    res += ", title - " + title;
    res += ", description - " + description;
    res += ", date - " + date;
    res += ", isSingleChannel - " + isSingleChannel;
    res += ", isPaid - " + isPaid;
    res += ", isApproved - " + isApproved;
    res += ", author_uuid - " + author_uuid;
    res += ", author - " + author;
    res += ", paymentType - " + paymentType;
    res += ", top_channels - " + top_channels;
    res += "]";
    return res;
  }
}
