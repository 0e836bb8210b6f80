/*
 * Wires PositionActivity's views for ButterKnife. The constructor looks up each required view by
 * id, casts it and stores it in the target's field. For five views it also attaches a
 * DebouncingOnClickListener that forwards taps to target.onClick, and keeps the view in a field
 * here so unbind can detach the listener. unbind clears the target reference first, nulls every
 * bound field, removes the five listeners, and may run only once.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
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

public class PositionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PositionActivity target;

  /**
   * Clickable view kept only so unbind can remove its listener; the four fields below serve the
   * same purpose.
   */
  private View view7f0900a6;

  private View view7f090482;

  private View view7f0902d1;

  private View view7f0902d2;

  private View view7f090598;

  public PositionActivity_ViewBinding(PositionActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PositionActivity_ViewBinding(final PositionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f0900a6 = view;
    // ButterKnife's debouncing listener suppresses a click that follows another before the main
    // thread has run again; an accepted click reaches onClick with the tapped view, whose id picks
    // the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click binding are looked up and type-checked in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    // mView1 is a plain View field, so no cast is needed.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'mRecyclerView'", RecyclerView.class);
    target.letter_rv = Utils.findRequiredViewAsType(source, R.id.letter_rv, "field 'letter_rv'", RecyclerView.class);
    target.xuanfaText = Utils.findRequiredViewAsType(source, R.id.top_char, "field 'xuanfaText'", TextView.class);
    target.xuanfuLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'xuanfuLayout'", LinearLayout.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    target.mSearchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'mSearchRl'", RelativeLayout.class);
    target.mShowTv = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'mShowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_city_tv, "field 'mShowCityTv' and method 'onClick'");
    target.mShowCityTv = Utils.castView(view, R.id.show_city_tv, "field 'mShowCityTv'", TextView.class);
    view7f090482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mShowLl = Utils.findRequiredViewAsType(source, R.id.show_ll, "field 'mShowLl'", LinearLayout.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_iv, "field 'mLocationIv' and method 'onClick'");
    target.mLocationIv = Utils.castView(view, R.id.location_iv, "field 'mLocationIv'", ImageView.class);
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'mLocationTv' and method 'onClick'");
    target.mLocationTv = Utils.castView(view, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    view7f0902d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlimited_tv, "field 'mUnlimitedTv' and method 'onClick'");
    target.mUnlimitedTv = Utils.castView(view, R.id.unlimited_tv, "field 'mUnlimitedTv'", TextView.class);
    view7f090598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PositionActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Drops the activity's references to all 23 bound views.
    target.mBackImg = null;
    target.title = null;
    target.mToolbarTitle = null;
    target.mCancelTv = null;
    target.mNodeDesc = null;
    target.mView1 = null;
    target.mRecyclerView = null;
    target.letter_rv = null;
    target.xuanfaText = null;
    target.xuanfuLayout = null;
    target.mDialog = null;
    target.mInputEt = null;
    target.mSearchRl = null;
    target.mShowTv = null;
    target.mShowCityTv = null;
    target.mShowLl = null;
    target.mStatusBarView = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mLocationIv = null;
    target.mLocationTv = null;
    target.mUnlimitedTv = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f090482.setOnClickListener(null);
    view7f090482 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
    view7f090598.setOnClickListener(null);
    view7f090598 = null;
  }
}
