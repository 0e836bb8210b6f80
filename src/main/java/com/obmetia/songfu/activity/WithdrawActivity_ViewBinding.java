/*
 * Connects a WithdrawActivity to its layout by looking up every view id the activity needs,
 * casting each to its declared type and writing it into the activity's fields. Six views also get
 * a click listener that forwards to the activity's single onClick, so that method must tell them
 * apart by id. Those six views are also held in this object, which lets unbind strip their
 * listeners after it has nulled every bound field. The constructor must run after the layout is in
 * place.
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

/**
 * Binds WithdrawActivity's views and click handlers (back, bank, commit, complete, withdraw all). unbind may run only once.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null here makes any later unbind throw.
   */
  private WithdrawActivity target;
  /**
   * Kept only so unbind can remove the listener each of these views received; nothing else in this
   * class reads them.
   */
  private View backImgView;
  private View bankEtView;
  private View bankLlView;
  private View commitTvView;
  private View clickTvView;
  private View withdrawAllTvView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Looks the view up once, then casts it for the field and attaches the listener, so the same
    // View backs both.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores a tap that arrives before clicks are re-enabled on the
    // main thread after the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mToolbarRl'", RelativeLayout.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    // No cast is made here, so view1 can be any View subclass in the layout.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mOperateLl = Utils.findRequiredViewAsType(source, R.id.operate_ll, "field 'mOperateLl'", LinearLayout.class);
    target.mSuccessLl = Utils.findRequiredViewAsType(source, R.id.success_ll, "field 'mSuccessLl'", LinearLayout.class);
    // A type from this app's common package, so the layout must use that class for this id or the
    // cast fails.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mScoreCenterLl = Utils.findRequiredViewAsType(source, R.id.score_center_ll, "field 'mScoreCenterLl'", RelativeLayout.class);
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'mMoneyEt'", EditText.class);
    target.mMoneyLeftTv = Utils.findRequiredViewAsType(source, R.id.moneyLeft_tv, "field 'mMoneyLeftTv'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mNameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'mNameLl'", LinearLayout.class);
    // bank_et and bank_ll both forward to onClick, so a tap on either reaches the activity, each
    // with its own view as the argument.
    view = Utils.findRequiredView(source, R.id.bank_et, "field 'mBankEt' and method 'onClick'");
    target.mBankEt = Utils.castView(view, R.id.bank_et, "field 'mBankEt'", EditText.class);
    bankEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_ll, "field 'mBankLl' and method 'onClick'");
    target.mBankLl = Utils.castView(view, R.id.bank_ll, "field 'mBankLl'", LinearLayout.class);
    bankLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
    target.mNumberLl = Utils.findRequiredViewAsType(source, R.id.number_ll, "field 'mNumberLl'", LinearLayout.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    // commit_tv, click_tv and withdrawAll_tv follow the same pattern: a typed field plus a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
    target.mClickTv = Utils.castView(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
    clickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawAll_tv, "field 'mWithdrawAllTv' and method 'onClick'");
    target.mWithdrawAllTv = Utils.castView(view, R.id.withdrawAll_tv, "field 'mWithdrawAllTv'", TextView.class);
    withdrawAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two views are bound without listeners; taps on them do not reach onClick through
    // this binding.
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    target.mDeclareTv = Utils.findRequiredViewAsType(source, R.id.declare_tv, "field 'mDeclareTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // The target is copied to a local and the field is nulled before any clearing, so a second
    // call fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views it should no longer use
    // after unbinding.
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mToolbarRl = null;
    target.mOneImg = null;
    target.mView1 = null;
    target.mTwoImg = null;
    target.mOperateLl = null;
    target.mSuccessLl = null;
    target.mStatusBarView = null;
    target.mScoreCenterLl = null;
    target.mMoneyEt = null;
    target.mMoneyLeftTv = null;
    target.mNameEt = null;
    target.mNameLl = null;
    target.mBankEt = null;
    target.mBankLl = null;
    target.mNumberEt = null;
    target.mNumberLl = null;
    target.mNodeDesc = null;
    target.mCommitTv = null;
    target.mClickTv = null;
    target.mMoneyTv = null;
    target.mAccountTv = null;
    target.mTimeTv = null;
    target.mHintTv = null;
    target.mWithdrawAllTv = null;
    target.mCancelTv = null;
    target.mDeclareTv = null;

    // Removing each listener breaks the reference from the view back to the activity, which the
    // anonymous listener holds.
    backImgView.setOnClickListener(null);
    backImgView = null;
    bankEtView.setOnClickListener(null);
    bankEtView = null;
    bankLlView.setOnClickListener(null);
    bankLlView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    clickTvView.setOnClickListener(null);
    clickTvView = null;
    withdrawAllTvView.setOnClickListener(null);
    withdrawAllTvView = null;
  }
}
