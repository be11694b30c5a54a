package com.jalvivan.word;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import com.jalvivan.word.server.StandInServer;
import com.jalvivan.word.ui.activity.VipActivity;
import com.jalvivan.word.ui.activity.WebUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.jalvivan.word.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article page (url "tw", as home and the tutorials tab open it) and a page loaded as given. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobTest extends JobTestBase {

    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.urlView)).getLastLoadedUrl();
    }

    @Test
    public void articleLoadsByResIdWithFavouriteAndShare() {
        MemberSignIn.wechat(MemberSignIn.MEMBER);
        StandInServer.Account member = server.account(3, MemberSignIn.MEMBER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrlActivity.class);
        intent.putExtra("url", "tw");
        intent.putExtra("resId", "a04");
        Activity activity = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        await("the article", () -> "让表格跨页自动重复标题".equals(text(activity, R.id.title_text)));
        assertEquals(server.resource("a04").getString("resContent"), loaded(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.float_menu).getVisibility());
        await("the learning-time report", () -> "a04".equals(member.history.get(0)));

        View star = activity.findViewById(R.id.btn_sc);
        star.performClick();
        await("the favourite", () -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(member.favourites.contains("a04"));
        // Removed elsewhere meanwhile: the server refuses the removal and the page keeps "favoured".
        member.favourites.remove("a04");
        star.performClick();
        await("the refusal", () -> "not in favourites".equals(ShadowToast.getTextOfLatestToast()));
        member.favourites.add("a04");
        star.performClick();
        await("the removal", () -> "取消收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(member.favourites.contains("a04"));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        activity.findViewById(R.id.btn_fx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        await("the share record", () -> "a04".equals(member.shares.get(0)));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseNotesLoadAsGiven() {
        Intent vip = new Intent(RuntimeEnvironment.getApplication(), VipActivity.class);
        ActivityController<VipActivity> vipScreen = Robolectric.buildActivity(VipActivity.class, vip).setup();
        vipScreen.get().findViewById(R.id.title_right).performClick();
        Intent notes = shadowOf(vipScreen.get()).getNextStartedActivity();
        vipScreen.destroy();
        Activity activity = Robolectric.buildActivity(WebUrlActivity.class, notes).setup().get();
        assertEquals("购买须知", text(activity, R.id.title_text));
        assertEquals("file:///android_asset/PurchaseNotes.html", loaded(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.float_menu).getVisibility());
    }
}
