/*
 * Fills MyStudyActivity's view fields with views found by id under a source view and sends
 * back_img clicks to the activity's onClick; unbind undoes both steps. The one-argument
 * constructor uses the window's decor view as that source, and each binding can be unbound only
 * once.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.youth.banner.Banner;

public class MyStudyActivity_ViewBinding implements Unbinder {
  private MyStudyActivity target;

  /**
   * Keeps the back_img view so that unbind can detach the click listener set on it. It is nulled
   * after that.
   */
  private View view2131296422;

  @UiThread
  public MyStudyActivity_ViewBinding(MyStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudyActivity_ViewBinding(final MyStudyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent under
    // source or the view has another type, so every id listed here must exist in the layout.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // back_img is first fetched without a type because one view serves both the mBackImg field and
    // the click listener. It is cast on the next line.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131296422 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread, then passes the clicked view to target.onClick.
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
  @CallSuper
  public void unbind() {
    MyStudyActivity target = this.target;
    // Because target was nulled by the first call, a second unbind throws instead of silently
    // doing nothing.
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

    // Clearing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
