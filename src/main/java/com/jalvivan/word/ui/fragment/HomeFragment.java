/*
 * Drives the home screen. It logs in with a stored account id or device uuid. Once a token comes
 * back it fetches account details, and only after that loads the banner, the professional-edition
 * entry, three content lists and the version check. Each reply arrives through one httpCallback
 * overload, which stores values through MySharedPreferences or fills a field list and attaches its
 * adapter and click listener. Values written there (token, level, dueTime, isOpenMember) are read
 * back by pageTo to gate navigation, and EventBus messages toggle the prompt frame.
 */
package com.jalvivan.word.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jalvivan.word.R;
import com.jalvivan.word.adapter.GlideImageLoader;
import com.jalvivan.word.base.BaseMvpFragment;
import com.jalvivan.word.bean.CloseTsMessage;
import com.jalvivan.word.bean.MarketPkgsBean;
import com.jalvivan.word.bean.ProfessionalEditionBean;
import com.jalvivan.word.bean.ResListBean;
import com.jalvivan.word.bean.User;
import com.jalvivan.word.bean.UserInfo;
import com.jalvivan.word.bean.VersionUpdataBean;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.response.BannerListResponse;
import com.jalvivan.word.response.LoginResponse;
import com.jalvivan.word.response.ProfessionalEditionResponse;
import com.jalvivan.word.response.ResListBySubResponse;
import com.jalvivan.word.response.ResListResponse;
import com.jalvivan.word.response.ResVideoListResponse;
import com.jalvivan.word.response.VersionUpdataResponse;
import com.jalvivan.word.ui.activity.ExcelProfessionalActivity;
import com.jalvivan.word.ui.activity.LoginActivity;
import com.jalvivan.word.ui.activity.NotLoginActivity;
import com.jalvivan.word.ui.activity.VideoDetailsActivity;
import com.jalvivan.word.ui.activity.VipActivity;
import com.jalvivan.word.ui.activity.WebUrlActivity;
import com.jalvivan.word.ui.fragment.contract.HomeFragmentContract;
import com.jalvivan.word.ui.fragment.presenter.HomeFragmentPreserter;
import com.jalvivan.word.utils.CommUtils;
import com.jalvivan.word.utils.Constants;
import com.jalvivan.word.utils.DimenUtil;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.utils.NoScrollGridView;
import com.jalvivan.word.utils.NoScrollListView;
import com.jalvivan.word.utils.ToastUtils;
import com.jalvivan.word.utils.Util;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import model.UiConfig;
import model.UpdateConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import update.UpdateAppUtils;

