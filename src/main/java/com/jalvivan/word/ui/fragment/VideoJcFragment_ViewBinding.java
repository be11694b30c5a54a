/*
 * ButterKnife binder for VideoJcFragment. The constructor finds tab_layout, view_pager and ll_view
 * in the source view and assigns them to the fragment's fields, and findRequiredViewAsType fails
 * if any is missing or of another type. unbind nulls those fields and the stored target.
 */
package com.jalvivan.word.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivan.word.R;

public class VideoJcFragment_ViewBinding implements Unbinder {
  private VideoJcFragment target;

  @UiThread
  public VideoJcFragment_ViewBinding(VideoJcFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoJcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of clearing
    // the fields twice.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ll_view = null;
  }
}
