package com.jalvivan.word;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvivan.word.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import static org.junit.Assert.assertEquals;

/** Steps the list screens' tests share: finding shown texts and their rows, pulls to refresh or load more. */
final class ScreenSteps {
    private ScreenSteps() {
    }

    /**
     * A finger drag on the refresh layout after scrolling its list to the top (down: pull to
     * refresh) or to the end (up: pull to load more).
     */
    static void pull(SmartRefreshLayout layout, boolean down) {
        // The first child is taken as the scrollable content; any other view type is dragged
        // without scrolling first.
        View content = layout.getChildAt(0);
        if (content instanceof ListView) {
            ((ListView) content).setSelection(down ? 0 : ((ListView) content).getCount() - 1);
        } else if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(down ? 0 : ((RecyclerView) content).getAdapter().getItemCount() - 1);
        }
        // Lets the scroll finish, so the layout sees its content at the edge when the drag begins.
        JobTestBase.settle();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        // A 150 dp drag in pixels: at density 2 it is 300 px, positive for a refresh and negative
        // for load more.
        float dy = (down ? 1 : -1) * 150 * layout.getResources().getDisplayMetrics().density;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves 10 ms apart, each adding a fifth of the drag; for example, i = 3 puts the
        // finger at y + 0.6 dy at t + 30.
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        // The release at t + 60 ends the gesture at the full distance.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Pulls to refresh, then scrolls the list while the server holds the answer back: by then the
     * list shows no rows, not the ones the refresh cleared.
     */
    static void scrollWhileRefreshing(StandInServer server, SmartRefreshLayout layout) {
        View content = layout.getChildAt(0);
        // Everything that must happen before the refresh is answered stays inside this block on
        // the server's monitor.
        synchronized (server) {
            pull(layout, true);
            if (content instanceof ListView) {
                ((ListView) content).scrollListBy(500);
            } else {
                // Other content, such as a RecyclerView, is scrolled by view pixels instead.
                content.scrollBy(0, 5000);
            }
            JobTestBase.settle();
            // Zero child views means that no rows are bound, neither old nor new.
            assertEquals(0, ((ViewGroup) content).getChildCount());
        }
    }

    /** The shown text view under root whose text is exactly text, or null. */
    static TextView find(View root, String text) {
        // A view that is not visible is skipped together with its whole subtree, so text on a
        // hidden tab is never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters with any CharSequence, so a spanned text still matches
        // the plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in index order, and the first match found depth-first wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list (RecyclerView or AdapterView) that holds the given view. */
    static View row(View view) {
        // The view must lie inside a RecyclerView or AdapterView; the loop stops at the child
        // directly under it, which is the row.
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
