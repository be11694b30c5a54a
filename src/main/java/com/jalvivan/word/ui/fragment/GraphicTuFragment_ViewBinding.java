/*
 * Connects GraphicTuFragment's three view fields to views in its inflated layout, then clears them
 * again. The constructor looks up each id under source and fails if one is missing or has the
 * wrong type. unbind may run only once.
 */
package com.jalvivan.word.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivan.word.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GraphicTuFragment_ViewBinding implements Unbinder {
  private GraphicTuFragment target;

  public GraphicTuFragment_ViewBinding(GraphicTuFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the exception thrown when the id is missing or the
    // view is not a SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GraphicTuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call reaches the exception above.
    this.target = null;

    target.mRefreshLayout = null;
    target.listView = null;
    target.ll_view = null;
  }
}
