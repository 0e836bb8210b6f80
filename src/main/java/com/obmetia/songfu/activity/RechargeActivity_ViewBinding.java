/*
 * Wires RechargeActivity to its layout. The constructor finds each id under the source view,
 * checks its type and stores it in the matching activity field. back_img, click_tv and commit_tv
 * also get debounced listeners that call the activity's onClick, and those three views are kept
 * here so unbind can clear their listeners. unbind nulls every field and listener and may run only
 * once.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it to detect repeat calls.
   */
  private RechargeActivity target;

  /**
   * The three views that were given listeners, kept so unbind can detach them directly.
   */
  private View backImgView;
  private View clickTvView;
  private View commitTvView;

  /**
   * Searches the whole window, using its decor view as the root.
   */
  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The view is looked up once and cast separately, so the field and the listener share one
    // instance.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding; onClick applies
    // its own double-click check as well.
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
    view = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
    target.mClickTv = Utils.castView(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
    clickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mView1 is a plain View, so only its presence is checked, not its type.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mSuccessLl = Utils.findRequiredViewAsType(source, R.id.success_ll, "field 'mSuccessLl'", LinearLayout.class);
    target.mDeclareTv = Utils.findRequiredViewAsType(source, R.id.declare_tv, "field 'mDeclareTv'", TextView.class);
    target.mMoneyLeftTv = Utils.findRequiredViewAsType(source, R.id.moneyLeft_tv, "field 'mMoneyLeftTv'", TextView.class);
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'mMoneyEt'", EditText.class);
    target.mScoreCenterLl = Utils.findRequiredViewAsType(source, R.id.score_center_ll, "field 'mScoreCenterLl'", RelativeLayout.class);
    // This is the activity layout's commit_tv; the payment sheet has its own commit_tv, which
    // payDialog looks up separately, and it is not bound here.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOperateLl = Utils.findRequiredViewAsType(source, R.id.operate_ll, "field 'mOperateLl'", LinearLayout.class);
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mToolbarRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the view tree after unbinding.
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mMoneyTv = null;
    target.mAccountTv = null;
    target.mTimeTv = null;
    target.mSuccessLl = null;
    target.mDeclareTv = null;
    target.mMoneyLeftTv = null;
    target.mMoneyEt = null;
    target.mScoreCenterLl = null;
    target.mCommitTv = null;
    target.mOperateLl = null;
    target.mToolbarRl = null;

    // Each listener captures the activity, so clearing it removes the views' reference back to the
    // activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    clickTvView.setOnClickListener(null);
    clickTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
