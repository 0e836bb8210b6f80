/*
 * Binds CardActivity's toolbar widgets, the SlidingTabLayout and the ViewPager from a view tree
 * into the activity's fields. It also makes the back image call the activity's onClick. All
 * lookups happen in the constructor, and unbind clears them again and detaches the click listener.
 * The decor-view constructor needs the content view to be set first.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.flyco.tablayout.SlidingTabLayout;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  /**
   * Held here so unbind can detach the listener once the activity's own field is null.
   */
  private View mBackImgView;

  public CardActivity_ViewBinding(CardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    View view;
    // Fetched untyped, then cast, because the same view is stored in a field and also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    mBackImgView = view;
    // Filters rapid repeat taps; each accepted tap calls the activity's onClick with the tapped
    // view.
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
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    // The tab strip and pager are required; a missing id or wrong type makes the lookup throw with
    // the field name in the message.
    target.mTl7 = Utils.findRequiredViewAsType(source, R.id.tl_7, "field 'mTl7'", SlidingTabLayout.class);
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mTabViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CardActivity target = this.target;
    // Guards against unbinding twice; target is nulled just below on the first call.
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
    target.mTl7 = null;
    target.mTabViewpager = null;

    // Uses the separately kept reference, since target.mBackImg was already cleared.
    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
  }
}
