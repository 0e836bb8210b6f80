/*
 * Binds the child news fragment's list RecyclerView and SmartRefreshLayout from its inflated view,
 * and clears both references again on unbind.
 */
package com.obmetia.songfu.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsForJSChildFragment_ViewBinding implements Unbinder {
  public NewsForJSChildFragment target;

  @UiThread
  public NewsForJSChildFragment_ViewBinding(NewsForJSChildFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is of another type, and
    // the quoted field name is used in the error message.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsForJSChildFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mRefreshLayout = null;
  }
}
