/*
 * Lists the user's shared items or viewing history, chosen by the "type" extra ("fx" means shares,
 * anything else means history), in two tabs: articles (isWz true, resType 1) and courses (resType
 * 0). initData builds a paged request and hands it to the presenter, which answers through
 * httpCallback or httpError. httpCallback appends each page to the list of the tab named by its
 * load tag and refreshes that tab's adapter. Each tab keeps its own list and last loaded page in
 * pageNums, while pageNum holds the page of the request in flight. Tapping a row checks login and
 * membership before opening the article or video.
 */
package com.jalvivan.word.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpActivity;
import com.jalvivan.word.bean.NoteListBean;
import com.jalvivan.word.response.ShareListResponse;
import com.jalvivan.word.response.ShareListResponse.ShareListInfo;
import com.jalvivan.word.ui.activity.contract.MyShareContract;
import com.jalvivan.word.ui.activity.presenter.MySharePresenter;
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
import java.util.List;

public class MyShareActivity extends BaseMvpActivity<MySharePresenter> implements MyShareContract.View {
    public SmartRefreshLayout mRefreshLayout;
    public ListView listView;
    public RelativeLayout rl_gl;
    public ImageView img_qx;
    public ImageView img_w;
    public TextView tv_context;
    public View custom_null_layout;
    public TextView tv_wz;
    public ImageView img_wz;
    public TextView tv_kc;
    public ImageView img_kc;
    public TextView tv_dl;

    private MySharedPreferences mySharedPreferences;
    private boolean isWz = true;
    /**
     * Last page loaded with results, per tab: index 0 for articles, 1 for courses. Only
     * httpCallback advances it, so a load-more that returns nothing asks for the same next page
     * again the next time.
     */
    private int[] pageNums = {1, 1};
    /**
     * Set before every initData call; httpCallback copies it into pageNums and compares it with 1
     * to tell a first page from a later one.
     */
    private int pageNum = 1;//   分页开始的页码，和pageNums相关联
    private int pageSize = 10;
    private List<ShareListInfo> mWzList = new ArrayList<>();
    private List<ShareListInfo> mKcList = new ArrayList<>();
    private MyWzAdapter myWzAdapter;
    private MyKcAdapter myKcAdapter;
    private Context mContext;
    private String type;
    /**
     * The course tab fetches its first page lazily, on the first switch to it, because only the
     * article tab is fetched at start.
     */
    private boolean isFrist = true;//第一次点击课程

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        // Decides both the empty-state text and title below and which presenter call initData
        // makes.
        type = getIntent().getStringExtra("type");
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        if ("fx".equals(type)) {
            tv_context.setText("我的分享为空，赶快去学习吧！");
            titleBarUtils.setMiddleTitleText("我的分享");
        } else {
            tv_context.setText("我的历史为空，赶快去学习吧！");
            titleBarUtils.setMiddleTitleText("我的历史");
        }
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_dl.setText("技巧推文");
        myWzAdapter = new MyWzAdapter();
        myKcAdapter = new MyKcAdapter();
        listView.setAdapter(myWzAdapter);

