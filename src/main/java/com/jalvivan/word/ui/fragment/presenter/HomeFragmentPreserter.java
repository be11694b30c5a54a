/*
 * Drives the home fragment's eight independent requests: login, account information, banner list,
 * professional edition, resources by subject, video list, resource list and version check. Every
 * method builds the same chain and differs only in the ApiService call and response type. Nothing
 * is stored between calls, so ordering between requests is left to the view. Responses come back
 * in whatever order the server answers.
 */
package com.jalvivan.word.ui.fragment.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.bean.ProfessionalEditionBean;
import com.jalvivan.word.bean.ResListBean;
import com.jalvivan.word.bean.User;
import com.jalvivan.word.bean.VersionUpdataBean;
import com.jalvivan.word.http.DefaultObserver;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.response.BannerListResponse;
import com.jalvivan.word.response.LoginResponse;
import com.jalvivan.word.response.ProfessionalEditionResponse;
import com.jalvivan.word.response.ResListBySubResponse;
import com.jalvivan.word.response.ResListResponse;
import com.jalvivan.word.response.ResVideoListResponse;
import com.jalvivan.word.response.VersionUpdataResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.fragment.contract.HomeFragmentContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class HomeFragmentPreserter extends BaseMvpPresenter<HomeFragmentContract.View> implements HomeFragmentContract.Presenter {

    /**
     * Injectable constructor with nothing to inject. mView must be a support Fragment and a
     * LifecycleOwner before any method runs, or the casts throw ClassCastException.
     */
    @Inject
    public HomeFragmentPreserter() {
    }

    @Override
    public void login(User user) {
        // The chain gets a service proxy from the RetrofitUtils singleton and applies the io_main
        // transformer. It binds to the fragment's lifecycle through AutoDispose, so the callback
        // is dropped once that lifecycle ends, and hands the fragment's current activity to
        // DefaultObserver as its Context.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .login(user)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<LoginResponse>(((Fragment) mView).getActivity()) {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getAccountInformation() {
        // Takes no input; whatever identifies the account is not part of this call. VipPresenter
        // makes the same request but passes the activity itself to DefaultObserver.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getAccountInformation()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<AccountInformationResponse>(((Fragment) mView).getActivity()) {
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

    @Override
    public void getBannerList() {
        // Takes no arguments. Each call issues a fresh request, so calling again simply replaces
        // the result the view shows, if the view does that.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getBannerList()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BannerListResponse>(((Fragment) mView).getActivity()) {
                    @Override
                    public void onSuccess(BannerListResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void professionalEdition(ProfessionalEditionBean professionalEditionBean) {
        // The bean is forwarded unchecked, and the response reaches the view's
        // ProfessionalEditionResponse overload.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .professionalEdition(professionalEditionBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ProfessionalEditionResponse>(((Fragment) mView).getActivity()) {
                    @Override
                    public void onSuccess(ProfessionalEditionResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getResListBySub(ResListBean resListBean) {
        // getResListBySub, getVideoList and getResList all take a ResListBean but call different
        // ApiService methods and return different response types. One bean can therefore feed all
        // three.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getResListBySub(resListBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResListBySubResponse>(((Fragment) mView).getActivity()) {
                    @Override
                    public void onSuccess(ResListBySubResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getVideoList(ResListBean resListBean) {
        // Same bean type as getResList, but the result is a ResVideoListResponse, routed to its
        // own overload.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getVideoList(resListBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResVideoListResponse>(((Fragment) mView).getActivity()) {
                    @Override
                    public void onSuccess(ResVideoListResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getResList(ResListBean resListBean) {
        // Result type ResListResponse, distinct from the by-subject and video variants above.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getResList(resListBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResListResponse>(((Fragment) mView).getActivity()) {
                    @Override
                    public void onSuccess(ResListResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void settingVersion(VersionUpdataBean versionUpdataBean) {
        // Same version request as MineFragmentPresenter.settingVersion; the result goes to this
        // fragment's view.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .settingVersion(versionUpdataBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<VersionUpdataResponse>(((Fragment) mView).getActivity()) {
                    @Override
                    public void onSuccess(VersionUpdataResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Shared failure path: e.toString() goes to httpError, and
                        // DefaultObserver's errorMsg is unused.
                        mView.httpError(e.toString());
                    }
                });
    }
}
