/*
 * Connects a MyFilmActivity to its window's views: the constructor looks up every required view by
 * id, stores it in the activity's fields, and routes taps on back_img, video_tv and download_tv to
 * the activity's onClick. unbind clears those fields and detaches the three listeners, and it can
 * run only once.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.youth.banner.Banner;

/**
 * 关于生命》影视
 */

public class MyFilmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is caught.
   */
  private MyFilmActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View mBackImgView;

  private View mVideoTvView;

  private View mDownloadTvView;

  public MyFilmActivity_ViewBinding(MyFilmActivity target) {
    // Using the decor view as root searches the whole window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MyFilmActivity_ViewBinding(final MyFilmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, and the quoted text names the field in
    // that error; castView also throws on a wrong view type.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // One lookup serves both the field and the click source, as the description says.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    mBackImgView = view;
    // Debouncing drops rapid repeat taps; all three listeners forward to the same onClick, which
    // switches on the view id.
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
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mIconRv = Utils.findRequiredViewAsType(source, R.id.icon_rv, "field 'mIconRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video_tv, "field 'mVideoTv' and method 'onClick'");
    target.mVideoTv = Utils.castView(view, R.id.video_tv, "field 'mVideoTv'", TextView.class);
    mVideoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_tv, "field 'mDownloadTv' and method 'onClick'");
    target.mDownloadTv = Utils.castView(view, R.id.download_tv, "field 'mDownloadTv'", TextView.class);
    mDownloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // logo_iv is bound as a field only and gets no listener.
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFilmActivity target = this.target;
    // Throwing stops a repeated unbind before it touches fields already cleared.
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
    target.mBanner = null;
    target.mIconRv = null;
    target.mVideoTv = null;
    target.mDownloadTv = null;
    target.mLogoIv = null;

    // Removing the listeners drops each view's reference to the activity, which the anonymous
    // classes hold.
    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
    mVideoTvView.setOnClickListener(null);
    mVideoTvView = null;
    mDownloadTvView.setOnClickListener(null);
    mDownloadTvView = null;
  }
}
