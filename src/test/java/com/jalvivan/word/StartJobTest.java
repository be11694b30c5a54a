/*
 * Checks the first-run path from the launcher to the main screen. The splash's consent dialog goes
 * on to the main activity from its positive button and opens the privacy policy from its neutral
 * button. The main activity stores a uuid in preferences exactly once. The tests also cover the
 * bottom tabs and the switch_directory broadcast, which jumps to a tab and a pager page.
 * Robolectric only records started activities, so each screen is built from the intent its
 * predecessor started.
 */
package com.jalvivan.word;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.jalvivan.word.ui.activity.MainActivity;
import com.jalvivan.word.ui.activity.SplashActivity;
import com.jalvivan.word.ui.activity.WebPrivacyPolicysActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.jalvivan.word.AppSteps.prefs;
import static com.jalvivan.word.AppSteps.started;
import static com.jalvivan.word.AppSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the privacy consent, the device id and the bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends JobTestBase {

    /**
     * Resolves the launch intent from the package manager, so the splash starts with the intent
     * the launcher would use.
     */
    private Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.jalvivan.word");
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchAsksConsentOnceAndMainStoresTheDeviceIdOnce() {
        Activity splash = launch();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before checking that the splash has
        // finished.
        shadowOf(splash.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // Building the main activity is what writes the uuid; the splash only starts it.
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        String uuid = prefs().getString("uuid", "");
        assertFalse(uuid.isEmpty());

        // Preferences last for the whole test, so the second launch sees the stored consent.
        Activity again = launch();
        // The latest dialog is still the first one, so no new prompt was created.
        assertSame("no second prompt", consent, ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
        // A second main activity keeps the stored uuid instead of making a new one.
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        assertEquals(uuid, prefs().getString("uuid", ""));
    }

    @Test
    public void consentOpensThePolicyWhoseBackReturnsToTheSplash() {
        Activity splash = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the posted work so the splash finishes and its started intent is recorded.
        shadowOf(splash.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        Activity policy = Robolectric.buildActivity(WebPrivacyPolicysActivity.class, started(WebPrivacyPolicysActivity.class)).setup().get();
        WebView web = policy.findViewById(R.id.urlView);
        // The policy is loaded as data with a base URL, so the test waits until Robolectric
        // records such a load.
        await("the policy", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("隐私政策"));

        tap(policy, R.id.title_back);
        assertTrue(policy.isFinishing());
        // The splash started from the policy's back button prompts again, because agreeing was
        // never stored.
        Robolectric.buildActivity(SplashActivity.class, started(SplashActivity.class)).setup();
        assertTrue("still asks, nothing was agreed", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs().getBoolean("agreePrivacy", false));
    }

    @Test
    public void bottomTabsAndTheSwitchDirectoryBroadcast() {
        // No one is signed in here, so the home tab shows the sign-in prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(texts(main.getWindow().getDecorView()).contains("马上登录"));
        // l_message switches to another tab, and its nav text takes the text_57 colour.
        tap(main, R.id.l_message);
        assertTrue(texts(main.getWindow().getDecorView()).contains("进阶之路"));
        assertFalse(texts(main.getWindow().getDecorView()).contains("马上登录"));
        assertEquals(main.getResources().getColor(R.color.text_57), main.navMessage.getCurrentTextColor());
        tap(main, R.id.l_mine);
        // tv_vesion is shown only on the mine tab.
        assertTrue(main.findViewById(R.id.tv_vesion).isShown());
        tap(main, R.id.l_home);
        assertTrue(texts(main.getWindow().getDecorView()).contains("马上登录"));

        // Type jqtw selects the tab of navConference and shows its refresh layout.
        main.sendBroadcast(new Intent("switch_directory").putExtra("type", "jqtw"));
        shadowOf(main.getMainLooper()).idle();
        assertEquals(main.getResources().getColor(R.color.text_57), main.navConference.getCurrentTextColor());
        assertTrue(main.findViewById(R.id.smoothRefreshLayout).isShown());
        String[] types = {"jjbb", "bgyx", "jcdq"};
        for (int i = 0; i < types.length; i++) {
            // Type spjc with a selectType opens the video tab's pager on the mapped page: jjbb to
            // 1, bgyx to 2 and jcdq to 0.
            main.sendBroadcast(new Intent("switch_directory").putExtra("type", "spjc").putExtra("selectType", types[i]));
            shadowOf(main.getMainLooper()).idle();
            ViewPager pager = main.findViewById(R.id.view_pager);
            assertTrue(pager.isShown());
            // The type string is the assertion message, so a failure names the mapping that broke.
            assertEquals(types[i], new int[]{1, 2, 0}[i], pager.getCurrentItem());
        }
    }
}
