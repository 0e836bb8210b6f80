/*
 * Binds SetPasswordActivity's five view fields from a source view and forwards clicks on the back
 * image and the next button, through DebouncingOnClickListener, to target.onClick. The two
 * clickable views are kept in fields so unbind can remove their listeners. unbind nulls the
 * activity's fields and throws IllegalStateException if it is called a second time.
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

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View view2131296422;

  private View view2131297121;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Searches from the decor view, so setContentView with activity_forget_next must have run
    // first; findRequiredView throws if any of the ids, such as password_et2, is missing from that
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    target.mPasswordEt2 = Utils.findRequiredViewAsType(source, R.id.password_et2, "field 'mPasswordEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat unbind hit the null check above
    // instead of touching the activity again.
    this.target = null;

    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mPasswordEt = null;
    target.mPasswordEt2 = null;
    target.mNextBtn = null;

    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
  }
}
