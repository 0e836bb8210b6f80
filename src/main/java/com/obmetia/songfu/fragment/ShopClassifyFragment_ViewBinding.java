/*
 * Looks up the fragment's four view fields by id in the inflated layout and assigns them, failing
 * if a view is missing or has the wrong type; unbind sets them back to null.
 */
package com.obmetia.songfu.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;

public class ShopClassifyFragment_ViewBinding implements Unbinder {
  private ShopClassifyFragment target;

  @UiThread
  public ShopClassifyFragment_ViewBinding(ShopClassifyFragment target, View source) {
    this.target = target;

    target.mTopRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'mTopRv'", RecyclerView.class);
    target.mLeft_rv = Utils.findRequiredViewAsType(source, R.id.left_rv, "field 'mLeft_rv'", RecyclerView.class);
    target.mRight_rv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'mRight_rv'", RecyclerView.class);
    target.mOneLayout = Utils.findRequiredViewAsType(source, R.id.one_layout, "field 'mOneLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassifyFragment target = this.target;
    // A second unbind call throws. The target is cleared before its fields are nulled, so this
    // binding object cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopRv = null;
    target.mLeft_rv = null;
    target.mRight_rv = null;
    target.mOneLayout = null;
  }
}
