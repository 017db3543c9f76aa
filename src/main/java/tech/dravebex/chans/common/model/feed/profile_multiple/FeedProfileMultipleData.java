/*
 * Persists one profile entry in Realm with identity, text, image and a list of channel objects.
 * Public getters and setters delegate to the realmGet$/realmSet$ accessors, so a Realm proxy
 * subclass can route them to the stored row. cascadeDelete removes the owned channels before the
 * entry itself, so deleting a profile leaves no orphaned ChannelData behind.
 */
package tech.dravebex.chans.common.model.feed.profile_multiple;

import io.realm.FeedProfileMultipleDataRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import tech.dravebex.chans.common.model.base.CascadeDeletable;
import tech.dravebex.chans.common.model.common.ChannelData;

public class FeedProfileMultipleData extends RealmObject implements CascadeDeletable,
    FeedProfileMultipleDataRealmProxyInterface {
  private String uuid;
  private String description;
  private String title;
  private String image;
  /**
   * Null until setChannels is called; cascadeDelete checks for that case.
   */
  private RealmList<ChannelData> channels;

  /**
   * Only a Realm proxy instance receives its object context here; an instance built with new stays
   * unmanaged until copied into a Realm.
   */
  public FeedProfileMultipleData() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getDescription() {
    return realmGet$description();
  }

  public String getTitle() {
    return realmGet$title();
  }

  public String getUuid() {
    return realmGet$uuid();
  }

  public RealmList<ChannelData> getChannels() {
    return realmGet$channels();
  }

  public String getImage() {
    return realmGet$image();
  }

  public void setDescription(String description) {
    realmSet$description(description);
  }

  public void setUuid(String uuid) {
    realmSet$uuid(uuid);
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  public void setChannels(RealmList<ChannelData> channels) {
    realmSet$channels(channels);
  }

  public void setImage(String image) {
    realmSet$image(image);
  }

  /**
   * Channel objects are deleted first, because this object cannot be read after deleteFromRealm.
   * deleteAllFromRealm removes the ChannelData objects themselves, so any other object that links
   * to the same channels loses them too.
   */
  @Override
  public void cascadeDelete() {
    if (realmGet$channels() != null) {
      realmGet$channels().deleteAllFromRealm();
    }
    deleteFromRealm();
  }

  /**
   * Declared with the raw RealmList type; getChannels returns the same reference as
   * RealmList<ChannelData>.
   */
  @Override
  public RealmList realmGet$channels() {
    return channels;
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
  public String realmGet$title() {
    return title;
  }

  @Override
  public String realmGet$uuid() {
    return uuid;
  }

  @Override
  public void realmSet$channels(RealmList channels) {
    this.channels = channels;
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
  public void realmSet$title(String title) {
    this.title = title;
  }

  @Override
  public void realmSet$uuid(String uuid) {
    this.uuid = uuid;
  }
}
