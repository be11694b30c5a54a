/*
 * Logs in at the StandInServer as a WeChat user (login type 3) and writes to the "Shared" prefs
 * the same values LoginActivity writes after such a login. Tests call it before building screens
 * that expect a signed-in member.
 */
package com.jalvivan.word;

import com.jalvivan.word.bean.User;
import com.jalvivan.word.bean.UserInfo;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.utils.MySharedPreferences;

import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.wechat.friends.Wechat;

/** Signs in at the stand-in server as a WeChat user and stores what LoginActivity stores after that login. */
final class MemberSignIn {
    /** The seeded member: WeChat unionInfo "wx-member-001", level 4. */
    static final String MEMBER = "wx-member-001";

    private MemberSignIn() {
    }

    /**
     * Both calls are made with blockingFirst, so the method returns only after both answers
     * arrive. The token is stored first, because getAccountInformation takes no arguments and runs
     * only after the login.
     */
    static void wechat(String unionInfo) {
        ApiService api = RetrofitUtils.getInstance().create(ApiService.class);
        UserInfo info = new UserInfo();
        info.setType(3);
        info.setUnionInfo(unionInfo);
        User user = new User();
        user.setParam(info);
        MySharedPreferences prefs = new MySharedPreferences(RuntimeEnvironment.getApplication(), "Shared");
        prefs.putValue("token", api.login(user).blockingFirst().getResult());
        AccountInformationResponse.AccountInformationInfo account = api.getAccountInformation().blockingFirst().getResult();
        prefs.putValue("isLogin", true);
        prefs.putValue("loginType", Wechat.NAME);
        prefs.putValue("userId", unionInfo);
        prefs.putValue("userName", "Wechat用户");
        prefs.putValue("userIcon", "");
        // The member id, level and due time all come from the server's account answer, so screens
        // that check membership see the server's values.
        prefs.putValue("MemberUser", account.getId());
        prefs.putValue("level", account.getLevel());
        prefs.putValue("dueTime", account.getDueTime());
    }
}
