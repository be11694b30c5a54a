/*
 * Declares the collection screen's two requests, listing and deleting saved items, and the view
 * callbacks they feed. The list callback also receives the loadType the caller passed to
 * getScList.
 */
package com.jalvivan.word.ui.activity.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.DeleteScBean;
import com.jalvivan.word.bean.NoteListBean;
import com.jalvivan.word.response.ShareListResponse;

public interface MyCollectionContract {
    interface Presenter {
        void getScList(NoteListBean noteListBean, String loadType);
        /**
         * The reply to a delete is the generic BaseResponse, so it arrives through the
         * single-argument httpCallback overload.
         */
        void deleteSc(DeleteScBean deleteScBean);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(ShareListResponse response, String loadType);
        void httpCallback(BaseResponse baseResponse);
        void httpError(String errorMsg);
    }
}
