/*
 * Shows the user's profile tab, filling the header from cached shared-preference values (login
 * name and avatar, membership text, app version) and sending each tapped row through
 * btn_Login_Click to another screen, a market-picker dialog or a version check. showTvVip rebuilds
 * the membership text on resume, when the fragment becomes visible, and on each EventBus message,
 * which may also update name and avatar. The version check runs only once
 * MineFragmentPermissionsDispatcher finds storage write permission held. getAppVersion then asks
 * the injected presenter, which answers through httpCallback or httpError. The fields
 * professional, level, isOpenMember and installedMarketPkgs are filled by these refreshes and read
 * later by click handling.
 */
package com.jalvivan.word.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvivan.word.R;
import com.jalvivan.word.adapter.GwhpPopupwindowAdapter;
import com.jalvivan.word.base.BaseMvpFragment;
import com.jalvivan.word.bean.EventBusMessage;
import com.jalvivan.word.bean.MarketPkgsBean;
import com.jalvivan.word.bean.VersionUpdataBean;
import com.jalvivan.word.response.VersionUpdataResponse;
import com.jalvivan.word.ui.activity.AboutUsActivity;
import com.jalvivan.word.ui.activity.ExcelProfessionalActivity;
import com.jalvivan.word.ui.activity.HelpFeedbackActivity;
import com.jalvivan.word.ui.activity.LoginActivity;
import com.jalvivan.word.ui.activity.MyCollectionActivity;
import com.jalvivan.word.ui.activity.MyShareActivity;
import com.jalvivan.word.ui.activity.SettingActivity;
import com.jalvivan.word.ui.activity.VipActivity;
import com.jalvivan.word.ui.activity.WebPrivacyPolicysTxActivity;
import com.jalvivan.word.ui.fragment.contract.MineFragmentContract;
import com.jalvivan.word.ui.fragment.presenter.MineFragmentPresenter;
import com.jalvivan.word.ui.view.XCRoundImageView;
import com.jalvivan.word.utils.CommUtils;
import com.jalvivan.word.utils.Constants;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.utils.NoScrollGridView;
import com.jalvivan.word.utils.ToastUtils;
import com.jalvivan.word.utils.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import model.UiConfig;
import model.UpdateConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import update.UpdateAppUtils;

public class MineFragment extends BaseMvpFragment<MineFragmentPresenter> implements MineFragmentContract.View {

    /**
     * The public view fields are assigned by MineFragment_ViewBinding when the layout is bound and
     * set back to null by its unbind, so they are usable only between those two points.
     */
    public XCRoundImageView img_user;

    public TextView tv_user_name;

    public TextView tv_vip;

    public TextView tv_vesion;

    public ImageView img_zybkc;

    public LinearLayout ll_view;


    private Context mContext;
    private MySharedPreferences mySharedPreferences;
    /**
     * Filled in initView. Element 0 is the market handed to the encyclopedia screen, and the whole
     * list feeds the rating dialog's grid.
     */
    private ArrayList<MarketPkgsBean> installedMarketPkgs;
    private String professional;
    /**
     * Set only by showHyXx from preferences and passed to VipActivity. onEvent renders a level
     * from the message but does not change this field.
     */
    private String level;
    /**
     * Rewritten from preferences by every showTvVip call. The VIP row opens VipActivity only when
     * this is "1", and httpCallback stores the server's value under the same key.
     */
    private String isOpenMember;

