/*
 * Displays the same server-supplied privacy policy as WebPrivacyPolicysActivity, with the same
 * layout and the same vendor-based choice of HTML. The difference is that its back arrow only
 * finishes the screen. initViewAndData configures the title bar and then issues the request. The
 * success consumer fills the WebView, and the error consumer shows a toast once the retries are
 * used up. The LoginPresenter obtained through initInject is never called by this class.
 */
package com.jalvivan.word.ui.activity;

import android.content.Context;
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

public class WebPrivacyPolicysTxActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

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
        // The presenter is delivered here through WebPrivacyPolicysTxActivity_MembersInjector.
        getActivityComponent().inject(this);
    }


    /**
     * Shares its tag with WebPrivacyPolicysActivity, so a single log filter shows both screens.
     */
    private static final String TAG = "WebPrivacyPolicyActivity";

    private void loadPrivacyPolicy() {
        // retry(2) allows up to three requests in total. Only after the last failure does the
        // error consumer log and show the network error. Leaving the screen disposes the request.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getPrivacyHt("YOUR_WX_APP_ID")
                .compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Consumer<PrivacyBean>() {
                    // Runs once per successful response; urlView is looked up and given JavaScript
                    // support here, not at startup.
                    @Override
                    public void accept(PrivacyBean privacyBean) throws Exception {
                        // This log reads getResult().getOppo() on every response, whatever the
                        // device vendor.
                        Log.d(TAG, "textS222222" + privacyBean.getResult().getOppo());
                        urlWebView = WebPrivacyPolicysTxActivity.this.findViewById(R.id.urlView);
                        urlWebView.getSettings().setJavaScriptEnabled(true);
                        // Branch order settles overlaps: a device that passes isVivo loads the
                        // Vivo text even if a later check would also match. Anything none of the
                        // five checks recognise gets the Huawei variant, as EMUI devices do.
                        if (RomUtil.isVivo()) {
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
                    // Reached only after the third failed attempt. mContext was set before the
                    // request started.
                    ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
                });
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        Log.e(TAG, "手机厂商：" + RomUtil.getDeviceBrand());
        titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        // Unlike WebPrivacyPolicysActivity, no activity is started here, so back returns to the
        // previous screen.
        titleBarUtils.setLeftImageListener(v -> {
            finish();
        });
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
        // Same layout as WebPrivacyPolicysActivity, which must contain a WebView with id urlView.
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
     * back stores in mIsAtention the part of aid before its first '#', for example "x#y" gives
     * "x", or the whole string if there is no '#'.
     */
    public class JsInteration {
        @JavascriptInterface
        public void back(String aid) {
            String[] split = aid.split("#");
            mIsAtention = split[0];
        }
    }
}
