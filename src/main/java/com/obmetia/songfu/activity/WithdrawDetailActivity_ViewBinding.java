/*
 * Connects a WithdrawDetailActivity to its layout. The back image is cast into mBackImg and given
 * a click listener that forwards to onClick, while the title, list and refresh layout are only
 * looked up and cast into fields. unbind nulls those fields and detaches the one listener.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds WithdrawDetailActivity's views. A view that is absent from the layout, or of another type,
 * makes the constructor throw.
 */
public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  private View backImgView;

  @UiThread
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    // The decor view as search root requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener.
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // backImgView is the only view holding a listener, so it is the only one kept here.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
