/*
 * Binds the fragment's listView field to the ListView with id listView in the given root, and
 * releases it on unbind.
 */
package com.jalvivan.word.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivan.word.R;

public class QuickShearFragment_ViewBinding implements Unbinder {
  private QuickShearFragment target;

  public QuickShearFragment_ViewBinding(QuickShearFragment target, View source) {
    this.target = target;

    // The layout must hold a ListView with this id, otherwise binding throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    QuickShearFragment target = this.target;
    // target is cleared on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
