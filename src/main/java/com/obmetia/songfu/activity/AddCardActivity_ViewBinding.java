/*
 * Connects AddCardActivity's annotated fields to the views of its layout, and routes clicks on
 * back_img, commit_tv and delete_tv to the activity's onClick. The one-argument constructor
 * searches the window's decor view. The two-argument constructor assigns each field from the given
 * root and keeps the three clickable views, so that unbind can detach their listeners. unbind
 * nulls every field and listener and may run only once.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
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

public class AddCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second call can be detected.
   */
  private AddCardActivity target;

  /**
   * This and the two view references below are kept only so that unbind can remove their click
   * listeners.
   */
  private View backImgView;

  private View commitTvView;

  private View deleteTvView;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: ButterKnife throws if the id is missing or the view has the wrong
    // type, and names the field in the message.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick, which
    // adds its own double-click check.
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
    // mView1 is bound as a plain View, so no cast is done.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mCardNameEt = Utils.findRequiredViewAsType(source, R.id.card_name_et, "field 'mCardNameEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", RelativeLayout.class);
    target.mInformationSl = Utils.findRequiredViewAsType(source, R.id.information_sl, "field 'mInformationSl'", NestedScrollView.class);
    target.mCommitLl = Utils.findRequiredViewAsType(source, R.id.commit_ll, "field 'mCommitLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'mDeleteTv' and method 'onClick'");
    target.mDeleteTv = Utils.castView(view, R.id.delete_tv, "field 'mDeleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDeleteLl = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'mDeleteLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A second unbind fails with IllegalStateException because target is already null.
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
    target.mCardNameEt = null;
    target.mNameEt = null;
    target.mNumberEt = null;
    target.mRecyclerView = null;
    target.mCommitTv = null;
    target.title_ll = null;
    target.mInformationSl = null;
    target.mCommitLl = null;
    target.mDeleteTv = null;
    target.mDeleteLl = null;

    // Listeners are detached through the kept references, since the matching activity fields were
    // nulled just above.
    backImgView.setOnClickListener(null);
    backImgView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
