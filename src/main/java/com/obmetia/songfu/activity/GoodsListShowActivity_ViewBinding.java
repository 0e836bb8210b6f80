/*
 * Binds GoodsListShowActivity's view fields, from the status bar to the recycler view and refresh
 * layout, to views found by resource ID under a source view. Clicks on the back image and the
 * search text go to the activity's onClick through debouncing listeners. Those two clickable views
 * are kept so that unbind can detach their listeners, after it has cleared the target and the
 * bound fields. unbind may run only once, and a second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsListShowActivity_ViewBinding implements Unbinder {
  private GoodsListShowActivity target;

  /**
   * Holds the back-image view so unbind can remove its click listener; view2131297354 does the
   * same for the search text.
   */
  private View view2131296422;

  private View view2131297354;

  @UiThread
  public GoodsListShowActivity_ViewBinding(GoodsListShowActivity target) {
    // The decor view covers the whole window, so the IDs are looked up across the activity's full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListShowActivity_ViewBinding(final GoodsListShowActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    // A missing ID makes binding fail with an error that contains this description, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131296422 = view;
    // The debouncing listener drops clicks that come in quick succession before onClick is
    // reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound as fields only and get no listeners.
    target.mPositionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'mPositionIv'", ImageView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListShowActivity target = this.target;
    // Nulling target before anything else marks the binding as cleared, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mSearchTv = null;
    target.mPositionIv = null;
    target.mPositionTv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
  }
}
