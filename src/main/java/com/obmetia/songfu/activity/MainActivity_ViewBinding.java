/*
 * Binds MainActivity's annotated fields to their views by id and sends home button clicks to
 * onClick, then clears all of it in unbind. The one-argument constructor binds against the
 * window's decor view. Each lookup throws if the view is missing or has the wrong type, and the
 * message names the field. Clicks pass through a debouncing listener before reaching onClick.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View view7f090252;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mSwitchRg = Utils.findRequiredViewAsType(source, R.id.switch_rg, "field 'mSwitchRg'", RadioGroup.class);
        target.mReplaceFl = Utils.findRequiredViewAsType(source, R.id.replace_fl, "field 'mReplaceFl'", FrameLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        view = Utils.findRequiredView(source, R.id.home_rb, "field 'mHomeRb' and method 'onClick'");
        target.mHomeRb = Utils.castView(view, R.id.home_rb, "field 'mHomeRb'", RadioButton.class);
        view7f090252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMsgRb = Utils.findRequiredViewAsType(source, R.id.msg_rb, "field 'mMsgRb'", RadioButton.class);
        target.mShopRb = Utils.findRequiredViewAsType(source, R.id.shop_rb, "field 'mShopRb'", RadioButton.class);
        target.mCartRb = Utils.findRequiredViewAsType(source, R.id.cart_rb, "field 'mCartRb'", RadioButton.class);
        target.mMeRb = Utils.findRequiredViewAsType(source, R.id.me_rb, "field 'mMeRb'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitchRg = null;
        target.mReplaceFl = null;
        target.mView = null;
        target.mHomeRb = null;
        target.mMsgRb = null;
        target.mShopRb = null;
        target.mCartRb = null;
        target.mMeRb = null;

        view7f090252.setOnClickListener(null);
        view7f090252 = null;
    }
}
