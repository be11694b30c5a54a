/*
 * Runs the note list screen's two network calls, listing notes and deleting one, and forwards each
 * reply to the view held in mView. Both calls use the same chain: Retrofit service, endpoint,
 * scheduler transformer, AutoDispose bound to the view's lifecycle, then a DefaultObserver built
 * from the view. The view must be both a LifecycleOwner and a Context, or the casts fail.
 */
package com.jalvivan.word.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.NoteListBean;
import com.jalvivan.word.http.DefaultObserver;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.response.NoteListResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.activity.contract.NoteListContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class NoteListPresenter extends BaseMvpPresenter<NoteListContract.View> implements NoteListContract.Presenter {

    @Inject
    public NoteListPresenter() {
    }

    @Override
    public void noteList(NoteListBean noteListBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .noteList(noteListBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<NoteListResponse>((Context) mView) {
                    @Override
                    public void onSuccess(NoteListResponse response) {
                        // NoteListResponse selects the list overload of httpCallback at compile
                        // time.
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void deleteNote(String bid) {
        // The note is addressed only by bid; an empty or wrong bid is passed to the server as is.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .deleteNote(bid)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Deletion answers with a BaseResponse, which the view receives through
                        // the other httpCallback overload.
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }
}
