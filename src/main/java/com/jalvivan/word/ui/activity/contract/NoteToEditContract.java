/*
 * Loads a note by id, saves a new note, or updates an existing one by bid. Save and update both
 * answer through httpCallback(BaseResponse), so the view cannot tell from the callback alone which
 * of them finished.
 */
package com.jalvivan.word.ui.activity.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.SaveNoteBean;
import com.jalvivan.word.bean.UpNoteBean;
import com.jalvivan.word.response.NoteToEditResponse;

public interface NoteToEditContract {
    interface Presenter {
        void isUserNote(String id);
        void saveNote(SaveNoteBean saveNoteBean);
        void upNote(String bid, UpNoteBean upNoteBean);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(NoteToEditResponse response);
        void httpCallback(BaseResponse baseResponse);
        void httpError(String errorMsg);
    }
}
