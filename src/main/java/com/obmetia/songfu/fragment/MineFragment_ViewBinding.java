/*
 * Binds the profile fragment's views onto its fields and sends taps on ten of them to the
 * fragment's onClick method, then reverses both in unbind. The constructor walks the layout ids in
 * one pass. Plain views are found and cast in a single call, while clickable ones are found
 * untyped, cast, stored in a view7f… field and given a debouncing listener that forwards the
 * tapped view. unbind nulls the 32 fragment fields and then detaches the ten listeners. It must
 * run at most once, since it marks itself cleared by nulling target and throws if called again.
 */
package com.obmetia.songfu.fragment;

import android.view.View;
import android.widget.FrameLayout;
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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The profile fragment receiving the views; it is nulled in unbind and acts as the cleared flag.
   */
  private MineFragment target;

  /**
   * Each of the ten view fields below exists only so unbind can remove the listener on that view.
   * msg_iv is held in view7f09033c here, as in the home binding.
   */
  private View view7f090460;

  private View view7f09045d;

  private View view7f09033c;

  private View view7f090246;

  private View view7f09024a;

  private View view7f09032c;

  private View view7f090320;

  private View view7f09032d;

  private View view7f090285;

  private View view7f090348;

  /**
   * Every id passed here must be present in source with a compatible type, or the lookup fails
   * with an error naming the field description; adding a field to the fragment means adding a
   * matching line here and in unbind.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    View view;
    // setting_iv both fills mSettingIv and receives clicks, so the found view is cast for the
    // field and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'mSettingIv' and method 'onClick'");
    target.mSettingIv = Utils.castView(view, R.id.setting_iv, "field 'mSettingIv'", ImageView.class);
    view7f090460 = view;
    // All ten listeners call the same target.onClick, so that method receives the tapped view
    // itself and must tell the ten sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_iv, "field 'mServiceIv' and method 'onClick'");
    target.mServiceIv = Utils.castView(view, R.id.service_iv, "field 'mServiceIv'", ImageView.class);
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_iv, "field 'mMsgIv' and method 'onClick'");
    target.mMsgIv = Utils.castView(view, R.id.msg_iv, "field 'mMsgIv'", ImageView.class);
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title bar and avatar views are bound by type only and get no listener; head_fl, the frame
    // around them, is the click source.
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_fl, "field 'mHeadFl' and method 'onClick'");
    target.mHeadFl = Utils.castView(view, R.id.head_fl, "field 'mHeadFl'", FrameLayout.class);
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
    target.mCartRightIv = Utils.findRequiredViewAsType(source, R.id.cart_right_iv, "field 'mCartRightIv'", ImageView.class);
    // header_ll and the three mine_* rows that follow are bound the same way: the field is cast to
    // LinearLayout and the view forwards taps.
    view = Utils.findRequiredView(source, R.id.header_ll, "field 'mHeaderLl' and method 'onClick'");
    target.mHeaderLl = Utils.castView(view, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_shops_ll, "field 'mMineShopsLl' and method 'onClick'");
    target.mMineShopsLl = Utils.castView(view, R.id.mine_shops_ll, "field 'mMineShopsLl'", LinearLayout.class);
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_agency_ll, "field 'mMineAgencyLl' and method 'onClick'");
    target.mMineAgencyLl = Utils.castView(view, R.id.mine_agency_ll, "field 'mMineAgencyLl'", LinearLayout.class);
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_ll, "field 'mMineVipLl' and method 'onClick'");
    target.mMineVipLl = Utils.castView(view, R.id.mine_vip_ll, "field 'mMineVipLl'", LinearLayout.class);
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This run of order and "about" section views is display-only; none of them is stored for
    // listener removal.
    target.mMineItemTwoLl = Utils.findRequiredViewAsType(source, R.id.mine_item_two_ll, "field 'mMineItemTwoLl'", LinearLayout.class);
    target.mMineItemOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.mine_item_orderTitle_tv, "field 'mMineItemOrderTitleTv'", TextView.class);
    target.mMineItemOrderRightIv = Utils.findRequiredViewAsType(source, R.id.mine_item_orderRight_iv, "field 'mMineItemOrderRightIv'", ImageView.class);
    target.mMineItemAboutTv = Utils.findRequiredViewAsType(source, R.id.mine_item_about_tv, "field 'mMineItemAboutTv'", TextView.class);
    target.mMineItemAboutRv = Utils.findRequiredViewAsType(source, R.id.mine_item_about_rv, "field 'mMineItemAboutRv'", RecyclerView.class);
    target.mMineItemAboutRl = Utils.findRequiredViewAsType(source, R.id.mine_item_about_rl, "field 'mMineItemAboutRl'", RelativeLayout.class);
    target.mMineItemAboutLiveTv = Utils.findRequiredViewAsType(source, R.id.mine_item_aboutLive_tv, "field 'mMineItemAboutLiveTv'", TextView.class);
    target.mMineItemAboutLiveRv = Utils.findRequiredViewAsType(source, R.id.mine_item_aboutLive_rv, "field 'mMineItemAboutLiveRv'", RecyclerView.class);
    target.mMineItemAboutLiveRl = Utils.findRequiredViewAsType(source, R.id.mine_item_aboutLive_rl, "field 'mMineItemAboutLiveRl'", RelativeLayout.class);
    target.mIntoOrderTv = Utils.findRequiredViewAsType(source, R.id.intoOrder_tv, "field 'mIntoOrderTv'", TextView.class);
    // intoOrder_v is assigned to the field without a cast or type check, so any View with that id
    // is accepted.
    view = Utils.findRequiredView(source, R.id.intoOrder_v, "field 'mIntoOrderV' and method 'onClick'");
    target.mIntoOrderV = view;
    // The click target is intoOrder_v, not the intoOrder_tv text bound just above, so a tap must
    // land on that view to reach onClick.
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineItemOrderRv = Utils.findRequiredViewAsType(source, R.id.mine_item_order_rv, "field 'mMineItemOrderRv'", RecyclerView.class);
    target.mMineItemOrderRl = Utils.findRequiredViewAsType(source, R.id.mine_item_order_rl, "field 'mMineItemOrderRl'", RelativeLayout.class);
    target.mTagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'mTagLl'", LinearLayout.class);
    target.mShopApplyTv = Utils.findRequiredViewAsType(source, R.id.shopApply_tv, "field 'mShopApplyTv'", TextView.class);
    // mRedPointV is also taken as a plain View with no cast, the same way the home binding treats
    // its red point.
    target.mRedPointV = Utils.findRequiredView(source, R.id.redPoint_v, "field 'mRedPointV'");
    target.mScrollSl = Utils.findRequiredViewAsType(source, R.id.scroll_sl, "field 'mScrollSl'", NestedScrollView.class);
    // name_ll is the last clickable view; vip_tv after it is display-only.
    view = Utils.findRequiredView(source, R.id.name_ll, "field 'mNameLl' and method 'onClick'");
    target.mNameLl = Utils.castView(view, R.id.name_ll, "field 'mNameLl'", LinearLayout.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'mVipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is nulled, so later lines can still clear the
    // fragment while a repeat call sees null and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in constructor order so the two lists can be compared line by line when
    // one changes.
    target.mStatusBarView = null;
    target.mSettingIv = null;
    target.mServiceIv = null;
    target.mMsgIv = null;
    target.mTitleRl = null;
    target.mHeadIv = null;
    target.mHeadFl = null;
    target.mNicknameTv = null;
    target.mCartRightIv = null;
    target.mHeaderLl = null;
    target.mMineShopsLl = null;
    target.mMineAgencyLl = null;
    target.mMineVipLl = null;
    target.mMineItemTwoLl = null;
    target.mMineItemOrderTitleTv = null;
    target.mMineItemOrderRightIv = null;
    target.mMineItemAboutTv = null;
    target.mMineItemAboutRv = null;
    target.mMineItemAboutRl = null;
    target.mMineItemAboutLiveTv = null;
    target.mMineItemAboutLiveRv = null;
    target.mMineItemAboutLiveRl = null;
    target.mIntoOrderTv = null;
    target.mIntoOrderV = null;
    target.mMineItemOrderRv = null;
    target.mMineItemOrderRl = null;
    target.mTagLl = null;
    target.mShopApplyTv = null;
    target.mRedPointV = null;
    target.mScrollSl = null;
    target.mNameLl = null;
    target.mVipTv = null;

    // Listeners are detached after the fields are cleared; each one captures target and would
    // otherwise keep the fragment reachable from its view.
    view7f090460.setOnClickListener(null);
    view7f090460 = null;
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
  }
}
