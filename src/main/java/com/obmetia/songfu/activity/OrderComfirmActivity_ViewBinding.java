/*
 * Binds OrderComfirmActivity's annotated view fields to views found by id under a root view.
 * Clicks on the back image and the buy text both go to the activity's single onClick, which
 * switches on the view id. The one-argument constructor searches the window's decor view, so it
 * needs the content view to be set already. The two clickable views stay in fields so unbind can
 * detach their listeners. unbind clears the target first, so a second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class OrderComfirmActivity_ViewBinding implements Unbinder {
  private OrderComfirmActivity target;

  private View backImgView;
  /**
   * Held only so unbind can remove the buy button's listener after the activity field is nulled.
   */
  private View cartCountBuyTvView;

  public OrderComfirmActivity_ViewBinding(OrderComfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderComfirmActivity_ViewBinding(final OrderComfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Found once, then used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Debounced listener: a click right after another is dropped before onClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    // Bound as a plain View, so no type cast is checked.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCartCountNumberTv = Utils.findRequiredViewAsType(source, R.id.cart_count_number_tv, "field 'mCartCountNumberTv'", TextView.class);
    target.mCartCountPriceTv = Utils.findRequiredViewAsType(source, R.id.cart_count_price_tv, "field 'mCartCountPriceTv'", TextView.class);
    // The buy text also goes to onClick, where the submit checks run.
    view = Utils.findRequiredView(source, R.id.cart_count_buy_tv, "field 'mCartCountBuyTv' and method 'onClick'");
    target.mCartCountBuyTv = Utils.castView(view, R.id.cart_count_buy_tv, "field 'mCartCountBuyTv'", TextView.class);
    cartCountBuyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCartCountLl = Utils.findRequiredViewAsType(source, R.id.cart_count_ll, "field 'mCartCountLl'", LinearLayout.class);
    target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderComfirmActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mView1 = null;
    target.mRecyclerView = null;
    target.mCartCountNumberTv = null;
    target.mCartCountPriceTv = null;
    target.mCartCountBuyTv = null;
    target.mCartCountLl = null;
    target.title_ll = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    backImgView.setOnClickListener(null);
    backImgView = null;
    cartCountBuyTvView.setOnClickListener(null);
    cartCountBuyTvView = null;
  }
}
