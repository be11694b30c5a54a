/*
 * Shows a web page in a WebView, either a URL passed in the intent or, when the "url" extra is
 * exactly "tw", a resource whose details are fetched by resId through the presenter.
 * initViewAndData reads the extras and prepares the WebView. In resource mode,
 * httpCallback(ResInformationResponse) then stores the result, loads its resContent, restores the
 * collected state and reports learning time. The floating buttons act on that stored result:
 * btn_sc toggles isEnshrine and sends it, and btn_fx opens a share sheet whose ShareSDK callbacks
 * report a finished share back through the presenter. Both buttons do nothing until the result has
 * arrived.
 */
package com.jalvivan.word.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpActivity;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.EnshrineBean;
import com.jalvivan.word.bean.LearningTimeBean;
import com.jalvivan.word.bean.ShareBean;
import com.jalvivan.word.response.EnshrineResponse;
import com.jalvivan.word.response.LearningTimeResponse;
import com.jalvivan.word.response.NodeListResponse;
import com.jalvivan.word.response.ResInformationResponse;
import com.jalvivan.word.response.TreeListResponse;
import com.jalvivan.word.ui.activity.contract.VideoDetailsContract;
import com.jalvivan.word.ui.activity.presenter.VideoDetailsPresenter;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.utils.TitleBarUtils;
import com.jalvivan.word.utils.ToastUtils;
import com.jalvivan.word.utils.Util;

import java.util.HashMap;

public class WebUrlActivity extends BaseMvpActivity<VideoDetailsPresenter> implements VideoDetailsContract.View {

    private Context mContext;
    private TitleBarUtils titleBarUtils;

    private WebView urlWebView;

    @BindView(R.id.float_menu)
    FloatingActionMenu float_menu;
    @BindView(R.id.btn_sc)
    FloatingActionButton btn_sc;
    @BindView(R.id.btn_fx)
    FloatingActionButton btn_fx;

    /**
     * Both come from the intent; title is shown only in plain URL mode, since resource mode takes
     * its title from the server.
     */
    private String resId, title;

    private MySharedPreferences mySharedPreferences;
    /**
     * When true, each successful collect change sets result code 10 so the starting screen can
     * react.
     */
    private boolean isScJr;
    /**
     * Stays null until a successful resource response with a body arrives; the button handler and
     * share() read from it.
     */
    private ResInformationResponse.ResInformationInfo result;

    /**
     * Flipped before the request is sent and flipped back if it fails, so it holds the requested
     * state until the response arrives.
     */
    private int isEnshrine = 2; //是否收藏 1 收藏 2未收藏

    @Override
    protected int getLayout() {
        return R.layout.activity_web_url;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        String url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        resId = getIntent().getStringExtra("resId");
        isScJr = getIntent().getBooleanExtra("isScJr", false);

        titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();
        // Comparing from the literal keeps a null extra from throwing; null goes to the else
        // branch. The floating menu is shown only in resource mode.
        if ("tw".equals(url)) {
            // With a null or empty resId no request is sent, so the menu is visible but its
            // buttons stay inert because result is never set.
            if (!TextUtils.isEmpty(resId)) {
                mPresenter.getResInformation(resId);
            }
            float_menu.setVisibility(View.VISIBLE);
        } else {
            titleBarUtils.setMiddleTitleText(title);
            loadUrl(url);
        }
    }

