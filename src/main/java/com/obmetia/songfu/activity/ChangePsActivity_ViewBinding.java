/*
 * Finds ChangePsActivity's toolbar widgets, the three password inputs and the commit button by id,
 * and assigns them to the activity's fields. Both the back image and the commit button forward
 * clicks to the same onClick, which tells them apart by view id. The constructor does every lookup
 * at once. unbind clears the fields, removes both listeners and refuses to run a second time.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class ChangePsActivity_ViewBinding implements Unbinder {
  private ChangePsActivity target;

  /**
   * One held reference per click source, so unbind can detach each listener without going through
   * the activity's cleared fields.
   */
  private View mBackImgView;

  private View mCommitTvView;

  public ChangePsActivity_ViewBinding(ChangePsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePsActivity_ViewBinding(final ChangePsActivity target, View source) {
    this.target = target;

    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    mBackImgView = view;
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
    target.mOriginalEt = Utils.findRequiredViewAsType(source, R.id.original_et, "field 'mOriginalEt'", EditText.class);
    target.mAgainEt = Utils.findRequiredViewAsType(source, R.id.again_et, "field 'mAgainEt'", EditText.class);
    // Same untyped-lookup-then-cast pattern as the back image, because the commit button is both a
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    mCommitTvView = view;
    // A second, separate debounced listener; both forward to one onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up last, yet the activity sets its background in init, which needs this binding to
    // have finished.
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mToolbarRl'", RelativeLayout.class);
    target.mNewEt = Utils.findRequiredViewAsType(source, R.id.new_et, "field 'mNewEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePsActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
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
    target.mOriginalEt = null;
    target.mAgainEt = null;
    target.mCommitTv = null;
    target.mToolbarRl = null;
    target.mNewEt = null;

    // Both listeners are removed so the views no longer call into the finished activity.
    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
    mCommitTvView.setOnClickListener(null);
    mCommitTvView = null;
  }
}
