/*
 * A stateless Dagger Factory for MySharePresenter. create() returns the one instance, and get()
 * returns a new presenter on each call.
 */
package com.jalvivan.word.ui.activity.presenter;

import dagger.internal.Factory;

public final class MySharePresenter_Factory implements Factory<MySharePresenter> {
  private static final MySharePresenter_Factory INSTANCE = new MySharePresenter_Factory();

  @Override
  public MySharePresenter get() {
    return new MySharePresenter();
  }

  public static MySharePresenter_Factory create() {
    return INSTANCE;
  }

  public static MySharePresenter newMySharePresenter() {
    return new MySharePresenter();
  }
}
