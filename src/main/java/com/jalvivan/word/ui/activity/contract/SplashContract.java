/*
 * The presenter sends a VersionUpdataBean, and the view receives a VersionUpdataResponse or an
 * error string.
 */
package com.jalvivan.word.ui.activity.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.bean.VersionUpdataBean;
import com.jalvivan.word.response.VersionUpdataResponse;

public interface SplashContract {
    interface Presenter {
        void selectSplash(VersionUpdataBean versionUpdataBean);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(VersionUpdataResponse response);
        void httpError(String errorMsg);
    }
}
