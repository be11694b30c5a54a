/*
 * Shows a logout button only while CommUtils.isLogin reports a login, and a tap sends logOut
 * through the presenter. The stored login keys are reset only after the server reports success.
 * Then CloseTsMessage(false) is posted and the screen closes with result 10. A refused request
 * leaves the login in place and shows the server's msg.
 */
package com.jalvivan.word.ui.activity;

import android.content.Context;
import android.view.View;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpActivity;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.CloseTsMessage;
import com.jalvivan.word.ui.activity.contract.SettingContract;
import com.jalvivan.word.ui.activity.presenter.SettingPresenter;
import com.jalvivan.word.utils.CommUtils;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.utils.TitleBarUtils;
import com.jalvivan.word.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置: log out. Result code 10 tells MineFragment to reset its header.
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View {
    private Context mContext;
    private MySharedPreferences mySharedPreferences;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        mySharedPreferences = new MySharedPreferences(mContext, "Shared");
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText(getString(R.string.setting_title));
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        titleBarUtils.setLeftImageListener(v -> finish());
        View tv_logout = findViewById(R.id.tv_logout);
        // Visibility is decided once, at creation. It is not checked again while the screen stays
        // open.
        tv_logout.setVisibility(CommUtils.isLogin(mContext) ? View.VISIBLE : View.GONE);
        tv_logout.setOnClickListener(v -> mPresenter.logOut());
    }

    @Override
    public void httpCallback(BaseResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.shortShowStr(mContext, response.getMsg());
            return;
        }
        // These are the keys LoginActivity writes, plus token. The string keys are overwritten
        // with "" rather than removed, and isLogin is set to false.
        mySharedPreferences.putValue("isLogin", false);
        mySharedPreferences.putValue("loginType", "");
        mySharedPreferences.putValue("userId", "");
        mySharedPreferences.putValue("userName", "");
        mySharedPreferences.putValue("userIcon", "");
        mySharedPreferences.putValue("token", "");
        mySharedPreferences.putValue("MemberUser", "");
        mySharedPreferences.putValue("level", "");
        mySharedPreferences.putValue("dueTime", "");
        EventBus.getDefault().post(new CloseTsMessage(false));
        // setResult comes before finish so the caller receives 10. Leaving through the back arrow
        // sets no result.
        setResult(10);
        finish();
    }

    @Override
    public void httpError(String errorMsg) {
        // After a network failure none of the stored login is touched, so the user stays logged
        // in.
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }
}
