/*
 * Connects a TeamActivity to its layout's views and later releases them. The constructor finds
 * each required view by id under a root view and stores it in the activity's fields, including the
 * tab layout and pager that init wires together. Only the back image gets a click listener, which
 * forwards to the activity's onClick. unbind clears the fields and that listener, and throws on
 * any call after the first.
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

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  private View view2131296422;

  public TeamActivity_ViewBinding(TeamActivity target) {
    // Roots the lookups at the decor view, so the content view must be set before binding, as
    // TeamActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Kept untyped as well as cast, so unbind can remove the listener from the exact view it was
    // set on.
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
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    // The click text is bound as a plain field with no listener, so taps on it do not reach
    // onClick.
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTl7 = Utils.findRequiredViewAsType(source, R.id.tl_7, "field 'mTl7'", SlidingTabLayout.class);
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mTabViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw rather than clear the fields twice.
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

    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
