/*
 * Carries one boolean, wxPay, which the no-argument constructor leaves false.
 */
package com.jalvivan.word.bean;

public class WxPayMessageBean {
    private boolean wxPay;

    public WxPayMessageBean() {
    }

    public WxPayMessageBean(boolean wxPay) {
        this.wxPay = wxPay;
    }

    public boolean isWxPay() {
        return wxPay;
    }

    public void setWxPay(boolean wxPay) {
        this.wxPay = wxPay;
    }
}
