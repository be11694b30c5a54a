/*
 * Shows the user's saved favorites in two tabs, articles and courses. Each tab has its own list,
 * adapter and last-loaded page number, and one RecyclerView switches between the two adapters.
 * initData builds a paged request for the presenter, which answers through
 * httpCallback(ShareListResponse, type); the type tag routes the page into the matching list. A
 * title-bar toggle turns on a manage mode in which row taps and a select-all control fill
 * resIdList with ids. The delete button sends those ids, and httpCallback(BaseResponse) then
 * prunes the current list. Outside manage mode, a row tap opens its detail screen after login and
 * membership checks.
 */
package com.jalvivan.word.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpActivity;
import com.jalvivan.word.base.BaseResponse;
import com.jalvivan.word.bean.DeleteScBean;
import com.jalvivan.word.bean.NoteListBean;
import com.jalvivan.word.response.ShareListResponse;
import com.jalvivan.word.ui.activity.contract.MyCollectionContract;
import com.jalvivan.word.ui.activity.presenter.MyCollectionPresenter;
import com.jalvivan.word.utils.CommUtils;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.utils.TitleBarUtils;
import com.jalvivan.word.utils.ToastUtils;
import com.jalvivan.word.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the view side of MyCollectionContract. All list state lives in fields shared by the
 * click handlers, the two inner adapters and the network callbacks.
 */
public class MyCollectionActivity extends BaseMvpActivity<MyCollectionPresenter> implements MyCollectionContract.View {

