/*
 * A stateless Dagger Factory for NoteToEditPresenter. Every caller shares one factory, yet each
 * get() creates a distinct presenter.
 */
package com.jalvivan.word.ui.activity.presenter;

import dagger.internal.Factory;

public final class NoteToEditPresenter_Factory implements Factory<NoteToEditPresenter> {
  private static final NoteToEditPresenter_Factory INSTANCE = new NoteToEditPresenter_Factory();

  @Override
  public NoteToEditPresenter get() {
    return new NoteToEditPresenter();
  }

  public static NoteToEditPresenter_Factory create() {
    return INSTANCE;
  }

  public static NoteToEditPresenter newNoteToEditPresenter() {
    return new NoteToEditPresenter();
  }
}
