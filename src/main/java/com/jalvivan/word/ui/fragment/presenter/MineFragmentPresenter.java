/*
 * Runs the version-check request for the "mine" fragment and passes either the
 * VersionUpdataResponse or a failure text to the view. The view must be a support Fragment and a
 * LifecycleOwner. Its activity is the observer's Context, and its lifecycle ends the subscription
 * through AutoDispose.
 */
package com.jalvivan.word.ui.fragment.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.bean.VersionUpdataBean;
import com.jalvivan.word.http.DefaultObserver;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.response.VersionUpdataResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.fragment.contract.MineFragmentContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class MineFragmentPresenter extends BaseMvpPresenter<MineFragmentContract.View> implements MineFragmentContract.Presenter {

    /**
     * Empty constructor so injection can create the presenter; mView is attached later.
     */
    @Inject
    public MineFragmentPresenter() {
    }

    @Override
    public void settingVersion(VersionUpdataBean versionUpdataBean) {
        // Same call as HomeFragmentPreserter.settingVersion. If the fragment is detached when this
        // starts, getActivity() returns null and DefaultObserver receives that null.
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
                        // The view sees e.toString(), not errorMsg.
                        mView.httpError(e.toString());
                    }
                });
    }
}
