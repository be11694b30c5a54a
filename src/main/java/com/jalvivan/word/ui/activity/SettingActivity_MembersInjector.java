package com.jalvivan.word.ui.activity;

import com.jalvivan.word.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.word.ui.activity.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SettingActivity's presenter through the base activity's injector, taking a value from
 * the provider on each injection.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
