/*
 * Maps a reply listing membership offers from the data array, each with a goodId, a code, and
 * original and current prices as integers.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class MemberLevelResponse extends BaseResponse {
    /**
     * Null when the reply has no data array.
     */
    @JSONField(name = "data")
    private List<MemberLevelInfo> list;

    public MemberLevelResponse() {
    }

    public List<MemberLevelInfo> getList() {
        return list;
    }

    public void setList(List<MemberLevelInfo> list) {
        this.list = list;
    }

    public static class MemberLevelInfo {
        private String goodId;
        /**
         * This code belongs to the offer item and is separate from any code the BaseResponse
         * envelope holds.
         */
        private String code;
        /**
         * Prices are ints, so a missing key yields 0, which reads the same as a price of zero.
         */
        private int originalPrice;
        private int price;

        public MemberLevelInfo() {
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
