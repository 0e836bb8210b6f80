/*
 * Connects TicketActivity's annotated fields to the views under a root view. Each id is looked up,
 * checked against the field's type and stored on the activity. The back image gets a debouncing
 * click listener that forwards to the activity's onClick. It should be constructed once, after the
 * layout is set, and unbind must run only once; a second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TicketActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the cleared flag: it is non-null while bound and null after unbind.
   */
  private TicketActivity target;

  /**
   * Kept only so that unbind can detach the listener from this view.
   */
  private View backImgClickView;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type; the
    // quoted text names the field in that error.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The back image is fetched untyped once because the same view feeds both the field and the
    // listener; castView then does the type check.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgClickView = view;
    // Debounces repeated clicks before handing the clicked view to onClick, which picks its action
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // These three are stored as plain View, so no type cast is checked.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mCityStartTv = Utils.findRequiredViewAsType(source, R.id.cityStart_tv, "field 'mCityStartTv'", TextView.class);
    target.mCityEndTv = Utils.findRequiredViewAsType(source, R.id.cityEnd_tv, "field 'mCityEndTv'", TextView.class);
    target.mPositionLl = Utils.findRequiredViewAsType(source, R.id.position_ll, "field 'mPositionLl'", LinearLayout.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.startTime_tv, "field 'mStartTimeTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
    target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
    target.mCommitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and nulled before anything else, so a repeated unbind hits the
    // IllegalStateException instead of clearing twice.
    TicketActivity target = this.target;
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
    target.mCityStartTv = null;
    target.mCityEndTv = null;
    target.mPositionLl = null;
    target.mView2 = null;
    target.mStartTimeTv = null;
    target.mCountTv = null;
    target.mTimeLl = null;
    target.mView3 = null;
    target.mCommitTv = null;
    target.mRecyclerView = null;

    // The listener captures the activity, so removing it stops the view from holding the activity
    // after unbinding.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
