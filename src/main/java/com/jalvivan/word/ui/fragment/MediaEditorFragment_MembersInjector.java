/*
 * Dagger member injector that fills in the presenter of MediaEditorFragment through the base
 * fragment's injector.
 */
package com.jalvivan.word.ui.fragment;

import com.jalvivan.word.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.presenter.CutTheHitFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaEditorFragment_MembersInjector implements MembersInjector<MediaEditorFragment> {
  private final Provider<CutTheHitFragmentPresenter> mPresenterProvider;

  public MediaEditorFragment_MembersInjector(
      Provider<CutTheHitFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MediaEditorFragment> create(
      Provider<CutTheHitFragmentPresenter> mPresenterProvider) {
    return new MediaEditorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MediaEditorFragment instance) {
    // Takes a presenter from the provider on each injection and hands it to the base class setter,
    // so the field set is the one declared on BaseMvpFragment.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
