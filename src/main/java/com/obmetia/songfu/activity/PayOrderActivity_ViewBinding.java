/*
 * Binds every view field of PayOrderActivity from a root view, and routes clicks on five of them
 * (back, the three payment rows and commit) to the activity's onClick. Each clickable view is also
 * kept in a field of its own so unbind can remove its listener. unbind clears every field and
 * listener and can run only once.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class PayOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null by unbind, which marks the bindings as
     * cleared.
     */
    private PayOrderActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners after the activity's fields are
     * cleared.
     */
    private View backImgView;
    private View wechatPayView;
    private View aliPayView;
    private View balanceView;
    private View commitView;

    /**
     * Binds against the window's decor view, so every id is looked up in the whole inflated
     * layout; the layout must already be set.
     */
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or has another type, so a layout
        // without one of these views fails here, not later.
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // Views with a click handler are found once, cast into the field, stored for unbind, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        // DebouncingOnClickListener drops a click arriving right after another; every row shares
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
        target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", RelativeLayout.class);
        target.mWechatPayCb = Utils.findRequiredViewAsType(source, R.id.wechatPay_cb, "field 'mWechatPayCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.wechatPay_ll, "field 'mWechatPayLl' and method 'onClick'");
        target.mWechatPayLl = Utils.castView(view, R.id.wechatPay_ll, "field 'mWechatPayLl'", LinearLayout.class);
        wechatPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAliPayCb = Utils.findRequiredViewAsType(source, R.id.aliPay_cb, "field 'mAliPayCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.aliPay_ll, "field 'mAliPayLl' and method 'onClick'");
        target.mAliPayLl = Utils.castView(view, R.id.aliPay_ll, "field 'mAliPayLl'", LinearLayout.class);
        aliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
        target.mBalanceCb = Utils.findRequiredViewAsType(source, R.id.balance_cb, "field 'mBalanceCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.balance_ll, "field 'mBalanceLl' and method 'onClick'");
        target.mBalanceLl = Utils.castView(view, R.id.balance_ll, "field 'mBalanceLl'", LinearLayout.class);
        balanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
        target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayOrderActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarView = null;
        target.mCancelTv = null;
        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mNodeDesc = null;
        target.mView1 = null;
        target.mMoneyTv = null;
        target.title_ll = null;
        target.mWechatPayCb = null;
        target.mWechatPayLl = null;
        target.mAliPayCb = null;
        target.mAliPayLl = null;
        target.mBalanceTv = null;
        target.mBalanceCb = null;
        target.mBalanceLl = null;
        target.mCommitTv = null;

        // Listeners are removed so the views no longer hold references to the activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        wechatPayView.setOnClickListener(null);
        wechatPayView = null;
        aliPayView.setOnClickListener(null);
        aliPayView = null;
        balanceView.setOnClickListener(null);
        balanceView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
