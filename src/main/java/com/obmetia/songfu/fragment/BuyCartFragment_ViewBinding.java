/*
 * Binds the cart screen's views from an inflated layout into the fields of a BuyCartFragment and
 * sends taps on five of them to the fragment's single onClick handler. The constructor does all
 * lookups and listener wiring in one pass, keeping its own reference to each clickable view.
 * unbind undoes this: it nulls the fragment's fields, then detaches those listeners. It can run
 * only once per binding.
 */
package com.obmetia.songfu.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyCartFragment_ViewBinding implements Unbinder {
  private BuyCartFragment target;

  /**
   * These references are kept here, not only on the fragment, so unbind can still reach each
   * clickable view to remove its listener after the fragment's fields are nulled.
   */
  private View backImgView;
  private View searchTvView;
  private View operateTvView;
  private View msgIvView;
  private View cartDeleteTvView;

  /**
   * Each lookup is required: if an id is absent from source, or the view has the wrong type, the
   * ButterKnife helper fails, and the quoted description names the field in that error.
   */
  public BuyCartFragment_ViewBinding(final BuyCartFragment target, View source) {
    this.target = target;

    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'",
        LinearLayout.class);
    target.mMsgFl = Utils.findRequiredViewAsType(source, R.id.msg_fl, "field 'mMsgFl'", FrameLayout.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    View view;
    // The view is found once and then cast. The same instance becomes both the fragment field and
    // the listener holder.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // All five listeners call the same target.onClick, so the fragment must tell them apart by the
    // view it is passed. The debouncing base class drops repeated clicks that arrive too close
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operate_tv, "field 'mOperateTv' and method 'onClick'");
    target.mOperateTv = Utils.castView(view, R.id.operate_tv, "field 'mOperateTv'", TextView.class);
    operateTvView = view;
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCartSelectAllCb = Utils.findRequiredViewAsType(source, R.id.cart_selectAll_cb, "field 'mCartSelectAllCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cart_delete_tv, "field 'mCartDeleteTv' and method 'onClick'");
    target.mCartDeleteTv = Utils.castView(view, R.id.cart_delete_tv, "field 'mCartDeleteTv'", TextView.class);
    cartDeleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditRl = Utils.findRequiredViewAsType(source, R.id.edit_rl, "field 'mEditRl'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mRedPointV = Utils.findRequiredView(source, R.id.redPoint_v, "field 'mRedPointV'");
  }

  @Override
  public void unbind() {
    // Reading target into a local and then nulling the field makes a second unbind hit the
    // exception below instead of silently clearing again.
    BuyCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLl = null;
    target.mMsgFl = null;
    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mSearchTv = null;
    target.mOperateTv = null;
    target.mMsgIv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mCartSelectAllCb = null;
    target.mCartDeleteTv = null;
    target.mEditRl = null;
    target.mRedPointV = null;

    // The anonymous listeners capture the fragment. Removing them stops the views from keeping it
    // reachable after unbinding.
    backImgView.setOnClickListener(null);
    backImgView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    operateTvView.setOnClickListener(null);
    operateTvView = null;
    msgIvView.setOnClickListener(null);
    msgIvView = null;
    cartDeleteTvView.setOnClickListener(null);
    cartDeleteTvView = null;
  }
}
