/*
 * Static helper only: the private constructor prevents instances, and injectMPresenter writes the
 * presenter straight into the protected field without any null check.
 */
package com.jalvivan.word.base;

/**
 * Sets the presenter field declared on BaseMvpActivity; the screens' own injectors call this.
 */
public final class BaseMvpActivity_MembersInjector {
  private BaseMvpActivity_MembersInjector() {
  }

  public static <P extends BaseMvpPresenter> void injectMPresenter(
      BaseMvpActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
