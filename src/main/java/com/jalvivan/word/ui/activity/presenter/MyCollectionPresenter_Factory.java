/*
 * A single shared Dagger Factory for MyCollectionPresenter. Because get() constructs anew each
 * time, two injection sites never share a presenter.
 */
package com.jalvivan.word.ui.activity.presenter;

import dagger.internal.Factory;

public final class MyCollectionPresenter_Factory implements Factory<MyCollectionPresenter> {
  private static final MyCollectionPresenter_Factory INSTANCE = new MyCollectionPresenter_Factory();

  @Override
  public MyCollectionPresenter get() {
    return new MyCollectionPresenter();
  }

  public static MyCollectionPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyCollectionPresenter newMyCollectionPresenter() {
    return new MyCollectionPresenter();
  }
}
