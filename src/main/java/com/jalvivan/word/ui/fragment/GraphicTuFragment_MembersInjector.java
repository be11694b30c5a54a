/*
 * Supplies GraphicTuFragment with its presenter. Each injectMembers call takes one presenter from
 * the held Provider and passes it to BaseMvpFragment_MembersInjector.injectMPresenter, which sets
 * the fragment's mPresenter.
 */
package com.jalvivan.word.ui.fragment;

import com.jalvivan.word.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.presenter.GraphicTutorialsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GraphicTuFragment_MembersInjector implements MembersInjector<GraphicTuFragment> {
  private final Provider<GraphicTutorialsFragmentPresenter> mPresenterProvider;

  public GraphicTuFragment_MembersInjector(
      Provider<GraphicTutorialsFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GraphicTuFragment> create(
      Provider<GraphicTutorialsFragmentPresenter> mPresenterProvider) {
    return new GraphicTuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GraphicTuFragment instance) {
    // get is called for each injection, so the provider's scope decides whether fragments share
    // one presenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
