/*
 * Connects a ServeActivity to its layout: the constructor looks up each required view under the
 * source view and stores it in the activity's fields. For the back image, the search text and the
 * position row, it also installs a DebouncingOnClickListener that forwards to target.onClick.
 * Those three clickable views are also held here so unbind can detach their listeners later.
 * unbind clears the activity fields and the listeners and works only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class ServeActivity_ViewBinding implements Unbinder {
  private ServeActivity target;

  private View view2131296422;

  private View view2131297354;

  private View view2131297236;

  public ServeActivity_ViewBinding(ServeActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ServeActivity_ViewBinding(final ServeActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPositionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'mPositionIv'", ImageView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mReplaceFl = Utils.findRequiredViewAsType(source, R.id.replace_fl, "field 'mReplaceFl'", FrameLayout.class);
    // The position row has no field in the activity; it is looked up only to attach the click
    // handler, so its description string names just the method.
    view = Utils.findRequiredView(source, R.id.position_ll, "method 'onClick'");
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mSearchTv = null;
    target.mPositionIv = null;
    target.mPositionTv = null;
    target.mReplaceFl = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // callbacks into the cleared activity.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
  }
}
