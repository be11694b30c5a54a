/*
 * Fetches two kinds of list, share and gkls, with the same NoteListBean query and routes both
 * replies to one view callback. The two methods differ only in the ApiService endpoint they call.
 * Each builds a cold Retrofit Observable, applies the io_main transformer, ties disposal to the
 * view's lifecycle and subscribes with a DefaultObserver made from the view. mView must be a
 * LifecycleOwner and a Context for the casts to succeed.
 */
package com.jalvivan.word.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.bean.NoteListBean;
import com.jalvivan.word.http.DefaultObserver;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.response.ShareListResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.activity.contract.MyShareContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class MySharePresenter extends BaseMvpPresenter<MyShareContract.View> implements MyShareContract.Presenter {

    @Inject
    public MySharePresenter() {
    }

    @Override
    public void getShareList(NoteListBean noteListBean, String loadType) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .shareList(noteListBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ShareListResponse>((Context) mView) {
                    @Override
                    public void onSuccess(ShareListResponse response) {
                        mView.httpCallback(response, loadType);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getGklsList(NoteListBean noteListBean, String loadType) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .gklsList(noteListBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ShareListResponse>((Context) mView) {
                    @Override
                    public void onSuccess(ShareListResponse response) {
                        // Both list types share this callback, so loadType is the only value that
                        // tells the view which request a reply answers.
                        mView.httpCallback(response, loadType);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }
}
