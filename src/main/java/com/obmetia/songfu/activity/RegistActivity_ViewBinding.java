/*
 * Wires RegistActivity to its layout for ButterKnife. The constructor looks up each view by id and
 * casts it into the activity's field. For the five clickable views, it installs a
 * DebouncingOnClickListener that forwards to RegistActivity.onClick. Those five views are also
 * kept in fields here, so unbind can detach their listeners after setting the activity's fields to
 * null.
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

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings were already cleared.
   */
  private RegistActivity target;

  private View view7f0900a6;

  private View view7f090086;

  private View view7f090189;

  private View view7f090458;

  private View view7f090361;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Searches the whole window by using the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f0900a6 = view;
    // The debouncing listener ignores a repeat click in the same frame, on top of the
    // NoDoubleClickUtils check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_img, "field 'agree_img' and method 'onClick'");
    target.agree_img = Utils.castView(view, R.id.agree_img, "field 'agree_img'", ImageView.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'delete_iv' and method 'onClick'");
    target.delete_iv = Utils.castView(view, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, so no listener or extra view field
    // is kept for them.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendCode_tv, "field 'mSendCodeTv' and method 'onClick'");
    target.mSendCodeTv = Utils.castView(view, R.id.sendCode_tv, "field 'mSendCodeTv'", TextView.class);
    view7f090458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agree1_tv = Utils.findRequiredViewAsType(source, R.id.agree1_tv, "field 'agree1_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws instead of failing silently on the fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.agree_img = null;
    target.delete_iv = null;
    target.mToolbarTitle = null;
    target.mNameEt = null;
    target.mPasswordEt = null;
    target.mSendCodeTv = null;
    target.agree1_tv = null;
    target.mNextBtn = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity
    // through target.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f090458.setOnClickListener(null);
    view7f090458 = null;
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
  }
}
