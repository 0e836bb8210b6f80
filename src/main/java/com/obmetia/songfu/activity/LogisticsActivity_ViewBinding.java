/*
 * Connects a LogisticsActivity to its layout. The constructor looks up eleven required views under
 * the root and assigns them to the activity's fields. Only back_img also gets a debouncing
 * listener, which forwards to the activity's onClick(View). That view is kept here so that
 * unbind(), meant to run once after binding, can remove its listener after clearing the activity's
 * fields.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View view7f080034;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Uses the decor view as the root, so setContentView must have run first;
    // LogisticsActivity.onCreate calls it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mToolbarRl'", RelativeLayout.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // back_img is fetched untyped first so the same View serves both the mBackImg field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f080034 = view;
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
    // mView1 is stored as a plain View, so no type cast is needed.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() fails here rather than on the already
    // nulled view7f080034.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRl = null;
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mRecyclerView = null;

    // The listener captures the activity, so it is removed to stop the back view from holding the
    // activity after unbinding.
    view7f080034.setOnClickListener(null);
    view7f080034 = null;
  }
}
