/*
 * Hosts three course tabs in a ViewPager linked to a TabLayout. Titles and child fragments are
 * kept in two parallel lists that MyViewPagerAdapter reads by position. The starting tab comes
 * from the "selectType" argument, and KcmlTypeBean events on EventBus later switch tabs using the
 * same three type strings. The fragment registers with EventBus when its view is built and
 * unregisters in onDestroyView, so events move the pager only while the view exists. Its presenter
 * callbacks are empty.
 */
package com.jalvivan.word.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpFragment;
import com.jalvivan.word.bean.KcmlTypeBean;
import com.jalvivan.word.response.VideoCourseResponse;
import com.jalvivan.word.ui.fragment.contract.VideoCourseFragmentContract;
import com.jalvivan.word.ui.fragment.presenter.VideoCourseFragmentPresenter;
import com.jalvivan.word.utils.CommUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class VideoJcFragment extends BaseMvpFragment<VideoCourseFragmentPresenter> implements VideoCourseFragmentContract.View {

    //Tab：标题
    private List<String> titles = new ArrayList<>();
    //Tab：内容
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    @Override
    protected int getLayout() {
        return R.layout.video_jc_layout;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initViewAndData() {
        // Titles must stay in the same order as the fragments added below, since getPageTitle and
        // getItem use the same position. A recreated view starts both lists over.
        titles.clear();
        fragments.clear();
        titles.add("小白起步");
        titles.add("进阶之路");
        titles.add("终极巅峰");
        CommUtils.setImmerseLayout(ll_view, getBindingActivity());
        // Paired with unregister in onDestroyView. greenrobot EventBus rejects a second register
        // of the same subscriber, so this pairing lets a recreated view register again.
        EventBus.getDefault().register(this);

        CutTheHitFragment cutTheHitFragment = new CutTheHitFragment();
        MediaEditorFragment mediaEditorFragment = new MediaEditorFragment();
        QuickShearFragment quickShearFragment = new QuickShearFragment();

        // 将fragment装进列表中
        fragments.add(cutTheHitFragment);
        fragments.add(mediaEditorFragment);
        fragments.add(quickShearFragment);
        // The child fragment manager is used because the pages live inside this fragment.
        // FragmentPagerAdapter calls getItem only for positions that manager does not already
        // hold.
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // Tabs are built from the adapter's getPageTitle, so they follow the order of titles.
        tabLayout.setupWithViewPager(viewPager);

        // 获取传递的值
        setCurrentItem();
    }

    @Override
    public void httpCallback(VideoCourseResponse response) {

    }

    @Override
    public void httpError(String errorMessage) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程目录Fragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("课程目录Fragment");
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KcmlTypeBean kcmlTypeBean) {
        // ThreadMode.MAIN delivers on the main thread, so the pager can be changed here. Example:
        // "bgyx" selects position 2, the QuickShearFragment tab. An empty or unknown type leaves
        // the tab unchanged.
        if (!TextUtils.isEmpty(kcmlTypeBean.getKcmlType())) {
            if ("jcdq".equals(kcmlTypeBean.getKcmlType())) {
                viewPager.setCurrentItem(0);
            } else if ("jjbb".equals(kcmlTypeBean.getKcmlType())) {
                viewPager.setCurrentItem(1);
            } else if ("bgyx".equals(kcmlTypeBean.getKcmlType())) {
                viewPager.setCurrentItem(2);
            }
        }
    }

    /**
     * 获取传递的值
     */
    private void setCurrentItem() {
        // With no arguments or an unmatched selectType, the pager stays on its first page.
        if (getArguments() != null) {
            String selectType = getArguments().getString("selectType");
            if ("jcdq".equals(selectType)) {
                viewPager.setCurrentItem(0);
            } else if ("jjbb".equals(selectType)) {
                viewPager.setCurrentItem(1);
            } else if ("bgyx".equals(selectType)) {
                viewPager.setCurrentItem(2);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching a pager whose view is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Tab切换内容的适配器
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages come from the fragments list and titles from titles, both indexed by the same
         * position.
         */
        public MyViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
