/*
 * Tests the mine tab for a signed-in member and for a guest. The member test checks the account
 * header, then taps each row and checks which activity it starts and with which extras. It then
 * drives the rate-us market chooser and the version check. The guest test checks the login prompts
 * and the no-store toasts.
 */
package com.jalvivan.word;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvivan.word.ui.activity.AboutUsActivity;
import com.jalvivan.word.ui.activity.ExcelProfessionalActivity;
import com.jalvivan.word.ui.activity.HelpFeedbackActivity;
import com.jalvivan.word.ui.activity.LoginActivity;
import com.jalvivan.word.ui.activity.MainActivity;
import com.jalvivan.word.ui.activity.MyCollectionActivity;
import com.jalvivan.word.ui.activity.MyShareActivity;
import com.jalvivan.word.ui.activity.SettingActivity;
import com.jalvivan.word.ui.activity.VipActivity;
import com.jalvivan.word.ui.activity.WebPrivacyPolicysTxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.friends.Wechat;
import update.UpdateAppActivity;

import static com.jalvivan.word.AppSteps.home;
import static com.jalvivan.word.AppSteps.installMarket;
import static com.jalvivan.word.AppSteps.lastStarted;
import static com.jalvivan.word.AppSteps.prefs;
import static com.jalvivan.word.AppSteps.signedIn;
import static com.jalvivan.word.AppSteps.started;
import static com.jalvivan.word.AppSteps.tap;
import static com.jalvivan.word.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest extends JobTestBase {

    @Test
    public void memberSeesTheirAccountAndOpensEachScreen() {
        // The market is installed before home loads, so the rate and professional entries can find
        // it.
        installMarket("com.example.market", "应用市场");
        signedIn(Wechat.NAME, "wx-member-001", "会员小王");
        MainActivity main = home();
        tap(main, R.id.l_mine);
        assertEquals("会员小王", text(main, R.id.tv_user_name));
        // The seeded member is level 4 with a due time 200 days ahead, which gives the yearly
        // label with 200 days left.
        assertEquals("年度会员/剩余200天", text(main, R.id.tv_vip));
        assertEquals("1.0.0", text(main, R.id.tv_vesion));
        assertTrue(main.findViewById(R.id.img_zybkc).isShown());

        tap(main, R.id.img_setting);
        started(SettingActivity.class);
        tap(main, R.id.ll_vip);
        // The VIP screen is passed the stored level as "4".
        assertEquals("4", started(VipActivity.class).getStringExtra("level"));
        tap(main, R.id.ll_wdfx);
        // One share screen serves two rows, told apart by the type extra: fx for shares and xxls
        // for history.
        assertEquals("fx", started(MyShareActivity.class).getStringExtra("type"));
        tap(main, R.id.ll_wdls);
        assertEquals("xxls", started(MyShareActivity.class).getStringExtra("type"));
        tap(main, R.id.ll_wdsc);
        started(MyCollectionActivity.class);
        tap(main, R.id.rl_bzfk);
        started(HelpFeedbackActivity.class);
        tap(main, R.id.rl_yszc);
        started(WebPrivacyPolicysTxActivity.class);
        tap(main, R.id.rl_gywm);
        started(AboutUsActivity.class);
        tap(main, R.id.img_zybkc);
        Intent pro = started(ExcelProfessionalActivity.class);
        assertEquals("com.example.market", pro.getStringExtra("pkgName"));
        assertEquals(prefs().getString("professional", ""), pro.getStringExtra("professional"));

        tap(main, R.id.rl_gwhp);
        // Rate us lists the installed markets in a dialog. Picking the first one opens the app's
        // own market page in that market and closes the dialog.
        AlertDialog markets = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(markets.getWindow().getDecorView()).contains("应用市场"));
        ((AdapterView<?>) markets.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        Intent rate = lastStarted();
        assertEquals("market://details?id=com.jalvivan.word", rate.getDataString());
        assertEquals("com.example.market", rate.getPackage());
        assertFalse(markets.isShowing());

        // The storage permission is granted before the version check, and the check's answer is
        // asynchronous, so the test waits for an activity to be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.rl_bbgx);
        await("the version answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        started(UpdateAppActivity.class);
    }

    @Test
    public void guestIsAskedToLogInAndToldThereIsNoMarket() {
        MainActivity main = home();
        tap(main, R.id.l_mine);
        assertEquals("未登录，点此登录", text(main, R.id.tv_user_name));
        // A guest's membership label is empty.
        assertEquals("", text(main, R.id.tv_vip));
        tap(main, R.id.ll_vip);
        started(LoginActivity.class);
        tap(main, R.id.rl_gwhp);
        assertEquals("手机暂无应用商店", ShadowToast.getTextOfLatestToast());
        // The professional entry stays visible for a guest even though there is no market.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_zybkc).getVisibility());
        // Resets the toasts so that the next check proves this second tap shows its own no-store
        // toast.
        ShadowToast.reset();
        tap(main, R.id.img_zybkc);
        assertEquals("手机暂无应用商店", ShadowToast.getTextOfLatestToast());
    }
}
