/*
 * Tests the home tab and the device login that runs when MainActivity starts. Two tests use
 * AppSteps.home() against the StandInServer and check what the device login stored, what the home
 * answer filled in and where the quick entries lead. The retry test stops the StandInServer and
 * binds its own HttpServer to the port from base_url. That server refuses a chosen number of
 * /api/login calls, so the test can count how many tries MainActivity makes.
 */
package com.jalvivan.word;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jalvivan.word.server.StandInServer;
import com.jalvivan.word.ui.activity.ExcelProfessionalActivity;
import com.jalvivan.word.ui.activity.LoginActivity;
import com.jalvivan.word.ui.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import update.UpdateAppActivity;

import static com.jalvivan.word.AppSteps.home;
import static com.jalvivan.word.AppSteps.installMarket;
import static com.jalvivan.word.AppSteps.prefs;
import static com.jalvivan.word.AppSteps.rows;
import static com.jalvivan.word.AppSteps.started;
import static com.jalvivan.word.AppSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab, and the device login's retries. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest extends JobTestBase {

    @Test
    public void newDeviceLogsInAndTheHomeTabLoads() {
        MainActivity main = home();
        // The token stored by the device login identifies the account on the server. That account
        // is a device account (type 2) whose unionInfo is the stored uuid.
        StandInServer.Account me = server.account(prefs().getString("token", ""));
        assertEquals(2, me.type);
        assertEquals(prefs().getString("uuid", ""), me.unionInfo);
        assertEquals(me.id, prefs().getString("MemberUser", ""));
        // A null default is passed on purpose: the test only passes if level was actually stored
        // as an empty string, since a missing key would return null.
        assertEquals("", prefs().getString("level", null));

        Banner banner = main.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, and its adapter holds the three banner pages
        // from the home answer.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.ll_contain)).getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_dclj).getVisibility());
        // The professional edition's package name comes from the home answer and is kept in prefs
        // for later entries to pass along.
        assertEquals("com.example.wordpro", prefs().getString("professional", ""));
        assertEquals(4, rows(main, R.id.grid_view));
        assertEquals(3, rows(main, R.id.jqtw_listView));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("三秒对齐全文的小技巧") && shown.contains("新建与保存文档") && shown.contains("认识 Word"));

        // The update dialog is built from the intent MainActivity started, so its version name and
        // notes are the ones the server reported.
        Activity update = Robolectric.buildActivity(UpdateAppActivity.class, started(UpdateAppActivity.class)).setup().get();
        List<String> dialog = texts(update.getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains("word教程 1.1.0") && dialog.contains("1、新增图文收藏。\n2、修复部分已知bug。"));

        // A guest sees the login prompt strip, and tapping its button opens LoginActivity.
        assertTrue(main.findViewById(R.id.fl_ts).isShown());
        tap(main, R.id.tv_msdl);
        started(LoginActivity.class);
    }

    @Test
    public void quickEntriesAndTheProfessionalEdition() {
        MainActivity main = home();
        // Without any installed market app, the professional entry only shows the no-store toast.
        tap(main, R.id.img_dclj);
        assertEquals("手机暂无应用商店", ShadowToast.getTextOfLatestToast());
        // Once a market is installed, the same tap opens ExcelProfessionalActivity with that
        // market's package as pkgName.
        installMarket("com.example.market", "应用市场");
        tap(main, R.id.img_dclj);
        Intent pro = started(ExcelProfessionalActivity.class);
        assertEquals(prefs().getString("professional", ""), pro.getStringExtra("professional"));
        assertEquals("com.example.market", pro.getStringExtra("pkgName"));
        ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        // Clicking the first banner page opens the same professional screen.
        banner.getChildAt(0).performClick();
        assertEquals("com.example.market", started(ExcelProfessionalActivity.class).getStringExtra("pkgName"));

        // entries and tabs are read pairwise. For example, fl_jjzl must open the video pager on
        // tab 1, fl_zjdf on tab 2 and fl_xbqb on tab 0.
        int[] entries = {R.id.fl_jjzl, R.id.fl_zjdf, R.id.fl_xbqb};
        int[] tabs = {1, 2, 0};
        for (int i = 0; i < entries.length; i++) {
            // Each entry switches away from home, so the home tab is reselected before the next
            // entry is tapped.
            tap(main, R.id.l_home);
            tap(main, entries[i]);
            ViewPager pager = main.findViewById(R.id.view_pager);
            assertTrue(pager.isShown());
            assertEquals(tabs[i], pager.getCurrentItem());
        }
    }

    @Test
    public void deviceLoginRetriesTwiceThenStops() throws Exception {
        // Stops the StandInServer so its port is free for the refusing server.
        StandInServer.stop();
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        AtomicInteger logins = new AtomicInteger();
        // failures is how many login calls are refused before one succeeds. Every non-login path
        // gets n = 0, so it always receives the refusal body.
        AtomicInteger failures = new AtomicInteger(3);
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        refusing.createContext("/", ex -> {
            // Only /api/login calls advance the counter. With failures at 3, calls 1 to 3 are
            // refused, and only a fourth call would get a token.
            int n = ex.getRequestURI().getPath().equals("/api/login") ? logins.incrementAndGet() : 0;
            String json = n > failures.get() ? "{\"code\":\"0\",\"msg\":\"ok\",\"data\":\"token" + n + "\"}" : "{\"code\":\"1\",\"msg\":\"设备登录失败\"}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        refusing.start();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waits for the refusal toast, then settles so that any further try would have time to
            // arrive.
            await("the last refusal", () -> "设备登录失败".equals(ShadowToast.getTextOfLatestToast()));
            settle();
            // Three calls means one try plus two retries, after which no token is stored.
            assertEquals(3, logins.get());
            assertEquals("", prefs().getString("token", ""));

            logins.set(0);
            // With failures at 2, the third call gets n = 3 > 2 and receives "token3". This proves
            // the last retry's token is the one stored.
            failures.set(2);
            Robolectric.buildActivity(MainActivity.class).setup();
            await("the third try's token", () -> "token3".equals(prefs().getString("token", "")));
            settle();
            assertEquals(3, logins.get());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            refusing.stop(0);
        }
    }
}
