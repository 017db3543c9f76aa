/*
 * Extends the view contract with network I/O and server error callbacks, plus a two-state request
 * enum.
 */
package tech.dravebex.common.view;

public interface NetworkMvpView extends MvpView {

    void onNetworkIOError(int networkErrorMessageId);

    void onNetworkServerError(int serverErrorMessageId);

    enum PostState {
        REQUESTED,
        IDLE
    }

}
