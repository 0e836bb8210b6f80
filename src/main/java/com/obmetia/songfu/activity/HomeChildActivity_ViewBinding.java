/*
 * Binds HomeChildActivity's views from a root view and sends clicks on four of them to the
 * activity's onClick, keeping those four views so unbind can detach their listeners. The
 * constructor looks up each view by id and casts it where the activity holds a typed field. unbind
 * reverses this: it clears the activity's fields, then removes each click listener. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * activity's content view is set.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class HomeChildActivity_ViewBinding implements Unbinder {
  public HomeChildActivity target;

  public View viewBackImg;

  public View viewSearchTv;

  public View viewUpIv;

  public View viewPositionLl;

  @UiThread
  public HomeChildActivity_ViewBinding(HomeChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeChildActivity_ViewBinding(final HomeChildActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout, and the quoted text
    // names the field or method in that error message.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to onClick. All
    // four views share the same onClick, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPositionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'mPositionIv'", ImageView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mReplaceFl = Utils.findRequiredViewAsType(source, R.id.replace_fl, "field 'mReplaceFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.up_iv, "field 'mUpIv' and method 'onClick'");
    target.mUpIv = Utils.castView(view, R.id.up_iv, "field 'mUpIv'", ImageView.class);
    viewUpIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // position_ll has no field on the activity, only a click handler, so this view is kept here
    // just so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.position_ll, "method 'onClick'");
    viewPositionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChildActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mSearchTv = null;
    target.mPositionIv = null;
    target.mPositionTv = null;
    target.mReplaceFl = null;
    target.mUpIv = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views stop
    // referencing the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
    viewUpIv.setOnClickListener(null);
    viewUpIv = null;
    viewPositionLl.setOnClickListener(null);
    viewPositionLl = null;
  }
}
