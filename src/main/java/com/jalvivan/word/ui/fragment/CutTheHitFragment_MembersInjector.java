/*
 * Injects the presenter into a CutTheHitFragment for Dagger. It keeps a provider and passes the
 * instance that the provider returns to BaseMvpFragment_MembersInjector, which sets the fragment's
 * mPresenter.
 */
package com.jalvivan.word.ui.fragment;

import com.jalvivan.word.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.presenter.CutTheHitFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CutTheHitFragment_MembersInjector implements MembersInjector<CutTheHitFragment> {
  /**
   * Each call to injectMembers asks this provider for the presenter. Whether that is a new or a
   * shared instance depends on how the provider was built.
   */
  private final Provider<CutTheHitFragmentPresenter> mPresenterProvider;

  public CutTheHitFragment_MembersInjector(Provider<CutTheHitFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CutTheHitFragment> create(
      Provider<CutTheHitFragmentPresenter> mPresenterProvider) {
    return new CutTheHitFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CutTheHitFragment instance) {
    // Injection must happen before the fragment uses mPresenter, because initData and initNodeData
    // call it without a null check.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