        // Refresh resets only the visible tab: its page counter goes back to 1 and its list is
        // emptied before the request, so the response replaces the old rows instead of being
        // appended to them.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isWz) {
                    pageNums[0] = 1;
                    mWzList.clear();
                    myWzAdapter.notifyDataSetChanged();
                } else {
                    pageNums[1] = 1;
                    mKcList.clear();
                    myKcAdapter.notifyDataSetChanged();
                }
                pageNum = 1;
                initData(isWz);
            }
        });
        // Load more asks for one past the tab's last loaded page; for example, pageNums[1] = 3
        // gives pageNum 4 for the course tab.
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
        // Only articles are fetched here; courses wait for the first tap on ll_kc in
        // btn_Login_Click.
        initData(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareListInfo shareListInfo;
                // The row position indexes the list of the selected tab.
                if (isWz) {
                    shareListInfo = mWzList.get(position);
                } else
                    shareListInfo = mKcList.get(position);
                if (shareListInfo != null) {
                    // Guests go to NotLoginActivity, logged-in users failing pageTo go to
                    // VipActivity, and the rest open the item.
                    if (!CommUtils.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, NotLoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (pageTo()) {
                            if (!isWz) {
                                Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                                intent.putExtra("resId", shareListInfo.getId());
                                intent.putExtra("parentId", shareListInfo.getParentId());
                                // pos is orderNo minus one; for example, orderNo 3 gives pos 2.
                                intent.putExtra("pos", shareListInfo.getOrderNo() - 1);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, WebUrlActivity.class);
                                intent.putExtra("url", "tw");
                                intent.putExtra("resId", shareListInfo.getId());
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(mContext, VipActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns false only when the stored isOpenMember value is "1" and the stored level is missing
     * or empty; in every other case items may be opened.
     */
    public boolean pageTo() {
        if ("1".equals(mySharedPreferences.getValue("isOpenMember", "")) && TextUtils.isEmpty((String) mySharedPreferences.getValue("level", "")))
            return false;
        else
            return true;
    }

    /**
     * The parameter shadows the field, so callers pick the tab explicitly. Builds a request for
     * the current pageNum with pageSize 10, then sends it to the share list or the history list
     * depending on type. The "wz" or "kc" tag comes back in httpCallback to choose which list to
     * fill.
     */
    private void initData(boolean isWz) {
        NoteListBean noteListBean = new NoteListBean();
        NoteListBean.NoteListInfo noteListInfo = new NoteListBean.NoteListInfo();
        noteListInfo.setResType(isWz ? 1 : 0);
        noteListBean.setPageNum(pageNum);
        noteListBean.setPageSize(pageSize);
        noteListBean.setParam(noteListInfo);
        if ("fx".equals(type))
            mPresenter.getShareList(noteListBean, isWz ? "wz" : "kc");
        else
            mPresenter.getGklsList(noteListBean, isWz ? "wz" : "kc");
    }

    /**
     * Shared click handler for the views wired in the view binding: toggles img_qx, switches tabs,
     * or jumps to the matching directory.
     */
    public void btn_Login_Click(View view) {
        switch (view.getId()) {
            case R.id.img_qx:
                if (img_qx.isSelected())
                    img_qx.setSelected(false);
                else
                    img_qx.setSelected(true);
                break;
            // Switching to articles never fetches; it shows the cached list, or the empty layout
            // when that list is empty.
            case R.id.ll_wz:
                isWz = true;
                tv_wz.setTextColor(getResources().getColor(R.color.text_2A));
                img_wz.setVisibility(View.VISIBLE);
                tv_kc.setTextColor(getResources().getColor(R.color.text_57));
                img_kc.setVisibility(View.INVISIBLE);
                tv_dl.setText("技巧推文");
                if (mWzList.size() > 0) {
                    custom_null_layout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    listView.setAdapter(myWzAdapter);
                    myWzAdapter.notifyDataSetChanged();
                } else {
                    custom_null_layout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_kc:
                isWz = false;
                tv_wz.setTextColor(getResources().getColor(R.color.text_57));
                img_wz.setVisibility(View.INVISIBLE);
                tv_kc.setTextColor(getResources().getColor(R.color.text_2A));
                img_kc.setVisibility(View.VISIBLE);
                tv_dl.setText("视频课程");
                // On the first visit the list is shown with the course adapter even before data
                // arrives, and page 1 is requested; on later visits only the cached list is shown.
                if (isFrist) {
                    pageNum = 1;
                    isFrist = false;
                    custom_null_layout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    listView.setAdapter(myKcAdapter);
                    initData(isWz);
                } else {
                    if (mKcList.size() > 0) {
                        custom_null_layout.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        listView.setAdapter(myKcAdapter);
                        myKcAdapter.notifyDataSetChanged();
                    } else {
                        custom_null_layout.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_dl:
                // Broadcasts the switch_directory action with "jqtw" for articles or "spjc" for
                // courses, then closes this screen.
                Intent intent = new Intent();
                intent.setAction("switch_directory");
                if (isWz) {
                    intent.putExtra("type", "jqtw");
                } else {
                    intent.putExtra("type", "spjc");
                }
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    @Override
    public void httpCallback(ShareListResponse shareListResponse, String loadType) {
        // Both finish calls run on every response, so whichever spinner is active stops.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (shareListResponse.isSuccess()) {
            List<ShareListInfo> shareListInfos = shareListResponse.getList();
            // A non-empty page is appended and becomes the tab's last loaded page. An empty page
            // with pageNum 1 means the tab has no items, so the empty layout replaces the list; on
            // a later page it only reports that there is no more data.
            if (shareListInfos != null && shareListInfos.size() > 0) {
                if ("wz".equals(loadType)) {
                    mWzList.addAll(shareListInfos);
                    pageNums[0] = pageNum;
                    myWzAdapter.notifyDataSetChanged();
                } else if ("kc".equals(loadType)) {
                    mKcList.addAll(shareListInfos);
                    pageNums[1] = pageNum;
                    myKcAdapter.notifyDataSetChanged();
                }
            } else {
                if (pageNum == 1) {
                    custom_null_layout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else
                    ToastUtils.shortShowStr(mContext, "暂无更多数据");
            }
        } else {
            // On a failed response the server's message is shown as is and the lists stay
            // untouched.
            ToastUtils.shortShowStr(mContext, shareListResponse.getMsg());
        }
    }

    @Override
    public void httpError(String errorMsg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.my_share_activity;
    }

    /**
     * Adapter over mWzList; each article row shows name, description, view count, star count,
     * publish time and a rounded cover image.
     */
    public class MyWzAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mWzList == null ? 0 : mWzList.size();
        }

        @Override
        public Object getItem(int position) {
            return mWzList.size() > 0 ? mWzList.get(position) : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, final ViewGroup parent) {
            final ViewHolder viewHolder;
            // Inflates a row only when no recycled view is given; the ViewHolder kept in the tag
            // avoids repeating findViewById on reuse.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.spjx_layout_item, null);
                viewHolder.img_tp = view.findViewById(R.id.img_tp);
                viewHolder.tv_name = view.findViewById(R.id.tv_name);
                viewHolder.tv_context = view.findViewById(R.id.tv_context);
                viewHolder.tv_ll_sum = view.findViewById(R.id.tv_ll_sum);
                viewHolder.tv_time = view.findViewById(R.id.tv_time);
                viewHolder.tv_sc_sum = view.findViewById(R.id.tv_sc_sum);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            ShareListInfo shareListInfo = mWzList.get(position);
            if (shareListInfo != null) {
                viewHolder.tv_name.setText(shareListInfo.getName());
                viewHolder.tv_context.setText(shareListInfo.getStDesc());
                viewHolder.tv_ll_sum.setText(String.format("%d", shareListInfo.getViewTimes()));
                viewHolder.tv_sc_sum.setText(String.format("%d", shareListInfo.getStarTimes()));
                // A null create time prints as an empty date rather than the text "null".
                viewHolder.tv_time.setText(String.format("发布时间：%s", shareListInfo.getCreateTime() == null ? "" : shareListInfo.getCreateTime()));
                Util.displayRoundedImgView(mContext, viewHolder.img_tp, shareListInfo.getCoverImgUrl(), R.mipmap.xtkc_icom);
            }
            return view;
        }

    }

    /**
     * Same pattern over mKcList with the course row layout, which has no view count or time;
     * tv_name is bound to the row's tv_title.
     */
    public class MyKcAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mKcList == null ? 0 : mKcList.size();
        }

        @Override
        public Object getItem(int position) {
            return mKcList.size() > 0 ? mKcList.get(position) : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, final ViewGroup parent) {
            final ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.kc_layout_item, null);
                viewHolder.img_tp = view.findViewById(R.id.img_tp);
                viewHolder.tv_name = view.findViewById(R.id.tv_title);
                viewHolder.tv_context = view.findViewById(R.id.tv_context);
                viewHolder.tv_sc_sum = view.findViewById(R.id.tv_sc_sum);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            ShareListInfo shareListInfo = mKcList.get(position);
            if (shareListInfo != null) {
                viewHolder.tv_name.setText(shareListInfo.getName());
                viewHolder.tv_context.setText(shareListInfo.getStDesc());
                viewHolder.tv_sc_sum.setText(String.format("%d", shareListInfo.getStarTimes()));
                Util.displayRoundedImgView(mContext, viewHolder.img_tp, shareListInfo.getCoverImgUrl(), R.mipmap.xtkc_icom);
            }
            return view;
        }

    }

    /**
     * Shared by both adapters; course rows leave tv_ll_sum and tv_time unset, and their getView
     * never touches them.
     */
    class ViewHolder {
        ImageView img_tp;
        TextView tv_name;
        TextView tv_context;
        TextView tv_ll_sum;
        TextView tv_time;
        TextView tv_sc_sum;
    }
}
