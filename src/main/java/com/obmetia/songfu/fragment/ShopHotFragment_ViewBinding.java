/*
 * Looks up the thirteen views of ShopHotFragment's layout by id and assigns them to its fields,
 * without wiring any listeners. ButterKnife's Utils throws when an id is missing or the view has
 * the wrong type, which stops the binding. unbind nulls the same fields and may be called only
 * once.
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

public class ShopHotFragment_ViewBinding implements Unbinder {
  private ShopHotFragment target;

  public ShopHotFragment_ViewBinding(ShopHotFragment target, View source) {
    this.target = target;

    // The field named mSwipeTarget gets the nothing_rv grid, which the fragment fills with
    // recommended goods.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.nothing_rv, "field 'mSwipeTarget'", RecyclerView.class);
    target.mNothingIv = Utils.findRequiredViewAsType(source, R.id.nothing_iv, "field 'mNothingIv'", ImageView.class);
    target.mNothingTv = Utils.findRequiredViewAsType(source, R.id.nothing_tv, "field 'mNothingTv'", TextView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'mRefreshBtn'", Button.class);
    target.mShopsTitleTv = Utils.findRequiredViewAsType(source, R.id.shops_title_tv, "field 'mShopsTitleTv'", TextView.class);
    target.mCartTitleLl = Utils.findRequiredViewAsType(source, R.id.cart_title_ll, "field 'mCartTitleLl'", LinearLayout.class);
    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'mTopLl'", LinearLayout.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollableLayout.class);
    // mRecyclerView gets the swipe_target grid, which holds the fragment's search results.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.mNothingTopView = Utils.findRequiredView(source, R.id.nothing_top_view, "field 'mNothingTopView'");
    target.mNothingOriginalRl = Utils.findRequiredViewAsType(source, R.id.nothing_original_rl, "field 'mNothingOriginalRl'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTotalLl = Utils.findRequiredViewAsType(source, R.id.total_ll, "field 'mTotalLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopHotFragment target = this.target;
    // A second unbind throws rather than clearing the fields of an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten first, so this binding can no longer reach the fragment once unbind
    // has started.
    this.target = null;

    target.mSwipeTarget = null;
    target.mNothingIv = null;
    target.mNothingTv = null;
    target.mRefreshBtn = null;
    target.mShopsTitleTv = null;
    target.mCartTitleLl = null;
    target.mTopLl = null;
    target.mScroll = null;
    target.mRecyclerView = null;
    target.mNothingTopView = null;
    target.mNothingOriginalRl = null;
    target.mRefreshLayout = null;
    target.mTotalLl = null;
  }
}
