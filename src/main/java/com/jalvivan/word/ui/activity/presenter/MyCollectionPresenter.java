/*
 * Sends the collection screen's two requests through a Retrofit ApiService and hands the replies
 * back to the attached view. Each method builds one Rx chain: create the service, call the
 * endpoint, apply RxSchedulers.io_main(), bind the subscription to the view's lifecycle with
 * AutoDispose, then subscribe with a DefaultObserver built from the view. The view held in mView
 * must therefore be both a LifecycleOwner and a Context, or the casts throw ClassCastException.
 */
package com.jalvivan.word.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.DeleteScBean;
import com.jalvivan.word.bean.NoteListBean;
import com.jalvivan.word.http.DefaultObserver;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.response.ShareListResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.activity.contract.MyCollectionContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class MyCollectionPresenter extends BaseMvpPresenter<MyCollectionContract.View> implements MyCollectionContract.Presenter {

    @Inject
    public MyCollectionPresenter() {
    }

    @Override
    public void getScList(NoteListBean noteListBean, String loadType) {
        // The Retrofit Observable is cold, so nothing is sent until subscribe is called at the end
        // of the chain.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .scList(noteListBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ShareListResponse>((Context) mView) {
                    @Override
                    public void onSuccess(ShareListResponse response) {
                        // loadType is captured from the method call and returned unchanged, which
                        // lets the view match the page to the request that asked for it.
                        mView.httpCallback(response, loadType);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void deleteSc(DeleteScBean deleteScBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .deleteSc(deleteScBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A delete reply has no type of its own and goes to the BaseResponse
                        // overload of httpCallback.
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }
}
