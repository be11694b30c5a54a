/*
 * Supplies HelpFeedbackPresenter instances to Dagger. The factory itself is a single shared
 * object, and get() returns a fresh presenter on every call.
 */
package com.jalvivan.word.ui.activity.presenter;

import dagger.internal.Factory;

public final class HelpFeedbackPresenter_Factory implements Factory<HelpFeedbackPresenter> {
  private static final HelpFeedbackPresenter_Factory INSTANCE = new HelpFeedbackPresenter_Factory();

  @Override
  public HelpFeedbackPresenter get() {
    return new HelpFeedbackPresenter();
  }

  public static HelpFeedbackPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a presenter directly, bypassing the factory object; the result is the same as calling
   * get().
   */
  public static HelpFeedbackPresenter newHelpFeedbackPresenter() {
    return new HelpFeedbackPresenter();
  }
}
