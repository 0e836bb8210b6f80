/*
 * Connects BalanceActivity's view fields to the views in its layout and sends clicks on five of
 * them to the activity's one onClick method. The constructor looks up each view by id under source
 * and casts it to the field's type. If only the activity is given, source is its decor view. Each
 * lookup is required, so a missing or wrongly typed view fails with the quoted field text. The
 * five clickable views are also kept in this object's own fields so that unbind can remove their
 * listeners. unbind empties every bound field on the activity, then detaches those listeners, and
 * it can succeed only once.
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

public class BalanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, so a second unbind throws.
   */
  private BalanceActivity target;

  /**
   * Back image, kept only so unbind can remove its listener; each of the four view fields below
   * plays the same role for one other clickable view.
   */
  private View view2131296422;

  private View view2131297267;

  private View view2131297756;

  private View view2131296425;

  private View view2131297755;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The lookup and the cast are split because the same view is needed both for the mBackImg
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131296422 = view;
    // The debouncing listener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, so the activity has to tell them
        // apart by view id.
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // Bound as a plain View, so no type check is made for it.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mDeclareTv = Utils.findRequiredViewAsType(source, R.id.declare_tv, "field 'mDeclareTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'mRechargeTv' and method 'onClick'");
    target.mRechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'mRechargeTv'", TextView.class);
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_tv, "field 'mWithdrawTv' and method 'onClick'");
    target.mWithdrawTv = Utils.castView(view, R.id.withdraw_tv, "field 'mWithdrawTv'", TextView.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScoreCenterLl = Utils.findRequiredViewAsType(source, R.id.score_center_ll, "field 'mScoreCenterLl'", LinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balanceDetail_ll, "field 'mBalanceDetailLl' and method 'onClick'");
    target.mBalanceDetailLl = Utils.castView(view, R.id.balanceDetail_ll, "field 'mBalanceDetailLl'", LinearLayout.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawRecord_ll, "field 'mWithdrawRecordLl' and method 'onClick'");
    target.mWithdrawRecordLl = Utils.castView(view, R.id.withdrawRecord_ll, "field 'mWithdrawRecordLl'", LinearLayout.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are emptied means any later unbind call hits the
    // guard above.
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
    target.mScoreTv = null;
    target.mDeclareTv = null;
    target.mRechargeTv = null;
    target.mWithdrawTv = null;
    target.mScoreCenterLl = null;
    target.mNameTv = null;
    target.mBalanceDetailLl = null;
    target.mPhoneTv = null;
    target.mWithdrawRecordLl = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
  }
}
