/*
 * Lets a channel travel between Android components as a Parcelable. It can be built from a stored
 * ChannelData, from a raw ChannelSourceData or from a FavoritesItem, and all three copy the same
 * seven fields. The favourite flag and the feed and category ids are not carried, so a receiver
 * has to look them up again by uuid. writeToParcel and the private Parcel constructor are the two
 * halves of one format and must stay in step.
 */
package tech.dravebex.chans.common.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import tech.dravebex.chans.common.model.FavoritesItem;

public class ChannelDataParcelable implements Parcelable {

    private String uuid;
    private String description;
    private String domain;
    private String title;

    private String originImage;
    private String smallImage;
    private int subscribers;

    /**
     * Reads through the getters so that a Realm-managed item is copied into a plain object that
     * can be handed to other threads or screens.
     */
    public ChannelDataParcelable(ChannelData item) {
        uuid = item.getUuid();
        description = item.getDescription();
        domain = item.getDomain();
        title = item.getTitle();
        smallImage = item.getSmallImage();
        originImage = item.getOriginImage();
        subscribers = item.getSubscribers();
    }

    /**
     * Maps the source names onto local names: image_small becomes smallImage, image_origin becomes
     * originImage and followers becomes subscribers.
     */
    public ChannelDataParcelable(ChannelSourceData data) {
        uuid = data.uuid;
        description = data.description;
        domain = data.domain;
        title = data.title;
        smallImage = data.image_small;
        originImage = data.image_origin;
        subscribers = data.followers;
    }

    public ChannelDataParcelable(FavoritesItem item) {
        uuid = item.getUuid();
        description = item.getDescription();
        domain = item.getDomain();
        title = item.getTitle();
        smallImage = item.getSmallImage();
        originImage = item.getOriginImage();
        subscribers = item.getSubscribers();
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDomain() {
        return domain;
    }

    public int getSubscribers() {
        return subscribers;
    }

    public String getDescription() {
        return description;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getOriginImage() {
        return originImage;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: uuid, description,
     * domain, title, originImage, smallImage, subscribers. Six of them are strings, so swapping
     * two in only one method still reads without error but puts values into the wrong fields.
     */
    private ChannelDataParcelable(Parcel in) {
        uuid = in.readString();
        description = in.readString();
        domain = in.readString();
        title = in.readString();
        originImage = in.readString();
        smallImage = in.readString();
        subscribers = in.readInt();
    }

    /**
     * Returns 0 because only strings and an int are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(description);
        dest.writeString(domain);
        dest.writeString(title);
        dest.writeString(originImage);
        dest.writeString(smallImage);
        dest.writeInt(subscribers);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel. newArray supplies typed
     * arrays for the system to fill.
     */
    public static final Creator<ChannelDataParcelable> CREATOR = new Creator<ChannelDataParcelable>() {
        @Override
        public ChannelDataParcelable createFromParcel(Parcel in) {
            return new ChannelDataParcelable(in);
        }

        @Override
        public ChannelDataParcelable[] newArray(int size) {
            return new ChannelDataParcelable[size];
        }
    };
}
