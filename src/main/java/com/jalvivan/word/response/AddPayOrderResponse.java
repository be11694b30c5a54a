/*
 * Maps the reply to an order-creation request: the data object gives an orderId, a payerType and a
 * signOrder value, each kept as a string with no parsing.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;

public class AddPayOrderResponse extends BaseResponse {
    /**
     * Filled from the JSON key data; null if the reply carries none, so check it before reading
     * the order fields.
     */
    @JSONField(name = "data")
    private AddPayOrderInfo result;

    public AddPayOrderResponse() {
    }

    public AddPayOrderInfo getResult() {
        return result;
    }

    public void setResult(AddPayOrderInfo result) {
        this.result = result;
    }

    public static class AddPayOrderInfo {
        private String orderId;
        private String payerType;
        private String signOrder;

        public AddPayOrderInfo() {
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayerType() {
            return payerType;
        }

        public void setPayerType(String payerType) {
            this.payerType = payerType;
        }

        public String getSignOrder() {
            return signOrder;
        }

        public void setSignOrder(String signOrder) {
            this.signOrder = signOrder;
        }
    }
}
