/*
 * Links a presenter that logs a User in and fetches account information with a view that has one
 * typed callback per reply, plus an error string.
 */
package com.jalvivan.word.ui.activity.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.bean.User;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.response.LoginResponse;

public interface LoginContract {
    interface Presenter {
        void login(User user);
        void getAccountInformation();
    }

    interface View extends BaseMvpCallback {
        /**
         * The two httpCallback overloads are chosen at compile time by the static type of the
         * reply passed in.
         */
        void httpCallback(LoginResponse response);
        void httpCallback(AccountInformationResponse response);
        void httpError(String errorMsg);
    }
}
