/*
 * Realm-stored review that can be built from the raw ReviewSourceData or from a ReviewParcelable.
 * Reviews order by date, so sorted lists run oldest first.
 */
package tech.dravebex.chans.common.model.common;

import android.support.annotation.NonNull;

import io.realm.RealmObject;

public class ReviewData extends RealmObject implements Comparable<ReviewData> {

    private String userUuid;

    private String name;
    private int rating;
    private String text;
    private long date;

    public ReviewData() {
    }

    /**
     * The source date is declared as Object. When it is present it is cast to Long. When it is
     * null, date stays 0, which sorts before any real date.
     */
    public ReviewData(ReviewSourceData data) {
        userUuid = data.userUuid;
        setName(data.nickname);
        setText(data.text);
        setRating(data.value);
        if (data.date != null) setDate((Long) data.date);
    }

    public ReviewData(ReviewParcelable data) {
        userUuid = data.getUserUuid();
        setName(data.getName());
        setText(data.getText());
        setRating(data.getRating());
        setDate(data.getDate());
    }

    public int getRating() {
        return rating;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public long getDate() {
        return date;
    }

    public String getUserUuid() {
        return userUuid;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Ascending by date. For example, 100 against 200 gives -1, and two reviews with the same date
     * compare as equal.
     */
    @Override
    public int compareTo(@NonNull ReviewData o) {
        return (getDate() > o.getDate()) ? 1 : (getDate() == o.getDate()) ? 0 : -1;
    }

    @Override
    public String toString() {
        return "[uuid - " + userUuid +
                ", name - " + name +
                ", text - " + text +
                ", rating - " + rating +
                ", date - " + date + "]";
    }
}
