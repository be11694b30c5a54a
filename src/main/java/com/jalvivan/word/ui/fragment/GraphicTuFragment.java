/*
 * Shows a paged list of course entries and opens the tapped one in WebUrlActivity. initData builds
 * a CourseTreeBean request from pageNum and pageSize and hands it to the injected presenter. The
 * presenter answers through httpCallback or httpError, which stop the refresh and load-more
 * spinners and append rows to mList, the list MyAdapter draws from. Pull-to-refresh empties mList
 * and restarts at page 1, while load-more moves the page forward first. A tap is checked twice: a
 * user who is not logged in goes to NotLoginActivity, and one for whom pageTo is false goes to
 * VipActivity.
 */
package com.jalvivan.word.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpFragment;
import com.jalvivan.word.bean.CourseTreeBean;
import com.jalvivan.word.response.VideoCourseResponse;
import com.jalvivan.word.ui.activity.NotLoginActivity;
import com.jalvivan.word.ui.activity.VipActivity;
import com.jalvivan.word.ui.activity.WebUrlActivity;
import com.jalvivan.word.ui.fragment.contract.GraphicTutorialsFragmentContract;
import com.jalvivan.word.ui.fragment.presenter.GraphicTutorialsFragmentPresenter;
import com.jalvivan.word.utils.CommUtils;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.utils.ToastUtils;
import com.jalvivan.word.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GraphicTuFragment extends BaseMvpFragment<GraphicTutorialsFragmentPresenter> implements GraphicTutorialsFragmentContract.View {

    /**
     * Set from the binding activity in initViewAndData, and used by the adapter and click
     * handlers, so those depend on initViewAndData having run.
     */
    private Context mContext;
    /**
     * BindView fields are filled by GraphicTuFragment_ViewBinding, which writes them directly, so
     * they cannot be private.
     */
    @BindView(R.id.smoothRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    private MyAdapter myAdapter;
    /**
     * The adapter's only data source. Each successful page is appended to it, and only a refresh
     * clears it, so list positions index straight into it.
     */
    private List<VideoCourseResponse.VideoCourseBean> mList = new ArrayList<>();
    /**
     * Page index starts at 1. Refresh resets it to 1 and load-more increments it before each
     * request; a failed load-more takes it back.
     */
    private int pageNum = 1;
    /**
     * Each request asks for 10 rows.
     */
    private int pageSize = 10;
    private MySharedPreferences mySharedPreferences;

    @Override
    protected void initInject() {
        // Fills mPresenter through the component. initData calls mPresenter, so this must have
        // happened first.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.graphic_tu_layout;
    }

    @Override
    protected void initViewAndData() {
        mContext = getBindingActivity();
        CommUtils.setImmerseLayout(ll_view, getBindingActivity());
        // Preferences file "Shared", read by pageTo for membership values.
        mySharedPreferences = new MySharedPreferences(mContext, "Shared");
        // The adapter is created before initData runs, because httpCallback calls
        // notifyDataSetChanged on it.
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);
        initData();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears and redraws first, so old rows disappear while page 1 loads and the new
                // page is appended to an empty list rather than after stale rows.
                mList.clear();
                myAdapter.notifyDataSetChanged();
                pageNum = 1;
                initData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moved forward before the request. After page 1, the first load-more asks for
                // page 2, and a failure sets it back to 1.
                pageNum++;
                initData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CommUtils.isLogin(mContext)) {
                    if (pageTo()) {
                        VideoCourseResponse.VideoCourseBean bean = mList.get(position);
                        // An entry with no id shows the w_res message instead of opening.
                        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                            Intent intent = new Intent(mContext, WebUrlActivity.class);
                            // The url extra is the fixed value "tw", and the entry's id travels as
                            // resId.
                            intent.putExtra("url", "tw");
                            intent.putExtra("resId", bean.getId());
                            startActivity(intent);
                        } else {
                            ToastUtils.shortShowStr(mContext, getResources().getString(R.string.w_res));
                        }
                    } else {
                        Intent intent = new Intent(mContext, VipActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, NotLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds a new request on each call, with resType 1 and level 2 fixed and the page taken from
     * pageNum at call time, so callers set pageNum first.
     */
    private void initData() {
        CourseTreeBean courseTreeBean = new CourseTreeBean();
        CourseTreeBean.CourseTreeInfo courseTreeInfo = new CourseTreeBean.CourseTreeInfo();
        courseTreeInfo.setResType(1);
        courseTreeInfo.setLevel(2);
        courseTreeBean.setPageNum(pageNum);
        courseTreeBean.setPageSize(pageSize);
        courseTreeBean.setParam(courseTreeInfo);
        mPresenter.getCourseTree(courseTreeBean);
    }

    /**
     * Returns true unless the stored isOpenMember is "1". In that case it returns false if level
     * is empty, or if dueTime is non-empty and Util.timeCompare(dueTime) is 0 or less. Example:
     * isOpenMember "1", level "2", dueTime "" gives true, because an empty dueTime skips the
     * comparison.
     */
    public boolean pageTo() {
        String isOpenMember = (String) mySharedPreferences.getValue("isOpenMember", "");
        if ("1".equals(isOpenMember)) {
            String level = (String) mySharedPreferences.getValue("level", "");
            String dueTime = (String) mySharedPreferences.getValue("dueTime", "");
            if (TextUtils.isEmpty(level)) {
                return false;
            } else if (!TextUtils.isEmpty(dueTime) && Util.timeCompare(dueTime) <= 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void httpCallback(VideoCourseResponse response) {
        // Both spinners are stopped every time, because the callback cannot tell whether a refresh
        // or a load-more started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (response.isSuccess()) {
            List<VideoCourseResponse.VideoCourseBean> list = response.getList();
            // An empty or null page adds nothing. Only pages after the first show the message.
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                myAdapter.notifyDataSetChanged();
            } else {
                if (pageNum > 1) {
                    ToastUtils.shortShowStr(mContext, "暂无更多数据");
                }
            }
        } else {
            // A failed response shows the toast whatever the page. A failed load-more gives its
            // page back, so the next one asks for it again.
            ToastUtils.shortShowStr(mContext, "暂无更多数据");
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    /**
     * Stops both spinners and takes the page back, but leaves mList as it is and shows no message.
     */
    @Override
    public void httpError(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the analytics page; onPause closes it under the same name, so the two strings must
        // match.
        MobclickAgent.onPageStart("技巧推文Fragment");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("技巧推文Fragment");
    }

    /**
     * Holds the row's views, found once when the row is inflated and reused afterwards through the
     * view tag.
     */
    class ViewHolder {
        ImageView img_tp;
        TextView tv_name;
        TextView tv_ll_sum;
        TextView tv_time;
        TextView tv_sc_sum;
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            if (mList.size() > 0) {
                return mList.get(position);
            } else {
                return 0;
            }
        }

        @Override
        public long getItemId(int position) {
            // A row's id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when no recycled view is passed in. Otherwise the holder
            // stored in its tag is reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.sy_jqtw_layout_item, null);
                viewHolder.img_tp = convertView.findViewById(R.id.img_tp);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                viewHolder.tv_ll_sum = convertView.findViewById(R.id.tv_ll_sum);
                viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
                viewHolder.tv_sc_sum = convertView.findViewById(R.id.tv_sc_sum);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_ll_sum.setTextColor(getResources().getColor(R.color.text_FF80));
            viewHolder.tv_sc_sum.setTextColor(getResources().getColor(R.color.text_FF80));
            VideoCourseResponse.VideoCourseBean bean = mList.get(position);
            if (bean != null) {
                Util.displayRoundedImgView(mContext, viewHolder.img_tp, bean.getCoverImgUrl(), R.mipmap.spjx);
                viewHolder.tv_name.setText(bean.getName());
                // The %d format needs integer counts from getViewTimes and getStarTimes.
                viewHolder.tv_ll_sum.setText(String.format("%d", bean.getViewTimes()));
                viewHolder.tv_sc_sum.setText(String.format("%d", bean.getStarTimes()));
                // A null create time leaves only the label with nothing after it.
                viewHolder.tv_time.setText(String.format("发布时间：%s", bean.getCreateTime() == null ? "" : bean.getCreateTime()));
            }
            return convertView;
        }
    }
}
