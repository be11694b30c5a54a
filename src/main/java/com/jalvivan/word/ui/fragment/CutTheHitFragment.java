/*
 * Shows a course catalogue as a list of chapters, where a chapter can be expanded to show its
 * nodes and a node opens the video details screen. The course tree loads once, when the view is
 * ready and the page is visible. It then selects the first chapter and requests that chapter's
 * nodes, so the two requests run in sequence. mList holds the chapters and nodeList holds the
 * nodes of the one expanded chapter. A single ItemAdapter over nodeList is shared by every chapter
 * row. A node tap is checked for login and membership and leads to the login screen, the VIP
 * screen or the video.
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

public class CutTheHitFragment extends BaseMvpFragment<CutTheHitFragmentPresenter>
        implements CutTheHitFragmentContract.View {
    private Context mContext;
    private MySharedPreferences mySharedPreferences;
    /**
     * The chapters, in server order, are filled once by the course tree callback. Their selected
     * flag decides which row is expanded.
     */
    private List<VideoCourseResponse.VideoCourseBean> mList = new ArrayList<>();
    /**
     * The nodes of the expanded chapter, and this list is also what a node tap's index refers to.
     */
    private List<NodeListResponse.NodeListBean> nodeList = new ArrayList<>();
    private MyAdapter myAdapter;
    private ItemAdapter itemAdapter;

    @BindView(R.id.listView)
    ListView listView;

    public CutTheHitFragment() {
    }

    /**
     * setParam needs all three flags: the page is visible, the views are built, and nothing has
     * loaded yet.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.cut_the_hit_layout;
    }

    @Override
    protected void initViewAndData() {
        mContext = getBindingActivity();
        mySharedPreferences = new MySharedPreferences(mContext, "Shared");
        itemAdapter = new ItemAdapter();
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);
        // If the visibility hint arrived before the views existed, setParam found isInit false and
        // did nothing. This call then starts the load.
        isInit = true;
        setParam();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can come before initViewAndData, and setParam then waits for isInit.
        isVisible = isVisibleToUser;
        setParam();
    }

    private void setParam() {
        if (isInit && !isLoadOver && isVisible) {
            // Set before loading, so this instance loads the course tree only once, however often
            // it becomes visible. A failed load clears it again.
            isLoadOver = true;
            // 调用加载数据的方法
            initData();
        }
    }

    /**
     * Returns true when the user may open a video. When isOpenMember is not "1", everyone may.
     * When it is "1", a non-empty level is required, together with an empty dueTime or a positive
     * Util.timeCompare(dueTime). For example, isOpenMember "1", level "2" and dueTime "" gives
     * true, while level "" gives false whatever the dueTime.
     */
    public boolean pageTo() {
        String isOpenMember = (String) mySharedPreferences.getValue("isOpenMember", "");
        if ("1".equals(isOpenMember)) {
            String level = (String) mySharedPreferences.getValue("level", "");
            String dueTime = (String) mySharedPreferences.getValue("dueTime", "");
            if (!TextUtils.isEmpty(level)) {
                if (TextUtils.isEmpty(dueTime) || Util.timeCompare(dueTime) > 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 加载数据
     */
    private void initData() {
        //课程目录
        KcmlBean kcmlBean = new KcmlBean();
        // The presenter's answer arrives in httpCallback(VideoCourseResponse).
        kcmlBean.setParam(new KcmlBean.KcmlInfo(0, 1, 1));
        mPresenter.getCourseTree(kcmlBean);
    }

    /**
     * Requests the nodes under parentId, and the answer arrives in httpCallback(NodeListResponse).
     */
    private void initNodeData(String parentId) {
        NodeListBean nodeListBean = new NodeListBean();
        nodeListBean.setParam(new NodeListBean.NodeListInfo(parentId));
        mPresenter.getNodeList(nodeListBean);
    }

    @Override
    public void httpCallback(VideoCourseResponse response) {
        if (response.isSuccess()) {
            List<VideoCourseResponse.VideoCourseBean> list = response.getList();
            // A successful but empty list leaves isLoadOver set, so the tree is not requested
            // again.
            if (list != null && list.size() > 0) {
                // The first chapter is marked selected before its nodes are requested, because the
                // node callback keeps only nodes whose parent is a selected chapter in mList.
                list.get(0).setSelcet(true);
                initNodeData(list.get(0).getId());
                mList.addAll(list);
                myAdapter.notifyDataSetChanged();
            }
        } else {
            isLoadOver = false;
        }
    }

    @Override
    public void httpCallback(NodeListResponse response) {
        if (response.isSuccess()) {
            List<NodeListResponse.NodeListBean> list = response.getList();
            if (list != null && list.size() > 0) {
                // Only appends here. The chapter click clears nodeList before it requests new
                // nodes, and the first load starts from an empty list. Nodes of a chapter that is
                // no longer the expanded one are dropped.
                for (VideoCourseResponse.VideoCourseBean chapter : mList) {
                    if (chapter != null && chapter.isSelcet() && TextUtils.equals(chapter.getId(), list.get(0).getParentId())) {
                        nodeList.addAll(list);
                    }
                }
            }
            // Refreshes the shared node list even when the list is empty.
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpError(String errorMsg) {
        // Before the course tree arrives only its request can fail; the page loads it again the
        // next time it is shown.
        if (mList.isEmpty()) {
            isLoadOver = false;
        }
        ToastUtils.shortShowStr(mContext, errorMsg);
    }

    /**
     * Outer adapter over mList. Each row shows a chapter and, when the chapter is selected, an
     * embedded node list.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the ViewHolder stored in the view's tag, so everything
            // below must be set again on every bind.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.video_fitem_list, null);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_context = convertView.findViewById(R.id.tv_context);
                holder.img_zk = convertView.findViewById(R.id.img_zk);
                holder.fl_view = convertView.findViewById(R.id.fl_view);
                holder.noScrollListView = convertView.findViewById(R.id.noScrollListView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            VideoCourseResponse.VideoCourseBean videoCourseBean = mList.get(position);
            if (videoCourseBean != null) {
                holder.tv_name.setText(videoCourseBean.getName());
                holder.tv_context.setText(videoCourseBean.getStDesc());

                // The expanded or collapsed state comes only from the chapter's selected flag,
                // never from the recycled view.
                if (videoCourseBean.isSelcet()) {
                    holder.noScrollListView.setVisibility(View.VISIBLE);
                    holder.img_zk.setImageResource(R.mipmap.kcml_x);
                } else {
                    holder.noScrollListView.setVisibility(View.GONE);
                    holder.img_zk.setImageResource(R.mipmap.kcml_s);
                }
            }

            // Every row gets the same ItemAdapter, and hidden rows just keep it at GONE.
            holder.noScrollListView.setAdapter(itemAdapter);

            // The listener is replaced on each bind, so a recycled row never acts on an old
            // position.
            holder.noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int nodeIndex, long id) {
                    // A logged-out user goes to the login screen and a member without access goes
                    // to the VIP screen. Only a user who passes both checks reaches the video.
                    if (CommUtils.isLogin(mContext)) {
                        if (pageTo()) {
                            // nodeIndex indexes nodeList, the nodes of the expanded chapter,
                            // not mList.
                            String resId = nodeList.get(nodeIndex).getId();
                            String parentId = nodeList.get(nodeIndex).getParentId();
                            Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                            intent.putExtra("resId", resId);
                            intent.putExtra("parentId", parentId);
                            // pos is the node's index within nodeList, so it counts within the
                            // chapter and not across all nodes.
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

            holder.fl_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing only hides the list and keeps nodeList. Expanding deselects
                    // every other chapter, clears nodeList and fetches this chapter's nodes, so at
                    // most one chapter is open.
                    if (mList.get(position).isSelcet()) {
                        // Collapsing needs no request, and reopening the same chapter later
                        // fetches its nodes again.
                        mList.get(position).setSelcet(false);
                    } else {
                        mList.get(position).setSelcet(true);
                        for (int i = 0; i < mList.size(); i++) {
                            if (i != position) {
                                mList.get(i).setSelcet(false);
                            }
                        }
                        nodeList.clear();
                        VideoCourseResponse.VideoCourseBean videoCourseBean = mList.get(position);
                        if (videoCourseBean != null) {
                            initNodeData(videoCourseBean.getId());
                        }
                    }
                    // Redraws every row, so the other chapters collapse on screen at once.
                    myAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Inner adapter over nodeList, shared by every chapter row.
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
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.video_item_list, null);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null node leaves the recycled row showing its previous text.
            NodeListResponse.NodeListBean nodeListBean = nodeList.get(position);
            if (nodeListBean != null) {
                holder.tv_name.setText(nodeListBean.getName());
            }
            return convertView;
        }
    }

    /**
     * Both adapters use this holder. ItemAdapter fills only tv_name, while MyAdapter fills every
     * field.
     */
    class ViewHolder {
        TextView tv_name;
        FrameLayout fl_view;
        ImageView img_zk;
        TextView tv_context;
        NoScrollListView noScrollListView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng pairs onPageStart with the onPageEnd in onPause by their page name, so both must
        // use the same string.
        MobclickAgent.onPageStart("基础教程Fragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("基础教程Fragment");
    }
}
