/*
 * Connects a SysMsgDetailActivity to the views in its layout and later undoes that connection. The
 * constructor looks up each required view by resource id under a root view and stores it in the
 * activity's fields. It also gives the back image and the click text a listener that forwards taps
 * to the activity's onClick. unbind nulls those fields and detaches both listeners, and any call
 * after the first throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class SysMsgDetailActivity_ViewBinding implements Unbinder {
  private SysMsgDetailActivity target;

  private View view2131296422;

  private View view2131296550;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public SysMsgDetailActivity_ViewBinding(SysMsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SysMsgDetailActivity_ViewBinding(final SysMsgDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The back image is fetched untyped first so the same View can be cast into the field and also
    // kept for the listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131296422 = view;
    // Taps that the debouncing listener lets through reach onClick with the tapped view, so one
    // handler can serve both the back image and the click text by id.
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
    // Same pattern as the back image: the view is kept in a field so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
    target.mClickTv = Utils.castView(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SysMsgDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching the activity
    // again.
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
    target.mContentTv = null;
    target.mTimeTv = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so a view
    // that outlives the activity no longer holds a reference to it.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
