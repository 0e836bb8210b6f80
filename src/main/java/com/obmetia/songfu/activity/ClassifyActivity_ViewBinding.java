/*
 * Binds ClassifyActivity's views by looking each id up under a root view and storing the view,
 * cast to the field's type, into the activity's fields. Three of those views, the back image, the
 * input field and the position row, also get click listeners that forward to target.onClick.
 * unbind reverses both steps and may be called only once per binding. The references kept here to
 * the three clickable views are what let unbind detach their listeners later.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class ClassifyActivity_ViewBinding implements Unbinder {
    private ClassifyActivity target;
    /**
     * Kept only so unbind can remove the click listener this constructor installs on the same
     * view.
     */
    private View view7f0900a6;
    private View view7f090283;
    private View view7f0903d4;

    public ClassifyActivity_ViewBinding(ClassifyActivity target) {
        // Using the window's decor view as the root means ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
        this.target = target;

        View view;
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        // Fetched as a plain View first because the same instance is both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        view7f0900a6 = view;
        // The debouncing listener collapses rapid repeat clicks before handing the view to the
        // activity's shared onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The EditText is clickable here too, so a tap on the input goes to onClick rather than
        // being handled only as focus.
        view = Utils.findRequiredView(source, R.id.input_et, "field 'mInputEt' and method 'onClick'");
        target.mInputEt = Utils.castView(view, R.id.input_et, "field 'mInputEt'", EditText.class);
        view7f090283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPositionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'mPositionIv'", ImageView.class);
        target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.position_ll, "field 'position_ll' and method 'onClick'");
        target.position_ll = Utils.castView(view, R.id.position_ll, "field 'position_ll'", LinearLayout.class);
        view7f0903d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyActivity target = this.target;
        // The target is cleared right after this check, so a second unbind call fails here instead
        // of touching fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentLl = null;
        target.mStatusBarView = null;
        target.mBackImg = null;
        target.mInputEt = null;
        target.mPositionIv = null;
        target.mPositionTv = null;
        target.position_ll = null;
        target.mSearchLl = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity as target,
        // from views that may outlive the binding.
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
        view7f090283.setOnClickListener(null);
        view7f090283 = null;
        view7f0903d4.setOnClickListener(null);
        view7f0903d4 = null;
    }
}
