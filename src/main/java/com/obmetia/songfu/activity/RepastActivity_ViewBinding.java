/*
 * Connects RepastActivity's annotated fields to views in a layout and routes taps on the back and
 * location views to its onClick. The constructor looks up each view by id, fails at once when a
 * required one is absent, and keeps the two clickable views so unbind can detach their listeners.
 * unbind clears the target's fields and listeners and may be called only once.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.ui.DropDownMenu;
import com.scrollablelayout.ScrollableLayout;
import com.youth.banner.Banner;

public class RepastActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  private RepastActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view7f0900a6;

  private View view7f0903d4;

  public RepastActivity_ViewBinding(RepastActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RepastActivity_ViewBinding(final RepastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f0900a6 = view;
    // Debounces repeated clicks before forwarding to the activity's onClick, which applies its own
    // double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mPositionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'mPositionIv'", ImageView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mShopsRv = Utils.findRequiredViewAsType(source, R.id.shops_rv, "field 'mShopsRv'", RecyclerView.class);
    target.mCenterRv = Utils.findRequiredViewAsType(source, R.id.center_rv, "field 'mCenterRv'", RecyclerView.class);
    target.mShopHomeTopLl = Utils.findRequiredViewAsType(source, R.id.shopHome_top_ll, "field 'mShopHomeTopLl'", RelativeLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollableLayout.class);
    // position_ll has no field, only the click handler, so the view is found without a cast.
    view = Utils.findRequiredView(source, R.id.position_ll, "method 'onClick'");
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepastActivity target = this.target;
    // Guards against a second unbind.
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
    target.mPositionIv = null;
    target.mPositionTv = null;
    target.mBanner = null;
    target.mShopsRv = null;
    target.mCenterRv = null;
    target.mShopHomeTopLl = null;
    target.mDropDownMenu = null;
    target.mScroll = null;

    // Detaching the listeners drops their references to the activity.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
  }
}
