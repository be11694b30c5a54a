/*
 * Shows the professional-edition screen. The package to open comes from the "professional" intent
 * extra, or falls back to the value stored under "professional" in the "Shared" preferences. The
 * picture URL is read only from preferences, and Glide loads it when one is stored. The download
 * button passes the package and the pkgName extra to CommUtils.launchAppDetail. The presenter is
 * injected through getActivityComponent() in initInject.
 */
package com.jalvivan.word.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpActivity;
import com.jalvivan.word.ui.activity.contract.ExcelProfessionalContract;
import com.jalvivan.word.ui.activity.presenter.ExcelProfessionalPresenter;
import com.jalvivan.word.utils.CommUtils;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.utils.TitleBarUtils;

/**
 * 专业版: shows the stored professional-edition picture and opens the edition's page (its package is
 * the stored `professional`) in the market `pkgName`.
 */
public class ExcelProfessionalActivity extends BaseMvpActivity<ExcelProfessionalPresenter> implements ExcelProfessionalContract.View {
    private Context mContext;

    @Override
    protected int getLayout() {
        return R.layout.activity_excel_professional;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText(getString(R.string.excel_professional_title));
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        titleBarUtils.setLeftImageListener(v -> finish());
        // This is the same "Shared" preferences file that LoginActivity and SettingActivity write.
        MySharedPreferences mySharedPreferences = new MySharedPreferences(mContext, "Shared");
        String professional = getIntent().getStringExtra("professional");
        // TextUtils.isEmpty treats a missing extra and an empty extra alike, so the stored value
        // is used in either case.
        if (TextUtils.isEmpty(professional)) {
            professional = (String) mySharedPreferences.getValue("professional", "");
        }
        String professionalUrl = (String) mySharedPreferences.getValue("professionalUrl", "");
        // Unlike professional, pkgName has no stored fallback. It can be null and is passed on
        // unchanged.
        String pkgName = getIntent().getStringExtra("pkgName");
        ImageView img_bg = findViewById(R.id.img_bg);
        // When no URL is stored, Glide is not called and the image view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(professionalUrl)) {
            Glide.with(this).load(professionalUrl).into(img_bg);
        }
        // professional may be reassigned above, so it is not effectively final. This fresh local
        // is what lets the click lambda capture it.
        String appPkg = professional;
        findViewById(R.id.tv_download).setOnClickListener(v -> CommUtils.launchAppDetail(mContext, appPkg, pkgName));
    }

    @Override
    public void httpCallback(String response) {
    }

    @Override
    public void httpError(String errorMsg) {
    }
}
