/*
 * Binds the activity's views and click handlers. The constructor finds each required view by id,
 * assigns the matching field, and routes clicks on img_sc, img_back and img_fx to btn_Login_Click
 * through debouncing listeners. The three clicked views are kept so unbind can detach their
 * listeners and clear every bound field.
 */
package com.jalvivan.word.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.jalvivan.word.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  private VideoDetailsActivity target;

  private View imgScClickView;
  private View imgBackClickView;
  private View imgFxClickView;

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sc_sum = Utils.findRequiredViewAsType(source, R.id.tv_sc_sum, "field 'tv_sc_sum'", TextView.class);
    // img_sc is both a bound field and a click target, so it is found once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.img_sc, "field 'img_sc' and method 'btn_Login_Click'");
    target.img_sc = Utils.castView(view, R.id.img_sc, "field 'img_sc'", ImageView.class);
    imgScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.img_h_sc = Utils.findRequiredViewAsType(source, R.id.img_h_sc, "field 'img_h_sc'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'btn_Login_Click'");
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fx, "method 'btn_Login_Click'");
    imgFxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of detaching
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
    target.tv_name = null;
    target.tv_sc_sum = null;
    target.img_sc = null;
    target.img_h_sc = null;
    target.listView = null;

    imgScClickView.setOnClickListener(null);
    imgScClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgFxClickView.setOnClickListener(null);
    imgFxClickView = null;
  }
}
