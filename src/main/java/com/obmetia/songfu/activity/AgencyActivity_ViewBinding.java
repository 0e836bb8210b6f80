/*
 * Binds the views of AgencyActivity: each view is looked up by id under a root view, cast to the
 * type its activity field expects and stored in that field. Ten of these views also get a
 * debouncing click listener, and every listener forwards to the same target.onClick, so that
 * method must branch on the clicked view's id. The binding holds the activity and those ten views
 * until unbind runs. unbind clears the activity's fields and detaches the listeners, and it may
 * run only once for each binding.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class AgencyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AgencyActivity target;

  /**
   * This field and the nine like it each keep one view that gets a click listener in the
   * constructor (this one is back_img), so unbind can remove that listener later.
   */
  private View view7f0900a6;

  private View view7f090126;

  private View view7f0905bd;

  private View view7f09013f;

  private View view7f090140;

  private View view7f090146;

  private View view7f090147;

  private View view7f09042b;

  private View view7f09013c;

  private View view7f090199;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window; the
   * activity's layout must already be set, or the required lookups fail.
   */
  public AgencyActivity_ViewBinding(AgencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in the order the views are found; a required id that is missing in source
   * stops binding at that point, and the fields after it are left unset.
   */
  public AgencyActivity_ViewBinding(final AgencyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step; the
    // quoted description names the field in the error raised when the lookup or cast fails.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Views that also take a click are found as plain View first, so the same reference can be
    // cast into the field, kept in its own field and given the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f0900a6 = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap reaches
    // target.onClick once; p0 is the tapped view, whose id onClick uses to tell the ten sources
    // apart.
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
    view = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
    target.mClickTv = Utils.castView(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mView1 is typed as plain View, so no cast is needed.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mSuccessLl = Utils.findRequiredViewAsType(source, R.id.success_ll, "field 'mSuccessLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vip_iv, "field 'mVipIv' and method 'onClick'");
    target.mVipIv = Utils.castView(view, R.id.vip_iv, "field 'mVipIv'", ImageView.class);
    view7f0905bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'mCompanyNameEt'", EditText.class);
    target.mCompanyPhoneEt = Utils.findRequiredViewAsType(source, R.id.company_phone_et, "field 'mCompanyPhoneEt'", EditText.class);
    // The category EditText and its LinearLayout container (bound next) both forward taps to
    // onClick, so a tap on the field or anywhere in its row reaches the handler.
    view = Utils.findRequiredView(source, R.id.company_category_et, "field 'mCompanyCategoryEt' and method 'onClick'");
    target.mCompanyCategoryEt = Utils.castView(view, R.id.company_category_et, "field 'mCompanyCategoryEt'", EditText.class);
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_category_ll, "field 'mCompanyCategoryLl' and method 'onClick'");
    target.mCompanyCategoryLl = Utils.castView(view, R.id.company_category_ll, "field 'mCompanyCategoryLl'", LinearLayout.class);
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Of the legal-person image views, only the sfzC1 and sfzC2 ones get click listeners; sfz1 and
    // sfz2 are only bound.
    target.mCompanyLegalpersonSfz = Utils.findRequiredViewAsType(source, R.id.company_legalperson_sfz, "field 'mCompanyLegalpersonSfz'", TextView.class);
    target.mCompanyLegalpersonSfz1Iv = Utils.findRequiredViewAsType(source, R.id.company_legalperson_sfz1_iv, "field 'mCompanyLegalpersonSfz1Iv'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.sample_tv, "field 'mSampleTv' and method 'onClick'");
    target.mSampleTv = Utils.castView(view, R.id.sample_tv, "field 'mSampleTv'", TextView.class);
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView is bound only; its adapter and item clicks are set up outside this binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInformationSl = Utils.findRequiredViewAsType(source, R.id.information_sl, "field 'mInformationSl'", NestedScrollView.class);
    target.mCardRl = Utils.findRequiredViewAsType(source, R.id.card_rl, "field 'mCardRl'", RelativeLayout.class);
    target.mLicenseLl = Utils.findRequiredViewAsType(source, R.id.license_ll, "field 'mLicenseLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_tv, "field 'mDetailTv' and method 'onClick'");
    target.mDetailTv = Utils.castView(view, R.id.detail_tv, "field 'mDetailTv'", TextView.class);
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields in the activity first, then detaches the ten listeners; each anonymous
   * listener holds target, so leaving one attached would keep the activity reachable from its
   * view.
   */
  @Override
  public void unbind() {
    AgencyActivity target = this.target;
    // target is taken into a local and the field is nulled before any clearing, so a second call
    // fails at once, before any view field is touched again.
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
    target.mSuccessLl = null;
    target.mVipIv = null;
    target.mCompanyNameEt = null;
    target.mCompanyPhoneEt = null;
    target.mCompanyCategoryEt = null;
    target.mCompanyCategoryLl = null;
    target.mCompanyLegalpersonSfz = null;
    target.mCompanyLegalpersonSfz1Iv = null;
    target.mCompanyLegalpersonSfzC1Iv = null;
    target.mCompanyLegalpersonSfz2Iv = null;
    target.mCompanyLegalpersonSfzC2Iv = null;
    target.mSampleTv = null;
    target.mRecyclerView = null;
    target.mCommitTv = null;
    target.mInformationSl = null;
    target.mCardRl = null;
    target.mLicenseLl = null;
    target.mDetailTv = null;

    // Each retained view loses its listener before its reference is dropped; a tap after unbind
    // then calls nothing, instead of reaching an activity whose fields are null.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f0905bd.setOnClickListener(null);
    view7f0905bd = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
