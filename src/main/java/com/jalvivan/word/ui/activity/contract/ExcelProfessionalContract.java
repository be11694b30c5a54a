/*
 * Pairs a presenter that declares no requests with a view that takes either a raw string reply or
 * an error text.
 */
package com.jalvivan.word.ui.activity.contract;

import com.jalvivan.word.base.BaseMvpCallback;

public interface ExcelProfessionalContract {
    interface Presenter {
    }

    interface View extends BaseMvpCallback {
        void httpCallback(String response);
        void httpError(String errorMsg);
    }
}
