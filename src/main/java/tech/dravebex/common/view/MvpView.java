/*
 * View contract whose only callback takes an int message id for unknown errors.
 */
package tech.dravebex.common.view;

public interface MvpView {

    void onUnknownError(int unknownErrorMessageId);

}
