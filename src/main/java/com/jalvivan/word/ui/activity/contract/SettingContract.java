/*
 * A single log-out request whose reply reaches the view as a BaseResponse or, on failure, as an
 * error string.
 */
package com.jalvivan.word.ui.activity.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.base.BaseResponse;

public interface SettingContract {
    interface Presenter {
        void logOut();
    }

    interface View extends BaseMvpCallback {
        void httpCallback(BaseResponse response);
        void httpError(String errorMsg);
    }
}
