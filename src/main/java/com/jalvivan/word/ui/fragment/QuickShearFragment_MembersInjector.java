/*
 * Lets Dagger fill in a QuickShearFragment. It keeps a Provider of CutTheHitFragmentPresenter and,
 * in injectMembers, takes a presenter from it and passes it with the fragment to
 * BaseMvpFragment_MembersInjector.injectMPresenter. QuickShearFragment starts this from initInject
 * through getFragmentComponent().inject.
 */
package com.jalvivan.word.ui.fragment;

import com.jalvivan.word.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.presenter.CutTheHitFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickShearFragment_MembersInjector implements MembersInjector<QuickShearFragment> {
  private final Provider<CutTheHitFragmentPresenter> mPresenterProvider;

  public QuickShearFragment_MembersInjector(Provider<CutTheHitFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickShearFragment> create(
      Provider<CutTheHitFragmentPresenter> mPresenterProvider) {
    return new QuickShearFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickShearFragment instance) {
    // get() is called once per injection. Whether that gives a new presenter depends on how the
    // Provider is scoped.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
