/*
 * Shows a friends screen: a bold title bar with a search-collect icon, an image banner of three
 * slides and a group of four radio buttons. onCreate sets the layout and binds the view fields
 * through ButterKnife; init then fills the title, icon and banner and calls initRadiuButton.
 * initRadiuButton resizes each button's top icon and installs the selection listener. Choosing any
 * of the four buttons switches the status bar to light mode and shows an under-development toast,
 * and the back image finishes the activity.
 */
package com.obmetia.songfu.activity;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.MineAboutAdapter;
import com.obmetia.songfu.bean.MineAboutBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.utils.StatusBarUtil;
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
 * Child-view clicks arrive through onItemChildClick, which handles nothing and returns false.
 */
public class MyFriendActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView>
    implements IBaseView, BaseQuickAdapter.OnItemChildClickListener

{

  /**
   * These view fields are assigned by MyFriendActivity_ViewBinding when ButterKnife.bind runs and
   * are reset to null by its unbind, so they are only usable in between.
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

  @BindView(R.id.friend_radiu1) RadioButton mFriendRadiu1;

  @BindView(R.id.friend_radiu2) RadioButton mFriendRadiu2;

  @BindView(R.id.friend_radiu3) RadioButton mFriendRadiu3;

  @BindView(R.id.friend_radiu4) RadioButton mFriendRadiu4;

  @BindView(R.id.switch_rg) RadioGroup mSwitchRg;


  private MineAboutAdapter mMineAboutLiveAdapter;

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_myfriend);
    // Binding must come after setContentView, because the lookups search the inflated layout and a
    // required view that is not there yet makes the binding fail.
    ButterKnife.bind(this);
  }

  @Override
  protected BasePresenter<IBaseView> createPresenter() {
    return new BasePresenter<>();
  }

  @Override
  protected void init() throws Exception {
    super.init();
    mToolbarTitle.setText(getString(R.string.mine_aboutLive_friend));
    mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    mOneImg.setVisibility(View.VISIBLE);
    mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));

    // All three slides share one title and one drawable; onBindView reads only the resource id, so
    // the title never reaches the screen.
    List<MineAboutBean> list = new ArrayList<>();
    list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.friend_banner));
    list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.friend_banner));
    list.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.friend_banner));

    //设置banner
    mBanner.addBannerLifecycleObserver((BaseActivity) mContext)
        .setAdapter(new BannerImageAdapter<MineAboutBean>(list) {
          @Override
          public void onBindView(BannerImageHolder holder,
              MineAboutBean data,
              int position,
              int size
          ) {

            // Glide loads the drawable resource id into the slide's image view and ties the
            // request to the holder's item view.
            Glide.with(holder.itemView)
                .load(data.getResouceId())
                .into(holder.imageView);
          }
        })
        .setIndicator(new CircleIndicator(mContext));
    // The normal and selected indicator widths are both 16 mm, converted to pixels by AutoSize so
    // the dots scale with the screen.
    mBanner.setIndicatorWidth((int) AutoSizeUtils.mm2px(mContext, 16),
        (int) AutoSizeUtils.mm2px(mContext, 16)
    );
    IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
    // Only the bottom margin is set, which lifts the indicator 20 mm off the banner's bottom edge.
    margins.bottomMargin = (int) AutoSizeUtils.mm2px(mContext, 20);
    mBanner.setIndicatorMargins(margins);
    initRadiuButton();

  }

  /**
   * Gives every radio button a 36 mm square top icon and makes all four choices behave the same
   * way.
   */
  private void initRadiuButton() {
    RadioButton[] radios = { mFriendRadiu1, mFriendRadiu2, mFriendRadiu3, mFriendRadiu4 };
    for (int i = 0; i < radios.length; i++) {
      // Index 1 is the top drawable, so each button needs a top drawable set in the layout.
      Drawable[] drawables = radios[i].getCompoundDrawables();
      Rect r = new Rect(0, 0, (int) AutoSizeUtils.mm2px(mContext, 36),
          (int) AutoSizeUtils.mm2px(mContext, 36)
      );
      // setCompoundDrawables draws with the bounds already on the drawable, so they are set first;
      // this is what forces the 36 mm size.
      drawables[1].setBounds(r);
      // Passing null for left, right and bottom drops any other drawables the button had.
      radios[i].setCompoundDrawables(null, drawables[1], null, null);
    }
    mSwitchRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      public void onCheckedChanged(RadioGroup group, int checkedId) {

        try {
          // The group's current checked id is read here instead of checkedId; all four cases do
          // the same thing, and an unmatched id does nothing.
          switch (group.getCheckedRadioButtonId()) {
            case R.id.friend_radiu1:
              StatusBarUtil.setLightMode(MyFriendActivity.this);
              toastCommon(getString(R.string.under_development), 0, 0);

              break;
            case R.id.friend_radiu2:
              StatusBarUtil.setLightMode(MyFriendActivity.this);
              toastCommon(getString(R.string.under_development), 0, 0);

              break;
            case R.id.friend_radiu3:
              StatusBarUtil.setLightMode(MyFriendActivity.this);
              toastCommon(getString(R.string.under_development), 0, 0);

              break;
            case R.id.friend_radiu4:
              StatusBarUtil.setLightMode(MyFriendActivity.this);
              toastCommon(getString(R.string.under_development), 0, 0);

              break;
          }
        }
        catch (Exception e) {
          // An exception from the status bar call or the toast goes to MyApplication.setError
          // rather than escaping the listener.
          MyApplication.setError(e);
        }

      }
    });
  }

  @Override
  public void showErrorMessage(String apiName, String error) {

  }

  @OnClick({ R.id.back_img })
  public void onClick(View view) {

    // Only back_img is routed here, through the debounced listener set in
    // MyFriendActivity_ViewBinding.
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
