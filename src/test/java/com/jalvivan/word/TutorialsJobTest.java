package com.jalvivan.word;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.jalvivan.word.server.StandInServer;
import com.jalvivan.word.ui.activity.MainActivity;
import com.jalvivan.word.ui.activity.NotLoginActivity;
import com.jalvivan.word.ui.activity.VipActivity;
import com.jalvivan.word.ui.activity.WebUrlActivity;
import com.jalvivan.word.ui.fragment.GraphicTuFragment;
import com.jalvivan.word.utils.MySharedPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.jalvivan.word.ScreenSteps.find;
import static com.jalvivan.word.ScreenSteps.pull;
import static com.jalvivan.word.ScreenSteps.scrollWhileRefreshing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The illustrated tutorials tab pages its articles, refreshes, loads more and opens one (gated). */
@RunWith(RobolectricTestRunner.class)
public class TutorialsJobTest extends JobTestBase {
    /**
     * Each test must set this field, because close destroys it unconditionally.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // Destroying unregisters the tabs from EventBus.
        controller.destroy();
    }

    @Test
    public void pagesRefreshesAndOpensAnArticleForTheMember() {
        MemberSignIn.wechat(MemberSignIn.MEMBER);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // l_zh shows the tutorials tab, whose fragment is looked up by the class name it was added
        // under.
        main.findViewById(R.id.l_zh).performClick();
        settle();
        Fragment tutorials = main.getSupportFragmentManager().findFragmentByTag(GraphicTuFragment.class.getName());
        View view = tutorials.getView();
        ListView list = view.findViewById(R.id.listView);
        SmartRefreshLayout refresh = view.findViewById(R.id.smoothRefreshLayout);
        await("the first page", () -> list.getCount() == 10);
        assertNotNull(find(list, "三秒对齐全文的小技巧"));

        // A failed load-more gives its page back: the next one asks for the second page again.
        StandInServer.stop();
        // The server is stopped, so this request fails.
        pull(refresh, false);
        // The list's translation returning to zero is the sign that the failed load-more gesture
        // has ended.
        await("the failed load-more", () -> list.getTranslationY() == 0);
        // start returns a new server, so the field is replaced; later account reads and locks use
        // the new server.
        server = StandInServer.start();
        pull(refresh, false);
        // Ten plus two: the second page comes back with two articles, so the failed attempt did
        // not move the page number past it.
        await("the second page", () -> list.getCount() == 12);
        // Scrolls to the twelfth row, because find sees only rows that are laid out.
        list.setSelection(11);
        settle();
        assertNotNull(find(list, "文字转表格"));
        pull(refresh, false);
        await("the end of the list", () -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // The empty third page added nothing.
        assertEquals(12, list.getCount());

        // Scrolling while the refresh is unanswered meets the emptied list, not the old rows.
        scrollWhileRefreshing(server, refresh);
        await("the refreshed first page", () -> list.getCount() == 10);
        assertNotNull(find(list, "三秒对齐全文的小技巧"));

        // The refresh left the list at the top, so child 1 is the row at position 1, the second
        // article, a02.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent article = AppSteps.started(WebUrlActivity.class);
        assertEquals("tw", article.getStringExtra("url"));
        assertEquals("a02", article.getStringExtra("resId"));
    }

    @Test
    public void articleOpensOnlyForASignedInMemberWithTimeLeft() {
        // Reads the same Shared preferences file that the app writes.
        MySharedPreferences prefs = new MySharedPreferences(RuntimeEnvironment.getApplication(), "Shared");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The home tab's device login and version check turn the membership check on.
        await("the version check", () -> "1".equals(prefs.getValue("isOpenMember", "")));
        main.findViewById(R.id.l_zh).performClick();
        settle();
        ListView list = main.getSupportFragmentManager().findFragmentByTag(GraphicTuFragment.class.getName())
                .getView().findViewById(R.id.listView);
        await("the first page", () -> list.getCount() == 10);

        // Signed out, so the tap goes to the sign-in screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppSteps.started(NotLoginActivity.class);
        // A fresh account without membership, so the tap goes to the membership screen.
        MemberSignIn.wechat("wx-t2-new");
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppSteps.started(VipActivity.class);
        synchronized (server) {
            // Changed under the server's lock; a due time in the past means the member has no time
            // left.
            server.account(3, MemberSignIn.MEMBER).dueTime = "2020-01-01 00:00:00";
        }
        // Signs in again, so the app reads the changed account.
        MemberSignIn.wechat(MemberSignIn.MEMBER);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppSteps.started(VipActivity.class);
        // None of the three taps opened the article.
        assertFalse(AppSteps.anyStarted(WebUrlActivity.class));
    }
}
