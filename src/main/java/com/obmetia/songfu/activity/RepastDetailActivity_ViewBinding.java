/*
 * Connects RepastDetailActivity's annotated fields to views found by id under a root view, and
 * wires the back image's clicks to the activity's onClick. Each lookup goes through a
 * required-view helper, so a layout without one of these ids fails during construction instead of
 * leaving a field null. The constructor must run after the activity's content view is set, and
 * unbind undoes everything: it clears the fields and detaches the click listener.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class RepastDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it; a null value marks the bindings as already cleared.
   */
  private RepastDetailActivity target;

  /**
   * Keeps the back image view so that unbind can remove the click listener it was given.
   */
  private View view7f0900a6;

  @UiThread
  public RepastDetailActivity_ViewBinding(RepastDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepastDetailActivity_ViewBinding(final RepastDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Found as a plain View first so the same reference can be cast into the field and also have
    // the click listener attached.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f0900a6 = view;
    // The debouncing listener drops clicks that arrive in quick succession and forwards the rest
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // Uses findRequiredView without a type, because the field is declared as a plain View.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mScoreRightTv = Utils.findRequiredViewAsType(source, R.id.scoreRight_tv, "field 'mScoreRightTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistanceTv'", TextView.class);
    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'mTopRl'", RelativeLayout.class);
    target.mCenterLl = Utils.findRequiredViewAsType(source, R.id.center_ll, "field 'mCenterLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepastDetailActivity target = this.target;
    // A second unbind fails here instead of silently nulling an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mIconIv = null;
    target.mNameTv = null;
    target.mScoreTv = null;
    target.mScoreRightTv = null;
    target.mDistanceTv = null;
    target.mTopRl = null;
    target.mCenterLl = null;
    target.mRecyclerView = null;

    // The listener is removed before the reference is dropped, so the view no longer holds an
    // anonymous listener that refers to the activity.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
