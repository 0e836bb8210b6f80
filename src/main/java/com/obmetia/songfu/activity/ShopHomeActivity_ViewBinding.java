/*
 * Binds the shop home screen's views to a ShopHomeActivity. The constructor looks up each required
 * view by id under a root view, casts it to the field's type and stores it on the activity. Seven
 * clickable views also get a debouncing listener that forwards every tap to the activity's single
 * onClick, and they are kept in this object's own fields. unbind uses those fields to detach the
 * listeners, so it must run only once after construction: it clears the activity's fields and
 * fails on a second call.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.scrollablelayout.ScrollableLayout;
import com.youth.banner.Banner;

public class ShopHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null marks the
   * binding as already cleared.
   */
  private ShopHomeActivity target;

  /**
   * Each view field below holds one clickable view so unbind can remove its listener; they are set
   * in the constructor and nulled again by unbind.
   */
  private View view2131231434;

  private View view2131231837;

  private View view2131231115;

  private View view2131231466;

  private View view2131231469;

  private View view2131231038;

  private View view2131231911;

  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout lacking any of these ids stops binding at that
    // point.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    // The description names both the field and the click method so that a lookup error reports
    // both uses of the view.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131231434 = view;
    // The debouncing listener drops a repeat tap that comes before the previous one has been let
    // through, so a quick double tap reaches onClick once; onClick must tell the views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mTabViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.hot_tv, "field 'mHotTv' and method 'onClick'");
    target.mHotTv = Utils.castView(view, R.id.hot_tv, "field 'mHotTv'", TextView.class);
    view2131231837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classify_tv, "field 'mClassifyTv' and method 'onClick'");
    target.mClassifyTv = Utils.castView(view, R.id.classify_tv, "field 'mClassifyTv'", TextView.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'mSearchIv' and method 'onClick'");
    target.mSearchIv = Utils.castView(view, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_iv, "field 'mKefuIv' and method 'onClick'");
    target.mKefuIv = Utils.castView(view, R.id.kefu_iv, "field 'mKefuIv'", ImageView.class);
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views bound without listeners; unbind just nulls them.
    target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSlRoot'", ScrollableLayout.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mShopsTv = Utils.findRequiredViewAsType(source, R.id.shops_tv, "field 'mShopsTv'", TextView.class);
    target.mDetailIv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'mDetailIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.focus_tv, "field 'mFocusTv' and method 'onClick'");
    target.mFocusTv = Utils.castView(view, R.id.focus_tv, "field 'mFocusTv'", TextView.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'mLevelIv'", ImageView.class);
    target.mShopScoreTv = Utils.findRequiredViewAsType(source, R.id.shop_score_tv, "field 'mShopScoreTv'", TextView.class);
    target.star1_iv = Utils.findRequiredViewAsType(source, R.id.star1_iv, "field 'star1_iv'", ImageView.class);
    target.star2_iv = Utils.findRequiredViewAsType(source, R.id.star2_iv, "field 'star2_iv'", ImageView.class);
    target.star3_iv = Utils.findRequiredViewAsType(source, R.id.star3_iv, "field 'star3_iv'", ImageView.class);
    target.star4_iv = Utils.findRequiredViewAsType(source, R.id.star4_iv, "field 'star4_iv'", ImageView.class);
    target.star5_iv = Utils.findRequiredViewAsType(source, R.id.star5_iv, "field 'star5_iv'", ImageView.class);
    target.mStarLl = Utils.findRequiredViewAsType(source, R.id.star_ll, "field 'mStarLl'", LinearLayout.class);
    target.mShopScoreShowTv = Utils.findRequiredViewAsType(source, R.id.shop_scoreShow_tv, "field 'mShopScoreShowTv'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // No cast is needed here because the field is a plain View.
    view = Utils.findRequiredView(source, R.id.shopsDetail_v, "field 'shopsDetail_v' and method 'onClick'");
    target.shopsDetail_v = view;
    view2131231911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so that the guard and the clearing act on the same reference.
    ShopHomeActivity target = this.target;
    // A second call throws instead of doing nothing, because the target is already gone and the
    // view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mTabViewpager = null;
    target.mHotTv = null;
    target.mClassifyTv = null;
    target.mSearchIv = null;
    target.mKefuIv = null;
    target.mSlRoot = null;
    target.mIconIv = null;
    target.mShopsTv = null;
    target.mDetailIv = null;
    target.mFocusTv = null;
    target.mLevelIv = null;
    target.mShopScoreTv = null;
    target.star1_iv = null;
    target.star2_iv = null;
    target.star3_iv = null;
    target.star4_iv = null;
    target.star5_iv = null;
    target.mStarLl = null;
    target.mShopScoreShowTv = null;
    target.mBanner = null;
    target.shopsDetail_v = null;

    // Listeners are removed through the stored views, since the activity's fields were nulled just
    // above; each listener holds the activity, so clearing them stops the views from keeping it
    // reachable.
    view2131231434.setOnClickListener(null);
    view2131231434 = null;
    view2131231837.setOnClickListener(null);
    view2131231837 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231911.setOnClickListener(null);
    view2131231911 = null;
  }
}
