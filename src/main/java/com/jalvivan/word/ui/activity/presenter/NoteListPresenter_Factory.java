/*
 * Dagger Factory for NoteListPresenter. The shared factory holds no state, and get() returns a new
 * presenter each time it is asked.
 */
package com.jalvivan.word.ui.activity.presenter;

import dagger.internal.Factory;

public final class NoteListPresenter_Factory implements Factory<NoteListPresenter> {
  private static final NoteListPresenter_Factory INSTANCE = new NoteListPresenter_Factory();

  @Override
  public NoteListPresenter get() {
    return new NoteListPresenter();
  }

  public static NoteListPresenter_Factory create() {
    return INSTANCE;
  }

  public static NoteListPresenter newNoteListPresenter() {
    return new NoteListPresenter();
  }
}
