/*
 * Binds DistributeActivity's view fields to the inflated layout and wires its clickable views. The
 * constructor looks up each id under the source view, casts it to the field's type and stores it
 * in the activity. It attaches DebouncingOnClickListener instances to the back image and the two
 * menu rows, and each one forwards to target.onClick. unbind reverses all of this once: it clears
 * every field, detaches the three listeners and drops the target.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class DistributeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private DistributeActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View backImgView;
  private View mineShopsLlView;
  private View mineAgencyLlView;

  @UiThread
  public DistributeActivity_ViewBinding(DistributeActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributeActivity_ViewBinding(final DistributeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type. The quoted
    // description names the field in that error.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Clickable views are found as plain Views first, so the same reference is cast into the field
    // and also kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity's onClick, which switches on its id.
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
    // mView1 is declared as a plain View, so no cast is needed.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
    target.mExpertIv = Utils.findRequiredViewAsType(source, R.id.expert_iv, "field 'mExpertIv'", ImageView.class);
    target.mExpertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'mExpertTv'", TextView.class);
    target.mTagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'mTagLl'", LinearLayout.class);
    target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_shops_ll, "field 'mMineShopsLl' and method 'onClick'");
    target.mMineShopsLl = Utils.castView(view, R.id.mine_shops_ll, "field 'mMineShopsLl'", LinearLayout.class);
    mineShopsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_agency_ll, "field 'mMineAgencyLl' and method 'onClick'");
    target.mMineAgencyLl = Utils.castView(view, R.id.mine_agency_ll, "field 'mMineAgencyLl'", LinearLayout.class);
    mineAgencyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineItemTwoLl = Utils.findRequiredViewAsType(source, R.id.mine_item_two_ll, "field 'mMineItemTwoLl'", LinearLayout.class);
    target.mMeetingDetailLl = Utils.findRequiredViewAsType(source, R.id.meetingDetail_ll, "field 'mMeetingDetailLl'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeActivity target = this.target;
    // Nulling the target on the first call makes any second unbind throw here instead of touching
    // cleared fields.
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
    target.mHeadIv = null;
    target.mNicknameTv = null;
    target.mExpertIv = null;
    target.mExpertTv = null;
    target.mTagLl = null;
    target.mHeaderLl = null;
    target.mMineShopsLl = null;
    target.mMineAgencyLl = null;
    target.mMineItemTwoLl = null;
    target.mMeetingDetailLl = null;

    // Removing the listeners stops the views from keeping the anonymous classes, and through them
    // the activity, reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
    mineShopsLlView.setOnClickListener(null);
    mineShopsLlView = null;
    mineAgencyLlView.setOnClickListener(null);
    mineAgencyLlView = null;
  }
}
