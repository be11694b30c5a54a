/*
 * Dagger members injector that supplies MyShareActivity's presenter: it holds a MySharePresenter
 * provider and, on each injectMembers call, takes an instance from it and passes it to the base
 * activity's injector, which sets mPresenter.
 */
package com.jalvivan.word.ui.activity;

import com.jalvivan.word.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.word.ui.activity.presenter.MySharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyShareActivity_MembersInjector implements MembersInjector<MyShareActivity> {
  private final Provider<MySharePresenter> mPresenterProvider;

  public MyShareActivity_MembersInjector(Provider<MySharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory that wraps a provider in a new injector.
  public static MembersInjector<MyShareActivity> create(
      Provider<MySharePresenter> mPresenterProvider) {
    return new MyShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyShareActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
