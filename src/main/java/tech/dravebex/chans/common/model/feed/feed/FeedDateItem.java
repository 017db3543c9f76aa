/*
 * Persists one date entry in Realm: a numeric timestamp and its display string. The public getters
 * and setters go through the realmGet$/realmSet$ accessors, so a Realm proxy subclass can redirect
 * them to the stored row.
 */
package tech.dravebex.chans.common.model.feed.feed;

import io.realm.FeedDateItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class FeedDateItem extends RealmObject implements FeedDateItemRealmProxyInterface {
  private String strDate;
  private long date;

  /**
   * Only a Realm proxy instance gets its object context injected here. A plain new instance stays
   * unmanaged and keeps its values in these fields.
   */
  public FeedDateItem() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getStrDate() {
    return realmGet$strDate();
  }

  public long getDate() {
    return realmGet$date();
  }

  public void setStrDate(String strDate) {
    realmSet$strDate(strDate);
  }

  public void setDate(long date) {
    realmSet$date(date);
  }

  @Override
  public long realmGet$date() {
    return date;
  }

  @Override
  public String realmGet$strDate() {
    return strDate;
  }

  @Override
  public void realmSet$date(long date) {
    this.date = date;
  }

  @Override
  public void realmSet$strDate(String strDate) {
    this.strDate = strDate;
  }
}
