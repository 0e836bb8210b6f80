/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it and stores it in the fragment's fields. It also attaches debounced click listeners to
 * the search text, the message icon and the location row, and all three call target.onClick. Those
 * three views are kept here so unbind can detach their listeners. unbind clears the fragment's
 * view fields and listeners; a second call throws IllegalStateException.
 */
package com.obmetia.songfu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View searchTvView;

  private View msgIvView;

  private View positionLlView;

  /**
   * findRequiredView fails when an id is missing from source, and the description string names the
   * field or method in that error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mPositionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'mPositionIv'", ImageView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_iv, "field 'mMsgImg' and method 'onClick'");
    target.mMsgImg = Utils.castView(view, R.id.msg_iv, "field 'mMsgImg'", ImageView.class);
    msgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHomeTitleBarBgView = Utils.findRequiredViewAsType(source, R.id.home_title_bar_bg_view, "field 'mHomeTitleBarBgView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mRedPointV = Utils.findRequiredView(source, R.id.redPoint_v, "field 'mRedPointV'");
    // position_ll has no field in the fragment and only its click is bound, so the view is kept
    // solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.position_ll, "method 'onClick'");
    positionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Nulling target first marks the binding as cleared, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositionIv = null;
    target.mPositionTv = null;
    target.mSearchTv = null;
    target.mMsgImg = null;
    target.mHomeTitleBarBgView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mStatusBarView = null;
    target.mRedPointV = null;

    // Removing the listeners stops the views from holding the anonymous listener classes that
    // reference the fragment.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    msgIvView.setOnClickListener(null);
    msgIvView = null;
    positionLlView.setOnClickListener(null);
    positionLlView = null;
  }
}
