/*
 * Shows a privacy policy fetched from the server in a WebView, choosing the HTML variant that
 * matches the device vendor's ROM. initViewAndData sets up the title bar and then starts the
 * request, which is composed with RxSchedulers.io_main before delivery. A successful response
 * fills the WebView; a request that still fails after its retries shows a toast instead. The back
 * arrow opens SplashActivity and finishes this screen, and the LoginContract.View callbacks do
 * nothing here.
 */
package com.jalvivan.word.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpActivity;
import com.jalvivan.word.bean.PrivacyBean;
import com.jalvivan.word.http.RetrofitUtils;
import com.jalvivan.word.http.RxSchedulers;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.response.LoginResponse;
import com.jalvivan.word.service.ApiService;
import com.jalvivan.word.ui.activity.contract.LoginContract;
import com.jalvivan.word.ui.activity.presenter.LoginPresenter;
import com.jalvivan.word.utils.RomUtil;
import com.jalvivan.word.utils.TitleBarUtils;
import com.jalvivan.word.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Consumer;

public class WebPrivacyPolicysActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    private WebView urlWebView;
    private String resId;
    private String title;
    private String url;
    private Context mContext;
    private TitleBarUtils titleBarUtils;
    private ImageView imageView;
    private String mIsAtention;
    private boolean isScJr;
    private int isEnshrine = 2;

    @Override
    protected void initInject() {
        // The LoginPresenter for this screen arrives through this component call, by way of
        // WebPrivacyPolicysActivity_MembersInjector.
        getActivityComponent().inject(this);
    }


    private static final String TAG = "WebPrivacyPolicyActivity";

    private void loadPrivacyPolicy() {
        // retry(2) resubscribes on error up to two more times, so at most three requests are made
        // before the error consumer logs and shows the network error. Leaving the screen disposes
        // the request.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getPrivacyHt("YOUR_WX_APP_ID")
                .compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Consumer<PrivacyBean>() {
                    // Runs once per successful response. The WebView lookup and its JavaScript
                    // setting happen here rather than during setup.
                    @Override
                    public void accept(PrivacyBean privacyBean) throws Exception {
                        Log.d(TAG, "textS222222" + privacyBean.getResult());
                        urlWebView = WebPrivacyPolicysActivity.this.findViewById(R.id.urlView);
                        // Enables JavaScript so that scripts embedded in the returned HTML can
                        // run.
                        urlWebView.getSettings().setJavaScriptEnabled(true);
                        // Checks run in this order and the first match wins. A Samsung device, for
                        // example, fails the first four checks and loads getSamsung(). A device
                        // matching none of the five falls through to the Huawei text, the same
                        // text EMUI devices receive.
                        if (RomUtil.isVivo()) {
                            // A null base URL with text/html and UTF-8 renders the returned string
                            // directly as the page content.
                            urlWebView.loadDataWithBaseURL(null, privacyBean.getResult().getVivo(), "text/html", "UTF-8", null);
                        } else if (RomUtil.isEmui()) {
                            urlWebView.loadDataWithBaseURL(null, privacyBean.getResult().getHuawei(), "text/html", "UTF-8", null);
                        } else if (RomUtil.isOppo()) {
                            urlWebView.loadDataWithBaseURL(null, privacyBean.getResult().getOppo(), "text/html", "UTF-8", null);
                        } else if (RomUtil.isMiui()) {
                            urlWebView.loadDataWithBaseURL(null, privacyBean.getResult().getMillet(), "text/html", "UTF-8", null);
                        } else if (RomUtil.isSamsung()) {
                            urlWebView.loadDataWithBaseURL(null, privacyBean.getResult().getSamsung(), "text/html", "UTF-8", null);
                        } else {
                            urlWebView.loadDataWithBaseURL(null, privacyBean.getResult().getHuawei(), "text/html", "UTF-8", null);
                        }
                    }

                }, e -> {
                    Log.d(TAG, "loadMore: " + e);
                    // mContext was assigned in initViewAndData before the request started, so the
                    // toast has a context by the time this runs.
                    ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
                });
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        Log.e(TAG, "手机厂商：" + RomUtil.getDeviceBrand());
        titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        // Back starts SplashActivity before finishing, so the user lands on the splash screen
        // rather than simply returning to the previous screen.
        titleBarUtils.setLeftImageListener(v -> {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        });
        // Called last, after the title bar is configured, so the request starts only once the
        // screen is set up.
        loadPrivacyPolicy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds any ButterKnife-annotated members of this activity against its current view tree.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        // The same layout is used by WebPrivacyPolicysTxActivity; both look up a WebView with id
        // urlView in it.
        return R.layout.activity_web_url;
    }



    /**
     * Empty: this screen ignores the presenter's login, account and error results.
     */
    @Override
    public void httpCallback(LoginResponse response) {

    }

    @Override
    public void httpError(String errorMsg) {

    }

    @Override
    public void httpCallback(AccountInformationResponse accountInformationResponse) {

    }



    /**
     * back keeps the text before the first '#' of aid in mIsAtention. For example, "abc#1" stores
     * "abc", and a string with no '#' is stored whole. JavaScript-bridge methods are invoked on a
     * WebView background thread, not the main thread.
     */
    public class JsInteration {
        @JavascriptInterface
        public void back(String aid) {
            String[] split = aid.split("#");
            mIsAtention = split[0];
        }
    }
}
