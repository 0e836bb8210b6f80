/*
 * Shows a health screen: a bold title bar with a search-collect icon, a three-slide image banner
 * and a grid of six feature icons. onCreate sets the layout and binds the views. init fills the
 * title, icon and banner and then calls initAboutLiveRv, which builds the grid's adapter, layout
 * and listeners and loads the icons. Tapping any icon shows an under-development toast, and the
 * back image finishes the activity.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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

/**
 * @Description: 我的健康
 */
public class MyHealthActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView>
    implements IBaseView, BaseQuickAdapter.OnItemChildClickListener

{

  /**
   * The annotated view fields are filled by ButterKnife.bind in onCreate and must not be touched
   * before it runs.
   */
  @BindView(R.id.statusBarView) StatusBarView mStatusBarView;

  @BindView(R.id.cancel_tv) TextView mCancelTv;

  @BindView(R.id.back_img) ImageView mBackImg;

  @BindView(R.id.toolbar_title) TextView mToolbarTitle;

  @BindView(R.id.nodeDesc) TextView mNodeDesc;

  @BindView(R.id.one_img) ImageView mOneImg;

  @BindView(R.id.two_img) ImageView mTwoImg;

  @BindView(R.id.click_tv) TextView mClickTv;

  @BindView(R.id.view1) View mView1;

  @BindView(R.id.banner) Banner mBanner;

  @BindView(R.id.icon_rv) RecyclerView mIconRv;


  private MineAboutAdapter mMineAboutLiveAdapter;

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_myhealth);
    // Bind after setContentView, since the required views are looked up in the inflated layout.
    ButterKnife.bind(this);
  }

  @Override
  protected BasePresenter<IBaseView> createPresenter() {
    return new BasePresenter<>();
  }

  @Override
  protected void init() throws Exception {
    super.init();
    mToolbarTitle.setText(getString(R.string.mine_aboutLive_health));
    mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    mOneImg.setVisibility(View.VISIBLE);
    mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));

    // Three identical slides; the banner uses only each entry's resource id.
    List<MineAboutBean> list = new ArrayList<>();
    list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.health_banner));
    list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.health_banner));
    list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.health_banner));

    //设置banner
    mBanner.addBannerLifecycleObserver((BaseActivity) mContext)
        .setAdapter(new BannerImageAdapter<MineAboutBean>(list) {
          @Override
          public void onBindView(BannerImageHolder holder,
              MineAboutBean data,
              int position,
              int size
          ) {

            // Loads the slide's drawable resource into its image view with Glide.
            Glide.with(holder.itemView)
                .load(data.getResouceId())
                .into(holder.imageView);
          }
        })
        .setIndicator(new CircleIndicator(mContext));
    // Both indicator widths are 16 mm and the bottom margin below is 20 mm, each converted to
    // pixels by AutoSize.
    mBanner.setIndicatorWidth((int) AutoSizeUtils.mm2px(mContext, 16),
        (int) AutoSizeUtils.mm2px(mContext, 16)
    );
    IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
    margins.bottomMargin = (int) AutoSizeUtils.mm2px(mContext, 20);
    mBanner.setIndicatorMargins(margins);
    // Grid setup runs after the banner, as the last step of init.
    initAboutLiveRv();

  }

  /**
   * 健康功能图标列表
   */
  private void initAboutLiveRv() {

    // Each grid cell is inflated from life_item.
    mMineAboutLiveAdapter = new MineAboutAdapter(R.layout.life_item);
    // The arguments are a span count of 4, vertical, not reversed, so the six icons fill a row of
    // four and then a row of two.
    MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
    mIconRv.setLayoutManager(layoutManager);
    // The list's own size does not depend on its contents, so adapter changes need not lay out the
    // parent again.
    mIconRv.setHasFixedSize(true);
    // Turns off nested scrolling for the grid, so its scrolls are not passed to a nested-scrolling
    // parent.
    mIconRv.setNestedScrollingEnabled(false);
    // Keeps up to 15 off-screen item views, more than the six items, so cells that scroll out are
    // reused without rebinding.
    mIconRv.setItemViewCacheSize(15);
    mMineAboutLiveAdapter.bindToRecyclerView(mIconRv);
    mMineAboutLiveAdapter.setOnItemChildClickListener(this);
    // Registered as a lifecycle observer so the adapter receives this activity's lifecycle events.
    getLifecycle().addObserver(mMineAboutLiveAdapter);
    // Every item tap, whatever its position, only shows the under-development toast.
    mMineAboutLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        toastCommon(getString(R.string.under_development), 0, 0);
      }
    });

    List<MineAboutBean> list = new ArrayList<>();
    list.add(new MineAboutBean(getString(R.string.health_icon_title1), R.drawable.health_01));
    list.add(new MineAboutBean(getString(R.string.health_icon_title2), R.drawable.health_02));
    list.add(new MineAboutBean(getString(R.string.health_icon_title3), R.drawable.health_03));
    list.add(new MineAboutBean(getString(R.string.health_icon_title4), R.drawable.health_04));
    list.add(new MineAboutBean(getString(R.string.health_icon_title5), R.drawable.health_05));
    list.add(new MineAboutBean(getString(R.string.health_icon_title6), R.drawable.health_06));
    // Loads the six icons in order, each pairing a title string with a drawable.
    mMineAboutLiveAdapter.setNewData(list);

  }

  @Override
  public void showErrorMessage(String apiName, String error) {

  }

  @OnClick({ R.id.back_img })
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.back_img:
        finishActivity();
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

  @Override
  protected void refreshAfterLogin() {

  }

  @Override
  public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    return false;
  }

}
