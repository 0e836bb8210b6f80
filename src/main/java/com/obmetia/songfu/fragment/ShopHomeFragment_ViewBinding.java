/*
 * Binds the views of the shop home layout into fields on a ShopHomeFragment and routes clicks on
 * three image buttons to that fragment's single onClick method. The constructor looks up each view
 * by id in the inflated source view, casts it where a type is needed and stores it on the target.
 * ButterKnife's Utils throws when a required id is absent or has the wrong type. unbind must run
 * exactly once, after which the fragment's fields are null and the listeners are detached.
 */
package com.obmetia.songfu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.ui.DropDownMenu;
import com.scrollablelayout.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  private ShopHomeFragment target;

  /**
   * Kept here so unbind can detach the listener after the fragment's own field has been nulled.
   */
  private View backImgView;

  private View searchIvView;

  private View msgIvView;

  public ShopHomeFragment_ViewBinding(final ShopHomeFragment target, View source) {
    this.target = target;

    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // A debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a fast double tap forwards one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back, search and message buttons all call the same onClick, so the fragment has to
        // tell them apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.mClassifyTv = Utils.findRequiredViewAsType(source, R.id.classify_tv, "field 'mClassifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'mSearchIv' and method 'onClick'");
    target.mSearchIv = Utils.castView(view, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_iv, "field 'mMsgIv' and method 'onClick'");
    target.mMsgIv = Utils.castView(view, R.id.msg_iv, "field 'mMsgIv'", ImageView.class);
    msgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.shopHome_top_ll = Utils.findRequiredViewAsType(source, R.id.shopHome_top_ll, "field 'shopHome_top_ll'", LinearLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mSwipeTarget'", ScrollableLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    // Bound as a plain View with no cast, so a view of any class carrying this id is accepted.
    target.mRedPointV = Utils.findRequiredView(source, R.id.redPoint_v, "field 'mRedPointV'");
  }

  @Override
  public void unbind() {
    ShopHomeFragment target = this.target;
    // A second unbind throws instead of quietly clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mClassifyTv = null;
    target.mSearchIv = null;
    target.mMsgIv = null;
    target.mBanner = null;
    target.shopHome_top_ll = null;
    target.mSwipeTarget = null;
    target.mRefreshLayout = null;
    target.mDropDownMenu = null;
    target.mRedPointV = null;

    // Listeners are removed through the saved views because the fragment's matching fields were
    // already set to null above.
    backImgView.setOnClickListener(null);
    backImgView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    msgIvView.setOnClickListener(null);
    msgIvView = null;
  }
}
