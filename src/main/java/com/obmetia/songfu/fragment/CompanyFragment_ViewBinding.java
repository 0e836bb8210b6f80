/*
 * ButterKnife binding for the fragment: the constructor finds the required recycler and refresh
 * views in source and writes them into the fragment's fields, and unbind clears them. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.obmetia.songfu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail fast instead of nulling fields again.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
