/*
 * Supplies a WebPrivacyPolicysActivity with its LoginPresenter. Each injectMembers call asks the
 * provider for a presenter and passes it to the base class's setter, so the activity holds
 * whatever instance the provider returns for that call.
 */
package com.jalvivan.word.ui.activity;

import com.jalvivan.word.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.word.ui.activity.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPrivacyPolicysActivity_MembersInjector implements MembersInjector<WebPrivacyPolicysActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public WebPrivacyPolicysActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebPrivacyPolicysActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new WebPrivacyPolicysActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebPrivacyPolicysActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
