/*
 * Robolectric tests that drive the real login, prompt and settings screens against the test server
 * and ShareSDK, then check both sides: the server's accounts and the "Shared" preferences the app
 * stores. Screens the app opens are rebuilt from the intents it started, so each test follows the
 * path a user takes.
 */
package com.jalvivan.word;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvivan.word.server.StandInServer;
import com.jalvivan.word.ui.activity.LoginActivity;
import com.jalvivan.word.ui.activity.MainActivity;
import com.jalvivan.word.ui.activity.NotLoginActivity;
import com.jalvivan.word.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static com.jalvivan.word.AppSteps.home;
import static com.jalvivan.word.AppSteps.prefs;
import static com.jalvivan.word.AppSteps.signedIn;
import static com.jalvivan.word.AppSteps.started;
import static com.jalvivan.word.AppSteps.tap;
import static com.jalvivan.word.AppSteps.tapItem;
import static com.jalvivan.word.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with QQ or WeChat, and logging out in the settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest extends JobTestBase {

    @Test
    public void weChatSignInFromTheLoginPromptTellsHomeAndMine() {
        MainActivity main = home();
        tap(main, R.id.l_mine);
        tap(main, R.id.l_home);
        // Tapping the first jqtw_listView row while logged out must start NotLoginActivity.
        tapItem(main, R.id.jqtw_listView, 0);
        Activity prompt = Robolectric.buildActivity(NotLoginActivity.class, started(NotLoginActivity.class)).setup().get();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("未登录请先登录"));
        tap(prompt, R.id.tv_dl);
        // Tapping tv_dl must close the prompt and also start LoginActivity, which the next started
        // call requires.
        assertTrue(prompt.isFinishing());
        Activity login = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
        tap(login, R.id.tv_wx);
        await("the sign-in", login::isFinishing);

        // The ids come from the platform data the sign-in filled in, tying the server and
        // preference checks to that one user.
        PlatformDb wx = ShareSDK.getPlatform(Wechat.NAME).getDb();
        StandInServer.Account me = server.account(prefs().getString("token", ""));
        // Type 3 is what the server records for a WeChat sign-in; the QQ test expects 4.
        assertEquals(3, me.type);
        assertEquals(wx.getUserId(), me.unionInfo);
        assertTrue(prefs().getBoolean("isLogin", false));
        assertEquals(Wechat.NAME, prefs().getString("loginType", ""));
        assertEquals(wx.getUserId(), prefs().getString("userId", ""));
        assertEquals(me.id, prefs().getString("MemberUser", ""));
        // The home screen, still alive, must hide fl_ts and update the mine tab without a restart.
        assertEquals(View.GONE, main.findViewById(R.id.fl_ts).getVisibility());
        assertEquals(wx.getUserName(), text(main, R.id.tv_user_name));
        assertEquals("未开通，购买会员开始学习", text(main, R.id.tv_vip));
    }

    @Test
    public void qqSignInFailsOrIsCancelledThenSucceeds() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each setNextResult covers one authorisation, so the third tap below runs with the
        // default result, which succeeds.
        ShareSDK.setNextResult(ShareSDK.RESULT_ERROR);
        tap(login, R.id.tv_qq);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        ShareSDK.setNextResult(ShareSDK.RESULT_CANCEL);
        tap(login, R.id.tv_qq);
        assertEquals("已取消登录", ShadowToast.getTextOfLatestToast());
        // Neither failure may store a login or close the screen.
        assertFalse(prefs().getBoolean("isLogin", false));
        assertFalse(login.isFinishing());

        tap(login, R.id.tv_qq);
        await("the sign-in", login::isFinishing);
        String qqId = ShareSDK.getPlatform(QQ.NAME).getDb().getUserId();
        assertEquals(QQ.NAME, prefs().getString("loginType", ""));
        // Equality with the account found by type 4 and the QQ user id shows that the stored token
        // belongs to that QQ account.
        assertEquals(server.account(4, qqId), server.account(prefs().getString("token", "")));
    }

    @Test
    public void logOutResetsMineAndBringsBackTheHomePrompt() {
        signedIn(Wechat.NAME, "wx-member-001", "会员小王");
        MainActivity main = home();
        // Kept to show below that log-out deletes this session on the server.
        String token = prefs().getString("token", "");
        assertEquals(View.GONE, main.findViewById(R.id.fl_ts).getVisibility());
        tap(main, R.id.l_mine);
        assertEquals("会员小王", text(main, R.id.tv_user_name));
        tap(main, R.id.img_setting);
        Intent toSettings = started(SettingActivity.class);
        Activity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
        tap(settings, R.id.tv_logout);
        await("the log-out", settings::isFinishing);

        // Result code 10 is what MainActivity must receive to reset the mine tab.
        assertEquals(10, shadowOf(settings).getResultCode());
        assertNull(server.account(token));
        // Defaults opposite to the expected values, true and null, make these checks fail if the
        // keys were removed instead of reset.
        assertFalse(prefs().getBoolean("isLogin", true));
        assertEquals("", prefs().getString("token", null));
        assertEquals("", prefs().getString("level", null));
        // fl_ts turns visible before the result is delivered, so home reacts to the log-out
        // itself; the mine tab changes only after receiveResult.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_ts).getVisibility());
        shadowOf(main).receiveResult(toSettings, 10, null);
        assertEquals("未登录，点此登录", text(main, R.id.tv_user_name));
        assertEquals("", text(main, R.id.tv_vip));

        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A fresh settings screen opened while logged out hides the log-out button.
        assertEquals(View.GONE, again.findViewById(R.id.tv_logout).getVisibility());
    }
}
