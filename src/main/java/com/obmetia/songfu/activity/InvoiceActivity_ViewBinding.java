/*
 * Connects InvoiceActivity's annotated fields to the views of its layout and sends clicks on the
 * back and add views to its onClick. Lookups start from the given root view; the one-argument
 * constructor takes that root from the activity window's decor view. Each required view must exist
 * with the expected type, or binding fails with an exception naming the field. view7f0900a6 and
 * view7f09007a keep the two clickable views so that unbind can remove their listeners after
 * nulling the fields.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvoiceActivity_ViewBinding implements Unbinder {

    private InvoiceActivity target;
    private View view7f0900a6;
    private View view7f09007a;

    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public InvoiceActivity_ViewBinding(final InvoiceActivity target, View view) {
        this.target = target;

        target.mStatusBarView = Utils.findRequiredViewAsType(view, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // The back view is looked up once and then used both as the mBackImg field and as the
        // click target.
        View backView = Utils.findRequiredView(view, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(backView, R.id.back_img, "field 'mBackImg'", ImageView.class);
        view7f0900a6 = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(view, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        target.mView1 = Utils.findRequiredView(view, R.id.view1, "field 'mView1'");
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        // add_tv follows the same pattern: the debounced listener forwards to onClick, which opens
        // SelectInvoiceActivity.
        View addView = Utils.findRequiredView(view, R.id.add_tv, "field 'mAddTv' and method 'onClick'");
        target.mAddTv = Utils.castView(addView, R.id.add_tv, "field 'mAddTv'", TextView.class);
        view7f09007a = addView;
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mBottomLl = Utils.findRequiredViewAsType(view, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
        target.mOneImg = Utils.findRequiredViewAsType(view, R.id.one_img, "field 'mOneImg'", ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(view, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        target.mClickTv = Utils.findRequiredViewAsType(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
        // mRefreshLayout has to be bound here, because initRecyclerView registers the activity on
        // it as the refresh and load-more listener.
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
     InvoiceActivity target = this.target;
     if (target == null) {
       throw new IllegalStateException("Bindings already cleared.");

     }
     // Dropping target first makes a repeated unbind throw IllegalStateException instead of
     // clearing the fields twice.
     this.target = null;
      target.mStatusBarView = null;
      target.mCancelTv = null;
      target.mBackImg = null;
      target.mToolbarTitle = null;
      target.mNodeDesc = null;
      target.mView1 = null;
      target.mRecyclerView = null;
      target.mAddTv = null;
      target.mBottomLl = null;
      target.mOneImg = null;
      target.mTwoImg = null;
      target.mClickTv = null;
      target.mRefreshLayout = null;
      // Removing the listeners releases the anonymous classes that hold target, so the views no
      // longer reach the activity.
      view7f0900a6.setOnClickListener(null);
      view7f0900a6=null;
        view7f09007a.setOnClickListener(null);
        view7f09007a=null;
    }
}
