/*
 * Chooses the first screen at launch. A stored "agreePrivacy" of true goes straight to
 * MainActivity. Otherwise a dialog offers three choices: agree and continue, refuse and close, or
 * read the policy.
 */
package com.jalvivan.word.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseActivity;
import com.jalvivan.word.utils.MySharedPreferences;

/**
 * Launcher. Until the privacy policy is agreed to, it asks for consent; afterwards it opens
 * MainActivity at once.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MySharedPreferences mySharedPreferences = new MySharedPreferences(this, "Shared");
        // The stored value is an Object and is cast here. The default of false means a first
        // launch always shows the dialog.
        if ((boolean) mySharedPreferences.getValue("agreePrivacy", false)) {
            toMain();
            return;
        }
        // setCancelable(false) stops the back key and outside touches from dismissing the dialog,
        // so one of the three buttons must be pressed.
        new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    // The agreement is saved before leaving, so every later launch skips the
                    // dialog.
                    mySharedPreferences.putValue("agreePrivacy", true);
                    toMain();
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> finish())
                // The policy screen's back button starts a new splash, so this one finishes.
                .setNeutralButton(R.string.privacy_read, (dialog, which) -> {
                    startActivity(new Intent(this, WebPrivacyPolicysActivity.class));
                    // Nothing is saved on this path, so the next splash asks again.
                    finish();
                })
                .show();
    }

    /**
     * Finishing the splash keeps it out of the back stack, so pressing back in MainActivity does
     * not return here.
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
