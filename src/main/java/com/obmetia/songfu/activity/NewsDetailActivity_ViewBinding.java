/*
 * Binds fourteen NewsDetailActivity fields under a root view and stores them on the activity. Two
 * of those views, back_img and click_tv, also get debouncing listeners that call the activity's
 * onClick. The one-argument constructor uses the decor view as the root. unbind nulls all fourteen
 * fields, detaches both listeners, and throws if called a second time.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    public NewsDetailActivity target;

    /**
     * Saved views whose listeners unbind removes, one for each clickable id.
     */
    public View backImgView;

    public View clickTvView;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // Fetched without a type first because the same view backs a field and a listener, then
        // cast to ImageView.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        // Reuses the view variable; backImgView already holds the earlier view, so nothing is
        // lost.
        view = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
        target.mClickTv = Utils.castView(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
        clickTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mFromLeftTv = Utils.findRequiredViewAsType(source, R.id.from_left_tv, "field 'mFromLeftTv'", TextView.class);
        target.mFromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'mFromTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        // If this lookup throws, the fields and listeners set above stay in place, leaving the
        // activity only partly bound.
        target.mMeetingDetailLl = Utils.findRequiredViewAsType(source, R.id.meetingDetail_ll, "field 'mMeetingDetailLl'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        // A second call finds target already null and throws before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarView = null;
        target.mCancelTv = null;
        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mNodeDesc = null;
        target.mOneImg = null;
        target.mTwoImg = null;
        target.mClickTv = null;
        target.mView1 = null;
        target.mTitleTv = null;
        target.mFromLeftTv = null;
        target.mFromTv = null;
        target.mTimeTv = null;
        target.mMeetingDetailLl = null;

        // Listeners are detached through the saved views because the target's fields were nulled
        // just above.
        backImgView.setOnClickListener(null);
        backImgView = null;
        clickTvView.setOnClickListener(null);
        clickTvView = null;
    }
}
