/*
 * Looks up the views of a NewInformationActivity under a given root view, stores them in the
 * activity's public fields, and sends taps on the back image to the activity's onClick through a
 * debouncing listener. The one-argument constructor uses the window's decor view as the root, so
 * the activity's content view must already be set. unbind undoes the work: it nulls every field it
 * filled and detaches the back-image listener, and it may run only once.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class NewInformationActivity_ViewBinding implements Unbinder {
    public NewInformationActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's own mBackImg field has
     * been nulled.
     */
    public View backImgView;

    @UiThread
    public NewInformationActivity_ViewBinding(NewInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewInformationActivity_ViewBinding(final NewInformationActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing under source or has the wrong type,
        // and the quoted text names the field in that error.
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        // The back image feeds both a field and the click handler, so the view is fetched once
        // without a type and then cast.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mReplaceFl = Utils.findRequiredViewAsType(source, R.id.replace_fl, "field 'mReplaceFl'", FrameLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mHomeRb = Utils.findRequiredViewAsType(source, R.id.home_rb, "field 'mHomeRb'", RadioButton.class);
        target.mShopRb = Utils.findRequiredViewAsType(source, R.id.shop_rb, "field 'mShopRb'", RadioButton.class);
        target.mMeRb = Utils.findRequiredViewAsType(source, R.id.me_rb, "field 'mMeRb'", RadioButton.class);
        target.mSwitchRg = Utils.findRequiredViewAsType(source, R.id.switch_rg, "field 'mSwitchRg'", RadioGroup.class);
        target.mPublishRb = Utils.findRequiredViewAsType(source, R.id.publish_rb, "field 'mPublishRb'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewInformationActivity target = this.target;
        // A second call finds target already null and throws rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarView = null;
        target.mBackImg = null;
        target.mReplaceFl = null;
        target.mView = null;
        target.mHomeRb = null;
        target.mShopRb = null;
        target.mMeRb = null;
        target.mSwitchRg = null;
        target.mPublishRb = null;

        // The listener is removed through the saved view because target.mBackImg was nulled just
        // above.
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
