/*
 * Binds NewsActivity's status bar, feed frame and back image under a root view, and forwards
 * back-image taps to NewsActivity.onClick through a debouncing listener. The one-argument form
 * uses the window's decor view, so the content view must already be set. unbind nulls those three
 * fields, removes the listener, and throws if called again.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class NewsActivity_ViewBinding implements Unbinder {
    public NewsActivity target;

    /**
     * Held only so unbind can remove the listener after the activity's field has been cleared.
     */
    public View backImgView;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mReplaceFl = Utils.findRequiredViewAsType(source, R.id.replace_fl, "field 'mReplaceFl'", FrameLayout.class);
        // The id backs both a field and the click handler, so the view is fetched once without a
        // type and then cast.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivity target = this.target;
        // The target is cleared before anything else, so a repeated unbind always reaches this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarView = null;
        target.mReplaceFl = null;
        target.mBackImg = null;

        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
