/*
 * Test steps shared by the job tests, all working on the one Robolectric application: its "Shared"
 * preferences, its package manager and its record of started activities. Every tapping step idles
 * the main looper, so assertions that follow see the finished handling. The started-activity
 * helpers consume the record, so each call sees only starts no earlier call has taken.
 */
package com.jalvivan.word;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalvivan.word.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Steps the job tests share: the app's stored preferences, its started screens, the home tab. */
final class AppSteps {
    private AppSteps() {
    }

    /** The app's preferences file "Shared". */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Shared", Context.MODE_PRIVATE);
    }

    /** Stores what LoginActivity stores after a sign-in, as a returning user has it. */
    static void signedIn(String platform, String userId, String userName) {
        // commit writes synchronously, so the screen built next already reads these values.
        prefs().edit().putBoolean("isLogin", true).putString("loginType", platform).putString("userId", userId)
                .putString("userName", userName).putString("userIcon", "").commit();
    }

    /** An installed app store that opens this app's market:// page. */
    static void installMarket(String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Details";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        // nonLocalizedLabel is what loadLabel returns, so getInstalledMarketPkgs reports it as the
        // store's name.
        info.nonLocalizedLabel = label;
        // The intent must equal the one getInstalledMarketPkgs queries, including this app's
        // package id, for the store to be found.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalvivan.word")), info);
    }

    /** The latest start of that screen; later starts of other screens are passed over. */
    static Intent started(Class<? extends Activity> screen) {
        Intent intent;
        // Every start taken here is consumed whether it matches or not, so later calls never see
        // the ones passed over.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // fail throws AssertionError, so the return below is never reached.
        fail("no " + screen.getSimpleName() + " started");
        return null;
    }

    /** Whether that screen is among the starts not yet looked at; forgets them all. */
    static boolean anyStarted(Class<? extends Activity> screen) {
        Intent intent;
        boolean found = false;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // |= keeps a match once found while the loop drains every remaining start.
            found |= intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName());
        }
        return found;
    }

    /** The most recent start, or null; forgets the older ones. */
    static Intent lastStarted() {
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return last;
    }

    /** Taps a view and lets the tap's posted work run (ButterKnife takes one tap per pass). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs everything queued on the main looper, including work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list or grid. */
    static void tapItem(Activity activity, int id, int position) {
        AdapterView<?> list = activity.findViewById(id);
        // Passes no row view and uses the position as the id, so listeners must not rely on the
        // view argument.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches MainActivity and waits until the home tab shows its lists and has the version answer. */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The isOpenMember key appears once the version answer is stored, and all three lists must
        // also have rows before the test goes on.
        JobTestBase.await("the home tab to load", () -> prefs().contains("isOpenMember")
                && rows(main, R.id.grid_view) > 0 && rows(main, R.id.jqtw_listView) > 0 && rows(main, R.id.xtkc_listView) > 0);
        return main;
    }

    /** The text of a screen's text view. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int rows(Activity activity, int id) {
        AdapterView<?> list = activity.findViewById(id);
        // A list with no adapter yet counts as empty, which keeps home() polling.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }
}
