/*
 * Binds the publish fragment's views and routes clicks on the message icon, the publish icon and
 * the back button to its onClick. The constructor looks up every view by id, failing at once on a
 * missing or mistyped one, and keeps the three clickable views so that unbind can later remove
 * their listeners. unbind nulls every field and detaches those listeners; a second call throws.
 */
package com.obmetia.songfu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.flyco.tablayout.SlidingTabLayout;

public class PublishFragment_ViewBinding implements Unbinder {
  private PublishFragment target;

  /**
   * Kept only for unbind, which needs the view to remove its listener after the fragment's own
   * field has been nulled.
   */
  private View msgIvView;

  private View publishIvView;

  private View backImgView;

  public PublishFragment_ViewBinding(final PublishFragment target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first so the same view can be cast into the field and also given the click
    // listener; the message names both uses for the failure text.
    view = Utils.findRequiredView(source, R.id.msg_iv, "field 'mMsgIv' and method 'onClick'");
    target.mMsgIv = Utils.castView(view, R.id.msg_iv, "field 'mMsgIv'", ImageView.class);
    msgIvView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, and all three views
    // go to the one onClick that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // msg_fl is bound under its own name, unlike the prefixed fields around it.
    target.msg_fl = Utils.findRequiredViewAsType(source, R.id.msg_fl, "field 'msg_fl'", FrameLayout.class);
    target.mTl7 = Utils.findRequiredViewAsType(source, R.id.tl_7, "field 'mTl7'", SlidingTabLayout.class);
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mTabViewpager'", ViewPager.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish_iv, "field 'mPublishIv' and method 'onClick'");
    target.mPublishIv = Utils.castView(view, R.id.publish_iv, "field 'mPublishIv'", ImageView.class);
    publishIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mOperateTv = Utils.findRequiredViewAsType(source, R.id.operate_tv, "field 'mOperateTv'", TextView.class);
    target.mRedPointV = Utils.findRequiredView(source, R.id.redPoint_v, "field 'mRedPointV'");
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PublishFragment target = this.target;
    // Reached on a second unbind, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgIv = null;
    target.msg_fl = null;
    target.mTl7 = null;
    target.mTabViewpager = null;
    target.mStatusBarView = null;
    target.mInputEt = null;
    target.mPublishIv = null;
    target.mBackImg = null;
    target.mOperateTv = null;
    target.mRedPointV = null;
    target.mSearchLl = null;

    // The listeners hold the fragment, so they are removed to stop those views from keeping it
    // referenced.
    msgIvView.setOnClickListener(null);
    msgIvView = null;
    publishIvView.setOnClickListener(null);
    publishIvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
