/*
 * Wraps either a FeedItem or a FeedDateItem so feed entries and date entries can be kept in one
 * Realm-backed list and sorted together by timestamp. Each constructor fills only one of the two
 * references. The comparison and deletion logic checks which one is present.
 */
package tech.dravebex.chans.common.model.feed.feed;

import android.support.annotation.NonNull;

import io.realm.FeedWrapperItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import tech.dravebex.chans.common.model.base.CascadeDeletable;

public class FeedWrapperItem extends RealmObject implements CascadeDeletable, Comparable<FeedWrapperItem>,
    FeedWrapperItemRealmProxyInterface {
  private FeedItem feedItem;
  private FeedDateItem dateItem;

  public FeedWrapperItem() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public FeedWrapperItem(FeedItem feedItem) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$feedItem(feedItem);
  }

  public FeedWrapperItem(FeedDateItem dateItem) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$dateItem(dateItem);
  }

  public FeedDateItem getDateItem() {
    return realmGet$dateItem();
  }

  public FeedItem getFeedItem() {
    return realmGet$feedItem();
  }

  /**
   * Children are deleted before the wrapper, because a deleted Realm object can no longer be read.
   * FeedItem.cascadeDelete also removes that item's channel objects.
   */
  @Override
  public void cascadeDelete() {
    if (realmGet$feedItem() != null) {
      realmGet$feedItem().cascadeDelete();
    }
    if (realmGet$dateItem() != null) {
      realmGet$dateItem().deleteFromRealm();
    }
    deleteFromRealm();
  }

  /**
   * Ascending by date: 1000 against 2000 gives -1. Explicit comparisons avoid subtracting two
   * longs, which could overflow when narrowed to int.
   */
  @Override
  public int compareTo(@NonNull FeedWrapperItem o) {
    long thisDate = getDate();
    long anotherDate = o.getDate();
    return (thisDate > anotherDate ? 1 : (thisDate == anotherDate ? 0 : -1));
  }

  /**
   * Prefers the feed item's date and falls back to the date item. Callers must ensure at least one
   * of the two is set, or this dereferences null.
   */
  private long getDate() {
    return realmGet$feedItem() != null ? realmGet$feedItem().getDate() : realmGet$dateItem().getDate();
  }

  @Override
  public FeedDateItem realmGet$dateItem() {
    return dateItem;
  }

  @Override
  public FeedItem realmGet$feedItem() {
    return feedItem;
  }

  @Override
  public void realmSet$dateItem(FeedDateItem dateItem) {
    this.dateItem = dateItem;
  }

  @Override
  public void realmSet$feedItem(FeedItem feedItem) {
    this.feedItem = feedItem;
  }
}
