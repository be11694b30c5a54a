/*
 * Receives WeChat's callback intent, posts the pay response as a WxPayMessageBean on the default
 * EventBus and closes itself without showing anything.
 */
package com.jalvivan.word.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jalvivan.word.bean.WxPayMessageBean;
import com.jalvivan.word.utils.WeChatField;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Called by WeChat with the pay result; errCode 0 is a completed payment, which VipActivity then
 * checks with the order query.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent is not a WeChat callback, handleIntent returns false and the screen
        // finishes at once.
        if (!WXAPIFactory.createWXAPI(this, WeChatField.APP_ID).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any non-zero errCode, including a cancelled payment, posts false.
        EventBus.getDefault().post(new WxPayMessageBean(baseResp.errCode == 0));
        finish();
    }
}
