/*
 * Maps an order-status query reply whose data object carries one orderStatus string.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;

public class QueryOrderResponse extends BaseResponse {
    @JSONField(name = "data")
    private QueryOrderInfo result;

    public QueryOrderResponse() {
    }

    public QueryOrderInfo getResult() {
        return result;
    }

    public void setResult(QueryOrderInfo result) {
        this.result = result;
    }

    public static class QueryOrderInfo {
        /**
         * A string rather than an enum, so unknown status values parse without error.
         */
        private String orderStatus;

        public QueryOrderInfo() {
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
