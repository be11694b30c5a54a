package com.jalvivan.word;

import android.content.Intent;
import android.widget.ListView;

import com.jalvivan.word.ui.activity.MyShareActivity;
import com.jalvivan.word.ui.activity.VideoDetailsActivity;
import com.jalvivan.word.ui.activity.WebUrlActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.jalvivan.word.AppSteps.text;
import static com.jalvivan.word.ScreenSteps.find;
import static com.jalvivan.word.ScreenSteps.pull;
import static com.jalvivan.word.ScreenSteps.row;
import static com.jalvivan.word.ScreenSteps.scrollWhileRefreshing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** My shares ("fx") and my history (any other type), each with two tabs, paged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SharesJobTest extends JobTestBase {

    /**
     * Built through create, start and resume, with only the type extra set, since that extra alone
     * picks shares or history.
     */
    private MyShareActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShareActivity.class);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(MyShareActivity.class, intent).setup().get();
    }

    @Test
    public void sharesAndHistoryListTheirTwoTabsPageByPage() {
        MemberSignIn.wechat(MemberSignIn.MEMBER);
        MyShareActivity shares = open("fx");
        assertEquals("我的分享", text(shares, R.id.title_text));
        ListView shared = shares.findViewById(R.id.listView);
        await("the shared articles", () -> find(shared, "快速插入当前日期") != null);
        // ll_kc switches the list to the courses tab, whose rows replace the article rows.
        shares.findViewById(R.id.ll_kc).performClick();
        await("the shared courses", () -> find(shared, "新建与保存文档") != null);
        assertNull(find(shared, "快速插入当前日期"));
        // performItemClick needs the list child itself, so row climbs from the found text to it;
        // position 0 is the first row.
        shared.performItemClick(row(find(shared, "新建与保存文档")), 0, 0);
        Intent video = AppSteps.started(VideoDetailsActivity.class);
        assertEquals("v1a1", video.getStringExtra("resId"));
        assertEquals("c1a", video.getStringExtra("parentId"));

        // Eleven articles in the history: a full page, then one more.
        synchronized (server) {
            server.account(3, MemberSignIn.MEMBER).history.addAll(
                    Arrays.asList("a02", "a03", "a04", "a05", "a06", "a07", "a08", "a09", "a10", "a11"));
        }
        MyShareActivity history = open("xxls");
        assertEquals("我的历史", text(history, R.id.title_text));
        ListView viewed = history.findViewById(R.id.listView);
        SmartRefreshLayout refresh = history.findViewById(R.id.smoothRefreshLayout);
        // The first page holds ten rows, so one entry is left for the next page.
        await("the first page of the history", () -> viewed.getCount() == 10);
        pull(refresh, false);
        await("the second page of the history", () -> viewed.getCount() == 11);
        // Scrolls to the eleventh row, because find sees only rows that are laid out.
        viewed.setSelection(10);
        settle();
        assertNotNull(find(viewed, "打印指定页"));
        // The third page comes back empty, which shows the toast and adds no rows.
        pull(refresh, false);
        await("the end of the history", () -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // Position 10 is the eleventh row, whose resource is a11.
        viewed.performItemClick(row(find(viewed, "打印指定页")), 10, 10);
        assertEquals("a11", AppSteps.started(WebUrlActivity.class).getStringExtra("resId"));

        // Scrolling while the refresh is unanswered meets the emptied list, not the old rows.
        scrollWhileRefreshing(server, refresh);
        // Once the lock is released, the refresh brings back only page one, ten rows.
        await("the refreshed history", () -> viewed.getCount() == 10);

        history.findViewById(R.id.ll_kc).performClick();
        await("the viewed courses", () -> find(viewed, "认识功能区") != null);
        assertNotNull(find(viewed, "新建与保存文档"));
    }
}
