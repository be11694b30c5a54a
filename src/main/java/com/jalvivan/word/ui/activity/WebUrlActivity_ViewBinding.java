/*
 * ButterKnife binding that finds float_menu, btn_sc and btn_fx under a root view, stores them in
 * the activity's fields, and routes clicks on both buttons to btn_Login_Click. unbind clears those
 * fields and listeners, and can be called only once.
 */
package com.jalvivan.word.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.jalvivan.word.R;

public class WebUrlActivity_ViewBinding implements Unbinder {
  private WebUrlActivity target;

  private View view7f080049;

  private View view7f080048;

  public WebUrlActivity_ViewBinding(WebUrlActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WebUrlActivity_ViewBinding(final WebUrlActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the field in their message, if the layout lacks that id
    // or holds the wrong view type.
    target.float_menu = Utils.findRequiredViewAsType(source, R.id.float_menu, "field 'float_menu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.btn_sc, "field 'btn_sc' and method 'btn_Login_Click'");
    target.btn_sc = Utils.castView(view, R.id.btn_sc, "field 'btn_sc'", FloatingActionButton.class);
    // The view is kept so unbind can remove its click listener later.
    view7f080049 = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not toggle collection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fx, "field 'btn_fx' and method 'btn_Login_Click'");
    target.btn_fx = Utils.castView(view, R.id.btn_fx, "field 'btn_fx'", FloatingActionButton.class);
    view7f080048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebUrlActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.float_menu = null;
    target.btn_sc = null;
    target.btn_fx = null;

    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f080048.setOnClickListener(null);
    view7f080048 = null;
  }
}
