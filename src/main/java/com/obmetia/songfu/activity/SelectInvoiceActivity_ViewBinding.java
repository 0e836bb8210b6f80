/*
 * Fills SelectInvoiceActivity's fields with the views from its layout and sends taps on back_img
 * and add_tv to the activity's onClick. The constructor looks up each required id under a root
 * view, casts it and keeps the two clickable views so their listeners can be removed later. unbind
 * nulls every field, removes both listeners and throws if it is called a second time.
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

public class SelectInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. unbind nulls it first, and that null marks the bindings as
     * cleared.
     */
    private SelectInvoiceActivity target;

    private View view7f0900a6;

    private View view7f09007a;

    /**
     * Searches the window's decor view, so it must run after setContentView, as it does in
     * onCreate.
     */
    public SelectInvoiceActivity_ViewBinding(SelectInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing, and the message quotes the field or method. The two
     * clickable views are cast for their fields, stored and given debouncing listeners that call
     * target.onClick, where the activity's double-click guard also applies.
     */
    public SelectInvoiceActivity_ViewBinding(final SelectInvoiceActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        // mView1 is declared as a plain View, so no cast is needed.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onClick'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", TextView.class);
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
        target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
        target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.totalMoney_tv, "field 'mTotalMoneyTv'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SelectInvoiceActivity target = this.target;
        // Taking target into a local and nulling the field first makes a repeated unbind fail
        // fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.mTotalMoneyTv = null;
        target.mRefreshLayout = null;

        // The stored views lose their listeners, which capture target, so taps stop reaching the
        // activity after unbind.
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
    }
}
