/*
 * Home sub-screen that hosts a HomeChildFragment in replace_fl under a toolbar with back, city,
 * search and scroll-to-top controls. onCreate sets the layout and binds views, then init styles
 * the city icon and text, fills the city name from stored preferences and adds a new fragment.
 * Taps pass a double-click guard and then go back, scroll the fragment to the top, or open the
 * position or search screen.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.fragment.HomeChildFragment;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;

public class HomeChildActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView {
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.position_iv)
    public ImageView mPositionIv;
    @BindView(R.id.position_tv)
    public TextView mPositionTv;
    @BindView(R.id.search_tv)
    public TextView mSearchTv;
    @BindView(R.id.replace_fl)
    public FrameLayout mReplaceFl;
    @BindView(R.id.up_iv)
    public ImageView mUpIv;
    public HomeChildFragment childFragment;
    public FragmentManager fragmentManager;


    /**
     * Reads the stored city from the "user" preferences; an empty value shows the positionList
     * string in its place.
     */
    public void initData() throws Exception {
        String position = PreferencesUtil.readPreferences(mContext, "user", "City");
        mPositionTv.setText(StringUtil.isEmpty(position)?mContext.getString(R.string.positionList):position);//标题

    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Unlike the classify screen, this always adds a new fragment without looking for one already
     * in the container.
     */
    @Override
    public void init() throws Exception {
        super.init();
        mBackImg.setVisibility(View.VISIBLE);
        mPositionIv.setImageDrawable(mContext.getDrawable(R.drawable.icon_adrr_orange));
        mPositionTv.setTextColor(getResources().getColor(R.color.home_iconList));//标题
        // Called after the color and icon are set, so it only changes the city text.
        initData();
        childFragment = new HomeChildFragment();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.replace_fl, childFragment); // 将一个fragment添加到替换当前的页面
        transaction.show(childFragment);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homechild);
        ButterKnife.bind(this);
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * position_ll has no bound field; ButterKnife only attaches a click listener to it.
     */
    @OnClick({R.id.back_img, R.id.position_ll, R.id.up_iv, R.id.search_tv})
    public void onClick(android.view.View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {//防止连续点击
            return;
        }

        switch (view.getId()) {
            case R.id.back_img://返回
                finishActivity();
                break;
            case R.id.up_iv://回到顶部

                // The null check covers taps that arrive before init has created the fragment.
                if (childFragment != null) {
                    childFragment.scrollToTop();
                }
                break;
            case R.id.position_ll://位置
                // The city screen is opened without a result callback, so the label here is not
                // updated when it closes.
                Intent intentPosit = new Intent(mContext, PositionActivity.class);
                startActivity(intentPosit);
                break;
            case R.id.search_tv://搜索
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
        }
    }
}
