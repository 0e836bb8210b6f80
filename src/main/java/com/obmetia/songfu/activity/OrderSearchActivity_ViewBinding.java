/*
 * Connects OrderSearchActivity's annotated fields to the views in its layout and routes clicks on
 * the back button, input field and clear-history row to its onClick. Construction looks up each
 * required view and attaches debounced listeners. unbind() reverses this by clearing the fields
 * and listeners, and fails if it is called a second time.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.ui.ParaLabelLayoutView;
import com.scrollablelayout.ScrollableLayout;

/**
 * Holds the target activity until unbind and keeps the three clickable views so their listeners
 * can be removed.
 */
public class OrderSearchActivity_ViewBinding implements Unbinder {
    private OrderSearchActivity target;

    /**
     * These fields hold the back, input and clear-history views, in binding order.
     */
    private View view7f0900a6;
    private View view7f090283;
    private View view7f090124;

    public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, naming
        // the field in the message.
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        view7f0900a6 = view;
        // The debouncing listener ignores rapid repeated clicks; all three click bindings call the
        // same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_et, "field 'mInputEt' and method 'onClick'");
        target.mInputEt = Utils.castView(view, R.id.input_et, "field 'mInputEt'", EditText.class);
        view7f090283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTopLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'mTopLl'", LinearLayout.class);
        target.mReplaceFl = Utils.findRequiredViewAsType(source, R.id.replace_fl, "field 'mReplaceFl'", FrameLayout.class);
        target.mHistoryTitleTv = Utils.findRequiredViewAsType(source, R.id.history_title_tv, "field 'mHistoryTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clearHistory_ll, "field 'mClearHistoryLl' and method 'onClick'");
        target.mClearHistoryLl = Utils.castView(view, R.id.clearHistory_ll, "field 'mClearHistoryLl'", LinearLayout.class);
        view7f090124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mHistoryLable = Utils.findRequiredViewAsType(source, R.id.history_lable, "field 'mHistoryLable'", ParaLabelLayoutView.class);
        target.mSearchHistoryRl = Utils.findRequiredViewAsType(source, R.id.search_history_rl, "field 'mSearchHistoryRl'", RelativeLayout.class);
        target.mNothingIv = Utils.findRequiredViewAsType(source, R.id.nothing_iv, "field 'mNothingIv'", ImageView.class);
        target.mNothingTv = Utils.findRequiredViewAsType(source, R.id.nothing_tv, "field 'mNothingTv'", TextView.class);
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'mRefreshBtn'", Button.class);
        target.mNothingOriginalRl = Utils.findRequiredViewAsType(source, R.id.nothing_original_rl, "field 'mNothingOriginalRl'", RelativeLayout.class);
        target.mShopsTitleTv = Utils.findRequiredViewAsType(source, R.id.shops_title_tv, "field 'mShopsTitleTv'", TextView.class);
        target.mCartTitleLl = Utils.findRequiredViewAsType(source, R.id.cart_title_ll, "field 'mCartTitleLl'", LinearLayout.class);
        target.mTopAllLl = Utils.findRequiredViewAsType(source, R.id.top_all_ll, "field 'mTopAllLl'", LinearLayout.class);
        target.mNothingRv = Utils.findRequiredViewAsType(source, R.id.nothing_rv, "field 'mNothingRv'", RecyclerView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollableLayout.class);
    }

    @Override
    public void unbind() {
        OrderSearchActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarView = null;
        target.mBackImg = null;
        target.mInputEt = null;
        target.mTopLl = null;
        target.mReplaceFl = null;
        target.mHistoryTitleTv = null;
        target.mClearHistoryLl = null;
        target.mHistoryLable = null;
        target.mSearchHistoryRl = null;
        target.mNothingIv = null;
        target.mNothingTv = null;
        target.mRefreshBtn = null;
        target.mNothingOriginalRl = null;
        target.mShopsTitleTv = null;
        target.mCartTitleLl = null;
        target.mTopAllLl = null;
        target.mNothingRv = null;
        target.mScroll = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // listener closures.
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
        view7f090283.setOnClickListener(null);
        view7f090283 = null;
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
    }
}
