/*
 * Persists a category profile in Realm and mirrors CategoryItem field for field: a uuid, a title,
 * an image and a channel list. cascadeDelete removes the profile together with its linked
 * ChannelData records and needs an open write transaction.
 */
package tech.dravebex.chans.common.model.categories;

import io.realm.RealmList;
import io.realm.RealmObject;

import tech.dravebex.chans.common.model.base.CascadeDeletable;
import tech.dravebex.chans.common.model.common.ChannelData;

public class CategoryProfileData extends RealmObject implements CascadeDeletable{
    private String uuid;

    private String title;
    private String image;

    /**
     * Deleting this profile also deletes these ChannelData objects from the database, not only the
     * links to them.
     */
    private RealmList<ChannelData> channels;

    public CategoryProfileData() {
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
     * Channels go first, while this object is still valid. The null check covers a profile whose
     * list was never set.
     */
    @Override
    public void cascadeDelete() {
        if (getChannels() != null) {
            getChannels().deleteAllFromRealm();
        }
        deleteFromRealm();
    }
}
