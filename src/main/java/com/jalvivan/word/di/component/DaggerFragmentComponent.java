/*
 * Supplies the FragmentComponent implementation that fragments call to receive their presenters.
 * create() returns a new component that holds no fields, and each inject overload hands one
 * fragment to its MembersInjector along with a constructor reference for the presenter type it
 * needs. Nothing is cached, so every inject call builds a fresh injector, and the fragment gets a
 * presenter instance that no other fragment shares. MediaEditorFragment and QuickShearFragment are
 * wired to the same presenter class as CutTheHitFragment.
 */
package com.jalvivan.word.di.component;

import com.jalvivan.word.ui.fragment.CutTheHitFragment;
import com.jalvivan.word.ui.fragment.CutTheHitFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.GraphicTuFragment;
import com.jalvivan.word.ui.fragment.GraphicTuFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.HomeFragment;
import com.jalvivan.word.ui.fragment.HomeFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.MediaEditorFragment;
import com.jalvivan.word.ui.fragment.MediaEditorFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.MineFragment;
import com.jalvivan.word.ui.fragment.MineFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.QuickShearFragment;
import com.jalvivan.word.ui.fragment.QuickShearFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.VideoJcFragment;
import com.jalvivan.word.ui.fragment.VideoJcFragment_MembersInjector;
import com.jalvivan.word.ui.fragment.presenter.CutTheHitFragmentPresenter;
import com.jalvivan.word.ui.fragment.presenter.GraphicTutorialsFragmentPresenter;
import com.jalvivan.word.ui.fragment.presenter.HomeFragmentPreserter;
import com.jalvivan.word.ui.fragment.presenter.MineFragmentPresenter;
import com.jalvivan.word.ui.fragment.presenter.VideoCourseFragmentPresenter;

/**
 * Component for the fragments: each inject builds the fragment's members injector over a
 * provider that constructs a new presenter on every call.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Private, so instances come only from create().
   */
  private DaggerFragmentComponent() {
  }

  public static FragmentComponent create() {
    return new DaggerFragmentComponent();
  }

  @Override
  public void inject(HomeFragment fragment) {
    // The constructor reference acts as the provider, which works only while the presenter class
    // keeps a no-argument constructor; giving the constructor parameters would stop this line from
    // compiling.
    HomeFragment_MembersInjector.create(HomeFragmentPreserter::new).injectMembers(fragment);
  }

  @Override
  public void inject(VideoJcFragment fragment) {
    VideoJcFragment_MembersInjector.create(VideoCourseFragmentPresenter::new).injectMembers(fragment);
  }

  @Override
  public void inject(CutTheHitFragment fragment) {
    CutTheHitFragment_MembersInjector.create(CutTheHitFragmentPresenter::new).injectMembers(fragment);
  }

  @Override
  public void inject(MediaEditorFragment fragment) {
    // Reuses CutTheHitFragmentPresenter, so any change to that presenter also affects this
    // fragment and QuickShearFragment.
    MediaEditorFragment_MembersInjector.create(CutTheHitFragmentPresenter::new).injectMembers(fragment);
  }

  @Override
  public void inject(QuickShearFragment fragment) {
    QuickShearFragment_MembersInjector.create(CutTheHitFragmentPresenter::new).injectMembers(fragment);
  }

  @Override
  public void inject(GraphicTuFragment fragment) {
    GraphicTuFragment_MembersInjector.create(GraphicTutorialsFragmentPresenter::new).injectMembers(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    MineFragment_MembersInjector.create(MineFragmentPresenter::new).injectMembers(fragment);
  }
}
