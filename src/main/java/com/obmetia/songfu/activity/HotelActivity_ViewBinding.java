/*
 * Connects HotelActivity's annotated fields to the views in its layout and routes taps on back_img
 * to HotelActivity.onClick. The constructor resolves each id in the source view, checks its type
 * and assigns it to the matching field, so a missing id or wrong type fails at construction.
 * unbind() reverses this once: it nulls every field, detaches the click listener and clears its
 * own target. A second unbind() call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.youth.banner.Banner;

public class HotelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind(). Setting it to null marks the bindings as
   * cleared.
   */
  private HotelActivity target;

  /**
   * Kept so unbind() can remove the click listener that the constructor attached to back_img.
   */
  private View backImgView;

  public HotelActivity_ViewBinding(HotelActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HotelActivity_ViewBinding(HotelActivity target, View source) {
    this.target = target;

    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    View view;
    // back_img is found without a type first because the same view needs both the field cast and
    // the click listener. The description names both, so an error message points to each.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // ButterKnife's debouncing listener receives the click and forwards it through doClick to the
    // activity's onClick.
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
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mPositionLl = Utils.findRequiredViewAsType(source, R.id.position_ll, "field 'mPositionLl'", LinearLayout.class);
    target.mMyPositionLl = Utils.findRequiredViewAsType(source, R.id.myPosition_ll, "field 'mMyPositionLl'", LinearLayout.class);
    // mView3 and mView2 are plain View fields, so no cast is needed after the lookup.
    target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.startTime_tv, "field 'mStartTimeTv'", TextView.class);
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.endTime_tv, "field 'mEndTimeTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
    target.mStartHintTv = Utils.findRequiredViewAsType(source, R.id.startHint_tv, "field 'mStartHintTv'", TextView.class);
    target.mEndHintTv = Utils.findRequiredViewAsType(source, R.id.endHint_tv, "field 'mEndHintTv'", TextView.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mCommitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HotelActivity target = this.target;
    // Guards against a second unbind(), which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step fails, the bindings count
    // as released.
    this.target = null;

    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mBanner = null;
    target.mCityTv = null;
    target.mPositionLl = null;
    target.mMyPositionLl = null;
    target.mView3 = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.mCountTv = null;
    target.mTimeLl = null;
    target.mStartHintTv = null;
    target.mEndHintTv = null;
    target.mView2 = null;
    target.mCommitTv = null;

    // Detaching the listener drops the anonymous listener's reference to the activity before the
    // saved view is released.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
