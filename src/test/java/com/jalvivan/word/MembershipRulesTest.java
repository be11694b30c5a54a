/*
 * Tests the membership rules: the gate on home-tab items for guests, non-members and members, the
 * mine tab's membership label built from level and due time, and Util.timeCompare, which counts
 * days to a due time. Due times are generated relative to now by inDays, so the expected day
 * counts stay fixed whenever the tests run.
 */
package com.jalvivan.word;

import android.content.Intent;

import com.jalvivan.word.ui.activity.MainActivity;
import com.jalvivan.word.ui.activity.NotLoginActivity;
import com.jalvivan.word.ui.activity.VideoDetailsActivity;
import com.jalvivan.word.ui.activity.VipActivity;
import com.jalvivan.word.ui.activity.WebUrlActivity;
import com.jalvivan.word.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.sharesdk.wechat.friends.Wechat;

import static com.jalvivan.word.AppSteps.anyStarted;
import static com.jalvivan.word.AppSteps.home;
import static com.jalvivan.word.AppSteps.prefs;
import static com.jalvivan.word.AppSteps.signedIn;
import static com.jalvivan.word.AppSteps.started;
import static com.jalvivan.word.AppSteps.tap;
import static com.jalvivan.word.AppSteps.tapItem;
import static com.jalvivan.word.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The membership gate of the home tab (pageTo), the mine tab's membership label and Util.timeCompare. */
@RunWith(RobolectricTestRunner.class)
public class MembershipRulesTest extends JobTestBase {
    /**
     * One day in milliseconds.
     */
    private static final long DAY = 86400000L;

    /**
     * Formats now plus a fractional number of days. For example, 2.5 gives a time 216000000 ms
     * ahead, in the yyyy-MM-dd HH:mm:ss form the due time uses.
     */
    private static String inDays(double days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + (long) (days * DAY)));
    }

    @Test
    public void guestsAreSentToTheLoginPrompt() {
        // For a guest, the first item of each of the three home lists opens NotLoginActivity.
        MainActivity main = home();
        for (int list : new int[]{R.id.jqtw_listView, R.id.grid_view, R.id.xtkc_listView}) {
            tapItem(main, list, 0);
            started(NotLoginActivity.class);
        }
    }

    @Test
    public void nonMembersAreSentToVipOrTheCoursesUnlessMembershipIsOff() {
        signedIn(Wechat.NAME, "wx-new-7", "新用户");
        MainActivity main = home();
        // The new account has an empty level, so it is not a member.
        assertEquals("", server.account(3, "wx-new-7").level);
        tapItem(main, R.id.jqtw_listView, 0);
        started(VipActivity.class);
        // For a non-member, a video item opens the video tab instead of the video screen.
        tapItem(main, R.id.grid_view, 0);
        assertTrue("the video tab is shown instead", main.findViewById(R.id.view_pager).isShown());
        // Returns to home, because the previous tap left the video tab showing.
        tap(main, R.id.l_home);
        tapItem(main, R.id.xtkc_listView, 0);
        assertFalse(anyStarted(VideoDetailsActivity.class));

        // With isOpenMember set to "0" the gate is off, and non-members open articles and videos
        // directly.
        prefs().edit().putString("isOpenMember", "0").commit();
        tapItem(main, R.id.jqtw_listView, 0);
        assertEquals("a01", started(WebUrlActivity.class).getStringExtra("resId"));
        tapItem(main, R.id.grid_view, 0);
        assertEquals("v1a1", started(VideoDetailsActivity.class).getStringExtra("resId"));
    }

    @Test
    public void membersPassUntilTheirDueTime() {
        signedIn(Wechat.NAME, "wx-member-001", "会员");
        MainActivity main = home();
        tapItem(main, R.id.jqtw_listView, 0);
        Intent article = started(WebUrlActivity.class);
        assertEquals("tw", article.getStringExtra("url"));
        assertEquals("a01", article.getStringExtra("resId"));
        tapItem(main, R.id.grid_view, 0);
        Intent video = started(VideoDetailsActivity.class);
        assertEquals("v1a1", video.getStringExtra("resId"));
        assertEquals("c1a", video.getStringExtra("parentId"));
        assertEquals(0, video.getIntExtra("pos", -1));
        tapItem(main, R.id.xtkc_listView, 0);
        assertEquals("c1a", started(VideoDetailsActivity.class).getStringExtra("parentId"));

        // Moves the member's due time to yesterday on the server, and home() reloads, so the new
        // due time is read. After that the article gate sends the member to VipActivity.
        server.account(3, "wx-member-001").dueTime = inDays(-1);
        main = home();
        tapItem(main, R.id.jqtw_listView, 0);
        started(VipActivity.class);
        tapItem(main, R.id.grid_view, 0);
        assertFalse(anyStarted(VideoDetailsActivity.class));
    }

    @Test
    public void mineLabelFollowsLevelAndDueTime() {
        MainActivity main = home();
        // Level 9 reads as permanent even when the due time has passed. Level 2 due in 2.5 days
        // shows 3 days, because timeCompare counts a started day as a whole day. A due time 0.01
        // days in the past already counts as expired. With membership off, or when not logged in,
        // the label is empty.
        String[][] cases = {
                // isLogin, isOpenMember, level, due in days, label
                {"true", "1", "9", "-5", "永久会员"},
                {"true", "1", "4", "200", "年度会员/剩余200天"},
                {"true", "1", "2", "2.5", "月度会员/剩余3天"},
                {"true", "1", "2", "-1", "VIP/已到期，如需使用请重新购买"},
                {"true", "1", "4", "-0.01", "VIP/已到期，如需使用请重新购买"},
                {"true", "1", "", "", "未开通，购买会员开始学习"},
                {"true", "0", "", "", ""},
                {"false", "1", "4", "200", ""},
        };
        for (String[] c : cases) {
            prefs().edit().putBoolean("isLogin", Boolean.parseBoolean(c[0])).putString("isOpenMember", c[1]).putString("level", c[2])
                    .putString("dueTime", c[3].isEmpty() ? "" : inDays(Double.parseDouble(c[3]))).commit();
            // Switches away and back to the mine tab, so the label is rebuilt from the prefs just
            // written.
            tap(main, R.id.l_home);
            tap(main, R.id.l_mine);
            assertEquals(String.join(",", c), c[4], text(main, R.id.tv_vip));
        }
    }

    @Test
    public void timeCompareCountsStartedDaysAhead() {
        // Empty, null and a date not in the expected pattern all give 0.
        assertEquals(0, Util.timeCompare(""));
        assertEquals(0, Util.timeCompare(null));
        assertEquals(0, Util.timeCompare("2024/01/01"));
        // A due time 0.05 days ahead gives 1, and one 2.9 days ahead gives 3, because future
        // part-days round up.
        assertEquals(1, Util.timeCompare(inDays(0.05)));
        assertEquals(3, Util.timeCompare(inDays(2.9)));
        assertEquals(200, Util.timeCompare(inDays(200)));
        assertTrue(Util.timeCompare(inDays(-0.05)) <= 0);
        // Past times are not rounded up: 2.5 days ago gives -2.
        assertEquals(-2, Util.timeCompare(inDays(-2.5)));
    }
}
