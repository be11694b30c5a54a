/*
 * Connects a VipActivity to the views of its layout. The constructor looks up each required view
 * by id, casts it and stores it in the activity's field. For six container views it also installs
 * a click listener that forwards to the activity's btn_Login_Click. Those six views are kept in
 * this object's own fields so that unbind can detach their listeners after the activity's fields
 * are cleared. unbind works once: it clears the target first, so a second call throws.
 */
package com.jalvivan.word.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.word.R;
import com.jalvivan.word.utils.NoScrollGridView;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private VipActivity target;

  /**
   * Same view as target.fl_yjhy. It is held here, like the five fields below, so unbind can still
   * reach it after the activity's field has been nulled.
   */
  private View flYjhyView;

  private View flNdhyView;

  private View flYdhyView;

  private View rlWxView;

  private View rlZfbView;

  private View flZfView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be in the
   * activity's window when this runs, or every lookup fails.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's findRequiredView throws IllegalStateException, quoting the description string,
   * when an id is absent from source. A layout that lacks any of these ids therefore stops binding
   * at that lookup rather than leaving a null field.
   */
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_yjhy, "field 'fl_yjhy' and method 'btn_Login_Click'");
    target.fl_yjhy = Utils.castView(view, R.id.fl_yjhy, "field 'fl_yjhy'", FrameLayout.class);
    flYjhyView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap reaches btn_Login_Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click targets share one handler, so the view passed as p0 is the only thing that
        // tells the activity which one was tapped.
        target.btn_Login_Click(p0);
      }
    });
    // Lookups with no listener attached; findRequiredViewAsType finds and type-checks in one step
    // and fails if the view is not a TextView.
    target.tv_yjhy_xsqg = Utils.findRequiredViewAsType(source, R.id.tv_yjhy_xsqg, "field 'tv_yjhy_xsqg'", TextView.class);
    target.tv_yjhy_xj = Utils.findRequiredViewAsType(source, R.id.tv_yjhy_xj, "field 'tv_yjhy_xj'", TextView.class);
    target.tv_yjhy_price = Utils.findRequiredViewAsType(source, R.id.tv_yjhy_price, "field 'tv_yjhy_price'", TextView.class);
    target.tv_yjhy_yj = Utils.findRequiredViewAsType(source, R.id.tv_yjhy_yj, "field 'tv_yjhy_yj'", TextView.class);
    target.tv_yjhy_color = Utils.findRequiredViewAsType(source, R.id.tv_yjhy_color, "field 'tv_yjhy_color'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_ndhy, "field 'fl_ndhy' and method 'btn_Login_Click'");
    target.fl_ndhy = Utils.castView(view, R.id.fl_ndhy, "field 'fl_ndhy'", FrameLayout.class);
    flNdhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.tv_ndhy_xsqg = Utils.findRequiredViewAsType(source, R.id.tv_ndhy_xsqg, "field 'tv_ndhy_xsqg'", TextView.class);
    target.tv_ndhy_xj = Utils.findRequiredViewAsType(source, R.id.tv_ndhy_xj, "field 'tv_ndhy_xj'", TextView.class);
    target.tv_ndhy_price = Utils.findRequiredViewAsType(source, R.id.tv_ndhy_price, "field 'tv_ndhy_price'", TextView.class);
    target.tv_ndhy_yj = Utils.findRequiredViewAsType(source, R.id.tv_ndhy_yj, "field 'tv_ndhy_yj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_ydhy, "field 'fl_ydhy' and method 'btn_Login_Click'");
    target.fl_ydhy = Utils.castView(view, R.id.fl_ydhy, "field 'fl_ydhy'", FrameLayout.class);
    flYdhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.tv_ydhy_xsqg = Utils.findRequiredViewAsType(source, R.id.tv_ydhy_xsqg, "field 'tv_ydhy_xsqg'", TextView.class);
    target.tv_ydhy_xj = Utils.findRequiredViewAsType(source, R.id.tv_ydhy_xj, "field 'tv_ydhy_xj'", TextView.class);
    target.tv_ydhy_price = Utils.findRequiredViewAsType(source, R.id.tv_ydhy_price, "field 'tv_ydhy_price'", TextView.class);
    target.tv_ydhy_yj = Utils.findRequiredViewAsType(source, R.id.tv_ydhy_yj, "field 'tv_ydhy_yj'", TextView.class);
    // Same pattern as the FrameLayout targets, but the cast requires a RelativeLayout in the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rl_wx' and method 'btn_Login_Click'");
    target.rl_wx = Utils.castView(view, R.id.rl_wx, "field 'rl_wx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.img_wx_zf = Utils.findRequiredViewAsType(source, R.id.img_wx_zf, "field 'img_wx_zf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rl_zfb' and method 'btn_Login_Click'");
    target.rl_zfb = Utils.castView(view, R.id.rl_zfb, "field 'rl_zfb'", RelativeLayout.class);
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.img_zfb_zf = Utils.findRequiredViewAsType(source, R.id.img_zfb_zf, "field 'img_zfb_zf'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_zf, "field 'fl_zf' and method 'btn_Login_Click'");
    target.fl_zf = Utils.castView(view, R.id.fl_zf, "field 'fl_zf'", FrameLayout.class);
    flZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    // The layout must declare grid_view as a NoScrollGridView, or the type check fails at bind
    // time.
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before any other work means even a failure later in
    // this method leaves a second unbind throwing.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released even if the activity
    // object stays reachable.
    target.fl_yjhy = null;
    target.tv_yjhy_xsqg = null;
    target.tv_yjhy_xj = null;
    target.tv_yjhy_price = null;
    target.tv_yjhy_yj = null;
    target.tv_yjhy_color = null;
    target.fl_ndhy = null;
    target.tv_ndhy_xsqg = null;
    target.tv_ndhy_xj = null;
    target.tv_ndhy_price = null;
    target.tv_ndhy_yj = null;
    target.fl_ydhy = null;
    target.tv_ydhy_xsqg = null;
    target.tv_ydhy_xj = null;
    target.tv_ydhy_price = null;
    target.tv_ydhy_yj = null;
    target.rl_wx = null;
    target.img_wx_zf = null;
    target.rl_zfb = null;
    target.img_zfb_zf = null;
    target.tv_price = null;
    target.fl_zf = null;
    target.grid_view = null;

    // Listeners are removed through the views held here because the activity's fields are already
    // null. Each anonymous listener captures the activity, so a listener left attached would keep
    // the activity reachable from the view.
    flYjhyView.setOnClickListener(null);
    flYjhyView = null;
    flNdhyView.setOnClickListener(null);
    flNdhyView = null;
    flYdhyView.setOnClickListener(null);
    flYdhyView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    flZfView.setOnClickListener(null);
    flZfView = null;
  }
}
