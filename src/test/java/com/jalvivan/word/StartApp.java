/*
 * Launches the app as a first-time user would. It builds the splash from the launcher intent,
 * accepts the consent dialog if one shows, builds the activity the splash asked for, and waits for
 * the home tab to fill. It then prints every text of the main window and draws the decor view into
 * an ARGB bitmap, which it saves as a PNG.
 */
package com.jalvivan.word;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.AlertDialog;
import android.view.View;

import com.jalvivan.word.ui.activity.MainActivity;
import com.jalvivan.word.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: launches the app as a new user would, against the stand-in server, prints
 * the texts of the main window and writes a picture of it to target/start.png. Run it with
 * mvn -q test -Dtest=StartApp; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends JobTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalvivan.word");
        System.out.println("Launcher: " + launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        // On a launch after consent was stored, no dialog shows and this step is skipped.
        if (consent != null && consent.isShowing()) {
            System.out.println("First launch asks: " + texts(consent.getWindow().getDecorView()));
            consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Robolectric only records the started activity, so the main screen is built here from the
        // recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        // More than twelve texts is this test's sign that the home tab's content has been bound;
        // the second settle lets layout catch up before drawing.
        await("the home tab to load", () -> texts(main.getWindow().getDecorView()).size() > 12);
        settle();
        View root = main.getWindow().getDecorView();
        System.out.println("Main window shows:");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // Needs the window laid out, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
