/*
 * Fetches a note list and deletes a note by bid. The list reply comes back as a NoteListResponse,
 * and the delete reply comes back as a BaseResponse, through overloaded httpCallback methods.
 */
package com.jalvivan.word.ui.activity.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.NoteListBean;
import com.jalvivan.word.response.NoteListResponse;

public interface NoteListContract {
    interface Presenter {
        void noteList(NoteListBean noteListBean);

        void deleteNote(String bid);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(NoteListResponse response);
        void httpCallback(BaseResponse baseResponse);
        void httpError(String errorMsg);
    }
}
