/*
 * Connects NewsForJSFragment's view fields and click handling to its inflated layout, and undoes
 * this on unbind. The constructor looks up every view field by id. For the back, search and scan
 * views it also installs a debounced listener that calls the fragment's onClick. Those three views
 * are kept in fields so that unbind can remove their listeners after it nulls the fragment's view
 * references.
 */
package com.obmetia.songfu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsForJSFragment_ViewBinding implements Unbinder {
  public NewsForJSFragment target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  public View viewBackImg;

  public View viewSearchTv;

  public View viewScanIv;

  @UiThread
  public NewsForJSFragment_ViewBinding(final NewsForJSFragment target, View source) {
    this.target = target;

    // The same variable is reused for each clickable lookup: the view is found as a plain View,
    // cast to the field type, stored, and then given a listener.
    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    // Throws if the id is missing from source. The description names both the field and the
    // onClick method bound to it.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable task runs
    // on the main thread, so a rapid double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.scan_iv, "field 'mScanIv' and method 'onClick'");
    target.mScanIv = Utils.castView(view, R.id.scan_iv, "field 'mScanIv'", ImageView.class);
    viewScanIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMsgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'mMsgIv'", ImageView.class);
    // Bound as a plain View, so no type check is made.
    target.mRedPointV = Utils.findRequiredView(source, R.id.redPoint_v, "field 'mRedPointV'");
    target.mHomeTitleBarBgView = Utils.findRequiredViewAsType(source, R.id.home_title_bar_bg_view, "field 'mHomeTitleBarBgView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMoreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'mMoreIv'", ImageView.class);
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mTabViewpager'", ViewPager.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsForJSFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mSearchTv = null;
    target.mScanIv = null;
    target.mMsgIv = null;
    target.mRedPointV = null;
    target.mHomeTitleBarBgView = null;
    target.mRecyclerView = null;
    target.mMoreIv = null;
    target.mTabViewpager = null;
    target.mListRv = null;
    target.mRefreshLayout = null;

    // Uses the views saved by the constructor. Clearing their listeners stops the views from
    // holding the fragment through the anonymous listeners, which capture target.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
    viewScanIv.setOnClickListener(null);
    viewScanIv = null;
  }
}
