/*
 * Connects HomeFragment's view fields to its layout and sends clicks on five views to
 * btn_Login_Click. The constructor looks up each required id under source and fills seven fields.
 * It also keeps the five clickable views in its own fields so unbind can take their listeners off.
 * unbind clears fields and listeners once and throws on a second call.
 */
package com.jalvivan.word.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.word.R;
import com.jalvivan.word.utils.NoScrollGridView;
import com.jalvivan.word.utils.NoScrollListView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These five fields exist only so unbind can reach the views whose listeners it must remove. Of
   * these views, only img_dclj is also a field on the fragment.
   */
  private View imgDcljView;

  private View tvMsdlView;

  private View flXbqbView;

  private View flJjzlView;

  private View flZjdfView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", NoScrollGridView.class);
    target.jqtw_listView = Utils.findRequiredViewAsType(source, R.id.jqtw_listView, "field 'jqtw_listView'", NoScrollListView.class);
    target.xtkc_listView = Utils.findRequiredViewAsType(source, R.id.xtkc_listView, "field 'xtkc_listView'", NoScrollListView.class);
    target.fl_ts = Utils.findRequiredViewAsType(source, R.id.fl_ts, "field 'fl_ts'", FrameLayout.class);
    View view;
    // img_dclj is both a field and a click source. It is found once as a plain View, cast to
    // ImageView for the field, and given the listener on that same view.
    view = Utils.findRequiredView(source, R.id.img_dclj, "field 'img_dclj' and method 'btn_Login_Click'");
    target.img_dclj = Utils.castView(view, R.id.img_dclj, "field 'img_dclj'", ImageView.class);
    imgDcljView = view;
    // The listener class is ButterKnife's debouncing listener, which filters rapid repeated clicks
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_Login_Click(clicked);
      }
    });
    target.ll_contain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'll_contain'", LinearLayout.class);
    // tv_msdl and the next three views are click sources only, so no fragment field is set. All
    // five pass the clicked view, which is how btn_Login_Click can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_msdl, "method 'btn_Login_Click'");
    tvMsdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_Login_Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xbqb, "method 'btn_Login_Click'");
    flXbqbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_Login_Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_jjzl, "method 'btn_Login_Click'");
    flJjzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_Login_Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_zjdf, "method 'btn_Login_Click'");
    flZjdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_Login_Click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    this.target = null;

    // These fields are set back to null, so the fragment must not use them after unbinding.
    target.banner = null;
    target.grid_view = null;
    target.jqtw_listView = null;
    target.xtkc_listView = null;
    target.fl_ts = null;
    target.img_dclj = null;
    target.ll_contain = null;

    // Each listener captured target, so removing it stops the views from keeping a reference to
    // the fragment. The view fields are then dropped as well.
    imgDcljView.setOnClickListener(null);
    imgDcljView = null;
    tvMsdlView.setOnClickListener(null);
    tvMsdlView = null;
    flXbqbView.setOnClickListener(null);
    flXbqbView = null;
    flJjzlView.setOnClickListener(null);
    flJjzlView = null;
    flZjdfView.setOnClickListener(null);
    flZjdfView = null;
  }
}
