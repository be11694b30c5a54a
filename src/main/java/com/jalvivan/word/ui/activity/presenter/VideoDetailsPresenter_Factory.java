/*
 * Supplies VideoDetailsPresenter instances to Dagger through one shared, stateless factory.
 */
package com.jalvivan.word.ui.activity.presenter;

import dagger.internal.Factory;

public final class VideoDetailsPresenter_Factory implements Factory<VideoDetailsPresenter> {
  /**
   * One instance is enough because the factory holds no fields.
   */
  private static final VideoDetailsPresenter_Factory INSTANCE = new VideoDetailsPresenter_Factory();

  @Override
  public VideoDetailsPresenter get() {
    // A new presenter is built on every call, so this factory applies no scoping or caching.
    return new VideoDetailsPresenter();
  }

  public static VideoDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  public static VideoDetailsPresenter newVideoDetailsPresenter() {
    return new VideoDetailsPresenter();
  }
}
