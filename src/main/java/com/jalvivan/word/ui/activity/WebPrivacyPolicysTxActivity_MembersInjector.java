/*
 * Fills a WebPrivacyPolicysTxActivity's presenter field. create wraps the given provider, and
 * injectMembers fetches one LoginPresenter per call from it. The presenter goes to the
 * BaseMvpActivity setter, which is also used by WebPrivacyPolicysActivity_MembersInjector.
 */
package com.jalvivan.word.ui.activity;

import com.jalvivan.word.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.word.ui.activity.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPrivacyPolicysTxActivity_MembersInjector implements MembersInjector<WebPrivacyPolicysTxActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public WebPrivacyPolicysTxActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebPrivacyPolicysTxActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new WebPrivacyPolicysTxActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebPrivacyPolicysTxActivity instance) {
    // Calling this twice replaces the presenter with a second one from the provider, unless the
    // provider returns the same instance each time.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
