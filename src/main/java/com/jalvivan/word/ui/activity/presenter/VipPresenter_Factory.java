/*
 * Supplies VipPresenter instances to Dagger through one shared, stateless factory.
 */
package com.jalvivan.word.ui.activity.presenter;

import dagger.internal.Factory;

public final class VipPresenter_Factory implements Factory<VipPresenter> {
  private static final VipPresenter_Factory INSTANCE = new VipPresenter_Factory();

  @Override
  public VipPresenter get() {
    // Returns a fresh presenter on each call and caches none.
    return new VipPresenter();
  }

  public static VipPresenter_Factory create() {
    return INSTANCE;
  }

  public static VipPresenter newVipPresenter() {
    // A static path that builds a presenter without the factory instance.
    return new VipPresenter();
  }
}