    @Override
    protected void initInject() {
        // Dependency injection supplies mPresenter, which getAppVersion calls;
        // MineFragment_MembersInjector shows the presenter being set.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mContext = getBindingActivity();
        CommUtils.setImmerseLayout(ll_view, getBindingActivity());
        // All cached user, membership and feature keys read in this class come from the preference
        // file named "Shared".
        mySharedPreferences = new MySharedPreferences(mContext, "Shared");
        // Registered on each view creation and unregistered in onDestroyView; EventBus throws if
        // the same subscriber registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Computed once per view creation, so a market installed later is not offered until the
        // view is rebuilt.
        installedMarketPkgs = CommUtils.getInstalledMarketPkgs(mContext);
        // Name and avatar are set only for a logged-in user; otherwise the views keep whatever
        // they already show.
        if (CommUtils.isLogin(mContext)) {
            String userIcon = (String) mySharedPreferences.getValue("userIcon", "");
            String userName = (String) mySharedPreferences.getValue("userName", "");
            tv_user_name.setText(userName);
            Util.displayCircleCropImgView(mContext, img_user, userIcon, R.mipmap.user_img);
        }
        tv_vesion.setText(CommUtils.getVersionName(mContext));

        //查看职业百科
        professional = (String) mySharedPreferences.getValue("professional", "");
        String professionalUrl = (String) mySharedPreferences.getValue("professionalUrl", "");
        // The icon is shown only when both keys are non-empty and is never hidden here, so it
        // stays visible for the life of this view.
        if (!TextUtils.isEmpty(professional) && !TextUtils.isEmpty(professionalUrl)) {
            img_zybkc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for every clickable row bound in MineFragment_ViewBinding; the action is picked
     * by view id, and an id with no case does nothing.
     */
    public void btn_Login_Click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_zybkc:
                //查看职业百科
                if (installedMarketPkgs != null && installedMarketPkgs.size() > 0) {
                    // The first installed market is always used, and only its package name travels
                    // to the next screen.
                    MarketPkgsBean marketPkgsBean = installedMarketPkgs.get(0);
                    intent = new Intent(mContext, ExcelProfessionalActivity.class);
                    intent.putExtra("professional", professional);
                    intent.putExtra("pkgName", marketPkgsBean.getPkgName());
                    startActivity(intent);
                } else {
                    ToastUtils.shortShowStr(mContext, "手机暂无应用商店");
                }

                break;
            case R.id.img_setting:
                //设置
                startActivityForResult(new Intent(mContext, SettingActivity.class), 10);
                break;
            case R.id.ll_vip:
                // A logged-out user goes to login. A logged-in user gets no response unless
                // isOpenMember is "1".
                if (!CommUtils.isLogin(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    //商品列表
                    if ("1".equals(isOpenMember)) {
                        intent = new Intent(mContext, VipActivity.class);
                        intent.putExtra("level", level);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.ll_wdfx:
                //我的分享
                intent = new Intent(mContext, MyShareActivity.class);
                // Both history and share rows open MyShareActivity; only the "type" extra ("fx"
                // here, "xxls" below) tells the two apart.
                intent.putExtra("type", "fx");
                startActivity(intent);
                break;
            case R.id.ll_wdls:
                //我的历史
                intent = new Intent(mContext, MyShareActivity.class);
                intent.putExtra("type", "xxls");
                startActivity(intent);
                break;
            case R.id.ll_wdsc:
                //我的收藏
                startActivity(new Intent(mContext, MyCollectionActivity.class));
                break;
            case R.id.rl_gwhp:
                //官网好评
                if (installedMarketPkgs != null && installedMarketPkgs.size() > 0) {
                    // The dialog lists installed markets, so it is opened only when at least one
                    // exists.
                    showSelectDialog();
                } else {
                    ToastUtils.shortShowStr(mContext, "手机暂无应用商店");
                }

                break;
            case R.id.rl_bzfk:
                //帮助反馈
                startActivity(new Intent(mContext, HelpFeedbackActivity.class));
                break;
            case R.id.rl_yszc:
                //隐私服务条款
                startActivity(new Intent(mContext, WebPrivacyPolicysTxActivity.class));
                break;
            case R.id.rl_gywm:
                //关于我们
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.rl_bbgx:
                //版本更新
                MineFragmentPermissionsDispatcher.initPermissonWithPermissionCheck(this);
                break;

        }
    }

    /**
     * Package-private so MineFragmentPermissionsDispatcher, in the same package, can call it once
     * permission is confirmed.
     */
    void initPermisson() {
        getAppVersion();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher match its request code and resume the version check after
        // a grant.
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached only through the dispatcher's request code 3 path.
     */
    void onPermissionDenied() {
        ToastUtils.shortShowStr(mContext, "权限未授予，部分功能无法使用");
    }

    /**
     * 获取版本信息
     */
    private void getAppVersion() {
        // With no network a toast is shown and no request is made.
        if (!CommUtils.isNetworkAvailable(mContext)) {//网络错误
            ToastUtils.shortShowStr(getBindingActivity(), Constants.NET_ERROR);
            return;
        }

        VersionUpdataBean versionUpdataBean = new VersionUpdataBean();
        // The server receives an app id and the current version name and decides whether an update
        // exists.
        versionUpdataBean.setParam(new VersionUpdataBean.VersionUpdataInfo("YOUR_APP_ID", CommUtils.getVersionName(mContext)));
        // The answer arrives later through httpCallback or httpError.
        mPresenter.settingVersion(versionUpdataBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On result code 10 the header is reset to the logged-out look; preferences are not
        // touched here.
        if (resultCode == 10) {
            //退出登录
            tv_user_name.setText("未登录，点此登录");
            tv_vip.setText("");
            img_user.setImageResource(R.mipmap.user_img);
        }
    }

    /**
     * 弹出进入应用市场评价提示框
     */
    private void showSelectDialog() {
        final AlertDialog dialog;
        View view = View.inflate(mContext, R.layout.gwhp_popupwindow, null);
        NoScrollGridView grid_view = view.findViewById(R.id.grid_view);
        grid_view.setAdapter(new GwhpPopupwindowAdapter(mContext, installedMarketPkgs));
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Window changes are made after show(); the params pin the dialog to the bottom edge at
        // the display's full width.
        Display display = getBindingActivity().getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // 必须设置这个外层背景,不然无效果和动画
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // 设置动画
        dialogWindow.setWindowAnimations(R.style.popupAnimation);
        params.gravity = Gravity.BOTTOM;
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);

        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // position indexes installedMarketPkgs, the same list handed to the grid's
                // adapter.
                MarketPkgsBean marketPkgsBean = installedMarketPkgs.get(position);
                // Passes this app's package name and the chosen market's package name.
                CommUtils.launchAppDetail(mContext, CommUtils.getApkPkgName(mContext), marketPkgsBean.getPkgName());
                dialog.dismiss();
            }
        });
    }

    /**
     * A yes/no dialog: touches outside it do not dismiss it, while the no button does.
     */
    private void showDialog() {
        View view = View.inflate(mContext, R.layout.gwhp_dialog, null);
        ImageView img_no = view.findViewById(R.id.img_no);
        ImageView img_yes = view.findViewById(R.id.img_yes);
        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        img_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dialog.dismiss();
            }
        });
        img_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去评价
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up membership changes saved by other screens. Page tracking
        // starts here and ends in onPause.
        showHyXx();
        MobclickAgent.onPageStart("我的Fragment");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by show/hide gets no onResume, so the membership text is refreshed
        // here when it becomes visible.
        if (!hidden) {
            showHyXx();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的Fragment");
    }

    /**
     * 会员信息
     */
    private void showHyXx() {
        // Reads level and expiry from preferences, keeping level in the field for the VIP click.
        level = (String) mySharedPreferences.getValue("level", "");
        String dueTime = (String) mySharedPreferences.getValue("dueTime", "");
        String tvVipStr = showTvVip(level, dueTime);
        tv_vip.setText(tvVipStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage eventBusMessage) {
        // Name and icon change only when the message carries non-empty values, but the VIP text is
        // always rewritten from the message's level and expiry.
        if (!TextUtils.isEmpty(eventBusMessage.getUserName())) {
            tv_user_name.setText(eventBusMessage.getUserName());
        }
        if (!TextUtils.isEmpty(eventBusMessage.getUserIcon())) {
            Util.displayCircleCropImgView(mContext, img_user, eventBusMessage.getUserIcon(), R.mipmap.user_img);
        }
        String dueTime = eventBusMessage.getDueTime();
        String tvVipStr = showTvVip(eventBusMessage.getLevel(), dueTime);
        tv_vip.setText(tvVipStr);
    }


    /**
     * 根据会员等级和到期时间生成会员信息文字
     */
    private String showTvVip(String level, String dueTime) {
        // Returns "" unless the isLogin preference is true, and refreshes isOpenMember on every
        // call. Example: level "4" with Util.timeCompare giving 30 returns "年度会员/剩余30天", while 0
        // or less returns the expired text. Level "9" ignores the day count. Any other non-empty
        // level, such as "3", returns "". An empty level returns the purchase prompt only when
        // isOpenMember is "1".
        boolean isLogin = (boolean) mySharedPreferences.getValue("isLogin", false);
        isOpenMember = (String) mySharedPreferences.getValue("isOpenMember", "");
        if (isLogin) {
            if (!TextUtils.isEmpty(level)) {
                long days = Util.timeCompare(dueTime);
                if ("9".equals(level)) {
                    //vip
                    return "永久会员";
                } else if ("4".equals(level)) {
                    if (days <= 0) {
                        return "VIP/已到期，如需使用请重新购买";
                    } else {
                        return String.format("年度会员/剩余%d天", days);
                    }
                } else if ("2".equals(level)) {
                    if (days <= 0) {
                        return "VIP/已到期，如需使用请重新购买";
                    } else {
                        return String.format("月度会员/剩余%d天", days);
                    }
                }
            } else {
                if ("1".equals(isOpenMember)) {
                    return "未开通，购买会员开始学习";
                }
            }
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes stops onEvent from writing to views that are being
        // released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void httpCallback(VersionUpdataResponse data) {
        // Each failure path (request not successful, null result, or empty download URL) ends in
        // the same up-to-date toast.
        if (data.isSuccess()) {//获取成功
            VersionUpdataResponse.VersionUpdataInfo result = data.getResult();
            if (result != null) {
                String apkUrl = result.getUrl();
                String ifPay = result.getIfPay();
                // Saved before the URL check, so the pay flag updates even when no new version
                // exists; the next showTvVip reads it.
                mySharedPreferences.putValue("isOpenMember", ifPay);
                if (!TextUtils.isEmpty(apkUrl)) {
                    mySharedPreferences.putValue("apkUrl", apkUrl);
                    String vRemark = result.getvRemark();
                    String vType = result.getvType();
                    // 设置自定义布局
                    UiConfig uiConfig = new UiConfig();
                    uiConfig.setUiType("CUSTOM");
                    uiConfig.setCustomLayoutId(R.layout.update_version);

                    UpdateConfig updateConfig = new UpdateConfig();
                    // Only vType "1" forces the update; any other value, including null, leaves it
                    // optional.
                    if ("1".equals(vType)) {
                        updateConfig.setForce(true);//是否强制更新
                    } else {
                        updateConfig.setForce(false);//是否强制更新
                    }

                    UpdateAppUtils
                            .getInstance()
                            .apkUrl(apkUrl)
                            .updateTitle(TextUtils.isEmpty(result.getName()) ? "word教程" : result.getName())
                            .updateContent(TextUtils.isEmpty(vRemark) ? "1、修复部分已知bug。" : vRemark.replace("\\n", "\n")) //系统更新提示的内容信息
                            .uiConfig(uiConfig)
                            .updateConfig(updateConfig)
                            .update();
                } else {
                    //没有更新
                    ToastUtils.shortShowStr(mContext, "已经是最新版本");
                }

            } else {
                //没有更新
                ToastUtils.shortShowStr(mContext, "已经是最新版本");
            }
        } else {//获取失败
            //没有更新
            ToastUtils.shortShowStr(mContext, "已经是最新版本");
        }

    }

    @Override
    public void httpError(String msg) {
        // The server message is ignored; a fixed string resource is shown instead.
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }



    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }
}
