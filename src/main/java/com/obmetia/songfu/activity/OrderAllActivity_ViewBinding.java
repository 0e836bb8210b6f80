/*
 * Binds an OrderAllActivity's view fields to views found by id under a root view, and sends clicks
 * on the back image and the search text to the activity's onClick. unbind later undoes all of
 * this. The one-argument constructor uses the window's decor view as the root, so it needs the
 * content view to be set already. The two clickable views are kept in fields so unbind can detach
 * their listeners. unbind clears the target first, so a second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderAllActivity_ViewBinding implements Unbinder {
  private OrderAllActivity target;

  /**
   * Held only so unbind can remove the click listener. The activity field is nulled separately.
   */
  private View backImgView;
  private View searchTvView;

  public OrderAllActivity_ViewBinding(OrderAllActivity target) {
    // Searches the whole window, so any layout id set through setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAllActivity_ViewBinding(final OrderAllActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tl_7 is missing or is not a SlidingTabLayout. The quoted text names the field in
    // that error.
    target.mTl7 = Utils.findRequiredViewAsType(source, R.id.tl_7, "field 'mTl7'", SlidingTabLayout.class);
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mTabViewpager'", ViewPager.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    // The view is looked up once and used twice: cast into the field and given a listener. So
    // lookup and cast are separate steps here.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mOperateTv = Utils.findRequiredViewAsType(source, R.id.operate_tv, "field 'mOperateTv'", TextView.class);
    target.mMsgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'mMsgIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderAllActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTl7 = null;
    target.mTabViewpager = null;
    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mSearchTv = null;
    target.mOperateTv = null;
    target.mMsgIv = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    backImgView.setOnClickListener(null);
    backImgView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
