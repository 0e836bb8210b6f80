/*
 * Fills the fragment's bound view fields by looking up each view by id and type in the inflated
 * source view, and unbind sets them all back to null. A binding is meant to be unbound once; a
 * second unbind throws.
 */
package com.obmetia.songfu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.scrollablelayout.ScrollableLayout;

public class ShopListFragment_ViewBinding implements Unbinder {
    private ShopListFragment target;

    /**
     * findRequiredViewAsType throws if a view with that id is missing or has another type. The
     * quoted field name is used in that error message.
     */
    public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mNothingIv = Utils.findRequiredViewAsType(source, R.id.nothing_iv, "field 'mNothingIv'", ImageView.class);
        target.mNothingTv = Utils.findRequiredViewAsType(source, R.id.nothing_tv, "field 'mNothingTv'", TextView.class);
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'mRefreshBtn'", Button.class);
        target.mShopsTitleTv = Utils.findRequiredViewAsType(source, R.id.shops_title_tv, "field 'mShopsTitleTv'", TextView.class);
        target.mCartTitleLl = Utils.findRequiredViewAsType(source, R.id.cart_title_ll, "field 'mCartTitleLl'", LinearLayout.class);
        target.mTopLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'mTopLl'", LinearLayout.class);
        target.mNothingRv = Utils.findRequiredViewAsType(source, R.id.nothing_rv, "field 'mNothingRv'", RecyclerView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollableLayout.class);
    }

    @Override
    public void unbind() {
        ShopListFragment target = this.target;
        // target is cleared before the fields, so a second unbind reaches this check and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNothingIv = null;
        target.mNothingTv = null;
        target.mRefreshBtn = null;
        target.mShopsTitleTv = null;
        target.mCartTitleLl = null;
        target.mTopLl = null;
        target.mNothingRv = null;
        target.mScroll = null;
    }
}
