/*
 * Binds VipActivity's view fields and click handlers to the views of an inflated layout, and
 * undoes that binding. The one-argument constructor uses the window's decor view as the root and
 * delegates to the two-argument one. That constructor looks up every id, casts it to the field's
 * type and stores it on the activity. Three of those views also get a listener that forwards to
 * the activity's onClick. unbind clears all fields and detaches those listeners, and works once
 * per instance, since a second call finds target already null and throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.youth.banner.Banner;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private VipActivity target;

  /**
   * These three fields keep the views that received click listeners (back_img, click_tv and
   * cart_count_buy_tv, in that order) so that unbind can detach them.
   */
  private View view1798;

  private View view1832;

  private View view1966;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Binding against the decor view lets any id in the activity's content hierarchy be found, so
    // the content layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from
    // source or the view has another type. The layout must therefore contain every id bound here.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Lookup and cast are split so the raw view can also be kept and given a listener. The message
    // names both the field and the method so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view1798 = view;
    // The debouncing listener drops rapid repeat clicks and hands the view to the activity's
    // onClick. That method can tell the three sources apart by id.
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
    view1832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast or type check applies.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mVipIconGf = Utils.findRequiredViewAsType(source, R.id.vip_icon_gf, "field 'mVipIconGf'", GeneralRoundFrameLayout.class);
    target.mVipNameTv = Utils.findRequiredViewAsType(source, R.id.vip_name_tv, "field 'mVipNameTv'", TextView.class);
    target.mVipTimeTv = Utils.findRequiredViewAsType(source, R.id.vip_time_tv, "field 'mVipTimeTv'", TextView.class);
    target.mVipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'mVipIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_count_buy_tv, "field 'mCartCountBuyTv' and method 'onClick'");
    target.mCartCountBuyTv = Utils.castView(view, R.id.cart_count_buy_tv, "field 'mCartCountBuyTv'", TextView.class);
    view1966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCartCountLl = Utils.findRequiredViewAsType(source, R.id.cart_count_ll, "field 'mCartCountLl'", LinearLayout.class);
    // The meetingDetail_ll id is bound as a WebView, so the layout must declare a WebView at that
    // id despite the name.
    target.mMeetingDetailLl = Utils.findRequiredViewAsType(source, R.id.meetingDetail_ll, "field 'mMeetingDetailLl'", WebView.class);
    target.mInformationSl = Utils.findRequiredViewAsType(source, R.id.information_sl, "field 'mInformationSl'", NestedScrollView.class);
    target.mVipDescribeTv = Utils.findRequiredViewAsType(source, R.id.vip_describe_tv, "field 'mVipDescribeTv'", TextView.class);
    target.mPayLeftTv = Utils.findRequiredViewAsType(source, R.id.payLeft_tv, "field 'mPayLeftTv'", TextView.class);
    target.mUintTv = Utils.findRequiredViewAsType(source, R.id.uint_tv, "field 'mUintTv'", TextView.class);
    target.mVipTypeIv = Utils.findRequiredViewAsType(source, R.id.vip_type_iv, "field 'mVipTypeIv'", ImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree so it is not held after
    // teardown.
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mBanner = null;
    target.mVipIconGf = null;
    target.mVipNameTv = null;
    target.mVipTimeTv = null;
    target.mVipIconIv = null;
    target.mTitleTv = null;
    target.mCartCountBuyTv = null;
    target.mCartCountLl = null;
    target.mMeetingDetailLl = null;
    target.mInformationSl = null;
    target.mVipDescribeTv = null;
    target.mPayLeftTv = null;
    target.mUintTv = null;
    target.mVipTypeIv = null;
    target.mPriceTv = null;

    // Detaching each listener breaks the reference from the view back to the activity through the
    // anonymous listener.
    view1798.setOnClickListener(null);
    view1798 = null;
    view1832.setOnClickListener(null);
    view1832 = null;
    view1966.setOnClickListener(null);
    view1966 = null;
  }
}
