/*
 * Serves the membership screen with four separate requests: member levels, creating a payment
 * order, querying an order by id, and account details. Each result goes back through the view's
 * matching httpCallback overload. All four share one chain: a service proxy from the RetrofitUtils
 * singleton, the io_main transformer, AutoDispose bound to the view's lifecycle, and a
 * DefaultObserver given the view as its Context. Nothing is stored between calls, so any id passed
 * to queryOrder has to come from the view.
 */
package com.jalvivan.word.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.bean.AddPayOrderBean;
import com.jalvivan.word.http.DefaultObserver;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.response.AddPayOrderResponse;
import com.jalvivan.word.response.MemberLevelResponse;
import com.jalvivan.word.response.QueryOrderResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.activity.contract.VipContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class VipPresenter extends BaseMvpPresenter<VipContract.View> implements VipContract.Presenter {

    /**
     * No-argument constructor for injection. When a request runs, mView must be both a
     * LifecycleOwner and a Context, or the casts throw ClassCastException.
     */
    @Inject
    public VipPresenter() {
    }

    /**
     * The response is typed MemberLevelResponse, so the compiler binds the call below to the
     * view's MemberLevelResponse overload.
     */
    @Override
    public void getMemberLevel() {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getMemberLevel()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<MemberLevelResponse>((Context) mView) {
                    @Override
                    public void onSuccess(MemberLevelResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * The bean goes to ApiService.addPayOrder with no checks here. Each call starts its own
     * request, so calling twice creates two orders' worth of requests.
     */
    @Override
    public void addPayOrder(AddPayOrderBean addPayOrderBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .addPayOrder(addPayOrderBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<AddPayOrderResponse>((Context) mView) {
                    @Override
                    public void onSuccess(AddPayOrderResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * orderId is forwarded without validation. Repeated calls while one is pending produce several
     * callbacks, delivered in the order the responses arrive.
     */
    @Override
    public void queryOrder(String orderId) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .queryOrder(orderId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<QueryOrderResponse>((Context) mView) {
                    @Override
                    public void onSuccess(QueryOrderResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // All four failure paths report e.toString() through the single httpError
                        // method, so the view cannot tell from the callback which request failed.
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Same request as HomeFragmentPreserter.getAccountInformation, but here the observer's Context
     * is the activity itself.
     */
    @Override
    public void getAccountInformation() {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getAccountInformation()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<AccountInformationResponse>((Context) mView) {
                    @Override
                    public void onSuccess(AccountInformationResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }
}
