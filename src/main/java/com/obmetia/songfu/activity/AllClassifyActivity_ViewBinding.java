/*
 * ButterKnife binding for AllClassifyActivity: the constructor finds each view by id in a root
 * view, writes it into the activity's public fields, and wires the back and scroll-to-top views to
 * the activity's onClick through debouncing listeners. unbind reverses this by clearing the fields
 * and removing both listeners, and may be called only once, since a second call finds the activity
 * reference cleared and throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

/**
 * description: 全部分类
 */

public class AllClassifyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used there as the marker that bindings are gone.
     */
    public AllClassifyActivity activity;
    /**
     * The click views are kept so unbind can remove their listeners.
     */
    public View backClickView;
    public View upClickView;

    @UiThread
    public AllClassifyActivity_ViewBinding(AllClassifyActivity activity) {
        // Binds against the window's decor view, so it needs the content view set first or the
        // lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AllClassifyActivity_ViewBinding(final AllClassifyActivity activity, View source) {
        this.activity = activity;

        // Find required view by id
        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // layout change that drops one of these ids fails here at bind time.
        activity.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);

        // Find required view by id
        activity.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);

        // Find required view by id
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        // The found view is cast separately because the same view object is kept below for click
        // wiring.
        activity.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backClickView = view;
        // ButterKnife's debouncing listener ignores a second click in the same frame, and the
        // activity's onClick adds its own double-click check on top.
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // Find required view by id
        activity.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);

        // Find required view by id
        activity.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);

        // Find required view by id
        activity.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);

        // Find required view by id
        activity.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);

        // Find required view by id
        activity.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);

        // Find required view by id
        view = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        // Bound as a plain View, so no cast or type check is needed.
        activity.mView1 = view;

        // Find required view by id
        activity.mReplaceFl = Utils.findRequiredViewAsType(source, R.id.replace_fl, "field 'mReplaceFl'", FrameLayout.class);

        // Find required view by id
        view = Utils.findRequiredView(source, R.id.up_iv, "field 'mUpIv' and method 'onClick'");
        activity.mUpIv = Utils.castView(view, R.id.up_iv, "field 'mUpIv'", ImageView.class);
        upClickView = view;
        // Same routing as the back view; the activity tells the two apart by view id.
        upClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call; otherwise nulls every bound field and
     * detaches both click listeners so the views no longer reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        AllClassifyActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mStatusBarView = null;
        target.mCancelTv = null;
        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mNodeDesc = null;
        target.mOneImg = null;
        target.mTwoImg = null;
        target.mClickTv = null;
        target.mView1 = null;
        target.mReplaceFl = null;
        target.mUpIv = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
        upClickView.setOnClickListener(null);
        upClickView = null;
    }
}
