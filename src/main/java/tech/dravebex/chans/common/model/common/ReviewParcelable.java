/*
 * Carries one review across a broadcast as a Parcel: the public constructor builds it from the
 * five values, writeToParcel flattens them, and CREATOR rebuilds an instance through the private
 * Parcel constructor. Every field is final, so an instance never changes after it is made.
 */
package tech.dravebex.chans.common.model.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A review just posted by this device, handed from the add-review screen to the profile that
 * shows it through the ADD_REVIEW broadcast.
 */
public class ReviewParcelable implements Parcelable {

    private final String userUuid;
    private final String name;
    private final String text;
    private final int rating;
    private final long date;

    public ReviewParcelable(String userUuid, String name, String text, int rating, long date) {
        this.userUuid = userUuid;
        this.name = name;
        this.text = text;
        this.rating = rating;
        this.date = date;
    }

    private ReviewParcelable(Parcel in) {
        // Reads in exactly the order writeToParcel writes: three strings, then the int, then the
        // long; reordering either side shifts every value that follows.
        this(in.readString(), in.readString(), in.readString(), in.readInt(), in.readLong());
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public int getRating() {
        return rating;
    }

    public long getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userUuid);
        dest.writeString(name);
        dest.writeString(text);
        dest.writeInt(rating);
        dest.writeLong(date);
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it has to stay public,
     * static and named so.
     */
    public static final Creator<ReviewParcelable> CREATOR = new Creator<ReviewParcelable>() {
        @Override
        public ReviewParcelable createFromParcel(Parcel in) {
            return new ReviewParcelable(in);
        }

        @Override
        public ReviewParcelable[] newArray(int size) {
            return new ReviewParcelable[size];
        }
    };
}
