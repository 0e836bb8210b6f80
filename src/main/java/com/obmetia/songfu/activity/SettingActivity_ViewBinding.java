/*
 * Binds SettingActivity's layout views to its fields and routes clicks on five of them (back,
 * change password, clear cache, update, exit) to the activity's single onClick. The constructor
 * looks every view up under one root view, so the activity's content must already be in place.
 * unbind reverses the work: it nulls the activity's fields and detaches the five listeners. It may
 * run only once, because a second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SettingActivity target;

  /**
   * This and the next four fields keep the clickable views apart from the activity's own fields,
   * so unbind can still reach them to remove listeners after those fields are nulled.
   */
  private View backImgView;

  private View changePsLlView;

  private View clearCacheLlView;

  private View updateLlView;

  private View exitTvView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the layout or the view is not of the given
    // class. The quoted text names the field for that error message.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // A view that also gets a click handler is found once as a plain View, cast for the field,
    // then kept for its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled. Every bound view passes itself to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // mView1 is declared as a plain View, so no type check or cast applies.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    view = Utils.findRequiredView(source, R.id.changePs_ll, "field 'mChangePsLl' and method 'onClick'");
    target.mChangePsLl = Utils.castView(view, R.id.changePs_ll, "field 'mChangePsLl'", LinearLayout.class);
    changePsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'mCacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearCache_ll, "field 'mClearCacheLl' and method 'onClick'");
    target.mClearCacheLl = Utils.castView(view, R.id.clearCache_ll, "field 'mClearCacheLl'", LinearLayout.class);
    clearCacheLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'mVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_ll, "field 'mUpdateLl' and method 'onClick'");
    target.mUpdateLl = Utils.castView(view, R.id.update_ll, "field 'mUpdateLl'", LinearLayout.class);
    updateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_tv, "field 'mExitTv' and method 'onClick'");
    target.mExitTv = Utils.castView(view, R.id.exit_tv, "field 'mExitTv'", TextView.class);
    exitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mToolbarRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Reading and clearing target first makes a second call fail here rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the view tree.
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mChangePsLl = null;
    target.mCacheTv = null;
    target.mClearCacheLl = null;
    target.mVersionTv = null;
    target.mUpdateLl = null;
    target.mExitTv = null;
    target.mToolbarRl = null;

    // The anonymous listeners capture the activity, so each one is removed to stop its view from
    // keeping the activity reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
    changePsLlView.setOnClickListener(null);
    changePsLlView = null;
    clearCacheLlView.setOnClickListener(null);
    clearCacheLlView = null;
    updateLlView.setOnClickListener(null);
    updateLlView = null;
    exitTvView.setOnClickListener(null);
    exitTvView = null;
  }
}
