/*
 * Looks up CompanyHomeActivity's views under a root view, assigns them to its fields, and sends
 * clicks on back_img, search_tv, more_iv and position_ll to the activity's onClick method.
 * position_ll gets a listener but no field, because the activity declares no field for it; only
 * the View kept here can later reach it. Any missing or wrongly typed view makes the constructor
 * throw. unbind() nulls the activity fields and then detaches all four listeners, and it can run
 * only once.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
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

public class CompanyHomeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), so a repeated unbind() throws instead of running the cleanup
   * twice.
   */
  private CompanyHomeActivity target;

  private View mBackImgView;

  private View mSearchTvView;

  private View mMoreIvView;

  private View mPositionLlView;

  @UiThread
  public CompanyHomeActivity_ViewBinding(CompanyHomeActivity target) {
    // The decor view is the search root, so this constructor needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyHomeActivity_ViewBinding(final CompanyHomeActivity target, View source) {
    this.target = target;

    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    mBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    mSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPositionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'mPositionIv'", ImageView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mTabViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'mMoreIv' and method 'onClick'");
    target.mMoreIv = Utils.castView(view, R.id.more_iv, "field 'mMoreIv'", ImageView.class);
    mMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quoted text names only the method, because this view is bound for its click and has no
    // matching activity field.
    view = Utils.findRequiredView(source, R.id.position_ll, "method 'onClick'");
    mPositionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHomeActivity target = this.target;
    // Guards against a second unbind(), which would otherwise call setOnClickListener on the View
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mSearchTv = null;
    target.mPositionIv = null;
    target.mPositionTv = null;
    target.mRecyclerView = null;
    target.mTabViewpager = null;
    target.mMoreIv = null;

    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
    mSearchTvView.setOnClickListener(null);
    mSearchTvView = null;
    mMoreIvView.setOnClickListener(null);
    mMoreIvView = null;
    // Removing the listener here is the only cleanup position_ll gets, since no activity field
    // refers to it.
    mPositionLlView.setOnClickListener(null);
    mPositionLlView = null;
  }
}
