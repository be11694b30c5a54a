/*
 * Binds MyShareActivity's view fields to views in its layout with ButterKnife, and routes clicks
 * on img_qx, tv_dl, tv_del, ll_wz and ll_kc to btn_Login_Click. The constructor must run after the
 * layout is set, since every lookup is required and throws if the id is missing. unbind reverses
 * the work by nulling the fields and detaching the listeners, and may run only once.
 */
package com.jalvivan.word.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.word.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  private View view7f0900c8;

  private View view7f09026a;

  private View view7f090269;

  private View view7f090105;

  private View view7f0900fa;

  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // Looks views up from the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing or has the wrong type, and names the field
    // in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_gl = Utils.findRequiredViewAsType(source, R.id.rl_gl, "field 'rl_gl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_qx, "field 'img_qx' and method 'btn_Login_Click'");
    target.img_qx = Utils.castView(view, R.id.img_qx, "field 'img_qx'", ImageView.class);
    // Each clickable view is kept in its own field so that unbind can remove its listener.
    view7f0900c8 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.img_w = Utils.findRequiredViewAsType(source, R.id.img_w, "field 'img_w'", ImageView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.custom_null_layout = Utils.findRequiredView(source, R.id.custom_null_layout, "field 'custom_null_layout'");
    target.tv_wz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tv_wz'", TextView.class);
    target.img_wz = Utils.findRequiredViewAsType(source, R.id.img_wz, "field 'img_wz'", ImageView.class);
    target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    target.img_kc = Utils.findRequiredViewAsType(source, R.id.img_kc, "field 'img_kc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_dl, "field 'tv_dl' and method 'btn_Login_Click'");
    target.tv_dl = Utils.castView(view, R.id.tv_dl, "field 'tv_dl'", TextView.class);
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    // tv_del, ll_wz and ll_kc have no activity field; only their clicks are wired.
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'btn_Login_Click'");
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wz, "method 'btn_Login_Click'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kc, "method 'btn_Login_Click'");
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.listView = null;
    target.rl_gl = null;
    target.img_qx = null;
    target.img_w = null;
    target.tv_context = null;
    target.custom_null_layout = null;
    target.tv_wz = null;
    target.img_wz = null;
    target.tv_kc = null;
    target.img_kc = null;
    target.tv_dl = null;

    // Clearing the listeners drops their references to the activity.
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
  }
}
