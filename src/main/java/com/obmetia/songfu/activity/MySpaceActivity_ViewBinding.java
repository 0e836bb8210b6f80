/*
 * Wires MySpaceActivity's annotated view fields to the views found by id in its layout. Taps on
 * both the back image and the centre block go to the activity's single onClick, which tells them
 * apart by view id. Every lookup is required and fails on a missing id. unbind clears the fields
 * and detaches both listeners, and a second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.youth.banner.Banner;

public class MySpaceActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind clears it, and that marks the binding as
   * used up.
   */
  private MySpaceActivity target;

  /**
   * The back image, kept so unbind can remove its click listener.
   */
  private View view7f0900a6;

  /**
   * The centre block, kept so unbind can remove its click listener.
   */
  private View view7f090108;

  @UiThread
  public MySpaceActivity_ViewBinding(MySpaceActivity target) {
    // Binds against the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpaceActivity_ViewBinding(final MySpaceActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The view is fetched once and used for both the field cast and the listener. The description
    // names both, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f0900a6 = view;
    // The debouncing listener drops rapid repeat taps before it forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // The centre block is wired like the back image and reaches the same onClick, where the view
    // id selects the toast branch.
    view = Utils.findRequiredView(source, R.id.center_ll, "field 'mCenterLl' and method 'onClick'");
    target.mCenterLl = Utils.castView(view, R.id.center_ll, "field 'mCenterLl'", LinearLayout.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIconRv = Utils.findRequiredViewAsType(source, R.id.icon_rv, "field 'mIconRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpaceActivity target = this.target;
    // Clearing target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mBanner = null;
    target.mCenterLl = null;
    target.mIconRv = null;

    // Both listeners are removed so neither view keeps a reference to the activity after unbind.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
  }
}
