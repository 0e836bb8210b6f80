/*
 * Binds the goods detail layout's views to the activity's fields and sends clicks from eleven of
 * them to the activity's onClick. Each clicked view is also kept in its own field so that unbind
 * can detach its listener. A binding is made once per activity and unbound once; a second unbind
 * throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind then fails.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these view fields holds a click-bound view only so unbind can remove its listener.
   */
  private View view7f0900a6;

  private View view7f09053a;

  private View view7f09053b;

  private View view7f09053c;

  private View view7f090132;

  private View view7f090462;

  private View view7f09045e;

  private View view7f09046c;

  private View view7f0900f8;

  private View view7f09007a;

  private View view7f0900da;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw if an id is absent or the view has the wrong type, and the exception
   * message names the field. The activity's field assignments and click listeners are all set
   * here, in layout order.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f0900a6 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one's posted
    // re-enable. This is on top of the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top1_rb, "field 'mTop1Rb' and method 'onClick'");
    target.mTop1Rb = Utils.castView(view, R.id.top1_rb, "field 'mTop1Rb'", RadioButton.class);
    view7f09053a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top2_rb, "field 'mTop2Rb' and method 'onClick'");
    target.mTop2Rb = Utils.castView(view, R.id.top2_rb, "field 'mTop2Rb'", RadioButton.class);
    view7f09053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top3_rb, "field 'mTop3Rb' and method 'onClick'");
    target.mTop3Rb = Utils.castView(view, R.id.top3_rb, "field 'mTop3Rb'", RadioButton.class);
    view7f09053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are only looked up and cast.
    target.mTopTagRg = Utils.findRequiredViewAsType(source, R.id.topTag_rg, "field 'mTopTagRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.collect_iv, "field 'mCollectIv' and method 'onClick'");
    target.mCollectIv = Utils.castView(view, R.id.collect_iv, "field 'mCollectIv'", ImageView.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'onClick'");
    target.mShareIv = Utils.castView(view, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    view7f090462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'mTopRl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.service_ll, "field 'mServiceLl' and method 'onClick'");
    target.mServiceLl = Utils.castView(view, R.id.service_ll, "field 'mServiceLl'", LinearLayout.class);
    view7f09045e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_ll, "field 'mShopLl' and method 'onClick'");
    target.mShopLl = Utils.castView(view, R.id.shop_ll, "field 'mShopLl'", LinearLayout.class);
    view7f09046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_ll, "field 'mCartLl' and method 'onClick'");
    target.mCartLl = Utils.castView(view, R.id.cart_ll, "field 'mCartLl'", LinearLayout.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onClick'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", TextView.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onClick'");
    target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
  }

  /**
   * target is cleared first, so a repeated call hits the IllegalStateException. The activity's
   * view fields are nulled, then each stored view loses its listener and is dropped.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mTop1Rb = null;
    target.mTop2Rb = null;
    target.mTop3Rb = null;
    target.mTopTagRg = null;
    target.mCollectIv = null;
    target.mShareIv = null;
    target.mTopRl = null;
    target.mRecyclerView = null;
    target.mView = null;
    target.mServiceLl = null;
    target.mShopLl = null;
    target.mCartLl = null;
    target.mAddTv = null;
    target.mBuyTv = null;
    target.mBottomLl = null;

    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f09053a.setOnClickListener(null);
    view7f09053a = null;
    view7f09053b.setOnClickListener(null);
    view7f09053b = null;
    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
    view7f09045e.setOnClickListener(null);
    view7f09045e = null;
    view7f09046c.setOnClickListener(null);
    view7f09046c = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}
