/*
 * Binds MineFragment to its inflated layout. The constructor looks up six views into the
 * fragment's public fields and attaches click listeners to eleven views, each of which forwards to
 * btn_Login_Click, where the view id selects the action. Each clicked view is also kept in a
 * private field so that unbind can detach its listener. unbind clears fields and listeners and
 * must run only once, since a second call throws.
 */
package com.jalvivan.word.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.word.R;
import com.jalvivan.word.ui.view.XCRoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings as already cleared.
   */
  private MineFragment target;

  /**
   * Each of these private fields keeps one clickable view so unbind can remove its listener and
   * drop the reference.
   */
  private View view2131558692;

  private View view2131558948;

  private View view2131558951;

  private View view2131558954;

  private View view2131558957;

  private View view2131558959;

  private View view2131558961;

  private View view2131558962;

  private View view2131558789;

  private View view2131558963;

  private View view2131558793;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has another type, so a layout change
    // that drops or retypes one of these ids fails at bind time rather than later.
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", XCRoundImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_vesion = Utils.findRequiredViewAsType(source, R.id.tv_vesion, "field 'tv_vesion'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // also given a listener; the description string appears in error messages.
    view = Utils.findRequiredView(source, R.id.img_zybkc, "field 'img_zybkc' and method 'btn_Login_Click'");
    target.img_zybkc = Utils.castView(view, R.id.img_zybkc, "field 'img_zybkc'", ImageView.class);
    view2131558692 = view;
    // The debouncing listener ignores further clicks, across all such listeners, until the main
    // thread re-enables them, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // The remaining rows get a listener only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_wdfx, "method 'btn_Login_Click'");
    view2131558948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "method 'btn_Login_Click'");
    view2131558951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdls, "method 'btn_Login_Click'");
    view2131558954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gwhp, "method 'btn_Login_Click'");
    view2131558957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bzfk, "method 'btn_Login_Click'");
    view2131558959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yszc, "method 'btn_Login_Click'");
    view2131558961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gywm, "method 'btn_Login_Click'");
    view2131558962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'btn_Login_Click'");
    view2131558789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bbgx, "method 'btn_Login_Click'");
    view2131558963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'btn_Login_Click'");
    view2131558793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields stay null until a new binding runs.
    target.img_user = null;
    target.tv_user_name = null;
    target.tv_vip = null;
    target.tv_vesion = null;
    target.img_zybkc = null;
    target.ll_view = null;

    // Detached listeners can no longer call into the fragment, and dropping the view references
    // releases the layout.
    view2131558692.setOnClickListener(null);
    view2131558692 = null;
    view2131558948.setOnClickListener(null);
    view2131558948 = null;
    view2131558951.setOnClickListener(null);
    view2131558951 = null;
    view2131558954.setOnClickListener(null);
    view2131558954 = null;
    view2131558957.setOnClickListener(null);
    view2131558957 = null;
    view2131558959.setOnClickListener(null);
    view2131558959 = null;
    view2131558961.setOnClickListener(null);
    view2131558961 = null;
    view2131558962.setOnClickListener(null);
    view2131558962 = null;
    view2131558789.setOnClickListener(null);
    view2131558789 = null;
    view2131558963.setOnClickListener(null);
    view2131558963 = null;
    view2131558793.setOnClickListener(null);
    view2131558793 = null;
  }
}
