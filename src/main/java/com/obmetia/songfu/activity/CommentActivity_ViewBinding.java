/*
 * Looks up CommentActivity's views under a root view, stores them in the activity's fields, and
 * sends clicks on the back image, click_tv and commit_tv to the activity's single onClick method.
 * All lookups happen in the constructor, so a missing id or a view of the wrong class fails there,
 * not later when the field is used. unbind() reverses the work: it nulls every field it set, then
 * detaches the three listeners through the View references kept for that purpose. unbind() works
 * only once, because a second call finds target already null and throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how a repeated unbind() is detected.
   */
  private CommentActivity target;

  /**
   * Each clickable view is also kept here, so unbind() can remove its listener without going
   * through the activity's fields, which it has already nulled.
   */
  private View mBackImgView;

  private View mClickTvView;

  private View mCommitTvView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Searches the window's decor view, so this constructor has to run after setContentView; if it
    // runs before, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    View view;
    // The view is found once as a plain View and cast separately, because the same instance is
    // both assigned to the field and given the click listener; the quoted text only feeds the
    // error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    mBackImgView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // handled the re-enable it posted after the previous click.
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
    mClickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a cast because the field is a plain View.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mCartGoodsIconIv = Utils.findRequiredViewAsType(source, R.id.cart_goods_icon_iv, "field 'mCartGoodsIconIv'", ImageView.class);
    target.mCartGoodsTitleTv = Utils.findRequiredViewAsType(source, R.id.cart_goods_title_tv, "field 'mCartGoodsTitleTv'", TextView.class);
    target.mCartGoodsSelectTagTv = Utils.findRequiredViewAsType(source, R.id.cart_goods_selectTag_tv, "field 'mCartGoodsSelectTagTv'", TextView.class);
    target.mAddGoodsNumberTv = Utils.findRequiredViewAsType(source, R.id.add_goods_number_tv, "field 'mAddGoodsNumberTv'", TextView.class);
    target.mCartGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.cart_goods_price_tv, "field 'mCartGoodsPriceTv'", TextView.class);
    target.mCartGoodsCompanyTv = Utils.findRequiredViewAsType(source, R.id.cart_goods_company_tv, "field 'mCartGoodsCompanyTv'", TextView.class);
    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'mTopRl'", RelativeLayout.class);
    target.mGoodsScoreRv = Utils.findRequiredViewAsType(source, R.id.goodsScore_rv, "field 'mGoodsScoreRv'", RecyclerView.class);
    target.mLogisticsRv = Utils.findRequiredViewAsType(source, R.id.logistics_rv, "field 'mLogisticsRv'", RecyclerView.class);
    target.mServeRv = Utils.findRequiredViewAsType(source, R.id.serve_rv, "field 'mServeRv'", RecyclerView.class);
    target.mCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'mCompanyNameEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    mCommitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInformationSl = Utils.findRequiredViewAsType(source, R.id.information_sl, "field 'mInformationSl'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // Stops a second unbind() from nulling fields the activity may have set again after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call, including one made during this cleanup, hits the
    // guard above.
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
    target.mCartGoodsIconIv = null;
    target.mCartGoodsTitleTv = null;
    target.mCartGoodsSelectTagTv = null;
    target.mAddGoodsNumberTv = null;
    target.mCartGoodsPriceTv = null;
    target.mCartGoodsCompanyTv = null;
    target.mTopRl = null;
    target.mGoodsScoreRv = null;
    target.mLogisticsRv = null;
    target.mServeRv = null;
    target.mCompanyNameEt = null;
    target.mRecyclerView = null;
    target.mCommitTv = null;
    target.mInformationSl = null;

    // Each anonymous listener holds target, so removing it ends the view's reference to the
    // activity.
    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
    mClickTvView.setOnClickListener(null);
    mClickTvView = null;
    mCommitTvView.setOnClickListener(null);
    mCommitTvView = null;
  }
}
