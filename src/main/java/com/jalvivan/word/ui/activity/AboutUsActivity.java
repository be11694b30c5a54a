/*
 * Shows a titled screen with a back arrow that finishes it, the app name from resources, and the
 * current version label.
 */
package com.jalvivan.word.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseActivity;
import com.jalvivan.word.utils.CommUtils;
import com.jalvivan.word.utils.TitleBarUtils;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText(getString(R.string.about_us_title));
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        titleBarUtils.setLeftImageListener(v -> finish());
        TextView tv_app_name = findViewById(R.id.tv_app_name);
        TextView tv_version = findViewById(R.id.tv_version);
        tv_app_name.setText(R.string.app_name);
        // CommUtils.getVersionName is read every time the screen is created, and its value fills
        // the %s after the fixed 版本 prefix.
        tv_version.setText(String.format("版本 %s", CommUtils.getVersionName(this)));
    }
}
