/*
 * Lets Dagger fill in a VideoJcFragment. It keeps a Provider of VideoCourseFragmentPresenter and,
 * in injectMembers, takes a presenter from it and passes it with the fragment to
 * BaseMvpFragment_MembersInjector.injectMPresenter. VideoJcFragment starts this from initInject
 * through getFragmentComponent().inject.
 */
package com.jalvivan.word.ui.fragment;

import com.jalvivan.word.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.presenter.VideoCourseFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoJcFragment_MembersInjector implements MembersInjector<VideoJcFragment> {
  private final Provider<VideoCourseFragmentPresenter> mPresenterProvider;

  public VideoJcFragment_MembersInjector(
      Provider<VideoCourseFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoJcFragment> create(
      Provider<VideoCourseFragmentPresenter> mPresenterProvider) {
    return new VideoJcFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoJcFragment instance) {
    // get() is called once per injection. Whether that gives a new presenter depends on how the
    // Provider is scoped.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
