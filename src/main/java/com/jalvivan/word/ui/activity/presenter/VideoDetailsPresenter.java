/*
 * Runs the network calls of the video details screen and hands each result to its view. Every
 * method follows the same pipeline: it builds an ApiService from the RetrofitUtils singleton,
 * calls one endpoint, applies the RxSchedulers.io_main() transform and binds the subscription to
 * the view's lifecycle through AutoDispose. A DefaultObserver then passes a success to the
 * httpCallback overload that matches the response type, and a failure to httpError. The presenter
 * keeps no state of its own beyond the mView it inherits from BaseMvpPresenter, which must be
 * attached before any call.
 */
package com.jalvivan.word.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.bean.EnshrineBean;
import com.jalvivan.word.bean.LearningTimeBean;
import com.jalvivan.word.bean.NodeListBean;
import com.jalvivan.word.bean.ShareBean;
import com.jalvivan.word.bean.TreeListBean;
import com.jalvivan.word.http.DefaultObserver;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.response.EnshrineResponse;
import com.jalvivan.word.response.LearningTimeResponse;
import com.jalvivan.word.response.NodeListResponse;
import com.jalvivan.word.response.NoteListResponse;
import com.jalvivan.word.response.ResInformationResponse;
import com.jalvivan.word.response.TreeListResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.activity.contract.VideoDetailsContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * mView is cast to both LifecycleOwner and Context in every method, so the attached view must be
 * both, as an Activity is. Any other view would fail with a ClassCastException on the first
 * request.
 */
public class VideoDetailsPresenter extends BaseMvpPresenter<VideoDetailsContract.View> implements VideoDetailsContract.Presenter {

    @Inject
    public VideoDetailsPresenter() {
    }

    @Override
    public void share(ShareBean shareBean) {
        // A new ApiService proxy is created on each call. AutoDispose disposes the subscription
        // when the owner's lifecycle reaches the matching end event, so a late response is not
        // delivered to a destroyed screen.
        RetrofitUtils.getInstance().create(ApiService.class)
                .share(shareBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<NoteListResponse>((Context) mView) {
                    @Override
                    public void onSuccess(NoteListResponse response) {
                        // The share endpoint's result is typed as NoteListResponse here, so the
                        // view's NoteListResponse overload of httpCallback is the one that handles
                        // it.
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The view gets the throwable's toString(), such as its class name and
                        // message, rather than the errorMsg argument.
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void learningTime(LearningTimeBean learningTimeBean) {
        // Sends the learning-time record and delivers a LearningTimeResponse to the view's
        // matching httpCallback overload.
        RetrofitUtils.getInstance().create(ApiService.class)
                .learningTime(learningTimeBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<LearningTimeResponse>((Context) mView) {
                    @Override
                    public void onSuccess(LearningTimeResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void enshrine(EnshrineBean enshrineBean) {
        // Sends the favourite request and delivers an EnshrineResponse to the view, using the same
        // error path as the other calls.
        RetrofitUtils.getInstance().create(ApiService.class)
                .enshrine(enshrineBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<EnshrineResponse>((Context) mView) {
                    @Override
                    public void onSuccess(EnshrineResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getResInformation(String resId) {
        // resId is passed to the endpoint unchanged, and no check for null or empty is made here.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getResInformation(resId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResInformationResponse>((Context) mView) {
                    @Override
                    public void onSuccess(ResInformationResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getNodeList(NodeListBean nodeListBean) {
        // Fetches the nodes described by nodeListBean and delivers them as a NodeListResponse.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getNodeList(nodeListBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<NodeListResponse>((Context) mView) {
                    @Override
                    public void onSuccess(NodeListResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * 树结构列表接口
     *
     * @param treeListBean
     */
    @Override
    public void treeList(TreeListBean treeListBean) {
        // The overload chosen on success is the view's TreeListResponse handler.
        RetrofitUtils.getInstance().create(ApiService.class)
                .treeList(treeListBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<TreeListResponse>((Context) mView) {
                    @Override
                    public void onSuccess(TreeListResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }
}
