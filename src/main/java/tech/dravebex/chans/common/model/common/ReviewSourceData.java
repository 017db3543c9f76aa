/*
 * Raw review shape for Firebase. The three-argument constructor stamps a new review with the
 * server's time when it is written.
 */
package tech.dravebex.chans.common.model.common;

import com.google.firebase.database.ServerValue;

public class ReviewSourceData {

    public String userUuid;
    public String nickname;
    public String text;
    public int value;
    public Object date;

    public ReviewSourceData() {
    }

    /**
     * A null or empty name or text leaves that field null, so an empty string is never stored. The
     * date starts as ServerValue.TIMESTAMP, a placeholder that the Firebase server replaces with
     * its own time in milliseconds when it saves the review.
     */
    public ReviewSourceData(String name, String text, int rating) {
        if (name != null && name.length() > 0) this.nickname = name;
        if (text != null && text.length() > 0) this.text = text;
        this.value = rating;
        this.date = ServerValue.TIMESTAMP;
    }

    @Override
    public String toString() {
        return "[" + nickname + ", " + text + ", " + value + ", " + date + "]";
    }
}
