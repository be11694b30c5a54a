/*
 * Ties a feedback presenter, which sends one FeedBackBean, to a view that receives either a
 * BaseResponse or an error string.
 */
package com.jalvivan.word.ui.activity.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.FeedBackBean;

public interface HelpFeedbackContract {
    interface Presenter {
        void feedBack(FeedBackBean feedBackBean);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(BaseResponse response);
        void httpError(String errorMsg);
    }
}
