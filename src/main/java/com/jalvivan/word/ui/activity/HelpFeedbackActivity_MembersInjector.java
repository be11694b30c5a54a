/*
 * Fills HelpFeedbackActivity's presenter after Android has created the activity, because Dagger
 * does not build activities. The static create method supplies instances of this injector.
 */
package com.jalvivan.word.ui.activity;

import com.jalvivan.word.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.word.ui.activity.presenter.HelpFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets HelpFeedbackActivity's presenter through the base activity's injector, taking a value from
 * the provider on each injection.
 */
public final class HelpFeedbackActivity_MembersInjector implements MembersInjector<HelpFeedbackActivity> {
  private final Provider<HelpFeedbackPresenter> mPresenterProvider;

  public HelpFeedbackActivity_MembersInjector(Provider<HelpFeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpFeedbackActivity> create(
      Provider<HelpFeedbackPresenter> mPresenterProvider) {
    return new HelpFeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpFeedbackActivity instance) {
    // This must run before a submit tap reaches mPresenter.feedBack, or that call has no presenter
    // to use.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
