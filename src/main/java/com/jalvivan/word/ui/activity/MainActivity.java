/*
 * Hosts four bottom tabs, each shown as a fragment in R.id.fragment_container, and switches
 * between them on tab taps or on a "switch_directory" broadcast. Both paths first call
 * unselected() to grey every tab, then highlight one tab and call addFragment. addFragment finds
 * the fragment by its class-name tag, creates or shows it, and hides all the others in one
 * transaction. onCreate binds the views, shows the home tab, stores a uuid once and registers the
 * receiver, which onDestroy unregisters. The back key sends the app to the home screen instead of
 * finishing it.
 */
package com.jalvivan.word.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseActivity;
import com.jalvivan.word.base.BaseFragment;
import com.jalvivan.word.bean.KcmlTypeBean;
import com.jalvivan.word.ui.fragment.GraphicTuFragment;
import com.jalvivan.word.ui.fragment.HomeFragment;
import com.jalvivan.word.ui.fragment.MineFragment;
import com.jalvivan.word.ui.fragment.VideoJcFragment;
import com.jalvivan.word.utils.CommUtils;
import com.jalvivan.word.utils.MySharedPreferences;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {


    /**
     * Set to this in onCreate before the receiver is registered; the receiver uses it to load
     * drawables and colours.
     */
    private Context mContext;
    /**
     * 首页
     */
    @BindView(R.id.nav_home)
    public TextView navHome;
    /**
     * 视频课程
     */
    @BindView(R.id.nav_message)
    public TextView navMessage;
    /**
     * 我的
     */
    @BindView(R.id.nav_mine)
    public TextView navMine;
    /**
     * 图文教程
     */
    @BindView(R.id.nav_conference)
    public TextView navConference;
    /**
     * 首页
     */
    @BindView(R.id.img_home)
    public ImageView imgHome;
    /**
     * 视频课程
     */
    @BindView(R.id.img_message)
    public ImageView imgMessage;
    /**
     * 我的
     */
    @BindView(R.id.img_mine)
    public ImageView imgMine;
    /**
     * 图文教程
     */
    @BindView(R.id.img_zh)
    public ImageView imgConference;


    /**
     * Only the class of each of these reaches addFragment. The fragment actually shown is the one
     * found by tag, or a new instance made by reflection, not these objects.
     */
    private HomeFragment homeFragment;
    private VideoJcFragment videoCourseFragment;
    private GraphicTuFragment graphicTutorialsFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        ButterKnife.bind(this);
        if (getSupportFragmentManager().getFragments().size() > 0) {
            getSupportFragmentManager().getFragments().clear();
        }
        // Home is the starting tab.
        homeFragment = new HomeFragment();
        addFragment(getSupportFragmentManager(), homeFragment.getClass(), R.id.fragment_container, null);
        // A device id is written under "uuid" in the "Shared" preferences only when none is saved
        // yet, so later launches keep the first value.
        MySharedPreferences mySharedPreferences = new MySharedPreferences(mContext, "Shared");
        String uuid = (String) mySharedPreferences.getValue("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            mySharedPreferences.putValue("uuid", CommUtils.getUniqueID(mContext));
        }
        // The receiver listens for one action only; it is registered here and removed in
        // onDestroy, so the two calls must stay paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("switch_directory");//获取动作，动作分发
        //注册广播
        registerReceiver(mBroadcastReceiver, intentFilter);

    }

    //自定义广播接收类
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Needs action "switch_directory" plus a "type" extra: "spjc" opens the video tab and
        // "jqtw" opens the graphic tab. Any other or missing type does nothing.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("switch_directory".equals(action)) {
                String type = intent.getStringExtra("type");
                if ("spjc".equals(type)) {
                    unselected();
                    //设置切换后的图片，和字体颜色
                    imgMessage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_tabbar02_on));
                    navMessage.setTextColor(ContextCompat.getColor(mContext, R.color.text_57));
                    if (videoCourseFragment == null) {
                        videoCourseFragment = new VideoJcFragment();
                    }
                    //通过 广播分发动作  获取视频课程类别
                    String selectType = intent.getStringExtra("selectType");
                    // bundle stays null when selectType is empty, so the fragment's existing
                    // arguments are left alone. For selectType "x", a KcmlTypeBean holding "x" is
                    // posted to current EventBus subscribers, and "x" is also put into the
                    // arguments of the fragment that addFragment shows.
                    Bundle bundle = null;
                    if (!TextUtils.isEmpty(selectType)) {
                        KcmlTypeBean kcmlTypeBean = new KcmlTypeBean();
                        kcmlTypeBean.setKcmlType(selectType);
                        //通知切换 视频教程类别
                        EventBus.getDefault().post(kcmlTypeBean);
                        //传值到fragment中  用于最开始显示显示的是哪个类别
                        bundle = new Bundle();
                        bundle.putString("selectType", selectType);
                    }
                    addFragment(getSupportFragmentManager(), videoCourseFragment.getClass(), R.id.fragment_container, bundle);
                }else if("jqtw".equals(type)){
                    unselected();
                    //设置切换后的图片，和字体颜色
                    imgConference.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_tabbar03_on));
                    navConference.setTextColor(ContextCompat.getColor(mContext, R.color.text_57));
                    if (graphicTutorialsFragment == null) {
                        graphicTutorialsFragment = new GraphicTuFragment();
                    }
                    addFragment(getSupportFragmentManager(), graphicTutorialsFragment.getClass(), R.id.fragment_container, null);
                }
            }
        }
    };



    /**
     * Resets all four tabs to grey text and unselected icons. Every switch calls this first and
     * then highlights only its own tab, so one tab looks selected at a time.
     */
    public void unselected() {
        //未选中的图样
        Drawable unselected1 = ContextCompat.getDrawable(this, R.mipmap.icon_tabbar01);
        Drawable unselected2 = ContextCompat.getDrawable(this, R.mipmap.icon_tabbar02);
        Drawable unselected3 = ContextCompat.getDrawable(this, R.mipmap.icon_tabbar03);
        Drawable unselected4 = ContextCompat.getDrawable(this, R.mipmap.icon_tabbar04);

        navHome.setTextColor(ContextCompat.getColor(this, R.color.text_B0));
        imgHome.setImageDrawable(unselected1);
        navMessage.setTextColor(ContextCompat.getColor(this, R.color.text_B0));
        imgMessage.setImageDrawable(unselected2);
        navConference.setTextColor(ContextCompat.getColor(this, R.color.text_B0));
        imgConference.setImageDrawable(unselected3);
        navMine.setTextColor(ContextCompat.getColor(this, R.color.text_B0));
        imgMine.setImageDrawable(unselected4);
    }

    /**
     * 切换页面
     *
     * @param view
     */
    @OnClick({R.id.l_home, R.id.l_message, R.id.l_zh, R.id.l_mine})
    public void btn_Nav_Click(View view) {
        // Each case follows the same order: reset all tabs, highlight the tapped one, create its
        // field if null, then show its fragment with no arguments.
        switch (view.getId()) {
            case R.id.l_home://首页
                unselected();
                //设置切换后的图片，和字体颜色
                imgHome.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_tabbar01_on));
                navHome.setTextColor(ContextCompat.getColor(this, R.color.text_57));
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                addFragment(getSupportFragmentManager(), homeFragment.getClass(), R.id.fragment_container, null);
                break;
            case R.id.l_message://视频课程
                unselected();
                //设置切换后的图片，和字体颜色
                imgMessage.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_tabbar02_on));
                navMessage.setTextColor(ContextCompat.getColor(this, R.color.text_57));
                if (videoCourseFragment == null) {
                    videoCourseFragment = new VideoJcFragment();
                }
                // Unlike the broadcast path, no selectType is passed, so the video fragment keeps
                // whatever arguments it already had.
                addFragment(getSupportFragmentManager(), videoCourseFragment.getClass(), R.id.fragment_container, null);

                break;
            case R.id.l_zh://图文教程
                unselected();
                //设置切换后的图片，和字体颜色
                imgConference.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_tabbar03_on));
                navConference.setTextColor(ContextCompat.getColor(this, R.color.text_57));
                if (graphicTutorialsFragment == null) {
                    graphicTutorialsFragment = new GraphicTuFragment();
                }
                addFragment(getSupportFragmentManager(), graphicTutorialsFragment.getClass(), R.id.fragment_container, null);

                break;
            case R.id.l_mine://我的
                unselected();
                //设置切换后的图片，和字体颜色
                imgMine.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_tabbar04_on));
                navMine.setTextColor(ContextCompat.getColor(this, R.color.text_57));
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                addFragment(getSupportFragmentManager(), mineFragment.getClass(), R.id.fragment_container, null);
                break;
        }
    }

    /**
     * 切换fragment
     * @param fragmentManager
     * @param clz
     * @param container
     * @param bundle
     */
    protected void addFragment(FragmentManager fragmentManager, Class<? extends BaseFragment> clz, int container, Bundle bundle) {
        // The class name serves as the fragment tag, so at most one fragment per class is added
        // through here. For example, HomeFragment is tagged with its fully qualified name and
        // found again on the next tap.
        String name = clz.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // If no fragment has this tag, one is made through its no-argument constructor. If that
        // throws, the error is printed, fragment stays null and nothing is committed.
        if (fragment == null) {
            try {
                fragment = clz.newInstance();
                ft.add(container, fragment, name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A fragment found but hidden is shown again; one found but not added is added again
            // under the same tag.
            if (fragment.isAdded()) {
                if (fragment.isHidden()) {
                    ft.show(fragment);
                }
            } else {
                ft.add(container, fragment, name);
            }
        }
        // Arguments are set only for a non-null bundle. Every other fragment is then hidden in the
        // same transaction, so the switch happens in one commit. commitAllowingStateLoss lets the
        // commit run even after state is saved, so this change may not survive a restore.
        if (fragment != null) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            hideBeforeFragment(fragmentManager, ft, fragment);
            ft.commitAllowingStateLoss();
        }
    }


    /**
     * Walks every fragment the manager holds and hides each visible one except showFragment;
     * fragments that are already hidden are skipped.
     */
    private void hideBeforeFragment(FragmentManager fragmentManager, FragmentTransaction transaction, Fragment showFragment) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != showFragment) {
                if (!fragment.isHidden())
                    transaction.hide(fragment);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁activity时解绑广播
        unregisterReceiver(mBroadcastReceiver);
    }



    /**
     * Only the first back event (repeat count 0) is consumed, by starting the home screen, so the
     * activity moves to the background instead of finishing. Repeats from a held key and all other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //不退出程序，进入后台
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            //禁用返回键
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