    /**
     * Read by pageTo for the stored membership values.
     */
    private MySharedPreferences mySharedPreferences;
    @BindView(R.id.custom_null_layout)
    public View custom_null_layout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.img_w)
    public ImageView img_w;

    @BindView(R.id.tv_wz)
    public TextView tv_wz;

    @BindView(R.id.img_wz)
    public ImageView img_wz;

    @BindView(R.id.tv_kc)
    public TextView tv_kc;

    @BindView(R.id.img_kc)
    public ImageView img_kc;

    @BindView(R.id.tv_dl)
    public TextView tv_dl;

    @BindView(R.id.tv_context)
    public TextView tv_context;

    @BindView(R.id.rl_gl)
    public RelativeLayout rl_gl;

    @BindView(R.id.img_qx)
    public ImageView img_qx;

    @BindView(R.id.smoothRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    private TitleBarUtils titleBarUtils;

    private MyColletionAdapter myColletionAdapter;

    private MyKcColletionAdapter myKcColletionAdapter;

    /**
     * True while manage mode is on. Both adapters read it on bind, to show or hide checkboxes, and
     * on click, to choose between checking a row and opening it.
     */
    private boolean isGl = false;

    /**
     * Last page loaded for each tab: index 0 for articles, 1 for courses. It only advances when a
     * page comes back non-empty, so a load-more that returns nothing leaves the slot unchanged and
     * the next load-more asks for the same page again.
     */
    private int[] pageNums = new int[]{1, 1};

    private List<ShareListResponse.ShareListInfo> mWzList = new ArrayList<>();

    private List<ShareListResponse.ShareListInfo> mKcList = new ArrayList<>();

    /**
     * Ids of the rows checked in manage mode. Every add checks contains first, so entries stay
     * unique. It is cleared on each tab switch, on leaving manage mode and after a delete, and its
     * contents are what the delete request sends.
     */
    private List<String> resIdList = new ArrayList<>();

    /**
     * Page number for the next request, shared by both tabs. Callers set it before initData, which
     * reads it, and httpCallback copies it into pageNums when a page arrives.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private Context mContext;

    /**
     * Which tab is showing. It decides which list, adapter and pageNums slot the refresh,
     * select-all, delete and result handlers work on.
     */
    private boolean isWz = true;

    /**
     * True until the course tab is opened once. Startup only loads articles, so that first visit
     * is what triggers the course fetch.
     */
    private boolean isFrist = true;

    @Override
    protected int getLayout() {
        return R.layout.my_collection_activity;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        this.mContext = this;

        this.mySharedPreferences = new MySharedPreferences(this, "Shared");

        // Set once here; the empty-state text is shared by both tabs.
        this.tv_context.setText("我的收藏课程为空，赶快去学习吧！");


        titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("我的收藏");
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        // The right title text toggles manage mode. While it is on, refresh and load-more are
        // switched off so the list cannot be cleared or extended while rows are being checked.
        // Leaving it clears the check flags of the current tab and the collected ids.
        titleBarUtils.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isGl) {
                    isGl = true;
                    rl_gl.setVisibility(View.VISIBLE);
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    isGl = false;
                    rl_gl.setVisibility(View.GONE);
                    img_qx.setSelected(false);
                    setXzSelect(false);
                    resIdList.clear();
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadMore(true);
                }
                // Both adapters are notified because either one may be attached; each rebinds to
                // show or hide its checkboxes.
                myColletionAdapter.notifyDataSetChanged();
                myKcColletionAdapter.notifyDataSetChanged();
            }
        });
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.tv_dl.setText("技巧推文");


        myColletionAdapter = new MyColletionAdapter();
        myKcColletionAdapter = new MyKcColletionAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(myColletionAdapter);
        // Pull-to-refresh empties only the current tab's list and resets that tab's page slot to
        // 1, then requests page 1 again.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isWz) {
                    pageNums[0] = 1;
                    mWzList.clear();
                    myColletionAdapter.notifyDataSetChanged();
                } else {
                    pageNums[1] = 1;
                    mKcList.clear();
                    myKcColletionAdapter.notifyDataSetChanged();
                }
                pageNum = 1;
                initData(isWz);
            }
        });
        // Load-more asks for the page after the last one this tab loaded. For example, with
        // pageNums {3, 1} on the course tab, pageNum becomes 2.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isWz) {
                    pageNum = pageNums[0] + 1;
                } else {
                    pageNum = pageNums[1] + 1;
                }
                initData(isWz);
            }
        });
        // Startup loads page 1 of the article tab; pageNum still holds its initial value of 1
        // here.
        initData(true);
    }

    /**
     * Builds the paged request from the shared pageNum and pageSize, with resType 1 for articles
     * and 0 for courses. The call is tagged wz or kc so the reply lands in the right list even if
     * the user changes tabs in between.
     */
    private void initData(boolean isWz) {
        NoteListBean bean = new NoteListBean();
        NoteListBean.NoteListInfo info = new NoteListBean.NoteListInfo();
        info.setResType(isWz ? 1 : 0);
        bean.setPageNum(pageNum);
        bean.setPageSize(pageSize);
        bean.setParam(info);
        mPresenter.getScList(bean, isWz ? "wz" : "kc");
    }

    /**
     * Click handler for the tab headers, select-all, delete and the link under the list. It
     * dispatches on the clicked view's id.
     */
    public void btn_Login_Click(View view) {
        switch (view.getId()) {
            case R.id.ll_wz: { //文章

                // Switching to articles leaves manage mode and drops any pending selection. The
                // article list is not fetched again; it is redisplayed, or the empty view is shown
                // if nothing was loaded.
                this.isWz = true;
                this.isGl = false;
                this.tv_wz.setTextColor(getResources().getColor(R.color.text_2A));
                this.img_wz.setVisibility(View.VISIBLE);
                this.tv_kc.setTextColor(getResources().getColor(R.color.text_57));
                this.img_kc.setVisibility(View.INVISIBLE);
                this.img_qx.setSelected(false);
                this.tv_dl.setText("技巧推文");
                resIdList.clear();

                setXzSelect(false);

                if (mWzList.size() > 0) {
                    titleBarUtils.setRightText("管理");
                    custom_null_layout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setAdapter(myColletionAdapter);
                    rl_gl.setVisibility(View.GONE);
                    myColletionAdapter.notifyDataSetChanged();
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    titleBarUtils.setRightText("");
                    custom_null_layout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                    rl_gl.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.ll_kc: {      //课程

                this.isWz = false;
                this.isGl = false;
                this.tv_wz.setTextColor(getResources().getColor(R.color.text_57));
                this.img_wz.setVisibility(View.INVISIBLE);
                this.tv_kc.setTextColor(getResources().getColor(R.color.text_2A));
                this.img_kc.setVisibility(View.VISIBLE);
                this.img_qx.setSelected(false);
                this.tv_dl.setText("视频课程");
                resIdList.clear();

                setXzSelect(false);

                // On the first course visit the course adapter is attached and page 1 is fetched
                // while the list is still empty. Later visits only redisplay what is already
                // loaded, like the article branch.
                if (isFrist) {
                    pageNum = 1;
                    isFrist = false;
                    titleBarUtils.setRightText("管理");
                    custom_null_layout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setAdapter(myKcColletionAdapter);
                    rl_gl.setVisibility(View.GONE);
                    myKcColletionAdapter.notifyDataSetChanged();
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadMore(true);

                    initData(isWz);
                } else {
                    if (mKcList.size() > 0) {
                        titleBarUtils.setRightText("管理");
                        custom_null_layout.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setAdapter(myKcColletionAdapter);
                        rl_gl.setVisibility(View.GONE);
                        myKcColletionAdapter.notifyDataSetChanged();
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        titleBarUtils.setRightText("");
                        custom_null_layout.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                        rl_gl.setVisibility(View.GONE);
                    }
                }


            }
            break;
            case R.id.ll_qx: {    //全选
                // Select-all toggles. When it is already on, it clears every flag and id.
                // Otherwise it flags every loaded row of the current tab and adds each id,
                // skipping ids already in resIdList.
                if (img_qx.isSelected()) {
                    img_qx.setSelected(false);
                    setXzSelect(false);
                    resIdList.clear();
                    if (isWz) {
                        myColletionAdapter.notifyDataSetChanged();
                    } else {
                        myKcColletionAdapter.notifyDataSetChanged();
                    }
                } else {
                    img_qx.setSelected(true);
                    setXzSelect(true);
                    if (isWz) {
                        for (int i = 0; i < mWzList.size(); i++) {
                            ShareListResponse.ShareListInfo info = mWzList.get(i);
                            if (!resIdList.contains(info.getId())) {
                                resIdList.add(info.getId());
                            }
                        }
                        myColletionAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < mKcList.size(); i++) {
                            ShareListResponse.ShareListInfo info = mKcList.get(i);
                            if (!resIdList.contains(info.getId())) {
                                resIdList.add(info.getId());
                            }
                        }
                        myKcColletionAdapter.notifyDataSetChanged();
                    }
                }
            }
            break;
            case R.id.tv_del: {     //删除
                // A delete is sent only when at least one id is checked; its result arrives in
                // httpCallback(BaseResponse).
                if (resIdList.size() > 0) {
                    DeleteScBean bean = new DeleteScBean();
                    bean.setParam(new DeleteScBean.DeleteScInfo(2, resIdList));
                    mPresenter.deleteSc(bean);
                } else {
                    ToastUtils.shortShowStr(mContext, "请选择需要删除的内容");
                }
            }
            break;
            // Broadcasts a switch_directory action whose type extra depends on the current tab,
            // then closes this screen.
            case R.id.tv_dl: {
                Intent intent = new Intent();
                intent.setAction("switch_directory");
                if (isWz) {
                    intent.putExtra("type", "jqtw");
                } else {
                    intent.putExtra("type", "spjc");
                }
                sendBroadcast(intent);
                finish();
            }
            break;

        }
    }

    /**
     * Sets the selection flag only on the rows of the tab that isWz names, so the tab handlers
     * assign isWz before calling it.
     */
    private void setXzSelect(boolean select) {
        if (isWz) {
            for (int i = 0; i < mWzList.size(); i++) {
                mWzList.get(i).setSelect(select);
            }
        } else {
            for (int i = 0; i < mKcList.size(); i++) {
                mKcList.get(i).setSelect(select);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void httpCallback(ShareListResponse response, String type) {
        // Both indicators are stopped because the reply does not say whether a refresh or a
        // load-more started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (response.isSuccess()) {
            List<ShareListResponse.ShareListInfo> list = response.getList();
            // A non-empty page is recorded as the tab's last loaded page and then appended.
            // Example: load-more on articles with pageNums[0] = 2 sends pageNum 3, and a non-empty
            // answer sets pageNums[0] to 3.
            if (list != null && list.size() > 0) {
                if ("wz".equals(type)) {
                    pageNums[0] = pageNum;
                    addList(list, mWzList, type);
                    myColletionAdapter.notifyDataSetChanged();
                } else if ("kc".equals(type)) {
                    pageNums[1] = pageNum;
                    addList(list, mKcList, type);
                    myKcColletionAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty answer for page 1 means there are no favorites, so the empty view is
                // shown. For a later page it only tells the user there is no more data.
                if (pageNum == 1) {
                    titleBarUtils.setRightText("");
                    custom_null_layout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    ToastUtils.shortShowStr(mContext, "暂无更多数据");
                }
            }
        } else {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    /**
     * Appends the page to the given tab list. For any type other than kc it also shows the list
     * and the manage text.
     */
    private void addList(List<ShareListResponse.ShareListInfo> list, List<ShareListResponse.ShareListInfo> saveList, String type) {
        saveList.addAll(list);
        if (saveList.size() > 0) {
            if (!"kc".equals(type)) {
                titleBarUtils.setRightText("管理");
                custom_null_layout.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            custom_null_layout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the delete result. On success it removes from the current tab's list every row whose
     * id is in resIdList, then clears the ids.
     */
    @Override
    public void httpCallback(BaseResponse response) {
        if (response.isSuccess()) {
            Iterator<ShareListResponse.ShareListInfo> iterator = null;
            if (isWz) {
                iterator = mWzList.iterator();
            } else {
                iterator = mKcList.iterator();
            }
            // The iterator's own remove is used so rows can be dropped while the list is being
            // walked. Because resIdList holds no duplicates, each row matches at most one id.
            while (iterator.hasNext()) {
                ShareListResponse.ShareListInfo next = iterator.next();
                for (int i = 0; i < resIdList.size(); i++) {
                    if (resIdList.get(i).equals(next.getId())) {
                        iterator.remove();
                    }
                }
            }
            resIdList.clear();
            // If the deletion emptied the tab, manage mode ends and the empty view replaces the
            // list; otherwise the adapter redraws the remaining rows.
            if (isWz) {
                if (mWzList.size() <= 0) {
                    custom_null_layout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                    titleBarUtils.setRightText("");
                    isGl = false;
                    rl_gl.setVisibility(View.GONE);
                } else {
                    myColletionAdapter.notifyDataSetChanged();
                }
            } else {
                if (mKcList.size() <= 0) {
                    custom_null_layout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                    titleBarUtils.setRightText("");
                    isGl = false;
                    rl_gl.setVisibility(View.GONE);
                } else {
                    myKcColletionAdapter.notifyDataSetChanged();
                }
            }
            ToastUtils.shortShowStr(mContext, "删除收藏成功");
        } else {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    @Override
    public void httpError(String error) {
        // On a network failure both indicators stop and a generic error string is shown. Lists and
        // page slots keep their values, so the next load-more asks for the same page.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }

    /**
     * Adapter for the article tab, reading mWzList directly. The adapter itself is the single
     * click listener for every row.
     */
    public class MyColletionAdapter extends RecyclerView.Adapter<MyViewHolder> implements View.OnClickListener {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.jqtw_layout_item, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            view.setOnClickListener(this);
            return holder;
        }

        /**
         * Binds the row and stores its item in the view tag for onClick. The checkbox image is set
         * in every branch because holders are reused across rows.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            ShareListResponse.ShareListInfo info = mWzList.get(position);
            if (info != null) {
                holder.tv_name.setText(info.getName());
                holder.tv_time.setText(String.format("发布时间：%s", info.getCreateTime() == null ? "" : info.getCreateTime()));
                holder.tv_ll_sum.setText(String.format("%d", info.getViewTimes()));
                holder.tv_sc_sum.setText(String.format("%d", info.getStarTimes()));
                Util.displayRoundedImgView(mContext, holder.img_tp, info.getCoverImgUrl(), R.mipmap.spjx);

                holder.itemView.setTag(mWzList.get(position));
                if (isGl) {
                    holder.img_xz.setVisibility(View.VISIBLE);
                    if (info.isSelect()) {
                        holder.img_xz.setSelected(true);
                        holder.img_xz.setImageResource(R.mipmap.select_yes);
                    } else {
                        holder.img_xz.setSelected(false);
                        holder.img_xz.setImageResource(R.mipmap.select_no);
                    }
                } else {
                    holder.img_xz.setVisibility(View.GONE);
                    holder.img_xz.setImageResource(R.mipmap.select_no);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mWzList.size();
        }

        /**
         * In manage mode a tap toggles the row's check, keeps info.select and resIdList in step,
         * and turns off select-all when a row is unchecked. Otherwise the article viewer opens if
         * the user is logged in and pageTo allows it; if not, the membership or login screen
         * opens.
         */
        @Override
        public void onClick(View v) {
            ImageView img_xz = v.findViewById(R.id.img_xz);
            ShareListResponse.ShareListInfo info = (ShareListResponse.ShareListInfo) v.getTag();
            if (isGl) {
                if (img_xz.isSelected()) {
                    img_xz.setSelected(false);
                    img_xz.setImageResource(R.mipmap.select_no);

                    if (img_qx.isSelected()) {
                        img_qx.setSelected(false);
                    }
                    info.setSelect(false);
                    resIdList.remove(info.getId());
                } else {
                    img_xz.setSelected(true);
                    img_xz.setImageResource(R.mipmap.select_yes);
                    info.setSelect(true);
                    if (!resIdList.contains(info.getId())) {
                        resIdList.add(info.getId());
                    }
                }
                myColletionAdapter.notifyDataSetChanged();
            } else {
                if (CommUtils.isLogin(mContext)) {
                    if (pageTo()) {
                        Intent intent = new Intent(mContext, WebUrlActivity.class);
                        intent.putExtra("url", "tw");
                        intent.putExtra("resId", info.getId());
                        intent.putExtra("isScJr", true);
                        // Started for a result; onActivityResult reloads the tab when the screen
                        // returns result code 10.
                        startActivityForResult(intent, 10);
                    } else {
                        Intent intent = new Intent(mContext, VipActivity.class);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(mContext, NotLoginActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    //自定义控件name对象
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row views, looked up once per holder so binding does no view searches.
         */
        ImageView img_xz, img_tp;
        TextView tv_name, tv_ll_sum, tv_time, tv_sc_sum;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_xz = itemView.findViewById(R.id.img_xz);
            img_tp = itemView.findViewById(R.id.img_tp);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_ll_sum = itemView.findViewById(R.id.tv_ll_sum);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_sc_sum = itemView.findViewById(R.id.tv_sc_sum);
        }
    }

    /**
     * Course counterpart of the article adapter, backed by mKcList and the course row layout; its
     * selection handling is the same.
     */
    public class MyKcColletionAdapter extends RecyclerView.Adapter<MyKcViewHolder> implements View.OnClickListener {
        @Override
        public MyKcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.kc_layout_item, parent, false);
            MyKcViewHolder holder = new MyKcViewHolder(view);
            view.setOnClickListener(this);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyKcViewHolder holder, int position) {
            ShareListResponse.ShareListInfo info = mKcList.get(position);
            if (info != null) {
                holder.tv_title.setText(info.getName());
                holder.tv_context.setText(info.getStDesc());
                holder.tv_sc_sum.setText(String.format("%d", info.getStarTimes()));
                Util.displayRoundedImgView(mContext, holder.img_tp, info.getCoverImgUrl(), R.mipmap.spjx);

                holder.itemView.setTag(mKcList.get(position));
                if (isGl) {
                    holder.img_xz.setVisibility(View.VISIBLE);
                    if (info.isSelect()) {
                        holder.img_xz.setSelected(true);
                        holder.img_xz.setImageResource(R.mipmap.select_yes);
                    } else {
                        holder.img_xz.setSelected(false);
                        holder.img_xz.setImageResource(R.mipmap.select_no);
                    }
                } else {
                    holder.img_xz.setVisibility(View.GONE);
                    holder.img_xz.setImageResource(R.mipmap.select_no);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mKcList.size();
        }

        @Override
        public void onClick(View v) {
            ImageView img_xz = v.findViewById(R.id.img_xz);
            ShareListResponse.ShareListInfo info = (ShareListResponse.ShareListInfo) v.getTag();
            if (isGl) {
                if (img_xz.isSelected()) {
                    img_xz.setSelected(false);
                    img_xz.setImageResource(R.mipmap.select_no);

                    if (img_qx.isSelected()) {
                        img_qx.setSelected(false);
                    }
                    info.setSelect(false);
                    resIdList.remove(info.getId());
                } else {
                    img_xz.setSelected(true);
                    img_xz.setImageResource(R.mipmap.select_yes);
                    info.setSelect(true);
                    if (!resIdList.contains(info.getId())) {
                        resIdList.add(info.getId());
                    }
                }
                myKcColletionAdapter.notifyDataSetChanged();
            } else {
                if (CommUtils.isLogin(mContext)) {
                    if (pageTo()) {
                        Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                        intent.putExtra("resId", info.getId());
                        intent.putExtra("parentId", info.getParentId());
                        intent.putExtra("isScJr", true);
                        // The detail screen gets a zero-based position: orderNo 3 becomes pos 2.
                        intent.putExtra("pos", info.getOrderNo() - 1);
                        startActivityForResult(intent, 10);
                    } else {
                        Intent intent = new Intent(mContext, VipActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, NotLoginActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    //自定义控件name对象
    class MyKcViewHolder extends RecyclerView.ViewHolder {
        /**
         * Course row views, looked up once per holder.
         */
        ImageView img_xz, img_tp;
        TextView tv_title, tv_context, tv_sc_sum;

        public MyKcViewHolder(View itemView) {
            super(itemView);
            img_xz = itemView.findViewById(R.id.img_xz);
            img_tp = itemView.findViewById(R.id.img_tp);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_sc_sum = itemView.findViewById(R.id.tv_sc_sum);
        }
    }

    /**
     * When a detail screen returns result code 10, the current tab is emptied and its page slot
     * reset, then page 1 is fetched again so the list is rebuilt from the start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10) {
            pageNum = 1;
            if (isWz) {
                mWzList.clear();
                pageNums[0] = pageNum;
                myColletionAdapter.notifyDataSetChanged();
            } else {
                mKcList.clear();
                pageNums[1] = pageNum;
                myKcColletionAdapter.notifyDataSetChanged();
            }
            initData(isWz);
        }
    }

    /**
     * Returns false only when the stored isOpenMember value is "1" and no level is stored. Any
     * other combination, including missing values, lets the user open the item.
     */
    public boolean pageTo() {
        String isOpenMember = (String) mySharedPreferences.getValue("isOpenMember", "");
        String level = (String) mySharedPreferences.getValue("level", "");
        if ("1".equals(isOpenMember) && TextUtils.isEmpty(level)) {
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // While in manage mode, Back leaves that mode, drops the selection and turns refresh and
        // load-more back on instead of closing the screen.
        if (isGl) {
            isGl = false;
            rl_gl.setVisibility(View.GONE);
            img_qx.setSelected(false);
            if (isWz) {
                myColletionAdapter.notifyDataSetChanged();
            } else {
                myKcColletionAdapter.notifyDataSetChanged();
            }
            // Outside manage mode the rows hide their checkboxes, so clearing the flags here only
            // matters the next time manage mode opens.
            setXzSelect(false);
            resIdList.clear();
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            super.onBackPressed();
        }
    }
}
