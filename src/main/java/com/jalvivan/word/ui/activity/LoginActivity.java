/*
 * Logs in in three stages. First ShareSDK authorizes the chosen platform. Then the platform's user
 * id is posted to login, and a returned token triggers a request for account information. Each
 * platform callback is moved onto the UI thread with runOnUiThread before it toasts or calls the
 * presenter. The platform field keeps the last platform used, so the account step can read its
 * name, id, nickname and avatar. On success everything is written to the "Shared" preferences and
 * two EventBus messages are posted before the screen closes.
 */
package com.jalvivan.word.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpActivity;
import com.jalvivan.word.bean.CloseTsMessage;
import com.jalvivan.word.bean.EventBusMessage;
import com.jalvivan.word.bean.User;
import com.jalvivan.word.bean.UserInfo;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.response.LoginResponse;
import com.jalvivan.word.ui.activity.contract.LoginContract;
import com.jalvivan.word.ui.activity.presenter.LoginPresenter;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.utils.TitleBarUtils;
import com.jalvivan.word.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Signs in with QQ or WeChat, logs in with the platform's user id (type 4 QQ, 3 WeChat), then
 * fetches the account information and stores the login for the other screens.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    private Context mContext;
    private MySharedPreferences mySharedPreferences;
    /**
     * authorize sets this and httpCallback(AccountInformationResponse) reads it later. The account
     * step relies on it still holding the platform that produced the token.
     */
    private Platform platform;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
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
        titleBarUtils.setMiddleTitleText(getString(R.string.login_title));
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        titleBarUtils.setLeftImageListener(v -> finish());
        findViewById(R.id.tv_qq).setOnClickListener(v -> authorize(QQ.NAME));
        findViewById(R.id.tv_wx).setOnClickListener(v -> authorize(Wechat.NAME));
    }

    private void authorize(String name) {
        // A second tap replaces both the platform and its listener. Only the most recently chosen
        // platform is then used when login answers.
        platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
                runOnUiThread(() -> login(plat));
            }

            @Override
            public void onError(Platform plat, int i, Throwable throwable) {
                runOnUiThread(() -> ToastUtils.shortShowStr(mContext, "登录失败"));
            }

            @Override
            public void onCancel(Platform plat, int i) {
                runOnUiThread(() -> ToastUtils.shortShowStr(mContext, "已取消登录"));
            }
        });
        // Starts the platform request. Its outcome arrives only through the listener set just
        // above.
        platform.showUser(null);
    }

    /**
     * 登录参数 type（3.微信唯一 id 4.QQ唯一 id）
     */
    private void login(Platform plat) {
        UserInfo info = new UserInfo();
        // The check compares platform names. Only a name equal to QQ.NAME gives 4; every other
        // platform, WeChat included, gives 3.
        info.setType(QQ.NAME.equals(plat.getName()) ? 4 : 3);
        // The union value is the user id kept in the platform's local database after
        // authorization.
        info.setUnionInfo(plat.getDb().getUserId());
        info.setAppId("YOUR_APP_ID");
        User user = new User();
        user.setParam(info);
        mPresenter.login(user);
    }

    @Override
    public void httpCallback(LoginResponse response) {
        // A success code with an empty result still counts as a failure. So an empty token is
        // never stored, and the account call never runs without a token.
        if (response.isSuccess() && !TextUtils.isEmpty(response.getResult())) {
            mySharedPreferences.putValue("token", response.getResult());
            // The token is written first, so it is already in preferences when the account request
            // is built.
            mPresenter.getAccountInformation();
        } else {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse response) {
        AccountInformationResponse.AccountInformationInfo result = response.getResult();
        // Both a refused answer and a success with no result end here with only a toast, and
        // nothing is saved.
        if (!response.isSuccess() || result == null) {
            ToastUtils.shortShowStr(mContext, response.getMsg());
            return;
        }
        String userName = platform.getDb().getUserName();
        String userIcon = platform.getDb().getUserIcon();
        // SettingActivity resets these same keys at logout. Any key added here has to be cleared
        // there as well.
        mySharedPreferences.putValue("isLogin", true);
        mySharedPreferences.putValue("loginType", platform.getName());
        mySharedPreferences.putValue("userId", platform.getDb().getUserId());
        mySharedPreferences.putValue("userName", userName);
        mySharedPreferences.putValue("userIcon", userIcon);
        mySharedPreferences.putValue("MemberUser", result.getId());
        mySharedPreferences.putValue("level", result.getLevel());
        mySharedPreferences.putValue("dueTime", result.getDueTime());

        // The message carries the name, icon, level and due time, so subscribers can update
        // without reading preferences again. CloseTsMessage(true) is the logged-in counterpart of
        // the false sent at logout.
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setUserName(userName);
        eventBusMessage.setUserIcon(userIcon);
        eventBusMessage.setLevel(result.getLevel());
        eventBusMessage.setDueTime(result.getDueTime());
        EventBus.getDefault().post(eventBusMessage);
        EventBus.getDefault().post(new CloseTsMessage(true));
        finish();
    }

    /**
     * A failure of either the login call or the account call ends here, and both show the same
     * generic toast.
     */
    @Override
    public void httpError(String errorMsg) {
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }
}
