/*
 * Sends a broadcast by action name, optionally with one Parcelable or String extra under a given
 * key.
 */
package tech.dravebex.common.implementors.sender;

import android.os.Parcelable;

public interface Sender {

    void sendBroadcast(String action);

    void sendBroadcast(String action, String key, Parcelable parcelable);

    void sendBroadcast(String action, String key, String string);
}
