/*
 * Shows one content page chosen by a type passed in the launching intent, under a title also taken
 * from the intent. init reads both extras, sets the title and asks the presenter for the page of
 * that type. The presenter's result comes back through getSinglePageSuccess, which loads its
 * content as rich text into the WebView. onDestroy_BaseActivity clears and destroys that WebView,
 * so the field is null afterwards.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.SinglePageBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.SinglePagePresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.view.SinglePageView;

/**
 * Acts as its own SinglePageView, so the presenter reports results by calling methods on this
 * activity.
 */
public class SinglePageActivity extends BaseActivity<SinglePagePresenter<SinglePageView>, SinglePageView>
    implements SinglePageView,BaseQuickAdapter.OnItemChildClickListener {
  @BindView(R.id.statusBarView) StatusBarView mStatusBarView;
  @BindView(R.id.cancel_tv) TextView mCancelTv;
  @BindView(R.id.back_img) ImageView mBackImg;
  @BindView(R.id.toolbar_title) TextView mToolbarTitle;
  @BindView(R.id.nodeDesc) TextView mNodeDesc;
  @BindView(R.id.one_img) ImageView mOneImg;
  @BindView(R.id.two_img) ImageView mTwoImg;
  @BindView(R.id.click_tv) TextView mClickTv;
  @BindView(R.id.view1) View mView1;
  @BindView(R.id.meetingDetail_ll) WebView mMeetingDetailLl;

  private String mType;
  private String mTitle;


  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, since binding searches the inflated views
    // for the ids named in the @BindView fields.
    setContentView(R.layout.activity_scorerule);
    ButterKnife.bind(this);
  }

  @Override
  protected SinglePagePresenter<SinglePageView> createPresenter() {
    return new SinglePagePresenter<>();
  }

  @Override
  protected void init() throws Exception {
    super.init();
    mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    Intent intent = getIntent();
    // getStringExtra gives null for an absent extra. Because the comparisons below call equals on
    // the resource string, a null type matches none of them and does not throw.
    mType = intent.getStringExtra("type");
    mTitle = intent.getStringExtra("title");
    mToolbarTitle.setText(mTitle);
    // The request is sent before any branching on the type, so the page is fetched for every type
    // value, including unknown ones.
    presenter.getSinglePage(mType);

    // no type-specific handling for the known page types
    if (getString(R.string.singlePage_type1).equals(mType)){
    } else if (getString(R.string.singlePage_type2).equals(mType)){
    } else if (getString(R.string.singlePage_type3).equals(mType)){
    } else if (getString(R.string.singlePage_type4).equals(mType)){
    }else if (getString(R.string.singlePage_type5).equals(mType)){
    }

  }

  /**
   * Both back_img and click_tv route here, but only the back image has an action; clicks on
   * click_tv fall through.
   */
  @OnClick({R.id.back_img, R.id.click_tv}) public void onClick(View view) {
    if (view.getId() == R.id.back_img) {
      finishActivity();
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override public void showErrorMessage(String code, String msg) {

  }

  @Override protected void refreshAfterLogin() {

  }

  /**
   * The null check covers the case where the WebView was never bound or was already released.
   * After this method the field is null.
   */
  @Override protected void onDestroy_BaseActivity() throws Exception {
    super.onDestroy_BaseActivity();
    if (mMeetingDetailLl == null) {
      return;
    }
    // Cache, history and form data are cleared before destroy, because a destroyed WebView must
    // not be called again.
    mMeetingDetailLl.clearCache(true);
    mMeetingDetailLl.clearHistory();
    mMeetingDetailLl.clearFormData();
    mMeetingDetailLl.destroy();
    mMeetingDetailLl = null;
  }

  @Override protected void onPause_BaseActivity() throws Exception {
    super.onPause_BaseActivity();
  }

  @Override protected void onResume_BaseActivity() throws Exception {
    super.onResume_BaseActivity();
  }

  /**
   * A null bean is ignored, so the WebView keeps whatever it showed before.
   */
  @Override public void getSinglePageSuccess(SinglePageBean bean) {
    if (bean==null){
      return;
    }
    MyUtil.setWebviewLoadRichText(mMeetingDetailLl,bean.getContent());
  }

  /**
   * Returns false for every child click, which reports the click as not handled.
   */
  @Override public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    return false;
  }
}
