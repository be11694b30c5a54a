/*
 * Holds the current view between attachView and detachView; once detachView runs, mView is null.
 */
package com.jalvivan.word.base;

public class BaseMvpPresenter<V> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }
}
