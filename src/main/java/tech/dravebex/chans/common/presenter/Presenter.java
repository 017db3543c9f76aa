/*
 * Contract for attaching, detaching and reading the view a presenter drives.
 */
package tech.dravebex.chans.common.presenter;

public interface Presenter<T> {

    void attachView(T view);

    void detachView(T view);

    T getView();
}
