/*
 * A Dagger Factory for a presenter with no dependencies. Every caller of create() shares one
 * factory, but each get() builds a new presenter, so nothing here is scoped or cached.
 */
package com.jalvivan.word.ui.activity.presenter;

import dagger.internal.Factory;

public final class ExcelProfessionalPresenter_Factory implements Factory<ExcelProfessionalPresenter> {
  /**
   * The factory holds no state, so one instance can serve every injection site.
   */
  private static final ExcelProfessionalPresenter_Factory INSTANCE = new ExcelProfessionalPresenter_Factory();

  @Override
  public ExcelProfessionalPresenter get() {
    return new ExcelProfessionalPresenter();
  }

  public static ExcelProfessionalPresenter_Factory create() {
    return INSTANCE;
  }

  public static ExcelProfessionalPresenter newExcelProfessionalPresenter() {
    return new ExcelProfessionalPresenter();
  }
}
