/*
 * Binds InvoiceApplyActivity's view fields to views found by id under a root view, and routes five
 * clickable views to the activity's single onClick. The constructor must run after the activity's
 * content view is set, because every lookup is required and fails when the id is absent or the
 * view has another type. unbind undoes this in one pass: it nulls every field on the activity,
 * then clears the listeners on the five views saved in this object. It may be called only once.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

/**
 * ButterKnife binding of InvoiceApplyActivity's @BindView fields and @OnClick views (this class was missing, so nothing
 * was bound and the form could not be used).
 */
public class InvoiceApplyActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; unbind uses its null value to detect a second call.
     */
    private InvoiceApplyActivity target;
    /**
     * These clickable views are kept only so unbind can detach the listeners that capture target.
     */
    private View view_commitTv;
    private View view_backImg;
    private View view_bankLl;
    private View view_bankEt;
    private View view_clickTv;

    /**
     * Uses the window's decor view as the search root, so the lookups cover the whole layout set
     * with setContentView.
     */
    public InvoiceApplyActivity_ViewBinding(InvoiceApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType throws IllegalStateException, with the
     * quoted field description in its message, when the id is missing. A layout without any one of
     * these ids therefore stops the activity here, and fields bound before the failing one stay
     * set.
     */
    public InvoiceApplyActivity_ViewBinding(final InvoiceApplyActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mToolbarRl'", RelativeLayout.class);
        // Clickable views are first found as a plain View, because the same object is both stored
        // as the field and kept for unbind; castView then throws if the view is not the declared
        // type.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        view_backImg = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released on the main thread. All five handlers forward to target.onClick, which has to
        // tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
        target.mClickTv = Utils.castView(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
        view_clickTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        // Views bound with findRequiredView and no type, like this one and the fields ending in V,
        // only need to exist; any View subclass is accepted.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
        target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        target.mMoneyLl = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'mMoneyLl'", LinearLayout.class);
        target.mSuccessLl = Utils.findRequiredViewAsType(source, R.id.success_ll, "field 'mSuccessLl'", LinearLayout.class);
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
        target.mSwitchRg = Utils.findRequiredViewAsType(source, R.id.switch_rg, "field 'mSwitchRg'", RadioGroup.class);
        target.mCompanyRb = Utils.findRequiredViewAsType(source, R.id.company_rb, "field 'mCompanyRb'", RadioButton.class);
        target.mPersonRb = Utils.findRequiredViewAsType(source, R.id.person_rb, "field 'mPersonRb'", RadioButton.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
        target.mCodeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'mCodeLl'", LinearLayout.class);
        target.mCodeV = Utils.findRequiredView(source, R.id.code_v, "field 'mCodeV'");
        // bank_ll and bank_et both forward clicks, so tapping the row or the field reaches
        // onClick, each with its own view id.
        view = Utils.findRequiredView(source, R.id.bank_ll, "field 'mBankLl' and method 'onClick'");
        target.mBankLl = Utils.castView(view, R.id.bank_ll, "field 'mBankLl'", LinearLayout.class);
        view_bankLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBankV = Utils.findRequiredView(source, R.id.bank_v, "field 'mBankV'");
        // Although mBankEt is an EditText, it gets the same debounced click forwarding as the
        // buttons.
        view = Utils.findRequiredView(source, R.id.bank_et, "field 'mBankEt' and method 'onClick'");
        target.mBankEt = Utils.castView(view, R.id.bank_et, "field 'mBankEt'", EditText.class);
        view_bankEt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'mNameLl'", LinearLayout.class);
        target.mNameV = Utils.findRequiredView(source, R.id.name_v, "field 'mNameV'");
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
        target.mPhoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
        target.mPhoneV = Utils.findRequiredView(source, R.id.phone_v, "field 'mPhoneV'");
        target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
        target.mNumberLl = Utils.findRequiredViewAsType(source, R.id.number_ll, "field 'mNumberLl'", LinearLayout.class);
        target.mNumberV = Utils.findRequiredView(source, R.id.number_v, "field 'mNumberV'");
        target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
        target.mAddressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'mAddressLl'", LinearLayout.class);
        target.mAddressV = Utils.findRequiredView(source, R.id.address_v, "field 'mAddressV'");
        // commit_tv forwards to onClick, but cancel_tv below is bound only as a field, so any
        // click handling for it has to be set up by the activity.
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
        target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
        view_commitTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTypeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'mTypeLl'", LinearLayout.class);
        target.mTypeV = Utils.findRequiredView(source, R.id.type_v, "field 'mTypeV'");
        target.mRemarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'mRemarkEt'", EditText.class);
        target.mRemarkLl = Utils.findRequiredViewAsType(source, R.id.remark_ll, "field 'mRemarkLl'", LinearLayout.class);
        target.mRemarkV = Utils.findRequiredView(source, R.id.remark_v, "field 'mRemarkV'");
        target.mOperateLl = Utils.findRequiredViewAsType(source, R.id.operate_ll, "field 'mOperateLl'", LinearLayout.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoiceApplyActivity target = this.target;
        // A second unbind throws instead of silently succeeding, because the target reference is
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references; any of these fields read
        // after unbind is null.
        target.mToolbarRl = null;
        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mClickTv = null;
        target.mStatusBarView = null;
        target.mView1 = null;
        target.mNodeDesc = null;
        target.mHintTv = null;
        target.mOneImg = null;
        target.mTwoImg = null;
        target.mMoneyLl = null;
        target.mSuccessLl = null;
        target.mMoneyTv = null;
        target.mSwitchRg = null;
        target.mCompanyRb = null;
        target.mPersonRb = null;
        target.mCodeEt = null;
        target.mCodeLl = null;
        target.mCodeV = null;
        target.mBankLl = null;
        target.mBankV = null;
        target.mBankEt = null;
        target.mNameLl = null;
        target.mNameV = null;
        target.mPhoneEt = null;
        target.mPhoneLl = null;
        target.mPhoneV = null;
        target.mNumberEt = null;
        target.mNumberLl = null;
        target.mNumberV = null;
        target.mAddressEt = null;
        target.mAddressLl = null;
        target.mAddressV = null;
        target.mCommitTv = null;
        target.mTypeLl = null;
        target.mTypeV = null;
        target.mRemarkEt = null;
        target.mRemarkLl = null;
        target.mRemarkV = null;
        target.mOperateLl = null;
        target.mCancelTv = null;
        target.mNameEt = null;
        target.mNameTv = null;

        // Listeners are cleared through the views saved here, not through the activity fields
        // nulled just above; the anonymous listeners hold target, so clearing them releases it.
        view_commitTv.setOnClickListener(null);
        view_commitTv = null;
        view_backImg.setOnClickListener(null);
        view_backImg = null;
        view_bankLl.setOnClickListener(null);
        view_bankLl = null;
        view_bankEt.setOnClickListener(null);
        view_bankEt = null;
        view_clickTv.setOnClickListener(null);
        view_clickTv = null;
    }
}
