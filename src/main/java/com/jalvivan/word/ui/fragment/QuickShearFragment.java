/*
 * Shows a two-level course catalogue. The course-tree request fills mList, marks the first course
 * as selected and requests that course's nodes into nodeList. MyAdapter draws one row per course,
 * and the expanded row's inner list draws nodeList through ItemAdapter. Loading goes through
 * setParam, which both initViewAndData and setUserVisibleHint call, so the first request waits
 * until the view is ready and the page is visible. Tapping a course row changes the selection and
 * requests nodes again. Tapping a node checks login and then pageTo before opening the video,
 * membership or login page.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpFragment;
import com.jalvivan.word.bean.KcmlBean;
import com.jalvivan.word.bean.NodeListBean;
import com.jalvivan.word.response.NodeListResponse;
import com.jalvivan.word.response.VideoCourseResponse;
import com.jalvivan.word.ui.activity.NotLoginActivity;
import com.jalvivan.word.ui.activity.VideoDetailsActivity;
import com.jalvivan.word.ui.activity.VipActivity;
import com.jalvivan.word.ui.fragment.contract.CutTheHitFragmentContract;
import com.jalvivan.word.ui.fragment.presenter.CutTheHitFragmentPresenter;
import com.jalvivan.word.utils.CommUtils;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.utils.NoScrollListView;
import com.jalvivan.word.utils.ToastUtils;
import com.jalvivan.word.utils.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Lists courses as expandable rows; the expanded row shows its nodes from nodeList, and all
 * rows share one itemAdapter, so only one row's nodes exist at a time.
 */
public class QuickShearFragment extends BaseMvpFragment<CutTheHitFragmentPresenter> implements CutTheHitFragmentContract.View {

    /**
     * Bound by ButterKnife from the layout given by getLayout; it hosts one row per entry of
     * mList.
     */
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Courses appended by httpCallback(VideoCourseResponse). Each course's isSelcet flag decides
     * whether its row is expanded, and a row tap leaves at most one flag set.
     */
    private List<VideoCourseResponse.VideoCourseBean> mList = new ArrayList<>();

    /**
     * Nodes of the selected course only. A row tap that selects another course clears it,
     * httpCallback(NodeListResponse) refills it, and ItemAdapter reads it directly.
     */
    private List<NodeListResponse.NodeListBean> nodeList = new ArrayList<>();

    /**
     * The binding activity, used to inflate rows, open preferences, show toasts and build intents.
     */
    private Context mContext;

    private MyAdapter myAdapter;
    /**
     * A single ItemAdapter that every row's inner list is given.
     */
    private ItemAdapter itemAdapter;


    /**
     * Preferences named "Shared"; pageTo reads the membership values from them.
     */
    MySharedPreferences mySharedPreferences;

