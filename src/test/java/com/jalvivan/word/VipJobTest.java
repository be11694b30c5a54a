package com.jalvivan.word;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.jalvivan.word.server.StandInServer;
import com.jalvivan.word.ui.activity.VipActivity;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.jalvivan.word.AppSteps.tap;
import static com.jalvivan.word.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a membership on the VIP screen, opened as the mine tab opens it (with the stored level). */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest extends JobTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Destroying unregisters the screens from EventBus.
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
    }

    private VipActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipActivity.class);
        intent.putExtra("level", (String) prefs().getValue("level", ""));
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static MySharedPreferences prefs() {
        return new MySharedPreferences(RuntimeEnvironment.getApplication(), "Shared");
    }

    private static void awaitPlans(VipActivity vip) {
        await("the plans", () -> !"¥ 0".equals(text(vip, R.id.tv_price)));
    }

    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0123456789abcdef")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private StandInServer.Order lastOrder() {
        List<StandInServer.Order> orders = server.orders();
        return orders.get(orders.size() - 1);
    }

    private void awaitOrders(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (server.orders().size() < count) {
            assertTrue("timed out waiting for order " + count, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** WeChat's "paid" answer to the pay request, sent to the app's pay callback the way WeChat sends it. */
    private static Intent weChatPaid() {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putInt("_wxapi_command_type", 5);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.jalvivan.word";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void memberBuysPermanentByWeChat() {
        MemberSignIn.wechat(MemberSignIn.MEMBER);
        installWeChat();
        VipActivity vip = open();
        awaitPlans(vip);
        // Plans arrive in fen and show in yuan with two decimals; the monthly plan is chosen first.
        assertEquals("¥ 199.00", text(vip, R.id.tv_yjhy_price));
        assertEquals("原价 ¥399.00", text(vip, R.id.tv_yjhy_yj));
        assertEquals("¥ 99.00", text(vip, R.id.tv_ndhy_price));
        assertEquals("原价 ¥199.00", text(vip, R.id.tv_ndhy_yj));
        assertEquals("¥ 19.90", text(vip, R.id.tv_ydhy_price));
        assertEquals("原价 ¥39.90", text(vip, R.id.tv_ydhy_yj));
        assertEquals("¥ 19.90", text(vip, R.id.tv_price));

        tap(vip, R.id.fl_yjhy);
        assertEquals("¥ 199.00", text(vip, R.id.tv_price));
        tap(vip, R.id.rl_wx);
        tap(vip, R.id.fl_zf);
        await("the order", () -> !server.orders().isEmpty());
        StandInServer.Order order = lastOrder();
        assertEquals("g9", order.goodId);
        assertEquals(19900, order.amount);
        assertEquals("WX", order.payerType);

        settle();
        server.markOrderPaid(order.orderId);
        opened.add(Robolectric.buildActivity(WXPayEntryActivity.class, weChatPaid()).setup());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("9", prefs().getValue("level", ""));
        assertTrue(vip.isFinishing());

        // A permanent member who opens the screen again is told so.
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.img_qx).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payingWithoutPlanOrWithoutPaymentLeavesTheLevel() throws Exception {
        MemberSignIn.wechat("wx-t3-new");
        VipActivity vip;
        synchronized (server) {
            // While the test holds the server the plans cannot arrive: the user pays before any plan is chosen.
            vip = open();
            tap(vip, R.id.fl_zf);
            assertEquals("请选择需要购买的课程", ShadowToast.getTextOfLatestToast());
        }
        awaitPlans(vip);
        assertTrue(server.orders().isEmpty());

        tap(vip, R.id.rl_zfb);
        tap(vip, R.id.fl_zf);
        await("the cancelled payment", () -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        PayTask.setNextResult("4000", "订单支付失败");
        tap(vip, R.id.fl_zf);
        await("the failed payment", () -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.orders().size());
        for (StandInServer.Order order : server.orders()) {
            assertEquals("ALI", order.payerType);
            assertEquals(1990, order.amount);
            assertEquals("1", order.status);
        }
        assertEquals("", server.account(3, "wx-t3-new").level);
        assertEquals("", prefs().getValue("level", ""));
        assertFalse(vip.isFinishing());
    }

    @Test
    public void orderQueryRetriesThenGivesUpOrFindsItPaid() throws Exception {
        MemberSignIn.wechat("wx-t3-new");
        VipActivity vip = open();
        awaitPlans(vip);
        tap(vip, R.id.rl_zfb);

        // Alipay says paid but the server never sees it: the screen gives up after its retries.
        PayTask.setNextResult("9000", "");
        tap(vip, R.id.fl_zf);
        await("giving up", () -> "订单查询失败，请先联系客服。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", lastOrder().status);
        assertEquals("", prefs().getValue("level", ""));
        assertFalse(vip.isFinishing());

        // The payment reaches the server only after the first query was answered unpaid.
        PayTask.setNextResult("9000", "");
        tap(vip, R.id.fl_zf);
        awaitOrders(2);
        synchronized (server) {
            // The order answer runs Alipay, whose result sends the first query; the query waits for the server.
            for (int i = 0; i < 25; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        }
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out waiting for the first query", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        server.markOrderPaid(lastOrder().orderId);
        await("the account refresh", vip::isFinishing);
        assertEquals("2", prefs().getValue("level", ""));
        assertEquals("2", server.account(3, "wx-t3-new").level);
    }
}