@RuntimePermissions
public class HomeFragment extends BaseMvpFragment<HomeFragmentPreserter> implements HomeFragmentContract.View {
    @BindView(R.id.img_dclj)
    public ImageView img_dclj;
    @BindView(R.id.jqtw_listView)
    public NoScrollListView jqtw_listView;
    @BindView(R.id.xtkc_listView)
    public NoScrollListView xtkc_listView;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.ll_contain)
    public LinearLayout ll_contain;
    @BindView(R.id.grid_view)
    public NoScrollGridView grid_view;
    /**
     * Prompt frame shown at start for users not logged in, and toggled afterwards by
     * CloseTsMessage events.
     */
    @BindView(R.id.fl_ts)
    public FrameLayout fl_ts;

    /**
     * Created in initViewAndData over the "Shared" store. Every callback persists its results here
     * and buildLoginUser and pageTo read them back, so nothing may touch it before initViewAndData
     * runs.
     */
    private MySharedPreferences mySharedPreferences;
    /**
     * The binding activity, used as context for preferences, inflation, toasts, broadcasts and
     * intents.
     */
    private Context mContext;
    /**
     * Content of the first professional-edition entry. It stays null until that callback succeeds,
     * so an earlier tap on img_dclj passes a null extra.
     */
    private String professional;


    private XtkcAdapter xtkcAdapter;
    private HomeGridViewAdapter gridViewAdapter;
    private JqtwAdapter jqtwAdapter;
    /**
     * Banner image URLs, rebuilt on each successful banner reply and read by both initIndicator
     * and startBanner, so one dot is added per entry.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Login retries still allowed after a failure. Starting from 2, a first failure retries (2→1),
     * a second retries (1→0) and a third shows the server message, so at most three attempts are
     * made; success resets it to 2.
     */
    private int loginRetriesLeft = 2;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewAndData() {
        // Must be set before initView, since buildLoginUser and the adapters all use mContext.
        mContext = getBindingActivity();
        mySharedPreferences = new MySharedPreferences(mContext, "Shared");
        // initView only sends the login request; all other loading waits for the callback chain,
        // which is why initData is not called here.
        initView();
        // Registered after the views are set up; paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    //初始化显示主页
    private void initView() {
        // Starts the chain login → account information → initData. A failed login is retried from
        // httpCallback(LoginResponse).
        mPresenter.login(buildLoginUser());
        // Adapters are created once and read the field lists directly, so items appear only when a
        // callback fills a list and then calls setAdapter.
        xtkcAdapter = new XtkcAdapter();
        gridViewAdapter = new HomeGridViewAdapter();
        jqtwAdapter = new JqtwAdapter();
        // The prompt frame is made visible only here or by a CloseTsMessage; a logged-in user
        // starts with whatever visibility the layout gives it.
        if (!CommUtils.isLogin(mContext)) {
            fl_ts.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only from the account-information callback, after the login token and member data
     * have been stored.
     */
    private void initData() {
        mPresenter.getBannerList();
        ProfessionalEditionBean bean = new ProfessionalEditionBean();
        bean.setParam(new ProfessionalEditionBean.ProfessionalEditionInfo(1));
        mPresenter.professionalEdition(bean);

        //精选推文
        ResListBean tweetListBean = new ResListBean();
        tweetListBean.setParam(new ResListBean.ResListInfo(1));
        // Its reply fills jqtwList via httpCallback(ResListBySubResponse).
        mPresenter.getResListBySub(tweetListBean);

        ResListBean videoListBean = new ResListBean();
        videoListBean.setParam(new ResListBean.ResListInfo(0));
        // The same videoListBean is sent twice: the video reply fills the kctj grid and the
        // resource reply fills the xtkc list.
        mPresenter.getVideoList(videoListBean);
        mPresenter.getResList(videoListBean);

        // The version reply stores isOpenMember, which pageTo reads; until it arrives, pageTo sees
        // whatever value a previous run left.
        getAppVersion();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseTsMessage message) {
        if (message.isTs()) {
            fl_ts.setVisibility(View.GONE);
        } else {
            fl_ts.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 中断EventBus和控件的绑定,释放资源
     */
    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away stops EventBus from delivering CloseTsMessage to
        // a fragment whose fl_ts is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 登录参数 type（2.设备唯一 id 3.微信唯一 id 4.QQ唯一 id）
     */
    private User buildLoginUser() {
        // A logged-in user with a userId sends it as type 3 or 4, depending on whether loginType
        // matches the Wechat or QQ platform name. Without a userId, or when not logged in, a
        // device uuid is sent as type 2.
        User user = new User();
        UserInfo info = new UserInfo();
        boolean isLogin = (boolean) mySharedPreferences.getValue("isLogin", false);
        if (isLogin) {
            String loginType = (String) mySharedPreferences.getValue("loginType", "");
            String userId = (String) mySharedPreferences.getValue("userId", "");
            // A login record without userId falls back to the device uuid, taken from the store or
            // freshly generated.
            if (TextUtils.isEmpty(userId)) {
                String uuid = (String) mySharedPreferences.getValue("uuid", "");
                if (TextUtils.isEmpty(uuid)) {
                    uuid = CommUtils.getUniqueID(mContext);
                }
                info.setType(2);
                info.setUnionInfo(uuid);
                // Clearing happens after every value is read, and the uuid used here is not stored
                // again. Because isLogin is wiped too, the next call takes the not-logged-in
                // branch.
                mySharedPreferences.clear();
            } else {
                if (Wechat.NAME.equals(loginType)) {//微信
                    info.setType(3);
                    info.setUnionInfo(userId);
                } else if (QQ.NAME.equals(loginType)) {//QQ
                    info.setType(4);
                    info.setUnionInfo(userId);
                }
            }
        } else {
            // Unlike the branch above, no unique id is generated here; only the stored uuid is
            // sent.
            String uuid = (String) mySharedPreferences.getValue("uuid", "");
            info.setType(2);
            info.setUnionInfo(uuid);
        }
        // The same app id string is also sent with the version request in getAppVersion.
        info.setAppId("YOUR_APP_ID");
        user.setParam(info);
        return user;
    }


    @OnClick({R.id.img_dclj, R.id.tv_msdl, R.id.fl_xbqb, R.id.fl_zjdf, R.id.fl_jjzl})
    public void btn_Login_Click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fl_jjzl:
                intent = new Intent();
                intent.setAction("switch_directory");
                intent.putExtra("type", "spjc");
                intent.putExtra("selectType", "jjbb");
                mContext.sendBroadcast(intent);
                break;
            case R.id.fl_zjdf:
                intent = new Intent();
                intent.setAction("switch_directory");
                intent.putExtra("type", "spjc");
                intent.putExtra("selectType", "bgyx");
                mContext.sendBroadcast(intent);

                break;
            case R.id.fl_xbqb:
                intent = new Intent();
                intent.setAction("switch_directory");
                intent.putExtra("type", "spjc");
                intent.putExtra("selectType", "jcdq");
                mContext.sendBroadcast(intent);
                break;
            case R.id.img_dclj:
                // Only the first installed market package is passed on as pkgName. With none
                // installed, the activity is not opened and a toast is shown instead.
                ArrayList<MarketPkgsBean> list = CommUtils.getInstalledMarketPkgs(mContext);
                if (list != null && list.size() > 0) {
                    MarketPkgsBean bean = list.get(0);
                    intent = new Intent(mContext, ExcelProfessionalActivity.class);
                    intent.putExtra("professional", professional);
                    intent.putExtra("pkgName", bean.getPkgName());
                    startActivity(intent);
                } else {
                    ToastUtils.shortShowStr(mContext, "手机暂无应用商店");
                }
                break;
            case R.id.tv_msdl:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the generated dispatcher is what lets the @NeedsPermission and
        // @OnPermissionDenied methods run after the system dialog returns.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void initPermisson() {
    }

    /**
     * 权限被拒绝之后的处理
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        // Uses mContext, which initViewAndData sets before login and therefore before any
        // permission request can be made.
        ToastUtils.shortShowStr(mContext, "权限未授予，部分功能无法使用");
    }

    //获取应用版本
    private void getAppVersion() {
        // Without a network connection the version check is skipped, so isOpenMember is not
        // refreshed on this run.
        if (CommUtils.isNetworkAvailable(mContext)) {
            VersionUpdataBean bean = new VersionUpdataBean();
            bean.setParam(new VersionUpdataBean.VersionUpdataInfo("YOUR_APP_ID", CommUtils.getVersionName(mContext)));
            mPresenter.settingVersion(bean);
        } else {
            ToastUtils.shortShowStr(getBindingActivity(), Constants.NET_ERROR);
        }

    }

    @Override
    public void httpCallback(LoginResponse response) {
        // On success the retry budget is restored. A success with an empty result stores nothing
        // and ends the chain, so account information and initData are never loaded.
        if (response.isSuccess()) {
            loginRetriesLeft = 2;
            String result = response.getResult();
            if (!TextUtils.isEmpty(result)) {
                mySharedPreferences.putValue("token", result);
                // The permission request is made only once a token has arrived, so the system
                // dialog appears after login rather than when the fragment starts.
                HomeFragmentPermissionsDispatcher.initPermissonWithPermissionCheck(this);
                //登录成功才去获取用户信息

                mPresenter.getAccountInformation();
            }

        } else {
            // Each retry rebuilds the User from preferences, which the previous buildLoginUser
            // call may have just cleared.
            if (loginRetriesLeft == 0) {
                ToastUtils.shortShowStr(mContext, response.getMsg());
            } else {
                loginRetriesLeft--;
                mPresenter.login(buildLoginUser());
            }
        }
    }

    //获取升级的信息
    @Override
    public void httpCallback(VersionUpdataResponse response) {
        // ifPay is stored as isOpenMember even when no download url is present, so pageTo's
        // membership gate follows every successful reply.
        if (response.isSuccess()) {
            VersionUpdataResponse.VersionUpdataInfo result = response.getResult();
            if (result != null) {
                String url = result.getUrl();
                String ifPay = result.getIfPay();
                mySharedPreferences.putValue("isOpenMember", ifPay);
                // Only a non-empty url shows the update dialog; an empty one means no prompt.
                if (!TextUtils.isEmpty(url)) {
                    mySharedPreferences.putValue("apkUrl", url);
                    String remark = result.getvRemark();
                    String vType = result.getvType();
                    UiConfig uiConfig = new UiConfig();
                    uiConfig.setUiType("CUSTOM");
                    uiConfig.setCustomLayoutId(R.layout.update_version);
                    UpdateConfig updateConfig = new UpdateConfig();
                    // vType "1" makes the update forced; any other value, null included, leaves it
                    // optional.
                    if ("1".equals(vType)) {
                        updateConfig.setForce(true);
                    } else {
                        updateConfig.setForce(false);
                    }
                    // An empty name or remark falls back to the built-in defaults, and literal
                    // backslash-n sequences in the remark become real line breaks.
                    UpdateAppUtils
                            .getInstance()
                            .apkUrl(url)
                            .updateTitle(TextUtils.isEmpty(result.getName()) ? "word教程" : result.getName())
                            .updateContent(TextUtils.isEmpty(remark) ? "1、修复部分已知bug。" : remark.replace("\\n", "\n"))
                            .uiConfig(uiConfig)
                            .updateConfig(updateConfig)
                            .update();
                }

            }
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse response) {
        // Member id, level and due time are stored before initData so that pageTo sees them. A
        // failed or empty reply never calls initData, leaving the home content unloaded.
        if (response.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo result = response.getResult();
            if (result != null) {
                mySharedPreferences.putValue("MemberUser", result.getId());
                //会员等级
                mySharedPreferences.putValue("level", result.getLevel());
                //会员到期时间
                mySharedPreferences.putValue("dueTime", result.getDueTime());
                initData();
            }
        }
    }

    @Override
    public void httpCallback(ProfessionalEditionResponse response) {
        // Only the first entry is used. A null first entry or an empty list clears both stored
        // values, while a failed reply changes nothing. img_dclj is only ever made visible here,
        // never hidden again.
        if (response.isSuccess()) {
            List<ProfessionalEditionResponse.ProfessionalResponse> list = response.getList();
            if (list != null && list.size() > 0) {
                ProfessionalEditionResponse.ProfessionalResponse bean = list.get(0);
                if (bean != null) {
                    professional = bean.getContent();
                    mySharedPreferences.putValue("professional", bean.getContent());
                    mySharedPreferences.putValue("professionalUrl", bean.getBgUrl());
                    img_dclj.setVisibility(View.VISIBLE);
                } else {
                    mySharedPreferences.putValue("professional", "");
                    mySharedPreferences.putValue("professionalUrl", "");
                }
            } else {
                mySharedPreferences.putValue("professional", "");
                mySharedPreferences.putValue("professionalUrl", "");
            }
        }
    }


    //获取banner图
    @Override
    public void httpCallback(BannerListResponse response) {
        // Dots are built only when there are images, but startBanner runs for any successful
        // reply, even with an empty or null list.
        if (response.isSuccess()) {
            List<BannerListResponse.BannerListInfo> list = response.getList();
            if (list != null && list.size() > 0) {
                // Cleared before refilling so that a repeat reply does not duplicate URLs.
                images.clear();
                for (int i = 0; i < list.size(); i++) {
                    BannerListResponse.BannerListInfo info = list.get(i);
                    images.add(info.getBgUrl());
                }
                initIndicator();
            }
            startBanner(list);
        } else {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    /**
     * Adds one 5dp dot per image to ll_contain, all drawn unselected. The first dot has no left
     * margin and the rest 10dp, so three images give margins 0, 10 and 10 dp. onPageSelected later
     * swaps drawables to mark the current dot.
     */
    private void initIndicator() {
        for (int i = 0; i < images.size(); i++) {
            View indicator = new View(mContext);
            indicator.setBackgroundResource(R.drawable.indicator_item_no_shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtil.dp2px(5), DimenUtil.dp2px(5));

            if (i == 0) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = DimenUtil.dp2px(10);
            }
            indicator.setEnabled(false);

            ll_contain.addView(indicator, params);
        }
    }

    /**
     * Items for the kctj grid. addAll appends, so each successful reply adds to what is already
     * held.
     */
    private List<ResVideoListResponse.ResListResponseInfo> kctjList = new ArrayList<>();

    //获取首页视频
    @Override
    public void httpCallback(ResVideoListResponse response) {
        if (response.isSuccess()) {
            List<ResVideoListResponse.ResListResponseInfo> list = response.getList();
            if (list != null && list.size() > 0) {
                kctjList.addAll(list);
                // The adapter is attached only after data arrives; an empty reply shows a toast
                // and leaves the grid without an adapter.
                grid_view.setAdapter(gridViewAdapter);
                grid_view.setOnItemClickListener(new MyKctjOnClick());
            } else {
                ToastUtils.shortShowStr(mContext, "课程推荐暂无数据");
            }

        } else {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    //获取精选推文
    private List<ResListBySubResponse.ResListBySubInfo> jqtwList = new ArrayList<>();

    @Override
    public void httpCallback(ResListBySubResponse response) {
        if (response.isSuccess()) {
            List<ResListBySubResponse.ResListBySubInfo> list = response.getList();
            if (list != null && list.size() > 0) {
                // Appends like the other lists, then attaches the adapter and click listener.
                jqtwList.addAll(list);
                jqtw_listView.setAdapter(jqtwAdapter);
                jqtw_listView.setOnItemClickListener(new MyJqtwOnClick());
            } else {
                ToastUtils.shortShowStr(mContext, "技巧推文暂无数据");
            }
        } else {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    //获取系统课程
    private List<ResListResponse.ResListResponseInfo> xtkcList = new ArrayList<>();

    @Override
    public void httpCallback(ResListResponse response) {
        if (response.isSuccess()) {
            List<ResListResponse.ResListResponseInfo> list = response.getList();
            if (list != null && list.size() > 0) {
                // Appends to xtkcList before the adapter is attached, so getView always has data
                // when first called.
                xtkcList.addAll(list);
                xtkc_listView.setAdapter(xtkcAdapter);
                xtkc_listView.setOnItemClickListener(new MyXtkcOnClick());
            } else {
                ToastUtils.shortShowStr(mContext, "系统课程暂无数据");
            }
        } else {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }


    /**
     * 启动Banner
     */
    private void startBanner(List<BannerListResponse.BannerListInfo> bannerListInfos) {
        // Click handling indexes bannerListInfos by banner position, relying on images having been
        // built from the same list in the same order.
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.isAutoPlay(true);
        // 1500 ms between slides while autoplay is on.
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Only entries of type 1 react, opening ExcelProfessionalActivity with the first
                // installed market package; with none installed the tap does nothing.
                if (bannerListInfos != null && bannerListInfos.size() > 0) {
                    BannerListResponse.BannerListInfo info = bannerListInfos.get(position);
                    if (info != null) {
                        if (info.getType() == 1) {
                            ArrayList<MarketPkgsBean> list = CommUtils.getInstalledMarketPkgs(mContext);
                            if (list.size() > 0) {
                                MarketPkgsBean bean = list.get(0);
                                Intent intent = new Intent(mContext, ExcelProfessionalActivity.class);
                                intent.putExtra("professional", professional);
                                intent.putExtra("pkgName", bean.getPkgName());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the dot whose index equals position and resets all others, treating
                // position as an index into ll_contain's children.
                int total = ll_contain.getChildCount();
                if (total > 0) {
                    for (int i = 0; i < total; i++) {
                        if (position == i) {
                            ll_contain.getChildAt(i).setBackgroundResource(R.drawable.indicator_item_shape);
                        } else {
                            ll_contain.getChildAt(i).setBackgroundResource(R.drawable.indicator_item_no_shape);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //start方法必须得调用，否则不显示
        banner.start();
    }


    /**
     * Grid adapter over kctjList using the ViewHolder pattern: a row is inflated only when
     * convertView is null, otherwise its tagged holder is reused.
     */
    public class HomeGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return kctjList == null ? 0 : kctjList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns a boxed 0 rather than null when the list is empty; the click listeners read
            // the lists directly instead of calling getItem.
            return kctjList.size() > 0 ? kctjList.get(position) : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent view, so the parent does not apply the item root's XML
                // layout params.
                view = LayoutInflater.from(mContext).inflate(R.layout.home_geid_view_layout_item, null);
                holder.img_tp = view.findViewById(R.id.img_tp);
                holder.tv_title = view.findViewById(R.id.tv_title);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            ResVideoListResponse.ResListResponseInfo info = kctjList.get(position);
            if (info != null) {
                // R.mipmap.spjx is the fallback image for the cover.
                Util.displayRoundedImgView(mContext, holder.img_tp, info.getCoverImgUrl(), R.mipmap.spjx);
                holder.tv_title.setText(info.getName());
            }
            return view;
        }

        class ViewHolder {
            ImageView img_tp;
            TextView tv_title;
        }
    }

    /**
     * 系统课程适配器
     */
    public class XtkcAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return xtkcList == null ? 0 : xtkcList.size();
        }

        @Override
        public Object getItem(int position) {
            return xtkcList.size() > 0 ? xtkcList.get(position) : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Same holder reuse as the grid adapter, with three more text views. The counts use %d, so
         * getStarTimes and getViewTimes must yield integer types.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.xtkc_layout_item, null);
                holder.img_tp = view.findViewById(R.id.img_tp);
                holder.tv_title = view.findViewById(R.id.tv_title);
                holder.tv_xx_sum = view.findViewById(R.id.tv_xx_sum);
                holder.tv_kclx = view.findViewById(R.id.tv_kclx);
                holder.tv_sc_sum = view.findViewById(R.id.tv_sc_sum);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            ResListResponse.ResListResponseInfo info = xtkcList.get(position);
            if (info != null) {
                Util.displayRoundedImgView(mContext, holder.img_tp, info.getCoverImgUrl(), R.mipmap.spjx);
                holder.tv_title.setText(info.getName());
                String tags = info.getTags();
                // Because rows are recycled, both branches set visibility so that a reused row
                // never keeps the previous item's tag line.
                if (!TextUtils.isEmpty(tags)) {
                    holder.tv_kclx.setVisibility(View.VISIBLE);
                    holder.tv_kclx.setText(tags);
                } else {
                    holder.tv_kclx.setVisibility(View.GONE);
                }
                holder.tv_sc_sum.setText(String.format("%d", info.getStarTimes()));
                holder.tv_xx_sum.setText(String.format("%d", info.getViewTimes()));
            }
            return view;
        }

        class ViewHolder {
            ImageView img_tp;
            TextView tv_title;
            TextView tv_xx_sum;
            TextView tv_kclx;
            TextView tv_sc_sum;

        }
    }


    /**
     * 技巧推文适配器
     */
    public class JqtwAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return jqtwList == null ? 0 : jqtwList.size();
        }

        @Override
        public Object getItem(int position) {
            return jqtwList.size() > 0 ? jqtwList.get(position) : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.sy_jqtw_layout_item, null);
                holder.img_tp = view.findViewById(R.id.img_tp);
                holder.tv_name = view.findViewById(R.id.tv_name);
                holder.tv_ll_sum = view.findViewById(R.id.tv_ll_sum);
                holder.tv_time = view.findViewById(R.id.tv_time);
                holder.tv_sc_sum = view.findViewById(R.id.tv_sc_sum);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            ResListBySubResponse.ResListBySubInfo info = jqtwList.get(position);
            if (info != null) {
                Util.displayRoundedImgView(mContext, holder.img_tp, info.getCoverImgUrl(), R.mipmap.spjx);
                holder.tv_name.setText(info.getName());
                holder.tv_ll_sum.setText(String.format("%d", info.getViewTimes()));
                holder.tv_sc_sum.setText(String.format("%d", info.getStarTimes()));
                holder.tv_time.setText(String.format("发布时间：%s", info.getCreateTime() == null ? "" : info.getCreateTime()));
            }
            return view;
        }

        class ViewHolder {
            ImageView img_tp;
            TextView tv_name;
            TextView tv_ll_sum;
            TextView tv_time;
            TextView tv_sc_sum;

        }
    }

    /**
     * 页面跳转
     */

    public class MyKctjOnClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent;
            ResVideoListResponse.ResListResponseInfo info = kctjList.get(position);
            if (CommUtils.isLogin(mContext)) {
                //课程推荐
                if (pageTo("spjc")) {
                    if ((info != null) && !TextUtils.isEmpty(info.getId())) {
                        intent = new Intent(mContext, VideoDetailsActivity.class);
                        intent.putExtra("resId", info.getId());
                        intent.putExtra("parentId", info.getParentId());
                        // pos is orderNo minus one; for example, orderNo 3 passes pos 2.
                        intent.putExtra("pos", info.getOrderNo() - 1);
                        startActivity(intent);
                    } else {
                        ToastUtils.shortShowStr(mContext, getString(R.string.w_res));
                    }
                }
            } else {
                intent = new Intent(mContext, NotLoginActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 页面跳转
     */

    public class MyXtkcOnClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent;
            if (CommUtils.isLogin(mContext)) {
                //系统课程
                if (pageTo("spjc")) {
                    ResListResponse.ResListResponseInfo info = xtkcList.get(position);
                    if ((info != null) && !TextUtils.isEmpty(info.getId())) {
                        intent = new Intent(mContext, VideoDetailsActivity.class);
                        intent.putExtra("resId", info.getId());
                        intent.putExtra("parentId", info.getParentId());
                        startActivity(intent);
                    } else {
                        ToastUtils.shortShowStr(mContext, getString(R.string.w_res));
                    }
                }
            } else {
                intent = new Intent(mContext, NotLoginActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 页面跳转
     */

    public class MyJqtwOnClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent;
            if (CommUtils.isLogin(mContext)) {
                // For type tw, pageTo sends no broadcast, so a refusal is handled here by opening
                // VipActivity.
                if (pageTo("tw")) {
                    ResListBySubResponse.ResListBySubInfo info = jqtwList.get(position);
                    if ((info != null) && !TextUtils.isEmpty(info.getId())) {
                        intent = new Intent(mContext, WebUrlActivity.class);
                        intent.putExtra("url", "tw");
                        intent.putExtra("resId", info.getId());
                        startActivity(intent);
                    } else {
                        ToastUtils.shortShowStr(mContext, getString(R.string.w_res));
                    }
                } else {
                    intent = new Intent(mContext, VipActivity.class);
                    startActivity(intent);
                }

            } else {
                intent = new Intent(mContext, NotLoginActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void httpError(String msg) {
        // The msg argument is ignored; every failed request shows the same generic error string.
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }

    //判断是否登录或者是否过期
    public boolean pageTo(String type) {
        //判断是否开启会员模块
        String isOpenMember = (String) mySharedPreferences.getValue("isOpenMember", "");
        // The membership gate applies only when isOpenMember is "1"; otherwise everything is
        // allowed. Within it, an empty level refuses, and so does a non-empty dueTime whose
        // Util.timeCompare result is zero or less. A level with an empty dueTime is allowed.
        if ("1".equals(isOpenMember)) {
            String userLevel = (String) mySharedPreferences.getValue("level", "");
            String dueTime = (String) mySharedPreferences.getValue("dueTime", "");
            if (TextUtils.isEmpty(userLevel)) {
                if ("spjc".equals(type)) {
                    Intent intent = new Intent();
                    intent.setAction("switch_directory");
                    intent.putExtra("type", type);
                    // On refusal, spjc also broadcasts switch_directory with that type but, unlike
                    // the button clicks, without a selectType extra.
                    mContext.sendBroadcast(intent);
                }
                return false;
            }
            if (!TextUtils.isEmpty(dueTime)) {
                long timeCompare = Util.timeCompare(dueTime);
                if (timeCompare <= 0) {
                    if ("spjc".equals(type)) {
                        Intent intent = new Intent();
                        intent.setAction("switch_directory");
                        intent.putExtra("type", type);
                        mContext.sendBroadcast(intent);
                    }
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must pair with onPageEnd under the same page name in onPause so that MobclickAgent can
        // count time spent on this page.
        MobclickAgent.onPageStart("首页Fragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页Fragment");
    }
}
