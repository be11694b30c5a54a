/*
 * Sends the feedback bean with ApiService.feedBack and hands the reply to the view. The
 * subscription is bound through AutoDispose to the view's lifecycle, so it is disposed at the
 * lifecycle event that matches the one in which it started. A server answer of any code goes to
 * httpCallback, and only a failed request goes to httpError.
 */
package com.jalvivan.word.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.FeedBackBean;
import com.jalvivan.word.http.DefaultObserver;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.activity.contract.HelpFeedbackContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class HelpFeedbackPresenter extends BaseMvpPresenter<HelpFeedbackContract.View> implements HelpFeedbackContract.Presenter {

    @Inject
    public HelpFeedbackPresenter() {
    }

    @Override
    public void feedBack(FeedBackBean feedBackBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .feedBack(feedBackBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The view receives e.toString(), not errorMsg, and HelpFeedbackActivity
                        // does not display it.
                        mView.httpError(e.toString());
                    }
                });
    }
}
