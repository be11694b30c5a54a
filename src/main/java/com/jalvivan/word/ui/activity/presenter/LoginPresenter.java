/*
 * Runs the two network steps LoginActivity chains together: login, and then getAccountInformation.
 * Each step creates the service again from RetrofitUtils.getInstance() and binds the request to
 * the view's lifecycle with AutoDispose. Each step passes the parsed answer to the matching
 * httpCallback overload. This presenter does not start the second step itself: the activity calls
 * getAccountInformation only after it has stored the token from login.
 */
package com.jalvivan.word.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.bean.User;
import com.jalvivan.word.http.DefaultObserver;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.response.LoginResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.activity.contract.LoginContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class LoginPresenter extends BaseMvpPresenter<LoginContract.View> implements LoginContract.Presenter {

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void login(User user) {
        // If the view is torn down while a request is pending, AutoDispose disposes it, so no
        // callback reaches a finished activity.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .login(user)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<LoginResponse>((Context) mView) {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // Every answer the server returns arrives here, whatever its code.
                        // Checking isSuccess and an empty result is left to LoginActivity.
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The view shows a fixed string, so the text passed here never reaches the
                        // user.
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getAccountInformation() {
        // Sends no body. LoginActivity calls it only after storing a non-empty token.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getAccountInformation()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<AccountInformationResponse>((Context) mView) {
                    @Override
                    public void onSuccess(AccountInformationResponse response) {
                        // A refused code or a null result is passed on unchanged, and
                        // LoginActivity then stops without saving anything.
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }
}
