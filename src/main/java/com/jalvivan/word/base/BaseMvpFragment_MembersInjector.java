/*
 * Static helper that is never instantiated: injectMPresenter assigns the given presenter directly
 * to the fragment's protected field, null included.
 */
package com.jalvivan.word.base;

/**
 * Sets the presenter field declared on BaseMvpFragment; the screens' own injectors call this.
 */
public final class BaseMvpFragment_MembersInjector {
  private BaseMvpFragment_MembersInjector() {
  }

  public static <P extends BaseMvpPresenter> void injectMPresenter(
      BaseMvpFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
