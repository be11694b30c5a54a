/*
 * Supplies WebUrlActivity with its VideoDetailsPresenter: create wraps a Provider, and each
 * injectMembers call takes one presenter from it and passes it to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which sets the inherited mPresenter.
 */
package com.jalvivan.word.ui.activity;

import com.jalvivan.word.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.word.ui.activity.presenter.VideoDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebUrlActivity_MembersInjector
    implements MembersInjector<WebUrlActivity> {
  private final Provider<VideoDetailsPresenter> mPresenterProvider;

  public WebUrlActivity_MembersInjector(
      Provider<VideoDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebUrlActivity> create(
      Provider<VideoDetailsPresenter> mPresenterProvider) {
    return new WebUrlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebUrlActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
