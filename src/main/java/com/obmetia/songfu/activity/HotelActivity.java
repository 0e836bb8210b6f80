/*
 * Shows a hotel service screen with a bold toolbar title, one visible toolbar icon and an
 * auto-sized image banner. onCreate sets the layout and binds the annotated view fields through
 * ButterKnife, using HotelActivity_ViewBinding. init() then fills the title, icon and banner. Only
 * the back image has a click handler, and it finishes the screen. The rest of the bound views are
 * kept as fields but are not changed here.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HotelActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemChildClickListener {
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
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.position_ll)
    LinearLayout mPositionLl;
    @BindView(R.id.myPosition_ll)
    LinearLayout mMyPositionLl;
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.startTime_tv)
    TextView mStartTimeTv;
    @BindView(R.id.endTime_tv)
    TextView mEndTimeTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.startHint_tv)
    TextView mStartHintTv;
    @BindView(R.id.endHint_tv)
    TextView mEndHintTv;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    private MineAboutAdapter mMineAboutLiveAdapter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because the binding looks up every id
        // in the window's decor view and fails on the first id it cannot find.
        setContentView(R.layout.activity_hotel);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void showErrorMessage(String flag, String msg) {

    }

    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Runs after binding has filled the fields, so mToolbarTitle, mOneImg and mBanner are
        // non-null here.
        mToolbarTitle.setText(getString(R.string.serve_hotel_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mOneImg.setVisibility(View.VISIBLE);
        mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));
        // The banner gets three entries that all use the same title string and hotel_bg drawable,
        // so every page shows the same image.
        List<MineAboutBean> liveBeans = new ArrayList<>();
        liveBeans.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.hotel_bg));
        liveBeans.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.hotel_bg));
        liveBeans.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.hotel_bg));

        // The banner is tied to the activity's lifecycle so it can react to pause and destroy.
        // mContext is cast to BaseActivity, so it must be this activity instance.
        mBanner.addBannerLifecycleObserver((BaseActivity) mContext)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<MineAboutBean>(liveBeans) {
                    @Override
                    public void onBindView(BannerImageHolder holder, MineAboutBean data, int position, int size) {
                        // Glide loads the bean's drawable resource id straight into the holder's
                        // image view, so no network request is made.
                        Glide.with(holder.itemView).load(data.getResouceId()).into(holder.imageView);
                    }
                }).setIndicator(new CircleIndicator(mContext));
        // Both indicator widths (normal and selected) are 16 in AutoSize mm units, which mm2px
        // converts to pixels for the current screen, so the dots keep one size when selected.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
        IndicatorConfig.Margins liveBannerMargins = new IndicatorConfig.Margins();
        // The margin of 160 mm units lifts the dots well above the banner's bottom edge, converted
        // to pixels the same way as the width.
        liveBannerMargins.bottomMargin = AutoSizeUtils.mm2px(mContext, 160);
        mBanner.setIndicatorMargins(liveBannerMargins);
    }

    /**
     * Reached through the listener that HotelActivity_ViewBinding attaches to back_img.
     */
    @OnClick({R.id.back_img})
    public void onClick(View v) {
        // 防止双击多次响应导致的bug
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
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

    /**
     * Returning false reports that no item child click was handled.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
