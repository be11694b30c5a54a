/*
 * The presenter side declares no requests, while the view still accepts a VideoCourseResponse or
 * an error text.
 */
package com.jalvivan.word.ui.fragment.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.response.VideoCourseResponse;

public interface VideoCourseFragmentContract {
    interface Presenter {
    }

    interface View extends BaseMvpCallback {
        void httpCallback(VideoCourseResponse response);
        void httpError(String errorMsg);
    }
}
