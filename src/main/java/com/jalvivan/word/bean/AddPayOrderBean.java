/*
 * Plain data holder: an outer object whose single param field carries the order details, with a
 * nested list of goods entries that each pair an id with a price.
 */
package com.jalvivan.word.bean;

import java.util.List;

public class AddPayOrderBean {
    /**
     * This stays null until setParam is called, because the no-argument constructor sets nothing.
     */
    private AddPayOrderInfo param;

    public AddPayOrderBean() {
    }

    public AddPayOrderInfo getParam() {
        return param;
    }

    public void setParam(AddPayOrderInfo param) {
        this.param = param;
    }

    public static class AddPayOrderInfo {
        private String subject;
        private String body;
        private String channel;
        /**
         * Stored as given and not copied, so a null list stays null and later edits to the
         * caller's list show up here.
         */
        private List<GoodsListInfo> goodsList;
        private String currencyType;
        private String recAccount;
        /**
         * Whole-number amount; nothing here derives it from the goods prices or checks it against
         * them.
         */
        private int amount;

        public AddPayOrderInfo() {
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public List<GoodsListInfo> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListInfo> goodsList) {
            this.goodsList = goodsList;
        }

        public String getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        public String getRecAccount() {
            return recAccount;
        }

        public void setRecAccount(String recAccount) {
            this.recAccount = recAccount;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    /**
     * One goods line, made of an id string and an int price.
     */
    public static class GoodsListInfo {
        private String goodId;
        private int price;

        public GoodsListInfo() {
        }

        /**
         * Convenience constructor for building goods entries inline. With the no-argument
         * constructor, goodId stays null and price stays 0.
         */
        public GoodsListInfo(String goodId, int price) {
            this.goodId = goodId;
            this.price = price;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
