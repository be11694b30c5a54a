/*
 * Connects MainActivity's eight tab labels and icons to their views and routes taps on the four
 * tab containers to btn_Nav_Click; unbind undoes both. The one-argument constructor searches the
 * window's decor view, and the other searches any root it is given.
 */
package com.jalvivan.word.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.word.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The four tab containers are kept so that unbind can remove their click listeners.
   */
  private View homeNavView;
  private View messageNavView;
  private View conferenceNavView;
  private View mineNavView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails here with a message
    // naming the field, instead of leaving the field null.
    target.navHome = Utils.findRequiredViewAsType(source, R.id.nav_home, "field 'navHome'", TextView.class);
    target.navMessage = Utils.findRequiredViewAsType(source, R.id.nav_message, "field 'navMessage'", TextView.class);
    target.navMine = Utils.findRequiredViewAsType(source, R.id.nav_mine, "field 'navMine'", TextView.class);
    target.navConference = Utils.findRequiredViewAsType(source, R.id.nav_conference, "field 'navConference'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.imgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imgMine'", ImageView.class);
    target.imgConference = Utils.findRequiredViewAsType(source, R.id.img_zh, "field 'imgConference'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.l_home, "method 'btn_Nav_Click'");
    homeNavView = view;
    // All four listeners call the same method, and btn_Nav_Click tells the tabs apart by view id.
    // The debouncing listener drops a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Nav_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_message, "method 'btn_Nav_Click'");
    messageNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Nav_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_zh, "method 'btn_Nav_Click'");
    conferenceNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Nav_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_mine, "method 'btn_Nav_Click'");
    mineNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Nav_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once: target is cleared first, so a second call throws instead of
    // nulling the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navHome = null;
    target.navMessage = null;
    target.navMine = null;
    target.navConference = null;
    target.imgHome = null;
    target.imgMessage = null;
    target.imgMine = null;
    target.imgConference = null;

    // Listeners are removed so that these views no longer call into the activity after unbinding.
    homeNavView.setOnClickListener(null);
    homeNavView = null;
    messageNavView.setOnClickListener(null);
    messageNavView = null;
    conferenceNavView.setOnClickListener(null);
    conferenceNavView = null;
    mineNavView.setOnClickListener(null);
    mineNavView = null;
  }
}
