/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to the views with those IDs
 * inside the given root view, and nulls them again on unbind. The held target reference records
 * whether the bindings are still live.
 */
package com.obmetia.songfu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShowNewSFragment_ViewBinding implements Unbinder {
  private ShowNewSFragment target;

  public ShowNewSFragment_ViewBinding(ShowNewSFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is missing from the layout or the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShowNewSFragment target = this.target;
    // Clearing target below means a second unbind lands here and throws, so unbind is called at
    // most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
