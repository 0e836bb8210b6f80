/*
 * Copies the order list fragment's views out of an inflated layout into its fields, then clears
 * them again. The constructor finds each of the twelve views by id, and the ButterKnife helper
 * throws at once if one is missing or has another type, so the layout must hold all of them.
 * unbind nulls those same fields and may run only once per binding; a second call throws.
 */
package com.obmetia.songfu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.scrollablelayout.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as already cleared.
   */
  private OrderListFragment target;

  /**
   * Binding happens immediately, so source must already be the inflated root that contains every
   * id below; each quoted string only names the field in the failure message.
   */
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNothingTopView = Utils.findRequiredView(source, R.id.nothing_top_view, "field 'mNothingTopView'");
    target.mNothingIv = Utils.findRequiredViewAsType(source, R.id.nothing_iv, "field 'mNothingIv'", ImageView.class);
    target.mNothingTv = Utils.findRequiredViewAsType(source, R.id.nothing_tv, "field 'mNothingTv'", TextView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'mRefreshBtn'", Button.class);
    target.mNothingOriginalRl = Utils.findRequiredViewAsType(source, R.id.nothing_original_rl, "field 'mNothingOriginalRl'", RelativeLayout.class);
    target.mShopsTitleTv = Utils.findRequiredViewAsType(source, R.id.shops_title_tv, "field 'mShopsTitleTv'", TextView.class);
    target.mCartTitleLl = Utils.findRequiredViewAsType(source, R.id.cart_title_ll, "field 'mCartTitleLl'", LinearLayout.class);
    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'mTopLl'", LinearLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollableLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind ends here, so the caller gets an exception rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old view tree, so no field keeps pointing at views
    // from a layout that is gone.
    target.mRecyclerView = null;
    target.mNothingTopView = null;
    target.mNothingIv = null;
    target.mNothingTv = null;
    target.mRefreshBtn = null;
    target.mNothingOriginalRl = null;
    target.mShopsTitleTv = null;
    target.mCartTitleLl = null;
    target.mTopLl = null;
    target.mSwipeTarget = null;
    target.mScroll = null;
    target.mRefreshLayout = null;
  }
}
