/*
 * Fills VipActivity's presenter after Android has created the activity, because Dagger does not
 * build activities. The static create method supplies instances of this injector.
 */
package com.jalvivan.word.ui.activity;

import com.jalvivan.word.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.word.ui.activity.presenter.VipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets VipActivity's presenter through the base activity's injector, taking a value from
 * the provider on each injection.
 */
public final class VipActivity_MembersInjector implements MembersInjector<VipActivity> {
  /**
   * Holds the provider rather than a presenter, and asks it for a presenter on every injection.
   */
  private final Provider<VipPresenter> mPresenterProvider;

  public VipActivity_MembersInjector(Provider<VipPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VipActivity> create(
      Provider<VipPresenter> mPresenterProvider) {
    return new VipActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipActivity instance) {
    // This must run before VipActivity makes any of its VipContract requests through mPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
