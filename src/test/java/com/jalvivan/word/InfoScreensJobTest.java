/*
 * Tests the informational screens: the privacy policy chosen by device manufacturer, help and
 * feedback, about us, and the professional edition's download link. Each screen is built directly
 * with Robolectric, apart from the professional screen, which is built from the intent the home
 * tab started. Server-side effects are checked through the StandInServer's record of sent
 * feedback.
 */
package com.jalvivan.word;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jalvivan.word.ui.activity.AboutUsActivity;
import com.jalvivan.word.ui.activity.ExcelProfessionalActivity;
import com.jalvivan.word.ui.activity.HelpFeedbackActivity;
import com.jalvivan.word.ui.activity.MainActivity;
import com.jalvivan.word.ui.activity.WebPrivacyPolicysTxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.jalvivan.word.AppSteps.home;
import static com.jalvivan.word.AppSteps.installMarket;
import static com.jalvivan.word.AppSteps.lastStarted;
import static com.jalvivan.word.AppSteps.started;
import static com.jalvivan.word.AppSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy policy, help and feedback, about us and the professional edition. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensJobTest extends JobTestBase {

    @Test
    public void privacyPolicyShowsTheTextForTheDevicesRom() {
        // Each pair is a manufacturer and the label expected in its policy text. The last
        // manufacturer has no text of its own and expects the first pair's label.
        String[][] roms = {{"HUAWEI", "华为"}, {"Xiaomi", "小米"}, {"vivo", "vivo"}, {"OPPO", "OPPO"}, {"samsung", "三星"}, {"Google", "华为"}};
        for (String[] rom : roms) {
            ShadowBuild.setManufacturer(rom[0]);
            Activity policy = Robolectric.buildActivity(WebPrivacyPolicysTxActivity.class).setup().get();
            WebView web = policy.findViewById(R.id.urlView);
            // The policy is loaded asynchronously through loadDataWithBaseURL, so the test waits
            // until the shadow records a load.
            await("the policy", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(rom[0], shadowOf(web).getLastLoadDataWithBaseURL().data.contains("隐私政策（" + rom[1] + "）"));
            tap(policy, R.id.title_back);
            assertTrue(policy.isFinishing());
            // Back only finishes the policy screen and starts nothing.
            assertNull("back only closes the policy", lastStarted());
        }
    }

    @Test
    public void feedbackIsSentOnlyWithContent() {
        Activity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        // Submitting with empty content shows the prompt toast and sends nothing.
        tap(help, R.id.tv_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) help.findViewById(R.id.et_content)).setText("  能否加入倍速播放？ ");
        ((EditText) help.findViewById(R.id.et_contact)).setText("qq 10001");
        tap(help, R.id.tv_submit);
        // The screen finishes only after the server answers, so its finishing is what the test
        // waits on.
        await("the answer", help::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        List<JSONObject> sent = server.feedback();
        assertEquals(1, sent.size());
        // The content arrives without its leading two spaces and trailing space, while the contact
        // is sent as typed.
        assertEquals("能否加入倍速播放？", sent.get(0).getString("content"));
        assertEquals("qq 10001", sent.get(0).getString("contact"));
    }

    @Test
    public void aboutUsShowsNameAndVersion() {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        List<String> shown = texts(about.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("关于我们") && shown.contains("Word") && shown.contains("版本 1.0.0"));
    }

    @Test
    public void professionalEditionFromHomeOpensTheMarket() {
        // The market is installed before home loads, so the professional entry opens the screen
        // instead of showing the no-store toast.
        installMarket("com.example.market", "应用市场");
        MainActivity main = home();
        tap(main, R.id.img_dclj);
        Activity pro = Robolectric.buildActivity(ExcelProfessionalActivity.class, started(ExcelProfessionalActivity.class)).setup().get();
        tap(pro, R.id.tv_download);
        Intent market = lastStarted();
        // The download link targets the stored professional package through a market: details URI,
        // and it is addressed to the installed market app.
        assertEquals("market://details?id=com.example.wordpro", market.getDataString());
        assertEquals("com.example.market", market.getPackage());
    }
}
