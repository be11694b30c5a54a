/*
 * Tests the favourites screen, MyCollectionActivity, against the StandInServer. Each test signs
 * the seeded member in through MemberSignIn and builds the activity. It then uses await to run the
 * main looper until the list has filled, before clicking rows, the two tabs and the manage
 * controls. Deletes are proven on both sides: the row must leave the list, and the member's
 * favourites list held by the server must shrink. The paging test grows that same server-side list
 * before opening the screen, which gives it two full pages of ten.
 */
package com.jalvivan.word;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvivan.word.server.StandInServer;
import com.jalvivan.word.ui.activity.MyCollectionActivity;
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
import java.util.List;

import static com.jalvivan.word.ScreenSteps.find;
import static com.jalvivan.word.ScreenSteps.pull;
import static com.jalvivan.word.ScreenSteps.row;
import static com.jalvivan.word.ScreenSteps.scrollWhileRefreshing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's favourites, their two tabs, paging, manage mode and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FavouritesJobTest extends JobTestBase {

    /**
     * Signs in before the activity is built, so the stored token and member values are already in
     * place when setup() takes the activity through create, start and resume.
     */
    private MyCollectionActivity open() {
        MemberSignIn.wechat(MemberSignIn.MEMBER);
        return Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class)).setup().get();
    }

    /**
     * Looks up the account by login type 3, the type MemberSignIn.wechat logs in with, and the
     * seeded unionInfo. Its favourites list is the server's own record, so reading it shows what
     * deletes reached the server, and changing it changes what the server answers.
     */
    private StandInServer.Account member() {
        return server.account(3, MemberSignIn.MEMBER);
    }

    @Test
    public void listsArticlesAndCoursesOpensThemAndGoesToTheDirectory() {
        MyCollectionActivity screen = open();
        View list = screen.findViewById(R.id.recyclerView);
        // Answers arrive asynchronously, so the test waits until one seeded article title appears
        // before it trusts anything else in the list.
        await("the favourite articles", () -> find(list, "批量修改图片大小") != null);
        assertNotNull(find(list, "三秒对齐全文的小技巧"));
        // An article row opens WebUrlActivity with that article's resId, a02, and the fixed url
        // value "tw".
        row(find(list, "一键清除所有空行")).performClick();
        Intent article = AppSteps.started(WebUrlActivity.class);
        assertEquals("a02", article.getStringExtra("resId"));
        assertEquals("tw", article.getStringExtra("url"));

        // Switching to the courses tab replaces the rows rather than appending to them, which the
        // next check proves because an article title is no longer found.
        screen.findViewById(R.id.ll_kc).performClick();
        await("the favourite courses", () -> find(list, "段落缩进与行距") != null);
        assertNull(find(list, "三秒对齐全文的小技巧"));
        row(find(list, "段落缩进与行距")).performClick();
        // A course row opens VideoDetailsActivity with the video id, its parent course id, and
        // position 0 within that course.
        Intent video = AppSteps.started(VideoDetailsActivity.class);
        assertEquals("v2a1", video.getStringExtra("resId"));
        assertEquals("c2a", video.getStringExtra("parentId"));
        assertEquals(0, video.getIntExtra("pos", -1));

        // The directory link is labelled with the video-course section name. Tapping it broadcasts
        // switch_directory with type spjc and finishes this screen.
        TextView directory = screen.findViewById(R.id.tv_dl);
        assertEquals("视频课程", directory.getText().toString());
        directory.performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Reads the most recent broadcast, so earlier broadcasts from startup cannot satisfy the
        // checks.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("switch_directory", last.getAction());
        assertEquals("spjc", last.getStringExtra("type"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void manageModeSelectsAndDeletesOnTheServer() {
        MyCollectionActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await("the favourite articles", () -> find(list, "批量修改图片大小") != null);
        // title_right toggles manage mode and rl_gl is the delete bar. Both are kept so each step
        // can check the bar's visibility after a toggle.
        View manage = screen.findViewById(R.id.title_right);
        View bar = screen.findViewById(R.id.rl_gl);

        // Manage mode toggles the delete bar and the check marks.
        manage.performClick();
        // Lets the toggle's posted work and relayout run before visibilities are read.
        settle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, row(find(list, "三秒对齐全文的小技巧")).findViewById(R.id.img_xz).getVisibility());
        manage.performClick();
        settle();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, row(find(list, "三秒对齐全文的小技巧")).findViewById(R.id.img_xz).getVisibility());

        // Nothing selected: nothing is sent.
        manage.performClick();
        settle();
        screen.findViewById(R.id.tv_del).performClick();
        // With manage mode on and nothing selected, delete only shows this toast and sends
        // nothing.
        assertEquals("请选择需要删除的内容", ShadowToast.getTextOfLatestToast());

        // Back leaves manage mode and drops the selection: a later delete sends nothing.
        row(find(list, "一键清除所有空行")).performClick();
        settle();
        screen.onBackPressed();
        settle();
        manage.performClick();
        settle();
        ShadowToast.reset();
        screen.findViewById(R.id.tv_del).performClick();
        settle();
        assertEquals("请选择需要删除的内容", ShadowToast.getTextOfLatestToast());
        // The seed list is unchanged: a01, a02, a05 and v2a1. This proves that leaving manage mode
        // with back dropped the earlier selection.
        assertEquals(Arrays.asList("a01", "a02", "a05", "v2a1"), member().favourites);

        // One selected: only its id is sent and it leaves the list.
        row(find(list, "一键清除所有空行")).performClick();
        settle();
        assertTrue(row(find(list, "一键清除所有空行")).findViewById(R.id.img_xz).isSelected());
        screen.findViewById(R.id.tv_del).performClick();
        // Waits for the row to vanish, because the delete answer is asynchronous.
        await("the deletion", () -> find(list, "一键清除所有空行") == null);
        // Only a02, the selected article, was removed, and the course favourite v2a1 is untouched.
        assertEquals(Arrays.asList("a01", "a05", "v2a1"), member().favourites);
        assertNotNull(find(list, "批量修改图片大小"));

        // Select all sends every shown article; the emptied tab leaves manage mode.
        screen.findViewById(R.id.ll_qx).performClick();
        settle();
        assertTrue(row(find(list, "批量修改图片大小")).findViewById(R.id.img_xz).isSelected());
        // Clears the first deletion's identical success toast, so the wait below can only be met
        // by this deletion's toast together with the server list shrinking to one.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_del).performClick();
        await("the second deletion", () -> "删除收藏成功".equals(ShadowToast.getTextOfLatestToast())
                && member().favourites.size() == 1);
        assertEquals(Arrays.asList("v2a1"), member().favourites);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.custom_null_layout).getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
        // Once the tab is empty, the manage label is cleared as well as the delete bar being
        // hidden.
        assertEquals("", ((TextView) manage).getText().toString());
    }

    @Test
    public void nextPageOnlyAfterANonEmptyPageAndRefreshStartsOver() {
        // Twenty course favourites: two full pages.
        List<String> favourites = member().favourites;
        // The seed already holds v2a1. These 19 ids bring the course tab to 20 entries, two full
        // pages of ten.
        favourites.addAll(Arrays.asList("v1a1", "v1a2", "v1a3", "v1b1", "v1b2", "v2a2", "v2a3", "v2b1", "v2b2", "v3a1",
                "v3a2", "v3a3", "v3b1", "v3b2", "c1a", "c1b", "c2a", "c2b", "c3a"));
        MyCollectionActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = screen.findViewById(R.id.smoothRefreshLayout);
        screen.findViewById(R.id.ll_kc).performClick();
        await("the first page", () -> list.getAdapter().getItemCount() == 10);
        // A pull with false asks for the next page, as the following waits for 20 and then for an
        // empty third page show.
        pull(refresh, false);
        await("the second page", () -> list.getAdapter().getItemCount() == 20);
        pull(refresh, false);
        await("the empty third page", () -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // The empty page adds nothing and leaves the count at 20.
        assertEquals(20, list.getAdapter().getItemCount());

        // After the empty page the same page is asked again: a 21st favourite now fills it.
        synchronized (server) {
            favourites.add("c3b");
        }
        // Because the last page came back empty, the same third page is requested again, and now
        // it returns the 21st favourite.
        pull(refresh, false);
        await("the third page", () -> list.getAdapter().getItemCount() == 21);

        // Scrolling while the refresh is unanswered meets the emptied list, not the old rows.
        scrollWhileRefreshing(server, refresh);
        await("the refreshed first page", () -> list.getAdapter().getItemCount() == 10);
        assertNotNull(find(list, "段落缩进与行距"));
    }
}
