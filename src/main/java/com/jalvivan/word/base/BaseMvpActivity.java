/*
 * Template for MVP screens: onCreate sets the layout, binds views with ButterKnife, lets the
 * subclass inject its presenter, attaches the presenter to this activity and only then runs the
 * subclass's setup. onDestroy reverses this, detaching the presenter before it unbinds the views.
 */
package com.jalvivan.word.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvivan.word.di.component.ActivityComponent;
import com.jalvivan.word.di.component.DaggerActivityComponent;

import javax.inject.Inject;

public abstract class BaseMvpActivity<P extends BaseMvpPresenter> extends BaseActivity {
    @Inject
    protected P mPresenter;

    private Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initViewAndData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        // Injection must come before attachView, and a subclass that leaves mPresenter unset runs
        // with no presenter at all.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Returns a new component on every call; nothing is cached here.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.create();
    }
}
