/*
 * Wires a LoginActivity to its layout. The constructor looks up each required view under a root
 * view and stores two EditTexts and seven clickable widgets in the activity's fields. It attaches
 * a debouncing click listener to eight views, and every one forwards to the activity's single
 * onClick(View). The clicked views are also kept in this object's own fields so that unbind() can
 * detach their listeners later. unbind() is meant to run once after binding: it clears the
 * activity's fields and listeners, and a second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null marks the bindings as cleared, which unbind()
   * checks first.
   */
  private LoginActivity target;

  /**
   * Each view field here keeps a clicked view so unbind() can remove its listener even after the
   * activity's own field has been nulled.
   */
  private View view7f08021c;

  private View view7f0801c1;

  private View view7f08018c;

  private View view7f0802a5;

  private View view7f080247;

  private View view7f08033c;

  private View view7f08033d;

  /**
   * back_img's view is held only here, since the activity has no field for it.
   */
  private View view7f080034;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required-view lookups cannot find the ids.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    // The view is fetched untyped first so the same View can be stored, cast, in the activity
    // field and also registered for clicks; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.sendCode_tv, "field 'mForgetTv' and method 'onClick'");
    target.mForgetTv = Utils.castView(view, R.id.sendCode_tv, "field 'mForgetTv'", TextView.class);
    view7f08021c = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, and all eight
    // listeners call the same onClick, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_btn, "field 'mChangeBtn' and method 'onClick'");
    target.mChangeBtn = Utils.castView(view, R.id.change_btn, "field 'mChangeBtn'", Button.class);
    view7f08018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_tv, "field 'mMsgloginTv' and method 'onClick'");
    target.mMsgloginTv = Utils.castView(view, R.id.forgot_tv, "field 'mMsgloginTv'", TextView.class);
    view7f0802a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'mRegisterTv' and method 'onClick'");
    target.mRegisterTv = Utils.castView(view, R.id.register_tv, "field 'mRegisterTv'", TextView.class);
    view7f080247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfblogin_img, "field 'mZfbloginImg' and method 'onClick'");
    target.mZfbloginImg = Utils.castView(view, R.id.zfblogin_img, "field 'mZfbloginImg'", ImageView.class);
    view7f08033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatlogin_img, "field 'mWechatloginImg' and method 'onClick'");
    target.mWechatloginImg = Utils.castView(view, R.id.wechatlogin_img, "field 'mWechatloginImg'", ImageView.class);
    view7f08033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_img is bound only for clicks, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view7f080034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Without this check, a second call would reach the already nulled view fields; instead it
    // fails with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the bindings are
    // released.
    target.mNameEt = null;
    target.mPasswordEt = null;
    target.mForgetTv = null;
    target.mLoginBtn = null;
    target.mChangeBtn = null;
    target.mMsgloginTv = null;
    target.mRegisterTv = null;
    target.mZfbloginImg = null;
    target.mWechatloginImg = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the activity and would otherwise keep it reachable from the views.
    view7f08021c.setOnClickListener(null);
    view7f08021c = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f08018c.setOnClickListener(null);
    view7f08018c = null;
    view7f0802a5.setOnClickListener(null);
    view7f0802a5 = null;
    view7f080247.setOnClickListener(null);
    view7f080247 = null;
    view7f08033c.setOnClickListener(null);
    view7f08033c = null;
    view7f08033d.setOnClickListener(null);
    view7f08033d = null;
    view7f080034.setOnClickListener(null);
    view7f080034 = null;
  }
}
