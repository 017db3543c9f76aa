/*
 * Stores one feed entry in Realm, built from a parsed FeedSourceItem. Every public getter reads
 * through a realmGet$ accessor, so the same code works on an unmanaged copy and on a Realm proxy.
 * The constructor copies scalar fields and turns the source's seconds into milliseconds plus a
 * display string. Channels are attached later through setChannels. cascadeDelete removes those
 * channel objects together with the entry, and FeedWrapperItem calls it when deleting its wrapped
 * feed item.
 */
package tech.dravebex.chans.common.model.feed.feed;

import io.realm.FeedItemRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import tech.dravebex.chans.common.model.base.CascadeDeletable;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.common.utils.ConvertUtils;

public class FeedItem extends RealmObject implements CascadeDeletable, FeedItemRealmProxyInterface {
  private String uuid;
  private String description;
  private String title;
  private String image;
  private boolean isSingleChannel;
  private boolean isPaid;
  private boolean isApproved;
  /**
   * Milliseconds; FeedWrapperItem sorts on this value.
   */
  private long date;
  /**
   * Derived from date only in the FeedItem(FeedSourceItem) constructor; realmSet$date alone does
   * not refresh it.
   */
  private String strDate;
  private String paymentType;
  private String author;
  private String authorUuid;
  /**
   * Null until setChannels is called, because the converting constructor does not read the
   * source's top_channels.
   */
  private RealmList<ChannelData> channels;

  public FeedItem() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Only uuid, description, title, image, flags, date, author data and paymentType are copied.
   * image_watch and top_channels from the source are not used.
   */
  public FeedItem(FeedSourceItem item) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$uuid(item.uuid);
    realmSet$description(item.description);
    realmSet$title(item.title);
    realmSet$image(item.image);
    realmSet$isSingleChannel(item.isSingleChannel);
    realmSet$isApproved(item.isApproved);
    realmSet$isPaid(item.isPaid);
    // source date is in seconds, stored in milliseconds
    long lDate = (long) (item.date * 1000);
    // The cast truncates toward zero: a source date of 1.5 gives 1500, and 1.2345 gives 1234
    // because the product is slightly below 1234.5.
    realmSet$date(lDate);
    // The formatted text is computed from the same millisecond value that was just stored, so both
    // fields agree at construction.
    realmSet$strDate(ConvertUtils.getFeedDate(lDate));
    realmSet$author(item.author);
    realmSet$authorUuid(item.author_uuid);
    realmSet$paymentType(item.paymentType);
  }

  public String getDescription() {
    return realmGet$description();
  }

  public String getTitle() {
    return realmGet$title();
  }

  public String getImage() {
    return realmGet$image();
  }

  public String getUuid() {
    return realmGet$uuid();
  }

  public long getDate() {
    return realmGet$date();
  }

  public String getStrDate() {
    return realmGet$strDate();
  }

  public RealmList<ChannelData> getChannels() {
    return realmGet$channels();
  }

  public boolean isSingleChannel() {
    return realmGet$isSingleChannel();
  }

  public boolean isApproved() {
    return realmGet$isApproved();
  }

  public boolean isPaid() {
    return realmGet$isPaid();
  }

  public String getPaymentType() {
    return realmGet$paymentType();
  }

  public String getAuthor() {
    return realmGet$author();
  }

  public String getAuthorUuid() {
    return realmGet$authorUuid();
  }

  public void setChannels(RealmList<ChannelData> channels) {
    realmSet$channels(channels);
  }

  /**
   * The channels are removed before the item itself because a deleted Realm object can no longer
   * be read. The null check covers an item whose channels were never set. deleteAllFromRealm
   * deletes the ChannelData objects themselves, not only their links from this list.
   */
  @Override
  public void cascadeDelete() {
    if (realmGet$channels() != null) {
      realmGet$channels().deleteAllFromRealm();
    }
    deleteFromRealm();
  }

  @Override
  public String realmGet$author() {
    return author;
  }

  @Override
  public String realmGet$authorUuid() {
    return authorUuid;
  }

  @Override
  public RealmList realmGet$channels() {
    return channels;
  }

  @Override
  public long realmGet$date() {
    return date;
  }

  @Override
  public String realmGet$description() {
    return description;
  }

  @Override
  public String realmGet$image() {
    return image;
  }

  @Override
  public boolean realmGet$isApproved() {
    return isApproved;
  }

  @Override
  public boolean realmGet$isPaid() {
    return isPaid;
  }

  @Override
  public boolean realmGet$isSingleChannel() {
    return isSingleChannel;
  }

  @Override
  public String realmGet$paymentType() {
    return paymentType;
  }

  @Override
  public String realmGet$strDate() {
    return strDate;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public String realmGet$uuid() {
    return uuid;
  }

  @Override
  public void realmSet$author(String author) {
    this.author = author;
  }

  @Override
  public void realmSet$authorUuid(String authorUuid) {
    this.authorUuid = authorUuid;
  }

  @Override
  public void realmSet$channels(RealmList channels) {
    this.channels = channels;
  }

  @Override
  public void realmSet$date(long date) {
    this.date = date;
  }

  @Override
  public void realmSet$description(String description) {
    this.description = description;
  }

  @Override
  public void realmSet$image(String image) {
    this.image = image;
  }

  @Override
  public void realmSet$isApproved(boolean isApproved) {
    this.isApproved = isApproved;
  }

  @Override
  public void realmSet$isPaid(boolean isPaid) {
    this.isPaid = isPaid;
  }

  @Override
  public void realmSet$isSingleChannel(boolean isSingleChannel) {
    this.isSingleChannel = isSingleChannel;
  }

  @Override
  public void realmSet$paymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  @Override
  public void realmSet$strDate(String strDate) {
    this.strDate = strDate;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }

  @Override
  public void realmSet$uuid(String uuid) {
    this.uuid = uuid;
  }
}
