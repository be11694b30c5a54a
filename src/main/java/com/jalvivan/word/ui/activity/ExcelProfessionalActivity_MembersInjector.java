/*
 * Fills the presenter field of an ExcelProfessionalActivity after Android has created the
 * activity. Dagger cannot construct activities, so the field is set here rather than through a
 * constructor. The static create method is the factory used to obtain this injector.
 */
package com.jalvivan.word.ui.activity;

import com.jalvivan.word.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.word.ui.activity.presenter.ExcelProfessionalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ExcelProfessionalActivity's presenter through the base activity's injector, taking a value from
 * the provider on each injection.
 */
public final class ExcelProfessionalActivity_MembersInjector implements MembersInjector<ExcelProfessionalActivity> {
  /**
   * The provider itself is kept rather than a presenter. Whether repeated get() calls share one
   * presenter depends on the binding behind it.
   */
  private final Provider<ExcelProfessionalPresenter> mPresenterProvider;

  public ExcelProfessionalActivity_MembersInjector(Provider<ExcelProfessionalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExcelProfessionalActivity> create(
      Provider<ExcelProfessionalPresenter> mPresenterProvider) {
    return new ExcelProfessionalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExcelProfessionalActivity instance) {
    // This must run before anything reads mPresenter. The write goes through
    // BaseMvpActivity_MembersInjector because that is where the field's injector lives.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
