/*
 * Connects MyFriendActivity's view fields to views in a layout and disconnects them again. The
 * constructor looks up each id, checks that the view is present and of the expected type, and
 * assigns it to the activity. back_img also gets a debounced click listener that calls the
 * activity's onClick, and that view is kept so unbind can remove the listener. unbind nulls every
 * field and the listener, and a second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.youth.banner.Banner;

public class MyFriendActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private MyFriendActivity target;

  /**
   * Holds the back_img view so unbind can clear its click listener after the activity's field is
   * nulled.
   */
  private View view7f0900a6;

  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    // Given only an activity, views are looked up from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // back_img is found once as a plain view, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f0900a6 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // mView1 is a plain View, so no cast is needed.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mFriendRadiu1 = Utils.findRequiredViewAsType(source, R.id.friend_radiu1, "field 'mFriendRadiu1'", RadioButton.class);
    target.mFriendRadiu2 = Utils.findRequiredViewAsType(source, R.id.friend_radiu2, "field 'mFriendRadiu2'", RadioButton.class);
    target.mFriendRadiu3 = Utils.findRequiredViewAsType(source, R.id.friend_radiu3, "field 'mFriendRadiu3'", RadioButton.class);
    target.mFriendRadiu4 = Utils.findRequiredViewAsType(source, R.id.friend_radiu4, "field 'mFriendRadiu4'", RadioButton.class);
    target.mSwitchRg = Utils.findRequiredViewAsType(source, R.id.switch_rg, "field 'mSwitchRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MyFriendActivity target = this.target;
    // Guards against clearing twice; target is read into a local before the field is nulled.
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
    target.mBanner = null;
    target.mFriendRadiu1 = null;
    target.mFriendRadiu2 = null;
    target.mFriendRadiu3 = null;
    target.mFriendRadiu4 = null;
    target.mSwitchRg = null;

    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
