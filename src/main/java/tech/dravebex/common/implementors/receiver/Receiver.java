/*
 * Two lifecycle hooks plus constants naming a broadcast action and its extra key.
 */
package tech.dravebex.common.implementors.receiver;

public interface Receiver {

    void onCreate();

    void onDestroy();

    String ADD_REVIEW_ACTION = "tech.dravebex.chans.action.ADD_REVIEW_ACTION";
    String ADD_REVIEW_EXTRA_KEY = "addReviewExtraKey";
}
