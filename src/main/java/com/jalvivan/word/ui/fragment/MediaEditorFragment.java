/*
 * Shows a list of courses in which one course at a time can be expanded to list its nodes. Tapping
 * a node sends the user to a video page, a membership page or a login page. The course tree is
 * requested once, after the view is set up and the page is visible. Its reply selects the first
 * course and requests that course's nodes. The presenter answers through the two httpCallback
 * methods and httpError. Every row shares one ItemAdapter over nodeList, which holds only the
 * nodes of the currently selected course.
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

public class MediaEditorFragment extends BaseMvpFragment<CutTheHitFragmentPresenter> implements CutTheHitFragmentContract.View {
    private Context mContext;
    private MySharedPreferences mySharedPreferences;

    @BindView(R.id.listView)
    ListView listView;
    /**
     * Courses in list order. Each bean's select flag decides which row is expanded, and the click
     * handler keeps at most one flag set.
     */
    private List<VideoCourseResponse.VideoCourseBean> mList = new ArrayList<>();
    /**
     * Nodes of the selected course only. The list is emptied when another course is expanded and
     * filled by httpCallback(NodeListResponse).
     */
    private List<NodeListResponse.NodeListBean> nodeList = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * One instance is set on the nested list of every row, so each expanded row shows the same
     * nodeList.
     */
    private ItemAdapter itemAdapter;

    /**
     * Set from setUserVisibleHint. Together with isInit it gates the first load in setParam.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    /**
     * True from the moment the course tree is requested, which stops setParam from sending the
     * request again.
     */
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

        // Set only after the adapters exist, because setParam may start a request whose reply
        // notifies them.
        isInit = true;
        setParam();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before initViewAndData. In that case setParam returns early because isInit
        // is false, and the load starts from initViewAndData instead.
        this.isVisible = isVisibleToUser;
        setParam();
    }

    /**
     * Both entry points call this, so the load starts on whichever of the two conditions is met
     * last. isLoadOver is set before initData, so a later visibility change does not send a second
     * request unless the first one failed.
     */
    private void setParam() {
        if (!isInit || isLoadOver) {
            return;
        }

        if (!isVisible) {
            return;
        }
        isLoadOver = true;
        initData();
    }

    /**
     * Returns whether the user may open a node. When the membership flag is not "1", every user
     * may. When it is "1", an empty level denies access and an empty due time allows it. Otherwise
     * access depends on Util.timeCompare(dueTime) being positive. For example, flag "1", a
     * non-empty level and an empty dueTime gives true.
     */
    public boolean pageTo() {
        String isOpenMember = (String) mySharedPreferences.getValue("isOpenMember", "");
        if ("1".equals(isOpenMember)) {
            String level = (String) mySharedPreferences.getValue("level", "");
            String dueTime = (String) mySharedPreferences.getValue("dueTime", "");
            if(TextUtils.isEmpty(level)) {
                return false;
            }
            if(TextUtils.isEmpty(dueTime)){
                return true;
            } else if(Util.timeCompare(dueTime) > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Asks the presenter for the course tree. The reply comes back in
     * httpCallback(VideoCourseResponse).
     */
    private void initData() {
        KcmlBean kcmlBean = new KcmlBean();
        kcmlBean.setParam(new KcmlBean.KcmlInfo(0, 2, 1));
        mPresenter.getCourseTree(kcmlBean);
    }

    /**
     * Requests the nodes under one course. The reply comes back in httpCallback(NodeListResponse),
     * which checks the parent id against the selected course.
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
            if (list != null && list.size() > 0) {
                // The first course is marked selected and its nodes are requested, so the page
                // opens with that course expanded.
                list.get(0).setSelcet(true);
                initNodeData(list.get(0).getId()); //请求单课程第一个下面的列表内容
                // Appended rather than replaced. The isLoadOver guard keeps this to one successful
                // load.
                mList.addAll(list);
                myAdapter.notifyDataSetChanged();
            }
        } else {
            // A failed reply clears the flag, so setParam loads again on the next visibility
            // change.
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
                    // Only the first node's parent id is checked, so the whole batch is kept or
                    // dropped together. For example, if course A was collapsed and B expanded
                    // before A's reply, A's nodes match no selected course and are ignored.
                    if (chapter != null && chapter.isSelcet() && TextUtils.equals(chapter.getId(), list.get(0).getParentId())) {
                        nodeList.addAll(list);
                    }
                }
            }
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpError(String error) {
        // Before the course tree arrives only its request can fail; the page loads it again the
        // next time it is shown.
        if (mList.isEmpty()) {
            isLoadOver = false;
        }
        // The toast is shown for a failure of either request.
        ToastUtils.shortShowStr(mContext, error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd under the same page name so the analytics library can time the
        // page.
        MobclickAgent.onPageStart("进阶必备Fragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("进阶必备Fragment");
    }

    /**
     * Course rows. Each shows a name, a description and an arrow image for its state, with the
     * shared node list visible only while the course is selected.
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            View view;
            final ViewHolder viewHolder;
            // Rows are recycled through a ViewHolder stored as the view's tag, so findViewById
            // runs only when a row is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.video_fitem_list, null);
                viewHolder.tv_name = view.findViewById(R.id.tv_name);
                viewHolder.tv_context = view.findViewById(R.id.tv_context);
                viewHolder.img_zk = view.findViewById(R.id.img_zk);
                viewHolder.fl_view = view.findViewById(R.id.fl_view);
                viewHolder.noScrollListView = view.findViewById(R.id.noScrollListView);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            VideoCourseResponse.VideoCourseBean videoCourseBean = mList.get(position);
            if (videoCourseBean != null) {
                viewHolder.tv_name.setText(videoCourseBean.getName());
                viewHolder.tv_context.setText(videoCourseBean.getStDesc());
                if(videoCourseBean.isSelcet()){
                    viewHolder.noScrollListView.setVisibility(View.VISIBLE);
                    viewHolder.img_zk.setImageResource(R.mipmap.kcml_x);
                }else{
                    viewHolder.noScrollListView.setVisibility(View.GONE);
                    viewHolder.img_zk.setImageResource(R.mipmap.kcml_s);
                }
            }
            // Set on every bind, so every row's nested list points at the same adapter and data.
            // Only the visibility differs between rows.
            viewHolder.noScrollListView.setAdapter(itemAdapter);
            // The listener is recreated on each bind. It checks login first, then pageTo, and only
            // then opens the video with the node's id, parent id and index.
            viewHolder.noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int nodeIndex, long id) {
                    //看视频资源点击
                    boolean islogin = CommUtils.isLogin(mContext);
                    if(islogin){
                        //已经登录，判断是否已经购买权益
                        boolean isBuy = pageTo();
                        if(isBuy){
                            // nodeIndex indexes nodeList, which holds the nodes of the selected
                            // course only.
                            String resId = nodeList.get(nodeIndex).getId();
                            String parentId = nodeList.get(nodeIndex).getParentId();
                            Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                            intent.putExtra("resId", resId);
                            intent.putExtra("parentId", parentId);
                            intent.putExtra("pos", nodeIndex);
                            startActivity(intent);
                        }else{
                            //跳转权益购买页
                            Intent intent = new Intent(mContext, VipActivity.class);
                            startActivity(intent);
                        }
                    }else{
                        //跳转未登录
                        Intent intent = new Intent(mContext, NotLoginActivity.class);
                        startActivity(intent);
                    }
                }
            });

            // Toggles this course. Collapsing leaves nodeList as it is. Expanding deselects every
            // other course, empties nodeList and requests the new course's nodes.
            viewHolder.fl_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mList.get(position).isSelcet()){
                        mList.get(position).setSelcet(false);
                    }else{
                        mList.get(position).setSelcet(true);
                        for(int i = 0; i < mList.size(); i++){
                            if(i != position){
                                mList.get(i).setSelcet(false);
                            }
                        }
                        nodeList.clear(); //清空数据
                        VideoCourseResponse.VideoCourseBean videoCourseBean = mList.get(position);
                        if(videoCourseBean != null) {
                            initNodeData(videoCourseBean.getId()); //请求文件夹下面的列表内容
                        }
                    }
                    // Redraws all rows so the old course collapses and the new one expands at
                    // once, with an empty node list until the reply arrives.
                    myAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_context;
            FrameLayout fl_view;
            ImageView img_zk;
            NoScrollListView noScrollListView;
        }
    }

    /**
     * Node rows for the nested lists. The adapter reads nodeList at draw time, so it shows
     * whatever that list holds when notified.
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            View view;
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.video_item_list, null);
                viewHolder.tv_name = view.findViewById(R.id.tv_name);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            NodeListResponse.NodeListBean nodeListBean = nodeList.get(position);
            if (nodeListBean != null) {
                viewHolder.tv_name.setText(nodeListBean.getName());
            }
            return view;
        }

        class ViewHolder {
            TextView tv_name;
        }
    }
}
