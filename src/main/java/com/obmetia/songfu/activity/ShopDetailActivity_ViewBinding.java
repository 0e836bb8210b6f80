/*
 * Binds ShopDetailActivity's layout views to its fields and forwards clicks on the back image to
 * the activity's onClick. unbind later releases all of it. Every lookup searches one root view, so
 * the activity's content must already be set. unbind clears the activity's fields and removes the
 * single listener. It may run only once, because a second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, and a later unbind treats that null as an error.
   */
  private ShopDetailActivity target;

  /**
   * The back image is kept separately so unbind can detach its listener after mBackImg has been
   * nulled.
   */
  private View backImgView;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // class. The quoted field name appears in that error.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The back image is found once as a plain View because it serves both as the mBackImg field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener ignores a click that lands while an earlier one is still being
    // handled, then passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    // mView1 and mLineV are plain Views, so these lookups do no type check.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mShopsTv = Utils.findRequiredViewAsType(source, R.id.shops_tv, "field 'mShopsTv'", TextView.class);
    target.mDetailIv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'mDetailIv'", ImageView.class);
    target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'mLevelIv'", ImageView.class);
    target.mShopScoreTv = Utils.findRequiredViewAsType(source, R.id.shop_score_tv, "field 'mShopScoreTv'", TextView.class);
    target.star1_iv = Utils.findRequiredViewAsType(source, R.id.star1_iv, "field 'star1_iv'", ImageView.class);
    target.star2_iv = Utils.findRequiredViewAsType(source, R.id.star2_iv, "field 'star2_iv'", ImageView.class);
    target.star3_iv = Utils.findRequiredViewAsType(source, R.id.star3_iv, "field 'star3_iv'", ImageView.class);
    target.star4_iv = Utils.findRequiredViewAsType(source, R.id.star4_iv, "field 'star4_iv'", ImageView.class);
    target.star5_iv = Utils.findRequiredViewAsType(source, R.id.star5_iv, "field 'star5_iv'", ImageView.class);
    target.mStarLl = Utils.findRequiredViewAsType(source, R.id.star_ll, "field 'mStarLl'", LinearLayout.class);
    target.mShopScoreShowTv = Utils.findRequiredViewAsType(source, R.id.shop_scoreShow_tv, "field 'mShopScoreShowTv'", TextView.class);
    target.mShopTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_time_tv, "field 'mShopTimeTv'", TextView.class);
    target.mShopTimeShowTv = Utils.findRequiredViewAsType(source, R.id.shop_timeShow_tv, "field 'mShopTimeShowTv'", TextView.class);
    target.mLineV = Utils.findRequiredView(source, R.id.line_v, "field 'mLineV'");
    target.mShopIntroduceTv = Utils.findRequiredViewAsType(source, R.id.shop_introduce_tv, "field 'mShopIntroduceTv'", TextView.class);
    target.mShopIntroduceShowTv = Utils.findRequiredViewAsType(source, R.id.shop_introduceShow_tv, "field 'mShopIntroduceShowTv'", TextView.class);
    target.mGamedetailSv = Utils.findRequiredViewAsType(source, R.id.gamedetail_sv, "field 'mGamedetailSv'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Clearing target first turns a second unbind into an immediate exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree.
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mView1 = null;
    target.mIconIv = null;
    target.mShopsTv = null;
    target.mDetailIv = null;
    target.mLevelIv = null;
    target.mShopScoreTv = null;
    target.star1_iv = null;
    target.star2_iv = null;
    target.star3_iv = null;
    target.star4_iv = null;
    target.star5_iv = null;
    target.mStarLl = null;
    target.mShopScoreShowTv = null;
    target.mShopTimeTv = null;
    target.mShopTimeShowTv = null;
    target.mLineV = null;
    target.mShopIntroduceTv = null;
    target.mShopIntroduceShowTv = null;
    target.mGamedetailSv = null;

    // The anonymous listener captures the activity, so it is removed to keep the back image from
    // holding onto it.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
