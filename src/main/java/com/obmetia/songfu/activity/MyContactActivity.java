/*
 * Builds a contact screen entirely from local string and drawable resources: a three-page image
 * banner with a circle indicator, and a three-column grid of three icon entries. Its presenter is
 * a plain BasePresenter, and its IBaseView callbacks have empty bodies. Tapping any grid entry
 * shows an under-development toast, and the back image finishes the activity.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.MineAboutAdapter;
import com.obmetia.songfu.bean.MineAboutBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MyContactActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView>
    implements IBaseView, BaseQuickAdapter.OnItemChildClickListener {

  @BindView(R.id.statusBarView)
  StatusBarView mStatusBarView;
  @BindView(R.id.cancel_tv)
  TextView mCancelTv;
  @BindView(R.id.back_img)
  ImageView mBackImg;
  @BindView(R.id.toolbar_title)
  TextView mToolbarTitle;
  @BindView(R.id.nodeDesc)
  TextView mNodeDesc;
  @BindView(R.id.one_img)
  ImageView mOneImg;
  @BindView(R.id.two_img)
  ImageView mTwoImg;
  @BindView(R.id.click_tv)
  TextView mClickTv;
  @BindView(R.id.view1)
  View mView1;
  @BindView(R.id.banner)
  Banner mBanner;
  @BindView(R.id.icon_rv)
  RecyclerView mIconRv;
  /**
   * Grid adapter, also registered as an observer of this activity's lifecycle in initAboutLiveRv.
   */
  private MineAboutAdapter mMineAboutLiveAdapter;

  @Override
  protected BasePresenter<IBaseView> createPresenter() {
    return new BasePresenter<IBaseView>();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mycontact);
    // Must follow setContentView so the bound ids can be found.
    ButterKnife.bind(this);
  }

  @Override
  protected void init() throws Exception {
    super.init();
    mToolbarTitle.setText(getString(R.string.mine_aboutLive_content));
    mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    // The first toolbar image is made visible and given the collect icon.
    mOneImg.setVisibility(View.VISIBLE);
    mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));

    // Three identical entries, so the banner shows three pages of the same image.
    List<MineAboutBean> list = new ArrayList<>();
    list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.contact_banner));
    list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.contact_banner));
    list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.contact_banner));
    // The cast requires mContext to be a BaseActivity, otherwise it throws ClassCastException; the
    // observer lets the banner follow this activity's lifecycle.
    mBanner.addBannerLifecycleObserver((BaseActivity) mContext)//添加生命周期观察者
        .setAdapter(new BannerImageAdapter<MineAboutBean>(list) {
          // Glide, scoped to the page's item view, loads the entry's drawable resource id into the
          // holder's image view.
          @Override
          public void onBindView(BannerImageHolder holder, MineAboutBean bean, int position, int size) {
            //图片加载自己实现
            Glide.with(holder.itemView)
                .load(bean.getResouceId())
                .into(holder.imageView);
          }
        }).setIndicator(new CircleIndicator(mContext));
    // mm2px converts the AutoSize millimetre units to pixels for this screen. Normal and selected
    // dots both get a width of 16.
    mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext,16), AutoSizeUtils.mm2px(mContext,16));
    IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
    // Only the bottom margin is set, lifting the indicator 20 units above the banner's lower edge.
    margins.bottomMargin = AutoSizeUtils.mm2px(mContext,20);
    mBanner.setIndicatorMargins(margins);

    initAboutLiveRv();
  }

  private void initAboutLiveRv() {
    mMineAboutLiveAdapter = new MineAboutAdapter(R.layout.contact_item);
    // Three spans, so the three entries below fill a single row.
    MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
    mIconRv.setLayoutManager(gridLayoutManager);
    mIconRv.setHasFixedSize(true);
    mIconRv.setNestedScrollingEnabled(false);
    mIconRv.setItemViewCacheSize(15);
    mMineAboutLiveAdapter.bindToRecyclerView(mIconRv);
    mMineAboutLiveAdapter.setOnItemChildClickListener(this);
    // Compiles only if the adapter implements LifecycleObserver; from here on it receives this
    // activity's lifecycle events.
    getLifecycle().addObserver(mMineAboutLiveAdapter);
    mMineAboutLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every position shows the same toast, so no entry opens a screen yet.
        toastCommon(getString(R.string.under_development), 0, 0);
      }
    });
    List<MineAboutBean> list = new ArrayList<>();
    list.add(new MineAboutBean(getString(R.string.contact_icon_title1), R.drawable.contact_01));
    list.add(new MineAboutBean(getString(R.string.contact_icon_title2), R.drawable.contact_02));
    list.add(new MineAboutBean(getString(R.string.contact_icon_title3), R.drawable.contact_03));
    // Data is set after binding and listener setup, so the grid shows the three entries on first
    // layout.
    mMineAboutLiveAdapter.setNewData(list);

  }

  @OnClick({R.id.back_img})
  public void onClick(View view) {
    // Unlike MsgHomeActivity, there is no double-tap check here, so a rapid second tap reaches
    // finishActivity again.
    switch (view.getId()) {
      case R.id.back_img: {
        finishActivity();
      }
      break;
      default: {
      }
      break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy_BaseActivity() throws Exception {
    super.onDestroy_BaseActivity();
  }

  @Override
  protected void onPause_BaseActivity() throws Exception {
    super.onPause_BaseActivity();
  }

  @Override
  protected void onResume_BaseActivity() throws Exception {
    super.onResume_BaseActivity();
  }

  /**
   * Errors are ignored; the screen shows only local resources.
   */
  @Override
  public void showErrorMessage(String error, String message) {
  }

  @Override
  protected void refreshAfterLogin() {
  }

  @Override
  public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    return false;
  }
}
