/*
 * Two list requests, share and gkls, take the same NoteListBean query. Both report through one
 * view callback that gets a ShareListResponse and the caller's loadType.
 */
package com.jalvivan.word.ui.activity.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.bean.NoteListBean;
import com.jalvivan.word.response.ShareListResponse;

public interface MyShareContract {
    interface Presenter {
        void getShareList(NoteListBean noteListBean, String loadType);
        void getGklsList(NoteListBean noteListBean, String loadType);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(ShareListResponse response, String loadType);
        void httpError(String errorMsg);
    }
}
