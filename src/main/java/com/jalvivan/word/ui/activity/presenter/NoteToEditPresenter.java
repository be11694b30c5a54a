/*
 * Carries the three network calls of the note editing screen: load a note by id, save a new note,
 * and update an existing note by bid. Each call builds the same chain: Retrofit service, endpoint,
 * the io_main transformer, AutoDispose tied to the view's lifecycle, then a DefaultObserver
 * created with the view as Context. The view must be both a LifecycleOwner and a Context. Save and
 * update report success through the same BaseResponse callback, so the view has to remember which
 * of the two it started.
 */
package com.jalvivan.word.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.word.base.BaseMvpPresenter;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.SaveNoteBean;
import com.jalvivan.word.bean.UpNoteBean;
import com.jalvivan.word.http.DefaultObserver;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.response.NoteToEditResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.activity.contract.NoteToEditContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class NoteToEditPresenter extends BaseMvpPresenter<NoteToEditContract.View> implements NoteToEditContract.Presenter {

    @Inject
    public NoteToEditPresenter() {
    }

    @Override
    public void isUserNote(String id) {
        // The request is sent only once subscribe runs at the end of the chain.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .isUserNote(id)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<NoteToEditResponse>((Context) mView) {
                    @Override
                    public void onSuccess(NoteToEditResponse response) {
                        // Only the load-by-id reply has its own type, NoteToEditResponse, and it
                        // reaches the matching overload.
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void saveNote(SaveNoteBean saveNoteBean) {
        // A save sends the whole SaveNoteBean body; nothing here checks its fields first.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .saveNote(saveNoteBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A successful save lands in the same BaseResponse callback that upNote
                        // uses.
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void upNote(String bid, UpNoteBean upNoteBean) {
        // An update needs both the note's bid and the UpNoteBean body; both go straight to the
        // endpoint.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .upNote(bid, upNoteBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Because this callback matches the one used by saveNote, two overlapping
                        // calls cannot be told apart here.
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }
}
