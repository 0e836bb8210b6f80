/*
 * Binds views from the activity's layout into fields of CollectActivity and routes clicks on five
 * of them to the activity's single onClick method. The constructor looks up each required view by
 * resource id, casts it where a type is named, and stores it on the target. Views that get a click
 * listener are also kept in this object's own fields, so unbind can detach those listeners. unbind
 * is meant to run once after construction: it nulls each field it assigned on the target, removes
 * the listeners, and throws if called again.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.scrollablelayout.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private CollectActivity target;

    /**
     * These five fields keep the views that received click listeners, so unbind can still reach
     * them after the target's fields have been nulled.
     */
    private View view7f0900a6;
    private View view7f09037e;
    private View view7f090588;
    private View view7f090126;
    private View view7f0900ee;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the activity's
     * whole view tree; the content view must already be set, or the required lookups fail.
     */
    public CollectActivity_ViewBinding(CollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is not found under source or the view is not of the
     * requested type. The quoted description string names the field in that failure.
     */
    public CollectActivity_ViewBinding(final CollectActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // The view is fetched once and then cast, so the typed field, the stored reference and the
        // listener all refer to the same view.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        view7f0900a6 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. All
        // five listeners forward to the same target.onClick with the clicked view, so the activity
        // must tell them apart by that view or its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        // Kept as a plain View with no cast, so any view type at this id is accepted.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNothingIv = Utils.findRequiredViewAsType(source, R.id.nothing_iv, "field 'mNothingIv'", ImageView.class);
        target.mNothingTv = Utils.findRequiredViewAsType(source, R.id.nothing_tv, "field 'mNothingTv'", TextView.class);
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'mRefreshBtn'", Button.class);
        target.mNothingOriginalRl = Utils.findRequiredViewAsType(source, R.id.nothing_original_rl, "field 'mNothingOriginalRl'", RelativeLayout.class);
        target.mShopsTitleTv = Utils.findRequiredViewAsType(source, R.id.shops_title_tv, "field 'mShopsTitleTv'", TextView.class);
        target.mCartTitleLl = Utils.findRequiredViewAsType(source, R.id.cart_title_ll, "field 'mCartTitleLl'", LinearLayout.class);
        target.mTopAllLl = Utils.findRequiredViewAsType(source, R.id.top_all_ll, "field 'mTopAllLl'", LinearLayout.class);
        target.mNothingRv = Utils.findRequiredViewAsType(source, R.id.nothing_rv, "field 'mNothingRv'", RecyclerView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollableLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // one_img, two_img, click_tv and cart_delete_tv follow the same find, cast, store and
        // listen steps as back_img.
        view = Utils.findRequiredView(source, R.id.one_img, "field 'mOneImg' and method 'onClick'");
        target.mOneImg = Utils.castView(view, R.id.one_img, "field 'mOneImg'", ImageView.class);
        view7f09037e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_img, "field 'mTwoImg' and method 'onClick'");
        target.mTwoImg = Utils.castView(view, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        view7f090588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
        target.mClickTv = Utils.castView(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
        view7f090126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The checkbox is bound without a listener here, unlike the delete text view that follows
        // it.
        target.mCartSelectAllCb = Utils.findRequiredViewAsType(source, R.id.cart_selectAll_cb, "field 'mCartSelectAllCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.cart_delete_tv, "field 'mCartDeleteTv' and method 'onClick'");
        target.mCartDeleteTv = Utils.castView(view, R.id.cart_delete_tv, "field 'mCartDeleteTv'", TextView.class);
        view7f0900ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mEditRl = Utils.findRequiredViewAsType(source, R.id.edit_rl, "field 'mEditRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field is cleared before any other work. A
        // second call therefore sees null and throws IllegalStateException instead of clearing
        // twice.
        CollectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point, activity code that reads these fields gets null, so nothing in the
        // activity should touch them once unbind has run.
        target.mStatusBarView = null;
        target.mCancelTv = null;
        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mNodeDesc = null;
        target.mView1 = null;
        target.mRecyclerView = null;
        target.mNothingIv = null;
        target.mNothingTv = null;
        target.mRefreshBtn = null;
        target.mNothingOriginalRl = null;
        target.mShopsTitleTv = null;
        target.mCartTitleLl = null;
        target.mTopAllLl = null;
        target.mNothingRv = null;
        target.mScroll = null;
        target.mRefreshLayout = null;
        target.mOneImg = null;
        target.mTwoImg = null;
        target.mClickTv = null;
        target.mCartSelectAllCb = null;
        target.mCartDeleteTv = null;
        target.mEditRl = null;

        // Removing each listener stops the view from holding an anonymous listener that references
        // the activity. The stored reference is dropped afterward.
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
        view7f09037e.setOnClickListener(null);
        view7f09037e = null;
        view7f090588.setOnClickListener(null);
        view7f090588 = null;
        view7f090126.setOnClickListener(null);
        view7f090126 = null;
        view7f0900ee.setOnClickListener(null);
        view7f0900ee = null;
    }

}
