/*
 * Shows a not-logged-in notice with a login button. The layout's tv_dl is made visible and
 * labelled, and tapping it opens LoginActivity and finishes this screen, so going back from the
 * login screen does not return here. The title bar's back image simply finishes.
 */
package com.jalvivan.word.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseActivity;
import com.jalvivan.word.utils.TitleBarUtils;

public class NotLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.not_login_activity);
        ImageView img_w = findViewById(R.id.img_w);
        TextView tv_context = findViewById(R.id.tv_context);
        TextView tv_dl = findViewById(R.id.tv_dl);
        tv_dl.setVisibility(View.VISIBLE);
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_context.setText("未登录请先登录");
        tv_dl.setText("登录");

        tv_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NotLoginActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

}
