/*
 * Binds the views of the ShopsIntoActivity layout into the activity's fields, attaches click
 * handling to thirteen of them, and releases all of it in unbind. The one-argument constructor
 * only selects the window's decor view as the root and defers to the two-argument one, which does
 * every lookup in order. All listeners forward to the activity's single onClick(View), which must
 * branch on the view id. Any id missing from the layout, or any view whose type does not match the
 * cast, stops the binding with an exception. unbind reverses the work: it clears the target, nulls
 * every bound field, then detaches each listener through the view references kept for that
 * purpose.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

/**
 * The view references below exist so unbind can call setOnClickListener(null) on exactly the views
 * wired here. Adding a clickable view means adding a field, a listener block and a matching pair
 * of lines in unbind.
 */
public class ShopsIntoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to reject a repeated call.
     */
    private ShopsIntoActivity target;

    /**
     * One field per clickable view, thirteen in all, each paired with one listener below; the
     * names are used as they stand.
     */
    private View view7f0900a6;
    private View view7f090126;
    private View view7f0905bd;
    private View view7f090148;
    private View view7f0903a6;
    private View view7f09013f;
    private View view7f090146;
    private View view7f090147;
    private View view7f09013c;
    private View view7f090140;
    private View view7f09042b;
    private View view7f090286;
    private View view7f090199;

    public ShopsIntoActivity_ViewBinding(ShopsIntoActivity target) {
        // The layout must already be inflated into the window, since every required lookup
        // searches under the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ShopsIntoActivity_ViewBinding(final ShopsIntoActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // findRequiredView is followed by castView because the same view fills a field and gets a
        // listener. The description string mentions both, so an error names both uses.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        view7f0900a6 = view;
        // The debouncing listener ignores rapid repeat clicks before doClick runs, so a double tap
        // on back_img reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        // Same pattern for click_tv: stored as a TextView and routed to the shared onClick.
        view = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
        target.mClickTv = Utils.castView(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
        view7f090126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // view1, company_v and person_v are bound as plain View with no cast, so any view type in
        // the layout satisfies them.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        view = Utils.findRequiredView(source, R.id.vip_iv, "field 'mVipIv' and method 'onClick'");
        target.mVipIv = Utils.castView(view, R.id.vip_iv, "field 'mVipIv'", ImageView.class);
        view7f0905bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The company and person rows each bind a text, a plain view and a clickable container,
        // and only the containers get listeners.
        target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'mCompanyTv'", TextView.class);
        target.mCompanyV = Utils.findRequiredView(source, R.id.company_v, "field 'mCompanyV'");
        view = Utils.findRequiredView(source, R.id.company_ll, "field 'mCompanyLl' and method 'onClick'");
        target.mCompanyLl = Utils.castView(view, R.id.company_ll, "field 'mCompanyLl'", LinearLayout.class);
        view7f090148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPersonTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'mPersonTv'", TextView.class);
        target.mPersonV = Utils.findRequiredView(source, R.id.person_v, "field 'mPersonV'");
        view = Utils.findRequiredView(source, R.id.person_ll, "field 'mPersonLl' and method 'onClick'");
        target.mPersonLl = Utils.castView(view, R.id.person_ll, "field 'mPersonLl'", LinearLayout.class);
        view7f0903a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The name and address inputs are plain fields. The category input below is different,
        // because it is also clickable and routes taps to onClick.
        target.mCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'mCompanyNameEt'", EditText.class);
        target.mCompanyAddressEt = Utils.findRequiredViewAsType(source, R.id.company_address_et, "field 'mCompanyAddressEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.company_category_et, "field 'mCompanyCategoryEt' and method 'onClick'");
        target.mCompanyCategoryEt = Utils.castView(view, R.id.company_category_et, "field 'mCompanyCategoryEt'", EditText.class);
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCompanyLegalpersonEt = Utils.findRequiredViewAsType(source, R.id.company_legalperson_et, "field 'mCompanyLegalpersonEt'", EditText.class);
        // company_legalperson_sfz, sfz1_iv and sfz2_iv are only stored, while sfzC1_iv and
        // sfzC2_iv, bound next to them, also get listeners.
        target.mCompanyLegalpersonSfz = Utils.findRequiredViewAsType(source, R.id.company_legalperson_sfz, "field 'mCompanyLegalpersonSfz'", TextView.class);
        target.mCompanyLegalpersonSfz1Iv = Utils.findRequiredViewAsType(source, R.id.company_legalperson_sfz1_iv, "field 'mCompanyLegalpersonSfz1Iv'", ImageView.class);
        // The first clickable image in this group; onClick receives this view and must identify it
        // by id.
        view = Utils.findRequiredView(source, R.id.company_legalperson_sfzC1_iv, "field 'mCompanyLegalpersonSfzC1Iv' and method 'onClick'");
        target.mCompanyLegalpersonSfzC1Iv = Utils.castView(view, R.id.company_legalperson_sfzC1_iv, "field 'mCompanyLegalpersonSfzC1Iv'", ImageView.class);
        view7f090146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCompanyLegalpersonSfz2Iv = Utils.findRequiredViewAsType(source, R.id.company_legalperson_sfz2_iv, "field 'mCompanyLegalpersonSfz2Iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.company_legalperson_sfzC2_iv, "field 'mCompanyLegalpersonSfzC2Iv' and method 'onClick'");
        target.mCompanyLegalpersonSfzC2Iv = Utils.castView(view, R.id.company_legalperson_sfzC2_iv, "field 'mCompanyLegalpersonSfzC2Iv'", ImageView.class);
        view7f090147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // recyclerView and company_invitation_et are stored only; the commit button that follows
        // is clickable.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mCompanyInvitationEt = Utils.findRequiredViewAsType(source, R.id.company_invitation_et, "field 'mCompanyInvitationEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
        target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
        view7f09013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // company_category_ll and company_category_et both route to onClick, so the handler can
        // get a tap from either one.
        view = Utils.findRequiredView(source, R.id.company_category_ll, "field 'mCompanyCategoryLl' and method 'onClick'");
        target.mCompanyCategoryLl = Utils.castView(view, R.id.company_category_ll, "field 'mCompanyCategoryLl'", LinearLayout.class);
        view7f090140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // sample_tv and intoService_tv follow the same stored-and-clickable pattern as the rows
        // above.
        view = Utils.findRequiredView(source, R.id.sample_tv, "field 'mSampleTv' and method 'onClick'");
        target.mSampleTv = Utils.castView(view, R.id.sample_tv, "field 'mSampleTv'", TextView.class);
        view7f09042b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.intoService_tv, "field 'mIntoServiceTv' and method 'onClick'");
        target.mIntoServiceTv = Utils.castView(view, R.id.intoService_tv, "field 'mIntoServiceTv'", TextView.class);
        view7f090286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // information_sl and success_ll are plain fields with no listener, so unbind only nulls
        // them.
        target.mInformationSl = Utils.findRequiredViewAsType(source, R.id.information_sl, "field 'mInformationSl'", NestedScrollView.class);
        target.mSuccessLl = Utils.findRequiredViewAsType(source, R.id.success_ll, "field 'mSuccessLl'", LinearLayout.class);
        // detail_tv is bound for its click only, with no field, so view7f090199 is the only
        // reference unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.detail_tv, "method 'onClick'");
        view7f090199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopsIntoActivity target = this.target;
        // Calling unbind a second time throws, because the target was already cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a concurrent or repeated call sees the cleared state
        // before any field is touched.
        this.target = null;

        // All thirty-three fields assigned in the constructor are nulled here, including the
        // plain-View ones.
        target.mStatusBarView = null;
        target.mCancelTv = null;
        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mNodeDesc = null;
        target.mOneImg = null;
        target.mTwoImg = null;
        target.mClickTv = null;
        target.mView1 = null;
        target.mVipIv = null;
        target.mCompanyTv = null;
        target.mCompanyV = null;
        target.mCompanyLl = null;
        target.mPersonTv = null;
        target.mPersonV = null;
        target.mPersonLl = null;
        target.mCompanyNameEt = null;
        target.mCompanyAddressEt = null;
        target.mCompanyCategoryEt = null;
        target.mCompanyLegalpersonEt = null;
        target.mCompanyLegalpersonSfz = null;
        target.mCompanyLegalpersonSfz1Iv = null;
        target.mCompanyLegalpersonSfzC1Iv = null;
        target.mCompanyLegalpersonSfz2Iv = null;
        target.mCompanyLegalpersonSfzC2Iv = null;
        target.mRecyclerView = null;
        target.mCompanyInvitationEt = null;
        target.mCommitTv = null;
        target.mCompanyCategoryLl = null;
        target.mSampleTv = null;
        target.mIntoServiceTv = null;
        target.mInformationSl = null;
        target.mSuccessLl = null;

        // Detaching the listeners matters because each anonymous listener captures target. Left in
        // place, the views would keep the activity reachable after unbind.
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
        view7f090126.setOnClickListener(null);
        view7f090126 = null;
        view7f0905bd.setOnClickListener(null);
        view7f0905bd = null;
        view7f090148.setOnClickListener(null);
        view7f090148 = null;
        view7f0903a6.setOnClickListener(null);
        view7f0903a6 = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        view7f090146.setOnClickListener(null);
        view7f090146 = null;
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
        view7f09013c.setOnClickListener(null);
        view7f09013c = null;
        view7f090140.setOnClickListener(null);
        view7f090140 = null;
        view7f09042b.setOnClickListener(null);
        view7f09042b = null;
        view7f090286.setOnClickListener(null);
        view7f090286 = null;
        view7f090199.setOnClickListener(null);
        view7f090199 = null;
    }
}
