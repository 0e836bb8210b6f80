/*
 * Screen that shows all categories by hosting a HomeChildFragment in its replace_fl container
 * below a toolbar with a back button and a scroll-to-top button. onCreate sets the layout and
 * binds views with ButterKnife, and init then fills the toolbar and attaches the fragment, reusing
 * one already in the container if present. Taps pass through a double-click guard before closing
 * the screen or scrolling the fragment to the top.
 */
package com.obmetia.songfu.activity;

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

public class AllClassifyActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView {
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.replace_fl)
    public FrameLayout mReplaceFl;
    @BindView(R.id.up_iv)
    public ImageView mUpIv;
    /**
     * Held so the scroll-to-top button can reach the fragment; null until init runs.
     */
    public HomeChildFragment childFragment;
    public FragmentManager fragmentManager;

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Uses the bound views, so it depends on ButterKnife.bind in onCreate having already run.
     */
    @Override
    public void init() throws Exception {
        super.init();
        mBackImg.setVisibility(View.VISIBLE);
        mToolbarTitle.setText(getString(R.string.classify));//标题
        fragmentManager = getSupportFragmentManager();
        // If the container already holds a HomeChildFragment, as after the fragment manager
        // restores state, that one is kept and no second fragment is added on top.
        if (fragmentManager.findFragmentById(R.id.replace_fl) instanceof HomeChildFragment) {
            childFragment = (HomeChildFragment) fragmentManager.findFragmentById(R.id.replace_fl);
            return;
        }
        childFragment = new HomeChildFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Uses add rather than replace, so it relies on the check above to keep one fragment in
        // the container.
        transaction.add(R.id.replace_fl, childFragment); // 将一个fragment添加到替换当前的页面
        transaction.show(childFragment);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allclassify);
        ButterKnife.bind(this);
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * Bound for both buttons; repeat taps caught by NoDoubleClickUtils are dropped before the
     * switch.
     */
    @OnClick({R.id.back_img,R.id.up_iv})
    public void onClick(android.view.View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {//防止连续点击
            return;
        }

        switch (view.getId()) {
            case R.id.back_img://返回

                finishActivity();
                break;
            case R.id.up_iv://回到顶部
                // The null check covers a tap that arrives before init has created or found the
                // fragment.
                if (childFragment != null) {
                    childFragment.scrollToTop();
                }
                break;
        }
    }
}