    /**
     * Must run before loadUrl, which is why initViewAndData calls it before choosing either
     * branch.
     */
    public void initView() {
        urlWebView = this.findViewById(R.id.urlView);
        urlWebView.getSettings().setJavaScriptEnabled(true);
        urlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    /**
     * One handler for both buttons, told apart by view id.
     */
    @OnClick({R.id.btn_sc, R.id.btn_fx})
    public void btn_Login_Click(View view) {
        // 资源详情尚未加载时无法收藏或分享
        if (result == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sc:
                // For example, a state of 2 becomes 1, and the request asks the server to collect;
                // the response callback shows the message and changes the icon.
                if (isEnshrine == 1) { //取消收藏
                    isEnshrine = 2;
                } else {
                    isEnshrine = 1;
                }
                EnshrineBean enshrineBean = new EnshrineBean();
                // Sends the resource id together with the new state, 1 or 2.
                enshrineBean.setParam(new EnshrineBean.EnshrineInfo(result.getId(), isEnshrine));
                mPresenter.enshrine(enshrineBean);
                break;
            case R.id.btn_fx:
                showSelectDialog();
                break;
        }
    }

    private void loadUrl(String url) {
        urlWebView.loadUrl(url);
    }

    /**
     * Share sheet pinned to the bottom of the screen at full display width.
     */
    private void showSelectDialog() {
        View view = View.inflate(mContext, R.layout.spfx_popupwindow, null);
        LinearLayout ll_qq = view.findViewById(R.id.ll_qq);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_pyq = view.findViewById(R.id.ll_pyq);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Window attributes are changed after show(), and the width is taken from the display's
        // width.
        Display display = getWindowManager().getDefaultDisplay(); //获取屏幕宽高
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.popupAnimation); //添加动画 即可
        lp.gravity = Gravity.BOTTOM;
        // 设置显示窗口的宽度为手机屏幕的宽度
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        //QQ
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option checks that its client app is installed and toasts otherwise; the
                // dialog closes in both cases.
                if (Util.isQQClientAvailable(mContext)) {
                    share(QQ.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装QQ应用");
                }
                dialog.dismiss();
            }
        });
        //微信
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isWeixinAvilible(mContext)) {
                    share(Wechat.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信应用");
                }
                dialog.dismiss();
            }
        });
        //朋友圈
        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isWeixinAvilible(mContext)) {
                    share(WechatMoments.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信应用");
                }
                dialog.dismiss();
            }
        });
    }

    //分享渠道
    private void share(String name) {
        // Builds the share from the stored result, so it relies on result having been set before
        // the share sheet opened.
        String icon = Util.getAssetsResource(mContext, "share_icon.png", R.mipmap.ic_launcher);
        Platform plat = ShareSDK.getPlatform(name);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        //设置分享文字
        shareParams.setText(result.getDetail());
        shareParams.setTitle(result.getName());
        //分享采用的是URL 链接  ,所以在此处添加上你想要分享的地址
        shareParams.setUrl(result.getResContent());
        shareParams.setImagePath(icon);
        shareParams.setShareType(4); //比较重要
        // Only a completed share is reported to the server, with the resource id; error and cancel
        // just show a toast.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.shortShowStr(mContext, "分享成功");
                ShareBean shareBean = new ShareBean();
                shareBean.setParam(new ShareBean.ShareInfo(result.getId()));
                mPresenter.share(shareBean);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.shortShowStr(mContext, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.shortShowStr(mContext, "取消分享");
            }
        });
        plat.share(shareParams);
    }

    /**
     * Modal dialog that touches outside cannot close; its single button closes it and shares to
     * Wechat.NAME when that client is installed.
     */
    private void showDialog() {
        View view = View.inflate(mContext, R.layout.fx_mfksp_dialog, null);
        TextView tv_ljyq = view.findViewById(R.id.tv_ljyq);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        tv_ljyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (Util.isWeixinAvilible(mContext)) {
                    share(Wechat.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信应用");
                }
            }
        });
    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {
        // Only failures are shown; a success needs no feedback here.
        if (!baseResponse.isSuccess()) {
            ToastUtils.shortShowStr(mContext, baseResponse.getMsg());
        }
    }

    @Override
    public void httpCallback(LearningTimeResponse response) {
        // Code "0" counts as success; any other code shows the server's message.
        if (!"0".equals(response.getCode())) {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    @Override
    public void httpCallback(NodeListResponse response) {

    }

    @Override
    public void httpCallback(TreeListResponse response) {

    }

    @Override
    public void httpCallback(EnshrineResponse response) {
        // On success the icon follows the already flipped state: if it went from 2 to 1, "收藏成功"
        // shows and the icon becomes sp_ysc.
        if ("0".equals(response.getCode())) {
            if (isEnshrine == 1) {
                ToastUtils.shortShowStr(mContext, "收藏成功！");
                btn_sc.setImageResource(R.mipmap.sp_ysc);
            } else {
                ToastUtils.shortShowStr(mContext, "取消收藏成功!");
                btn_sc.setImageResource(R.mipmap.sp_sc);
            }
            if (isScJr) {
                setResult(10);
            }
        } else {
            // On failure the flip is undone, for example 1 back to 2, so the icon, which was never
            // changed, still matches, and the next click requests the same change again.
            if (isEnshrine == 1) { //取消收藏
                isEnshrine = 2;
            } else {
                isEnshrine = 1;
            }
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    @Override
    public void httpCallback(ResInformationResponse response) {
        // A failed response or a null body leaves result null, so the floating buttons keep doing
        // nothing.
        if (response.isSuccess()) {
            result = response.getResult();
            if (result != null) {
                titleBarUtils.setMiddleTitleText(result.getName());
                loadUrl(result.getResContent());
                // Only starType 1 marks the resource as collected; any other value keeps the
                // default state 2.
                if (result.getStarType() == 1) {
                    isEnshrine = 1;
                    btn_sc.setImageResource(R.mipmap.sp_ysc);
                }
                LearningTimeBean timeBean = new LearningTimeBean();
                // Reports the resource id, its resTime plus Util.randomNum(), and 1 for this view.
                timeBean.setParam(new LearningTimeBean.LearningTimeInfo(result.getId(), result.getResTime() + Util.randomNum(), 1));
                mPresenter.learningTime(timeBean);
            }
        }
    }

    @Override
    public void httpError(String errorMsg) {
        // Network errors from any request are shown as a toast.
        ToastUtils.shortShowStr(this, errorMsg);
    }
}
