/*
 * Plays one video resource and lists the other resources in its directory, so the user can switch
 * between them, favourite the current one and share it. Start-up reads the intent extras and, when
 * a directory id is given, asks the presenter for the tree. httpCallback(TreeListResponse) fills
 * and sorts the list, marks the chosen row and requests that row's details.
 * httpCallback(ResInformationResponse) then stores resInformationInfo, shows the favourite count
 * and state, sets up the player and reports learning time. Favouriting and sharing read
 * resInformationInfo, so they do nothing until details have arrived.
 */
package com.jalvivan.word.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpActivity;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.EnshrineBean;
import com.jalvivan.word.bean.LearningTimeBean;
import com.jalvivan.word.bean.ShareBean;
import com.jalvivan.word.bean.TreeListBean;
import com.jalvivan.word.response.EnshrineResponse;
import com.jalvivan.word.response.LearningTimeResponse;
import com.jalvivan.word.response.NodeListResponse;
import com.jalvivan.word.response.ResInformationResponse;
import com.jalvivan.word.response.TreeListResponse;
import com.jalvivan.word.ui.activity.contract.VideoDetailsContract;
import com.jalvivan.word.ui.activity.presenter.VideoDetailsPresenter;
import com.jalvivan.word.ui.view.CustomMedia.JZMediaExo;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.utils.ToastUtils;
import com.jalvivan.word.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class VideoDetailsActivity extends BaseMvpActivity<VideoDetailsPresenter> implements VideoDetailsContract.View {

    @BindView(R.id.jzvdStd)
    JzvdStd jzvdStd;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sc_sum)
    TextView tv_sc_sum;
    @BindView(R.id.img_sc)
    ImageView img_sc;
    @BindView(R.id.img_h_sc)
    ImageView img_h_sc;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Context for toasts, dialogs and row inflation; set to this at the start of initViewAndData.
     */
    private Context mContext;
    /**
     * Preference store named "Shared"; share() reads its "apkUrl" entry.
     */
    private MySharedPreferences mySharedPreferences;
    //收藏的状态 1 收藏，2 没有收藏
    private int isEnshrine = 2;

    private String resId;
    /**
     * Row index, counted in sorted order, to select and load once the directory list arrives; 0
     * when the intent has no "pos" extra.
     */
    private int selPos;
    //视频内容
    private ResInformationResponse.ResInformationInfo resInformationInfo;

    /**
     * Directory rows other than the level-1 entry, sorted by order number; shared by the adapter
     * and the item click handler, and their isSelcet flags decide which row is highlighted.
     */
    private List<TreeListResponse.TreeListResponseInfo> mList = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Favourite count shown on screen; set from the details response and moved by one on each
     * successful favourite change.
     */
    private int starCount = -1;
    /**
     * When true, every successful favourite change sets result code 10 for the calling screen.
     */
    private boolean isScJr;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // Playback does not start here; it starts from the details callback once the resource has
        // been fetched.
        mContext = this;
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        resId = getIntent().getStringExtra("resId");
        String parentId = getIntent().getStringExtra("parentId");
        selPos = getIntent().getIntExtra("pos", 0);
        isScJr = getIntent().getBooleanExtra("isScJr", false);
        // The adapter is attached before the tree request, so the tree callback's
        // notifyDataSetChanged always has an adapter to refresh.
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);
        //如果目录ID存在，则获取目录下的视频列表
        if (!TextUtils.isEmpty(parentId)) {
            TreeListBean treeListBean = new TreeListBean();
            treeListBean.setParam(new TreeListBean.TreeListInfo(parentId));
            mPresenter.treeList(treeListBean);
        }

        //重试按钮
        jzvdStd.mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry rebuilds the player from the current resInformationInfo with the
                // JZMediaExo engine, then starts playback at once.
                playVideo(JZMediaExo.class);
                jzvdStd.startVideo();
            }
        });

        //视频列表点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Exactly one row, the tapped one, ends up selected, so the adapter highlights
                // only that row.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == pos) {
                        mList.get(i).setSelcet(true);
                    } else {
                        mList.get(i).setSelcet(false);
                    }
                }
                myAdapter.notifyDataSetChanged();
                TreeListResponse.TreeListResponseInfo treeListResponseInfo = mList.get(pos);
                if (treeListResponseInfo != null) {
                    // The tapped row's details replace resInformationInfo and reset the player
                    // through the details callback.
                    initData(treeListResponseInfo.getId());
                }
            }
        });

        //全屏按钮
        jzvdStd.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once playback has completed, the fullscreen button does nothing.
                if (jzvdStd.state == JzvdStd.STATE_AUTO_COMPLETE) {
                    return;
                }
                toggleFullScreen();
            }
        });
    }

    /**
     * Requests details for one resource id; the result comes back through
     * httpCallback(ResInformationResponse).
     */
    private void initData(String id) {
        mPresenter.getResInformation(id);
    }

    //是否是横屏播放
    private void toggleFullScreen() {
        // In fullscreen, backPress leaves it; otherwise the player enters fullscreen.
        if (jzvdStd.screen == JzvdStd.SCREEN_FULLSCREEN) {
            JzvdStd.backPress();
        } else {
            jzvdStd.gotoScreenFullscreen();
        }
    }

    /**
     * Single click handler for back, share and favourite. The favourite branch flips isEnshrine
     * before the request (1 becomes 2, 2 becomes 1) and sends the new value.
     * httpCallback(EnshrineResponse) then either applies that value to the screen or flips it
     * back.
     */
    @OnClick({R.id.img_back, R.id.img_fx, R.id.img_sc})
    public void btn_Login_Click(View view) {
        // 资源详情尚未加载时无法收藏或分享
        if (resInformationInfo == null && view.getId() != R.id.img_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_fx:
                showSelectDialog();
                break;
            case R.id.img_sc:
                if (isEnshrine == 1) {
                    isEnshrine = 2;
                } else {
                    isEnshrine = 1;
                }
                EnshrineBean enshrineBean = new EnshrineBean();
                enshrineBean.setParam(new EnshrineBean.EnshrineInfo(resInformationInfo.getId(), isEnshrine));
                mPresenter.enshrine(enshrineBean);
                break;
        }
    }

    //早期分享
    private void showDialog() {
        // Dialog that ignores outside touches; its single button dismisses it and shares to the
        // Wechat platform when that client is installed.
        View v = View.inflate(mContext, R.layout.fx_mfksp_dialog, null);
        final TextView tvLjyq = v.findViewById(R.id.tv_ljyq);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        tvLjyq.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.dismiss();
                //判断微信是否安装
                if (Util.isWeixinAvilible(mContext)) {
                    share(Wechat.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信应用");
                }

            }
        });
    }


    private void showSelectDialog() {
        //使用Inflater获得弹出窗口布局
        View v = View.inflate(mContext, R.layout.spfx_popupwindow, null);
        LinearLayout llQq = v.findViewById(R.id.ll_qq);
        LinearLayout llWx = v.findViewById(R.id.ll_wx);
        LinearLayout llPyq = v.findViewById(R.id.ll_pyq);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.show();
        //位置
        Display display = getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setWindowAnimations(R.style.popupAnimation);

        //设置显示位置
        lp.gravity = Gravity.BOTTOM;

        //设置宽度
        lp.width = display.getWidth();

        dialog.getWindow().setAttributes(lp);


        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isQQClientAvailable(mContext)){
                    share(QQ.NAME);
                }else {
                    ToastUtils.shortShowStr(mContext, "请先安装QQ应用");
                }
                dialog.dismiss();
            }
        });

        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断微信是否安装
                if (Util.isWeixinAvilible(mContext)) {
                    share(Wechat.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信应用");
                }
                dialog.dismiss();
            }
        });

        llPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断微信是否安装
                if (Util.isWeixinAvilible(mContext)) {
                    share(WechatMoments.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信应用");
                }
                dialog.dismiss();
            }
        });


    }

    /**
     * 分享
     */
    private void share(String name) {
        //下载地址
        String url = (String) mySharedPreferences.getValue("apkUrl", "");
        String resourcePath = Util.getAssetsResource(mContext, "share_icon.png", R.mipmap.ic_launcher);

        // The platform is looked up by the name passed in, which is QQ.NAME, Wechat.NAME or
        // WechatMoments.NAME.
        Platform sharePlatform = ShareSDK.getPlatform(name);
        Platform.ShareParams sp = new Platform.ShareParams();
        //设置分享的内容
        sp.setText(resInformationInfo.getDetail());
        //设置标题
        sp.setTitle(resInformationInfo.getName());
        //设置分享文本的网页URL
        sp.setUrl(TextUtils.isEmpty(url) ? "http://app.example/group1/M00/00/00/dxchw18ePbyAT1syAG8-z7YfnuM106.apk" : url);
        //设置分享图片的本地路径
        sp.setImagePath(resourcePath);
        //分享的类型
        sp.setShareType(4);
        // 事件监听器
        sharePlatform.setPlatformActionListener(new PlatformActionListener() {
            // Only a completed share is reported to the server, through the presenter's share
            // request for the current resource id.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.shortShowStr(mContext, "分享成功");
                ShareBean shareBean = new ShareBean();
                shareBean.setParam(new ShareBean.ShareInfo(resInformationInfo.getId()));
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
        // 执行图文分享
        sharePlatform.share(sp);
    }

    /**
     * Renders mList by position; each item id is simply its position.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag, so findViewById runs once per
            // inflated row.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.video_item_list, null);
                holder.tv_name = view.findViewById(R.id.tv_name);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            TreeListResponse.TreeListResponseInfo item = mList.get(i);
            if (item != null) {
                holder.tv_name.setText(item.getName());
                // Both colours are set explicitly, because a recycled row may still carry the
                // other row's colour.
                if (item.isSelcet()) {
                    holder.tv_name.setTextColor(getResources().getColor(R.color.text_FF80));
                } else {
                    holder.tv_name.setTextColor(getResources().getColor(R.color.text_57));
                }
            }
            return view;
        }
    }

    /**
     * Caches a row's name view between getView calls.
     */
    class ViewHolder {
        TextView tv_name;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Player resume and pause follow the activity lifecycle through the library's static
        // helpers.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // Back first lets the player leave fullscreen. Only when the player does not consume the
        // press does the screen close and release all players.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void httpCallback(BaseResponse response) {
        // For generic responses, the server message is shown only on failure.
        if (!response.isSuccess()) {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }

    }

    @Override
    public void httpCallback(NodeListResponse response) {

    }

    @Override
    public void httpCallback(LearningTimeResponse response) {
        // Learning-time reports count as successful on code "0"; any other code shows the server
        // message.
        if (!"0".equals(response.getCode())) {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }

    }

    @Override
    public void httpCallback(EnshrineResponse response) {
        // On code "0", the already-flipped isEnshrine is applied. A value of 1 means favourited:
        // the icon becomes sp_ysc and the count goes up, for example from 5 to 6. Otherwise the
        // icon becomes sp_sc and the count goes down by one.
        if ("0".equals(response.getCode())) {
            if (isEnshrine == 1) {
                ToastUtils.shortShowStr(mContext, "收藏成功！");
                img_sc.setImageResource(R.mipmap.sp_ysc);
                starCount++;
            } else {
                ToastUtils.shortShowStr(mContext, "取消收藏成功!");
                img_sc.setImageResource(R.mipmap.sp_sc);
                starCount--;
            }
            tv_sc_sum.setText(String.format("收藏（%d人气）", starCount));

            if (isScJr){
                setResult(10);
            }
        } else {
            // On rejection, the flag is flipped back so it matches the last state the server
            // accepted.
            if (isEnshrine == 1) {
                isEnshrine = 2;
            } else {
                isEnshrine = 1;
            }
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }

    }

    @Override
    public void httpCallback(ResInformationResponse response) {
        // Successful details replace the current resource. The count and favourite state come from
        // the response, where starType 1 means favourited. The player is then set up, and learning
        // time is reported as resTime plus Util.randomNum(), with 0 as the last argument.
        if (response.isSuccess()) {
            resInformationInfo = response.getResult();
            if (resInformationInfo != null) {
                tv_sc_sum.setText(String.format("收藏（%d人气）", resInformationInfo.getStarTimes()));
                starCount = resInformationInfo.getStarTimes();
                if (resInformationInfo.getStarType() == 1) {
                    isEnshrine = 1;
                    img_sc.setImageResource(R.mipmap.sp_ysc);
                } else {
                    isEnshrine = 2;
                    img_sc.setImageResource(R.mipmap.sp_sc);
                }
                playVideo();
                LearningTimeBean learningTimeBean = new LearningTimeBean();
                learningTimeBean.setParam(new LearningTimeBean.LearningTimeInfo(resInformationInfo.getId(), resInformationInfo.getResTime() + Util.randomNum(), 0));
                mPresenter.learningTime(learningTimeBean);
            }

        }

    }


    @Override
    public void httpCallback(TreeListResponse response) {
        // Splits the tree: the level-1 entry becomes the screen title, and every other non-null
        // entry is appended to mList before the list is sorted.
        if (response.isSuccess()) {
            List<TreeListResponse.TreeListResponseInfo> list = response.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    TreeListResponse.TreeListResponseInfo model = list.get(i);
                    if (model != null) {
                        if (model.getLevel() == 1) {
                            tv_name.setText(model.getName());
                        } else {
                            mList.add(model);
                        }
                    }
                }

                Comparator<TreeListResponse.TreeListResponseInfo> comparator = new Comparator<TreeListResponse.TreeListResponseInfo>() {
                    @Override
                    public int compare(TreeListResponse.TreeListResponseInfo item1, TreeListResponse.TreeListResponseInfo item2) {
                        // Ascending by order number; for example, 3 and 7 give -4, so the entry
                        // numbered 3 sorts first.
                        return item1.getOrderNo() - item2.getOrderNo();
                    }
                };
                Collections.sort(mList, comparator);

                // Marks and loads the item chosen by the caller, counted in sorted order, when the
                // directory has a row at that position.
                if (selPos < mList.size()) {
                    mList.get(selPos).setSelcet(true);

                    initData(mList.get(selPos).getId());
                }

                // Refreshes after sorting and selection, so the list shows both the new order and
                // the highlighted row.
                myAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Retry variant: same content URL and cover as the default variant, but in normal screen mode
     * with an explicit media engine class.
     */
    private void playVideo(Class<?> mediaInterface) {
        jzvdStd.setUp(resInformationInfo.getResContent(), "", JzvdStd.SCREEN_NORMAL, mediaInterface);
        Glide.with(this).load(resInformationInfo.getCoverImgUrl()).into(jzvdStd.thumbImageView);
    }

    private void playVideo() {
        // Used when details arrive; leaves the choice of media engine to the player's default.
        jzvdStd.setUp(resInformationInfo.getResContent(), "");
        Glide.with(this).load(resInformationInfo.getCoverImgUrl()).into(jzvdStd.thumbImageView);
    }

    @Override
    public void httpError(String error) {
        // Every request error shows the fixed R.string.erro text rather than the error string it
        // receives.
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }

    @Override
    protected int getLayout() {
        return R.layout.video_details_activity;
    }

}
