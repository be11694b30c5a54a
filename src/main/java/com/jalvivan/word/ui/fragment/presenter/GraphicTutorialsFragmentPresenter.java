/*
 * Loads the graphic tutorials course tree and passes the VideoCourseResponse, or a failure text,
 * to the attached view. The view must be a support Fragment and a LifecycleOwner. Its activity
 * becomes the observer's Context, and its lifecycle decides when AutoDispose ends the request.
 */
package com.jalvivan.word.ui.fragment.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.bean.CourseTreeBean;
import com.jalvivan.word.http.DefaultObserver;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.response.VideoCourseResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.fragment.contract.GraphicTutorialsFragmentContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class GraphicTutorialsFragmentPresenter extends BaseMvpPresenter<GraphicTutorialsFragmentContract.View> implements GraphicTutorialsFragmentContract.Presenter {

    /**
     * Empty injectable constructor. The view reference is set later by the base class.
     */
    @Inject
    public GraphicTutorialsFragmentPresenter() {
    }

    @Override
    public void getCourseTree(CourseTreeBean courseTreeBean) {
        // CutTheHitFragmentPresenter sends a KcmlBean and this sends a CourseTreeBean. Both call
        // ApiService.getCourseTree with these different bean types and both get a
        // VideoCourseResponse.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getCourseTree(courseTreeBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<VideoCourseResponse>(((Fragment) mView).getActivity()) {
                    @Override
                    public void onSuccess(VideoCourseResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Only e.toString() reaches the view; DefaultObserver's errorMsg is not
                        // used.
                        mView.httpError(e.toString());
                    }
                });
    }
}
