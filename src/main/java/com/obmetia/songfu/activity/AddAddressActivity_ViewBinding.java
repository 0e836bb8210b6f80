/*
 * Connects AddAddressActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's matching field, and gives four views click listeners that forward to the
 * activity's onClick. unbind reverses this by clearing the fields and detaching those listeners,
 * and a second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private AddAddressActivity target;

  /**
   * This field and the three below keep the clickable views (back image, position text, commit
   * text and delete text) so that unbind can remove their listeners.
   */
  private View view7f0900a6;

  private View view7f0903d5;

  private View view7f09013c;

  private View view7f09018b;

  /**
   * Binds against the activity's whole window by using its decor view as the search root.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by id and fails if the view is missing, with the quoted field
   * description in the error.
   */
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Views that also carry a click handler are found first and then cast, so the same view can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f0900a6 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    // mView1 is declared as a plain View, so no cast is needed.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mNameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'mNameLl'", LinearLayout.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mPhoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.position_tv, "field 'mPositionTv' and method 'onClick'");
    target.mPositionTv = Utils.castView(view, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    view7f0903d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPositionLl = Utils.findRequiredViewAsType(source, R.id.position_ll, "field 'mPositionLl'", LinearLayout.class);
    target.mPositionDetailTv = Utils.findRequiredViewAsType(source, R.id.positionDetail_tv, "field 'mPositionDetailTv'", TextView.class);
    target.mPositionDetailEt = Utils.findRequiredViewAsType(source, R.id.positionDetail_et, "field 'mPositionDetailEt'", EditText.class);
    target.mPositionDetailLl = Utils.findRequiredViewAsType(source, R.id.positionDetail_ll, "field 'mPositionDetailLl'", LinearLayout.class);
    target.mDefaltCb = Utils.findRequiredViewAsType(source, R.id.defalt_cb, "field 'mDefaltCb'", CheckBox.class);
    target.mDefaltTv = Utils.findRequiredViewAsType(source, R.id.defalt_tv, "field 'mDefaltTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    target.mCartRightIv = Utils.findRequiredViewAsType(source, R.id.cart_right_iv, "field 'mCartRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'mDeleteTv' and method 'onClick'");
    target.mDeleteTv = Utils.castView(view, R.id.delete_tv, "field 'mDeleteTv'", TextView.class);
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding the views after unbinding.
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mView1 = null;
    target.mNameTv = null;
    target.mNameEt = null;
    target.mNameLl = null;
    target.mPhoneTv = null;
    target.mPhoneEt = null;
    target.mPhoneLl = null;
    target.mPositionTv = null;
    target.mPositionLl = null;
    target.mPositionDetailTv = null;
    target.mPositionDetailEt = null;
    target.mPositionDetailLl = null;
    target.mDefaltCb = null;
    target.mDefaltTv = null;
    target.mCommitTv = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mCartRightIv = null;
    target.mDeleteTv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f0903d5.setOnClickListener(null);
    view7f0903d5 = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
  }
}
