/*
 * Binds the screen's three title bar views once and exposes setters for their background, texts
 * and click handlers.
 */
package com.jalvivan.word.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalvivan.word.R;

/**
 * The title bar in a screen's layout (layout/title_bar.xml): back button title_back, which
 * finishes the screen unless another listener is set, title title_text and right action
 * title_right.
 */
public class TitleBarUtils {
    private final View titleBack;
    private final TextView titleText;
    private final TextView titleRight;

    /**
     * Must run after the screen's layout with these ids is set; otherwise findViewById returns
     * null and setting the listener below throws NullPointerException.
     */
    public TitleBarUtils(final Activity activity) {
        titleBack = activity.findViewById(R.id.title_back);
        titleText = activity.findViewById(R.id.title_text);
        titleRight = activity.findViewById(R.id.title_right);
        titleBack.setOnClickListener(v -> activity.finish());
    }

    public void setLeftImageRes(int resId) {
        // Sets the background of the back view, not an image source.
        titleBack.setBackgroundResource(resId);
    }

    public void setLeftImageListener(View.OnClickListener listener) {
        // Replaces the default finish listener rather than adding to it.
        titleBack.setOnClickListener(listener);
    }

    public void setMiddleTitleText(String text) {
        titleText.setText(text);
    }

    public void setRightText(String text) {
        titleRight.setText(text);
    }

    public void setRightTextListener(View.OnClickListener listener) {
        titleRight.setOnClickListener(listener);
    }
}
