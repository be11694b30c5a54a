package com.jalvivan.word;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jalvivan.word.server.StandInServer;
import com.jalvivan.word.ui.activity.VideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JzvdStd;

import static com.jalvivan.word.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video details screen, opened as the course tabs open a chapter node. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsJobTest extends JobTestBase {

    /**
     * Waits for both the favourite count and the player's data source, the signs that the details
     * and the chosen video have arrived.
     */
    private Activity open(String resId, String parentId, int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        intent.putExtra("resId", resId);
        intent.putExtra("parentId", parentId);
        intent.putExtra("pos", pos);
        Activity activity = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        await("the video details", () -> text(activity, R.id.tv_sc_sum).startsWith("收藏（")
                && ((JzvdStd) activity.findViewById(R.id.jzvdStd)).jzDataSource != null);
        return activity;
    }

    private static String playing(Activity activity) {
        // String.valueOf turns a null URL into the text null instead of throwing.
        return String.valueOf(((JzvdStd) activity.findViewById(R.id.jzvdStd)).jzDataSource.getCurrentUrl());
    }

    /** The texts of all rows, as scrolling through the list shows them. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Each row is built from the adapter with no recycled view, so rows off screen are
        // included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /**
     * The member's account as the server keeps it; the tests read its lists after waiting for them
     * to change.
     */
    private StandInServer.Account member() {
        return server.account(3, MemberSignIn.MEMBER);
    }

    private static int stars(JSONObject video) {
        // fastjson's getIntValue returns 0 when the key is missing.
        return video.getIntValue("starTimes");
    }

    @Test
    public void directoryPlaysFavouritesReportsAndShares() {
        MemberSignIn.wechat(MemberSignIn.MEMBER);
        // The directory comes back in server order; the screen sorts it by orderNo.
        server.resource("v1a1").put("orderNo", 3);
        server.resource("v1a3").put("orderNo", 1);
        JSONObject first = server.resource("v1a1");
        // Read before opening, so the shown count can be compared with the server's value.
        int firstStars = stars(first);
        // pos 2 is the third row after sorting, which is v1a1, the requested video.
        Activity activity = open("v1a1", "c1a", 2);
        ListView list = activity.findViewById(R.id.listView);
        assertEquals("认识 Word", text(activity, R.id.tv_name));
        assertEquals(Arrays.asList("视图与缩放", "认识功能区", "新建与保存文档"), rows(list));
        assertEquals(first.getString("resContent"), playing(activity));
        assertEquals("收藏（" + firstStars + "人气）", text(activity, R.id.tv_sc_sum));
        // The report puts the video at the front of the member's history.
        await("the learning-time report", () -> "v1a1".equals(member().history.get(0)));

        // Row 0 after sorting is v1a3.
        list.performItemClick(list.getChildAt(0), 0, 0);
        JSONObject chosen = server.resource("v1a3");
        await("the chosen video", () -> chosen.getString("resContent").equals(playing(activity)));
        await("its learning-time report", () -> "v1a3".equals(member().history.get(0)));
        // Taken after the switch, so the favourite count is compared with v1a3's own count.
        int stars = stars(chosen);

        activity.findViewById(R.id.img_sc).performClick();
        await("the favourite", () -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(member().favourites.contains("v1a3"));
        // The shown count rises by one when the favourite succeeds and drops back when it is
        // removed.
        assertEquals("收藏（" + (stars + 1) + "人气）", text(activity, R.id.tv_sc_sum));
        // The icon is checked by the resource it was created from: sp_ysc while favoured, sp_sc
        // otherwise.
        assertEquals(R.mipmap.sp_ysc, shadowOf(((ImageView) activity.findViewById(R.id.img_sc)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.img_sc).performClick();
        await("the favourite removed", () -> "取消收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(member().favourites.contains("v1a3"));
        assertEquals("收藏（" + stars + "人气）", text(activity, R.id.tv_sc_sum));

        // Share sheet: QQ is not installed here; with WeChat installed, Moments shares and the share is recorded.
        activity.findViewById(R.id.img_fx).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // With no QQ package installed, the sheet closes with a toast and nothing is recorded.
        sheet.findViewById(R.id.ll_qq).performClick();
        assertEquals("请先安装QQ应用", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        // Registering a package under this name makes the package manager report it as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        activity.findViewById(R.id.img_fx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pyq).performClick();
        // The Moments share is recorded first in the member's shares.
        await("the share record", () -> !member().shares.isEmpty() && "v1a3".equals(member().shares.get(0)));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPositionPastTheDirectoryChoosesNothingAndFavouriteAndShareWaitForDetails() {
        MemberSignIn.wechat(MemberSignIn.MEMBER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        intent.putExtra("resId", "v1a1");
        intent.putExtra("parentId", "c1a");
        // pos 5 is past the three rows, so no video is chosen and the player keeps no data source.
        intent.putExtra("pos", 5);
        Activity activity = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        await("the directory", () -> list.getCount() == 3);
        // Lets any answer still in flight arrive before asserting that the player stayed empty.
        settle();
        assertEquals(null, ((JzvdStd) activity.findViewById(R.id.jzvdStd)).jzDataSource);

        // No details yet: the favourite sends nothing and no share sheet opens.
        List<String> favourites = new ArrayList<>(member().favourites);
        activity.findViewById(R.id.img_sc).performClick();
        activity.findViewById(R.id.img_fx).performClick();
        settle();
        assertEquals(favourites, member().favourites);
        // No dialog has been shown at any point in this test, so the latest one is null.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void favouriteFlipIsUndoneWhenTheServerRefuses() {
        MemberSignIn.wechat(MemberSignIn.MEMBER);
        // pos 1 is v1a2's row in the directory.
        Activity activity = open("v1a2", "c1a", 1);
        ImageView star = activity.findViewById(R.id.img_sc);
        int stars = stars(server.resource("v1a2"));
        // Favoured elsewhere meanwhile: the server refuses to add it again.
        member().favourites.add("v1a2");
        star.performClick();
        // The toast shows the server's message as it is.
        await("the refusal", () -> "already in favourites".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the count and the icon are back to not favoured.
        assertEquals("收藏（" + stars + "人气）", text(activity, R.id.tv_sc_sum));
        assertEquals(R.mipmap.sp_sc, shadowOf(star.getDrawable()).getCreatedFromResId());
        // The screen still holds "not favoured", so the next tap asks to add it again.
        member().favourites.remove("v1a2");
        // v1a2 was removed again, so this add is accepted.
        star.performClick();
        await("the favourite", () -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(member().favourites.contains("v1a2"));
        // One more than the starting count, so the refused attempt left no trace in the count.
        assertEquals("收藏（" + (stars + 1) + "人气）", text(activity, R.id.tv_sc_sum));
    }
}
