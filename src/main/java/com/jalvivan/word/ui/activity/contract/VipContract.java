/*
 * Pairs the VIP screen's four requests with their answers. Each Presenter method has a matching
 * View.httpCallback overload chosen by response type, and every failure goes to the single
 * httpError.
 */
package com.jalvivan.word.ui.activity.contract;

import com.jalvivan.word.base.BaseMvpCallback;
import com.jalvivan.word.bean.AddPayOrderBean;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.response.AddPayOrderResponse;
import com.jalvivan.word.response.MemberLevelResponse;
import com.jalvivan.word.response.QueryOrderResponse;

public interface VipContract {
    interface Presenter {
        void getMemberLevel();
        void addPayOrder(AddPayOrderBean addPayOrderBean);
        /**
         * Takes the order id on its own, and ApiService.queryOrder posts it as the whole body.
         */
        void queryOrder(String orderId);
        void getAccountInformation();
    }

    /**
     * The overloads are picked at compile time from the observer's response type. A new request
     * with a new response type therefore needs its own overload here.
     */
    interface View extends BaseMvpCallback {
        void httpCallback(MemberLevelResponse response);
        void httpCallback(AddPayOrderResponse response);
        void httpCallback(QueryOrderResponse response);
        void httpCallback(AccountInformationResponse response);
        void httpError(String errorMsg);
    }
}
