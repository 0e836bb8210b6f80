/*
 * Binds the service home fragment's recycler view and refresh layout by id, failing at once if
 * either is missing or has another type. unbind nulls both fields and may run only once; a second
 * call throws.
 */
package com.obmetia.songfu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServeHomeFragment_ViewBinding implements Unbinder {
  private ServeHomeFragment target;

  public ServeHomeFragment_ViewBinding(ServeHomeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServeHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, which is what the check above tests.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
