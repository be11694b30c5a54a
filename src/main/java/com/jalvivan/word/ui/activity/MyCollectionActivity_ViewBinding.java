/*
 * Binds MyCollectionActivity's refresh layout, list and other named views, and routes taps on five
 * views to btn_Login_Click; unbind clears all of these. Views are looked up in the window's decor
 * view unless a root view is passed in. Lookups happen in constructor order, so any required view
 * that is missing stops binding at that point with an exception.
 */
package com.jalvivan.word.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.word.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners; of these, only tv_dl
   * is also stored on the activity.
   */
  private View tvDlView;
  private View llQxView;
  private View tvDelView;
  private View llWzView;
  private View llKcView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required and type-checked, so a missing id or a view of the wrong type
    // throws at binding time with the field name in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_gl = Utils.findRequiredViewAsType(source, R.id.rl_gl, "field 'rl_gl'", RelativeLayout.class);
    target.img_qx = Utils.findRequiredViewAsType(source, R.id.img_qx, "field 'img_qx'", ImageView.class);
    target.img_w = Utils.findRequiredViewAsType(source, R.id.img_w, "field 'img_w'", ImageView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    // custom_null_layout is kept as a plain View, so any view type is accepted for that id.
    target.custom_null_layout = Utils.findRequiredView(source, R.id.custom_null_layout, "field 'custom_null_layout'");
    // tv_dl is both a field and a click target: the view is found once, cast to TextView for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_dl, "field 'tv_dl' and method 'btn_Login_Click'");
    target.tv_dl = Utils.castView(view, R.id.tv_dl, "field 'tv_dl'", TextView.class);
    tvDlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.tv_wz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tv_wz'", TextView.class);
    target.img_wz = Utils.findRequiredViewAsType(source, R.id.img_wz, "field 'img_wz'", ImageView.class);
    target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    target.img_kc = Utils.findRequiredViewAsType(source, R.id.img_kc, "field 'img_kc'", ImageView.class);
    // The remaining four click targets have no field. All five share btn_Login_Click, which
    // receives the tapped view so it can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_qx, "method 'btn_Login_Click'");
    llQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'btn_Login_Click'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wz, "method 'btn_Login_Click'");
    llWzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kc, "method 'btn_Login_Click'");
    llKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.rl_gl = null;
    target.img_qx = null;
    target.img_w = null;
    target.tv_context = null;
    target.custom_null_layout = null;
    target.tv_dl = null;
    target.tv_wz = null;
    target.img_wz = null;
    target.tv_kc = null;
    target.img_kc = null;

    // Detaching the listeners stops these views from calling the activity after unbinding.
    tvDlView.setOnClickListener(null);
    tvDlView = null;
    llQxView.setOnClickListener(null);
    llQxView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    llWzView.setOnClickListener(null);
    llWzView = null;
    llKcView.setOnClickListener(null);
    llKcView = null;
  }
}
