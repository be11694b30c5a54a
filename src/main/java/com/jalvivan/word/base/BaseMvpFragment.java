/*
 * Fragment counterpart of the MVP activity base: onCreateView inflates the layout, binds views to
 * it, lets the subclass inject, attaches the presenter and runs setup before returning the view.
 * Views are unbound in onDestroyView, but the presenter stays attached until onDestroy, so it is
 * still attached in the gap between the view's destruction and the fragment's.
 */
package com.jalvivan.word.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvivan.word.di.component.DaggerFragmentComponent;
import com.jalvivan.word.di.component.FragmentComponent;

import javax.inject.Inject;

public abstract class BaseMvpFragment<P extends BaseMvpPresenter> extends BaseFragment {
    @Inject
    protected P mPresenter;

    private Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initViewAndData();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflated view unattached, because the fragment manager adds the
        // returned view to container itself.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViewAndData();
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected Activity getBindingActivity() {
        return getActivity();
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.create();
    }
}
