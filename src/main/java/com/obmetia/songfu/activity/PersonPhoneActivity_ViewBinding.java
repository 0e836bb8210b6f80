/*
 * Connects PersonPhoneActivity's bound fields and its single onClick handler to the layout's
 * views, and later undoes that. Each id is looked up under a root view, cast to the field's type
 * and written straight into the package-visible field. The back arrow, save and send-code views
 * also get a ButterKnife debouncing listener that forwards the tap to target.onClick, where the
 * view id picks the action. unbind reverses the bindings once, and the activity must not touch the
 * fields afterwards.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class PersonPhoneActivity_ViewBinding implements Unbinder {
  private PersonPhoneActivity target;

  /**
   * Clickable views are held here as well as in the activity so that unbind can remove their
   * listeners after the activity fields are nulled.
   */
  private View backImgView;
  private View clickTvView;
  private View sendCodeTvView;

  public PersonPhoneActivity_ViewBinding(PersonPhoneActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PersonPhoneActivity_ViewBinding(final PersonPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each description string goes into ButterKnife's IllegalStateException when the id is missing
    // or the view has another type. A layout change that drops or retypes one of these views
    // therefore fails at bind time.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    // This activity's onClick has no double-tap guard of its own, so this debouncing listener is
    // what limits repeated send-code taps within a single frame.
    view = Utils.findRequiredView(source, R.id.sendCode_tv, "field 'mSendCodeTv' and method 'onClick'");
    target.mSendCodeTv = Utils.castView(view, R.id.sendCode_tv, "field 'mSendCodeTv'", TextView.class);
    sendCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mToolbarRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonPhoneActivity target = this.target;
    // Nulling target before the field resets makes a second unbind throw rather than reach the
    // already nulled views.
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
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mSendCodeTv = null;
    target.mToolbarRl = null;

    // Detaching the listeners stops these views from holding references back to the activity
    // through the forwarding listeners.
    backImgView.setOnClickListener(null);
    backImgView = null;
    clickTvView.setOnClickListener(null);
    clickTvView = null;
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
  }
}
