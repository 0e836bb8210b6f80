/*
 * Connects ShopFocusActivity's annotated fields to views in its layout, wires the back button to
 * its onClick handler, and tears all of this down on unbind. The one-argument constructor uses the
 * activity window's decor view as the root. The two-argument constructor looks up each id and
 * fails, naming the field, when a required view is missing or has the wrong type. The back-button
 * view is kept so unbind can detach its listener.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.scrollablelayout.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopFocusActivity_ViewBinding implements Unbinder {
  private ShopFocusActivity target;

  /**
   * The back-button view is kept here so unbind can remove its click listener.
   */
  private View view2131296422;

  public ShopFocusActivity_ViewBinding(ShopFocusActivity target) {
    // Searches the whole window, so it only finds the views after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopFocusActivity_ViewBinding(final ShopFocusActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Looked up once and then cast, because the same view serves both the mBackImg field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131296422 = view;
    // ButterKnife's debouncing listener suppresses clicks that arrive in quick succession before
    // forwarding to onClick, which also applies its own NoDoubleClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    // mView1 is declared as a plain View, so no cast is needed.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNothingIv = Utils.findRequiredViewAsType(source, R.id.nothing_iv, "field 'mNothingIv'", ImageView.class);
    target.mNothingTv = Utils.findRequiredViewAsType(source, R.id.nothing_tv, "field 'mNothingTv'", TextView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'mRefreshBtn'", Button.class);
    target.mNothingOriginalRl = Utils.findRequiredViewAsType(source, R.id.nothing_original_rl, "field 'mNothingOriginalRl'", RelativeLayout.class);
    target.mShopsTitleTv = Utils.findRequiredViewAsType(source, R.id.shops_title_tv, "field 'mShopsTitleTv'", TextView.class);
    target.mCartTitleLl = Utils.findRequiredViewAsType(source, R.id.cart_title_ll, "field 'mCartTitleLl'", LinearLayout.class);
    target.mTopAllLl = Utils.findRequiredViewAsType(source, R.id.top_all_ll, "field 'mTopAllLl'", LinearLayout.class);
    target.mNothingRv = Utils.findRequiredViewAsType(source, R.id.nothing_rv, "field 'mNothingRv'", RecyclerView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollableLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopFocusActivity target = this.target;
    // A second unbind throws instead of silently doing nothing; target is cleared first so that
    // the unbound state is recorded.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after teardown.
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mView1 = null;
    target.mRecyclerView = null;
    target.mNothingIv = null;
    target.mNothingTv = null;
    target.mRefreshBtn = null;
    target.mNothingOriginalRl = null;
    target.mShopsTitleTv = null;
    target.mCartTitleLl = null;
    target.mTopAllLl = null;
    target.mNothingRv = null;
    target.mScroll = null;
    target.mRefreshLayout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