    @Override
    protected int getLayout() {
        return R.layout.cut_the_hit_layout;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mContext = getBindingActivity();
        mySharedPreferences = new MySharedPreferences(mContext, "Shared");
        itemAdapter = new ItemAdapter();
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);
        // isInit is set before setParam, so a page already marked visible loads here. Otherwise
        // loading waits for setUserVisibleHint(true).
        isInit=true;
        setParam();
    }

    //是否已被加载过一次，第二次就不再去请求数据了
    public boolean isLoadOver = false;
    /**
     * The last value passed to setUserVisibleHint. It stays false until that first call, so a page
     * never reported as visible does not load.
     */
    public boolean isVisible = false;
    /**
     * Set once the view and both adapters exist; until then setParam returns at once.
     */
    public boolean isInit = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before initViewAndData, which is why setParam also checks isInit.
        isVisible = isVisibleToUser;
        setParam();
    }

    private void setParam() {
        // Loads only once, and only after init while the page is visible; isLoadOver is set before
        // the request so later visibility changes request again only after a failed load.
        if (!isInit || isLoadOver || !isVisible) {
            return;
        }
        isLoadOver = true;
        initData();
    }

    /**
     * 获取页面的跳转权限
     */
    public boolean pageTo() {
        // Access is allowed whenever isOpenMember is not "1". Otherwise it needs a non-empty
        // level, and a non-empty dueTime for which Util.timeCompare gives zero or less denies
        // access. Example: isOpenMember "1", level "2" and an empty dueTime returns true; an empty
        // level returns false whatever dueTime holds.
        boolean isOpenMember = "1".equals(mySharedPreferences.getValue("isOpenMember", ""));
        //会员功能开启时才校验
        if (isOpenMember) {
            String level = (String) mySharedPreferences.getValue("level", "");
            String dueTime = (String) mySharedPreferences.getValue("dueTime", "");
            //判断是否是会员等级
            if (TextUtils.isEmpty(level)) {
                return false;
            }
            //判断是否过期
            if (!TextUtils.isEmpty(dueTime) && Util.timeCompare(dueTime) <= 0) {
                return false;
            }
        }
        return true;
    }

    private void initData() {
        KcmlBean kcmlBean = new KcmlBean();
        // The reply arrives in httpCallback(VideoCourseResponse).
        kcmlBean.setParam(new KcmlBean.KcmlInfo(0,3,1));
        mPresenter.getCourseTree(kcmlBean);
    }

    private void initNodeData(String parentId) {
        NodeListBean nodeListBean = new NodeListBean();
        // The reply arrives in httpCallback(NodeListResponse), which keeps it only if parentId
        // still belongs to the selected course.
        nodeListBean.setParam(new NodeListBean.NodeListInfo(parentId));
        mPresenter.getNodeList(nodeListBean);
    }


    @Override
    public void httpCallback(VideoCourseResponse response) {
        if (response.isSuccess()) {
            List<VideoCourseResponse.VideoCourseBean> list = response.getList();
            if (list != null && list.size() > 0) {
                // The first course starts expanded and its nodes are requested right away, so they
                // show without a tap. An empty or null list adds nothing and leaves isLoadOver
                // true, so the page does not request the tree again.
                list.get(0).setSelcet(true);
                initNodeData(list.get(0).getId());
                mList.addAll(list);
                myAdapter.notifyDataSetChanged();
            }
        } else {
            // Clearing the flag lets the next setParam call, for example on becoming visible
            // again, repeat the request.
            isLoadOver = false;
        }
    }

    @Override
    public void httpCallback(NodeListResponse response) {
        if (response.isSuccess()) {
            List<NodeListResponse.NodeListBean> list = response.getList();
            if (list != null && list.size() > 0) {
                // Nodes of a course that is no longer the expanded one are dropped.
                for (VideoCourseResponse.VideoCourseBean chapter : mList) {
                    // The first node's parentId decides for the whole batch. Example: tap course A
                    // and then course B before A's nodes arrive. A's batch fails here because only
                    // B is selected, and B's batch is added when it comes. If no course is
                    // selected, every batch is dropped.
                    if (chapter != null && chapter.isSelcet() && TextUtils.equals(chapter.getId(), list.get(0).getParentId())) {
                        nodeList.addAll(list);
                    }
                }
            }
            // Notifies even on an empty result, so a nodeList cleared by a row tap redraws as
            // empty.
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpError(String errorMessage) {
        // Before the course tree arrives only its request can fail; the page loads it again the
        // next time it is shown.
        if (mList.isEmpty()) {
            isLoadOver = false;
        }
        // Every error is shown as a toast, including failed node requests, which do not reset
        // isLoadOver.
        ToastUtils.shortShowStr(mContext, errorMessage);
    }


    /**
     * Row holder shared by both adapters. MyAdapter fills every field, while ItemAdapter sets only
     * tv_name.
     */
    class ViewHolder {
        public ImageView img_zk;

        public TextView tv_name;

        public TextView tv_context;

        public FrameLayout fl_view;

        public NoScrollListView noScrollListView;
    }

    /**
     * Draws one row per course in mList. The selected row shows its inner list and the kcml_x
     * icon, and the other rows hide the list and show kcml_s.
     */
    public class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.video_fitem_list, null);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_context = convertView.findViewById(R.id.tv_context);
                holder.img_zk = convertView.findViewById(R.id.img_zk);
                holder.fl_view = convertView.findViewById(R.id.fl_view);
                holder.noScrollListView = convertView.findViewById(R.id.noScrollListView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            VideoCourseResponse.VideoCourseBean courseBean = mList.get(position);
            if (courseBean != null) {
                holder.tv_name.setText(courseBean.getName());
                holder.tv_context.setText(courseBean.getStDesc());
                if (courseBean.isSelcet()) {
                    holder.noScrollListView.setVisibility(View.VISIBLE);
                    holder.img_zk.setImageResource(R.mipmap.kcml_x);
                } else {
                    holder.noScrollListView.setVisibility(View.GONE);
                    holder.img_zk.setImageResource(R.mipmap.kcml_s);
                }
            }
            // Every row's inner list shares itemAdapter, so nodes appear only under the row whose
            // list is VISIBLE. Collapsed rows hide the same data with GONE.
            holder.noScrollListView.setAdapter(itemAdapter);
            holder.noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int nodeIndex, long id) {
                    // Login is checked first, so a user who is not logged in reaches
                    // NotLoginActivity whatever pageTo would return.
                    if (CommUtils.isLogin(mContext)) {
                        if (pageTo()) {
                            // nodeIndex indexes nodeList, which holds only the nodes of the
                            // currently expanded course.
                            String resId = nodeList.get(nodeIndex).getId();
                            String parentId = nodeList.get(nodeIndex).getParentId();
                            Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                            intent.putExtra("resId", resId);
                            intent.putExtra("parentId",parentId);
                            // pos is the index within the selected course's nodes, not within all
                            // courses.
                            intent.putExtra("pos", nodeIndex);
                            startActivity(intent);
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
            // Example with rows A (selected), B and C: tapping C selects C and clears A and B. It
            // then empties nodeList and requests C's nodes, so C expands with an empty list until
            // the reply arrives. Tapping C again only collapses it.
            holder.fl_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //二级单独开始收缩效果
                    if (mList.get(position).isSelcet()) {
                        // Tapping the expanded row only collapses it; nodeList is kept and nothing
                        // is requested.
                        mList.get(position).setSelcet(false);
                    } else {
                        mList.get(position).setSelcet(true);
                        //其他父布局全关掉
                        for (int i = 0; i < mList.size(); i++) {
                            if (i != position) {
                                mList.get(i).setSelcet(false);
                            }
                        }
                        //1、点击二级课程文件
                        //2、请求三级数据
                        nodeList.clear();
                        // nodeList was emptied just above so the new row never shows the
                        // previous course's nodes; httpCallback refills it.
                        VideoCourseResponse.VideoCourseBean bean = mList.get(position);
                        if (bean != null) {
                            initNodeData(bean.getId());
                        }
                    }
                    // Redraws every row so each expand icon and list visibility follows the new
                    // flags.
                    myAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }


    /**
     * Draws nodeList. Its positions are the indices the node click handler uses to read nodeList.
     */
    public class ItemAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return nodeList.size();
        }

        @Override
        public Object getItem(int position) {
            return nodeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // Node rows use their own layout and fill only tv_name in the shared holder.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.video_item_list, null);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            NodeListResponse.NodeListBean nodeListBean = nodeList.get(position);
            if (nodeListBean != null) {
                holder.tv_name.setText(nodeListBean.getName());
            }
            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing. onPause ends the page with the same name so the start and end match.
        MobclickAgent.onPageStart("办公优选Fragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("办公优选Fragment");
    }
}
