/*
 * Stores a category in Realm: a uuid, a title, an image and a list of channels. cascadeDelete
 * removes the category together with every ChannelData in its list, so it must run inside a Realm
 * write transaction.
 */
package tech.dravebex.chans.common.model.categories;

import io.realm.RealmList;
import io.realm.RealmObject;

import tech.dravebex.chans.common.model.base.CascadeDeletable;
import tech.dravebex.chans.common.model.common.ChannelData;

public class CategoryItem extends RealmObject implements CascadeDeletable {
    private String uuid;

    private String title;
    private String image;

    /**
     * These are links to ChannelData records, and cascadeDelete deletes those records themselves.
     * Any other list that links to the same ChannelData objects loses them as well.
     */
    private RealmList<ChannelData> channels;

    public CategoryItem() {
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public RealmList<ChannelData> getChannels() {
        return channels;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setChannels(RealmList<ChannelData> channels) {
        this.channels = channels;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The list is null-checked because channels may never have been set. Channels are deleted
     * before the category because a deleted Realm object can no longer be read, so getChannels
     * would fail if it ran after deleteFromRealm.
     */
    @Override
    public void cascadeDelete() {
        if (getChannels() != null) {
            getChannels().deleteAllFromRealm();
        }
        deleteFromRealm();
    }
}
