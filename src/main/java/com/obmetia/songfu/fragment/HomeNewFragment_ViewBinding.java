/*
 * Binds the home fragment's views onto its fields and sends taps on three of those views to the
 * fragment's single onClick method, then undoes both in unbind. The constructor looks up each
 * required id inside source, casts the view to the field's type and assigns it to target. Views
 * that also take clicks are kept in the view7f… fields so unbind can later detach their listeners.
 * unbind may run only once per binding: a second call throws, because the first one has already
 * set target to null.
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

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeNewFragment target;

  /**
   * These three fields hold the clicked views only so unbind can remove their listeners; nothing
   * else reads them.
   */
  private View view7f09044a;

  private View view7f09033c;

  private View view7f0903d4;

  /**
   * The description strings go into the error ButterKnife raises when an id is missing or has the
   * wrong type, so the layout must contain every one of these ids.
   */
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    target.mPositionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'mPositionIv'", ImageView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    View view;
    // search_tv is both a field and a click source, so it is found untyped first, then cast, and
    // the same View object receives the listener.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    view7f09044a = view;
    // The debouncing listener ignores a second tap that arrives in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_iv, "field 'mMsgImg' and method 'onClick'");
    target.mMsgImg = Utils.castView(view, R.id.msg_iv, "field 'mMsgImg'", ImageView.class);
    view7f09033c = view;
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
    // position_ll gets no field; it is looked up only to attach the listener, and like the other
    // two it passes the tapped view to the shared target.onClick.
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
    // Copying target to a local before nulling the field lets the rest of the method keep clearing
    // the fragment after the binding is marked cleared.
    HomeNewFragment target = this.target;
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

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable.
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
  }
}
