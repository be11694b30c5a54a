/*
 * Fills LoginActivity's presenter after Android has created the activity, because Dagger does not
 * build activities. The static create method supplies instances of this injector.
 */
package com.jalvivan.word.ui.activity;

import com.jalvivan.word.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.word.ui.activity.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity's presenter through the base activity's injector, taking a value from
 * the provider on each injection.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // This must run before a QQ or WeChat tap leads to mPresenter.login.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
