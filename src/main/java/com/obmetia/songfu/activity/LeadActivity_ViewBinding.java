/*
 * Looks up LeadActivity's pager and dot row by id from a root view, which is the window's decor
 * view by default, and assigns them to the activity. unbind clears both fields and throws if it is
 * called a second time.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;

public class LeadActivity_ViewBinding implements Unbinder {
  public LeadActivity target;

  @UiThread
  public LeadActivity_ViewBinding(LeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadActivity_ViewBinding(LeadActivity target, View source) {
    this.target = target;

    // A missing id throws here, with the quoted field name in the message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pointView_ll = Utils.findRequiredViewAsType(source, R.id.pointView_ll, "field 'pointView_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.pointView_ll = null;
  }
}
