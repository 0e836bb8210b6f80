/*
 * Connects MyManageMoneyActivity's view fields to views found under a root view and routes
 * back-button clicks to the activity's onClick. The root view defaults to the window's decor view,
 * so the content layout must already be set. unbind reverses the work: it nulls every field,
 * detaches the click listener and forbids a second call.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.youth.banner.Banner;

public class MyManageMoneyActivity_ViewBinding implements Unbinder {
  private MyManageMoneyActivity target;

  /**
   * Holds the back button so that unbind can remove its click listener later.
   */
  private View view7f0900a6;

  public MyManageMoneyActivity_ViewBinding(MyManageMoneyActivity target) {
    // Searches under the window's decor view, which holds the layout set in onCreate just before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyManageMoneyActivity_ViewBinding(final MyManageMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has a different
    // type, so the layout must contain every bound id.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The back button is looked up once as a plain View and then cast, so the field and the
    // listener share one instance.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f0900a6 = view;
    // Forwards a click to onClick only if it does not come in quick succession after the previous
    // one.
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
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mIconRv = Utils.findRequiredViewAsType(source, R.id.icon_rv, "field 'mIconRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyManageMoneyActivity target = this.target;
    // A second unbind fails fast because the target was cleared by the first.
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
    target.mIconRv = null;

    // Detaching the listener stops the view from holding a reference to the cleared activity.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
