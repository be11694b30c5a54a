/*
 * Contract for the "mine" screen: a single version-check request, answered through httpCallback
 * with a VersionUpdataResponse or through httpError with text.
 */
package com.jalvivan.word.ui.fragment.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.bean.VersionUpdataBean;
import com.jalvivan.word.response.VersionUpdataResponse;

public interface MineFragmentContract {
    interface Presenter {
        void settingVersion(VersionUpdataBean versionUpdataBean);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(VersionUpdataResponse response);
        void httpError(String errorMsg);
    }
}
