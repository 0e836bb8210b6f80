/*
 * Connects a PersonSettingActivity to its layout. The constructor looks up each view by id, stores
 * the typed ones in the activity's fields, and attaches click listeners that forward to the
 * activity's onClick. The four clickable views are also kept in this object so unbind can later
 * detach their listeners. Construction must happen after the activity's content view is set, and
 * unbind clears the activity's view fields and these listeners.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;

/**
 * Binds PersonSettingActivity's views and click handlers. A view that is absent from the layout,
 * or of another type, makes the constructor throw.
 */
public class PersonSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PersonSettingActivity target;

  /**
   * Each clickable view is kept here, even when the activity has no field for it, so unbind can
   * remove its listener.
   */
  private View backImgView;

  private View headLlView;

  private View nicknameLlView;

  private View phoneLlView;

  @UiThread
  public PersonSettingActivity_ViewBinding(PersonSettingActivity target) {
    // Searches the whole window through the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSettingActivity_ViewBinding(final PersonSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that names the field and method
    // needing this id.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    // head_ll, nickname_ll and phone_ll are looked up only to receive clicks; the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.head_ll, "method 'onClick'");
    headLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_ll, "method 'onClick'");
    nicknameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_ll, "method 'onClick'");
    phoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mHeadIv = null;
    target.mNicknameTv = null;
    target.mPhoneTv = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    headLlView.setOnClickListener(null);
    headLlView = null;
    nicknameLlView.setOnClickListener(null);
    nicknameLlView = null;
    phoneLlView.setOnClickListener(null);
    phoneLlView = null;
  }
}
