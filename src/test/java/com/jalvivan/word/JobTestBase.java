/*
 * Shared base for the job tests. Before each test it starts the StandInServer and resets it to the
 * seed state, and it exposes the server through a field. Server answers come back on the main
 * looper, so await and settle repeatedly idle that looper: await until a condition holds or ten
 * seconds pass, settle for a fixed half second. texts flattens the visible text of a view tree, so
 * assertions can search for strings shown on screen.
 */
package com.jalvivan.word;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvivan.word.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server with its seed state and waits for answers that arrive on the main looper. */
public abstract class JobTestBase {
    /**
     * Set fresh before every test. Tests read accounts from it and change them.
     */
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // start() may hand back a server that is already running, so reset() restores the seed
        // state that every test assumes.
        server = StandInServer.start();
        server.reset();
    }

    /** Runs what the test's last step posted (ButterKnife's clicks re-enable themselves by a post) before the looper is reset. */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        // The deadline is checked only after a failed check, so a condition already true returns
        // without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with the waited-for name once ten seconds have passed without the condition
            // holding.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers arrive for a short while. */
    public static void settle() {
        // 25 rounds of 20 ms give roughly half a second for answers to arrive. The final idle runs
        // anything posted during the last sleep.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped along with all of its children, so hidden layouts
        // add no texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. The walk is depth-first, so texts come in layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
