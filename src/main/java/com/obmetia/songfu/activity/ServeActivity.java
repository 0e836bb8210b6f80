/*
 * Hosts the service home screen: after the base class calls init, the header is styled and a
 * single ServeHomeFragment is placed into the replace_fl container. If a ServeHomeFragment is
 * already attached there, it is reused, so a recreated activity does not stack a second copy.
 * Clicks on the back image, the search text and the position row first pass a double-click guard.
 * They then finish the activity or open SearchActivity or PositionActivity. Each time the base
 * resume hook runs, the position label is refilled from the city stored in the "user" preferences,
 * so a city chosen elsewhere shows on return.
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
import com.obmetia.songfu.fragment.ServeHomeFragment;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;

/**
 * @Description 服务的 activity
 */
public class ServeActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView {

    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.position_iv)
    ImageView mPositionIv;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.replace_fl)
    FrameLayout mReplaceFl;
    private FragmentManager mFragmentManager;
    private ServeHomeFragment mServeHomeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serve);
        // Fills the @BindView fields and wires the @OnClick handler; any code that touches
        // mBackImg, mPositionIv or mPositionTv needs this to have run first.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mBackImg.setVisibility(View.VISIBLE);
        mPositionIv.setImageDrawable(mContext.getDrawable(R.drawable.icon_adrr_orange));
        mPositionTv.setTextColor(getResources().getColor(R.color.home_iconList));

        //拿到管理者
        mFragmentManager = getSupportFragmentManager();
        // After a configuration change or restore, the fragment manager can already hold the
        // fragment in replace_fl; keeping that instance and returning early avoids adding a
        // duplicate on top of it.
        if (mFragmentManager.findFragmentById(R.id.replace_fl) instanceof ServeHomeFragment) {
            mServeHomeFragment = (ServeHomeFragment) mFragmentManager.findFragmentById(R.id.replace_fl);
            return;
        }
        //替换fragment
        mServeHomeFragment = new ServeHomeFragment();
        //替换布局
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // add followed by show places the new fragment in the container; commit schedules the
        // transaction rather than running it immediately.
        fragmentTransaction.add(R.id.replace_fl, mServeHomeFragment);
        fragmentTransaction.show(mServeHomeFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @OnClick({R.id.back_img, R.id.search_tv, R.id.position_ll})
    public void onClick(View view) {
        // A click the guard reports as a repeat is dropped, so a fast double tap cannot open two
        // search or position pages.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // 切勿连续点击
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.search_tv:
                // The is_purchase extra is sent as the String "1", not a boolean, so the receiving
                // screen has to read it with getStringExtra to see it.
                Intent search = new Intent(mContext, SearchActivity.class).putExtra("is_purchase", "1");
                startActivity(search);
                break;
            case R.id.position_ll:
                startActivity(new Intent(mContext, PositionActivity.class));
                break;
        }
    }

    @Override
    public void showErrorMessage(String error_code, String msg) {

    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
        String city = PreferencesUtil.readPreferences(mContext, "user", "City");
        // When StringUtil.isEmpty reports the stored city as empty, the default positionList
        // string is shown instead, so the label is not left blank.
        mPositionTv.setText(StringUtil.isEmpty(city) ? mContext.getString(R.string.positionList) : city);
    }
}
