/*
 * Opens the video courses bottom tab of the main activity for a signed-in member and walks its
 * pager. On the first course tab, opening one chapter closes the other, and a node starts the
 * video screen with its ids and position. The second and third course tabs are then checked for
 * their chapters. page picks a course tab's fragment from the child fragments of the video
 * fragment. The taller screen qualifier lets more rows lay out, which find needs because it sees
 * only bound views.
 */
package com.jalvivan.word;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.jalvivan.word.ui.activity.MainActivity;
import com.jalvivan.word.ui.activity.VideoDetailsActivity;
import com.jalvivan.word.ui.fragment.CutTheHitFragment;
import com.jalvivan.word.ui.fragment.MediaEditorFragment;
import com.jalvivan.word.ui.fragment.QuickShearFragment;
import com.jalvivan.word.ui.fragment.VideoJcFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.jalvivan.word.ScreenSteps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The video courses tab, its three course tabs, the chapter tree and a node's video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VideoCoursesJobTest extends JobTestBase {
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
    public void tabsShowChapterTreesAndANodeOpensItsVideoForTheMember() {
        MemberSignIn.wechat(MemberSignIn.MEMBER);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // l_message is the bottom tab that holds VideoJcFragment.
        main.findViewById(R.id.l_message).performClick();
        settle();
        VideoJcFragment videos = (VideoJcFragment) main.getSupportFragmentManager().findFragmentByTag(VideoJcFragment.class.getName());
        TabLayout tabs = videos.getView().findViewById(R.id.tab_layout);
        assertEquals("小白起步", tabs.getTabAt(0).getText());
        // page throws when the pager has not yet created that tab's fragment, which is why each
        // tab change is followed by settle.
        View first = page(videos, CutTheHitFragment.class).getView();
        // The first chapter opens expanded with its nodes.
        await("the first tab's chapters", () -> find(first, "新建与保存文档") != null);
        assertNotNull(find(first, "文字录入与编辑"));

        // Expanding the other chapter of the first tab closes the first one and lists its nodes.
        ((View) find(first, "文字录入与编辑").getParent().getParent()).performClick();
        await("the second chapter's nodes", () -> find(first, "查找与替换") != null);
        assertTrue(find(first, "新建与保存文档") == null);
        // A chapter's nodes sit in their own ListView, two parents above a node's text.
        ListView nodes = (ListView) find(first, "查找与替换").getParent().getParent();
        // Position 1 is the chapter's second node, v1b2, and that position is passed on as pos.
        nodes.performItemClick(nodes.getChildAt(1), 1, 1);
        Intent details = AppSteps.started(VideoDetailsActivity.class);
        assertEquals("v1b2", details.getStringExtra("resId"));
        assertEquals("c1b", details.getStringExtra("parentId"));
        assertEquals(1, details.getIntExtra("pos", -1));

        tabs.getTabAt(1).select();
        settle();
        View second = page(videos, MediaEditorFragment.class).getView();
        await("the second tab's chapters", () -> find(second, "段落缩进与行距") != null);
        assertNotNull(find(second, "长文档排版"));
        tabs.getTabAt(2).select();
        settle();
        View third = page(videos, QuickShearFragment.class).getView();
        await("the third tab's chapters", () -> find(third, "插入表格") != null);
        assertNotNull(find(third, "邮件合并"));
    }

    /**
     * Matches by instance, so the first fragment of that type wins; if none matches, it fails with
     * the type's name.
     */
    private static Fragment page(VideoJcFragment videos, Class<? extends Fragment> type) {
        for (Fragment f : videos.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
