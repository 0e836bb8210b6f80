/*
 * Shows orders in five tabs, one for all orders and four for status filters, each backed by an
 * OrderListFragment inside a ViewPager tied to a SlidingTabLayout. init builds the pages, then
 * setNowCheckStatus picks the starting tab from the "status" intent extra. Fifty milliseconds
 * later, mHandler asks that tab's fragment to load. After that, each tab change calls setPosition,
 * which makes the newly selected fragment request its data. The isFirst flag swallows the
 * page-selected event caused by the programmatic jump to the starting tab, so that tab is asked to
 * load only once.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.TabViewPagerAdapter;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.fragment.OrderListFragment;
import com.obmetia.songfu.fragment.ShopClassifyFragment;
import com.obmetia.songfu.presenter.OrderAllPresenter;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.OrderView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderAllActivity extends BaseActivity<OrderAllPresenter<OrderView>, OrderView>
        implements OrderView {


    private Boolean mIs_follow;
    private String mStatus;
    /**
     * Index of the current tab in mList, from 0 to 4. It also decides which fragment receives
     * onActivityResult.
     */
    private int mPoistion;
    private ArrayList<BaseFragment> mList;
    private List<ClassifyBean.ItemsBean.ChildrenBeanX> mCategories;
    private ShopClassifyFragment mShopClassifyFragment;
    /**
     * True while the page-selected event from the starting jump is still expected. That event
     * clears it, or setNowCheckStatus clears it when the start tab is 0 and no event fires.
     */
    private boolean isFirst;
    private int lastPosition;
    private int mCurrentState;
    private int mShopId;
    /**
     * Message 1 loads the current tab. Exceptions are reported to MyApplication instead of
     * escaping the handler; returning false leaves the message marked as unhandled.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    setPosition(mPoistion);
                }
            } catch (Exception ex) {
                MyApplication.setError(ex);
            }
            return false;
        }
    });

    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.msg_iv)
    ImageView mMsgIv;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.operate_tv)
    TextView mOperateTv;
    @BindView(R.id.tl_7)
    SlidingTabLayout mTl7;
    @BindView(R.id.vp)
    ViewPager mTabViewpager;
    private SampleCoverVideo player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderall);

    }

    @Override
    protected OrderAllPresenter<OrderView> createPresenter() {
        return new OrderAllPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        isFirst = true;
        lastPosition = 0;
        // Defaults to -1 when the caller passes no shopId.
        mShopId = getIntent().getIntExtra("shopId", -1);
        mSearchTv.setText(getString(R.string.search_order_text));
        mStatus = getIntent().getStringExtra("status");

        mBackImg.setVisibility(View.VISIBLE);
        mOperateTv.setVisibility(View.GONE);

        mList = new ArrayList<>();
        ArrayList<String> mTabs = new ArrayList<>();
        // The first page gets a null status for the unfiltered list. The others get the four
        // status strings in the same order as the tab titles below.
        mList.add(new OrderListFragment().setData(null, "", false, false, this));
        mList.add(new OrderListFragment().setData(getString(R.string.order_status_zero), "", false, false, this));
        mList.add(new OrderListFragment().setData(getString(R.string.order_status_one), "", false, false, this));
        mList.add(new OrderListFragment().setData(getString(R.string.order_status_two), "", false, false, this));
        mList.add(new OrderListFragment().setData(getString(R.string.order_status_three), "", false, false, this));
        mTabs.add(getString(R.string.all));
        mTabs.add(getString(R.string.mine_order_waitpay));
        mTabs.add(getString(R.string.mine_order_waitSend));
        mTabs.add(getString(R.string.mine_order_waitReceive));
        mTabs.add(getString(R.string.mine_order_waitEvaluate));

        String[] mTitles = {getString(R.string.all), getString(R.string.mine_order_waitpay), getString(R.string.mine_order_waitSend)
                , getString(R.string.mine_order_waitReceive), getString(R.string.mine_order_waitEvaluate)};

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TabViewPagerAdapter mAdapter = new TabViewPagerAdapter(mList, supportFragmentManager, mTabs);
        mTabViewpager.setAdapter(mAdapter);
        // A limit of 5 covers all four pages besides the current one, so no fragment is destroyed
        // while swiping between tabs.
        mTabViewpager.setOffscreenPageLimit(5);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Consumes exactly one selection event, the one raised by setCurrentItem in
                // setNowCheckStatus.
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mPoistion = 0;
        mTl7.setViewPager(mTabViewpager, mTitles);
        setNowCheckStatus();
    }

    private void setNowCheckStatus() {
        // Maps the status extra to a tab index. For example, order_status_one gives 2:
        // setCurrentItem(2) fires onPageSelected(2), isFirst swallows it, and 50 ms later the
        // handler calls setPosition(2). An empty or unknown status gives 0. There setCurrentItem
        // leaves the page unchanged and fires no event, so isFirst must be cleared here.
        if (StringUtil.isEmpty(mStatus)) {
            mPoistion = 0;
            isFirst = false;
        } else if (getString(R.string.order_status_zero).equals(mStatus)) {
            mPoistion = 1;
        } else if (getString(R.string.order_status_one).equals(mStatus)) {
            mPoistion = 2;
        } else if (getString(R.string.order_status_two).equals(mStatus)) {
            mPoistion = 3;
        } else if (getString(R.string.order_status_three).equals(mStatus)) {
            mPoistion = 4;
        } else {
            mPoistion = 0;
            isFirst = false;
        }
        mTabViewpager.setCurrentItem(mPoistion);
        // The delayed message, not the page listener, is what makes the starting tab load its
        // data.
        mHandler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * 处理选择
     *
     * @param currentPosition
     */
    private void setPosition(int currentPosition) {
        // The cast holds because every entry in mList is an OrderListFragment; the index must lie
        // between 0 and 4.
        mPoistion = currentPosition;
        ((OrderListFragment) mList.get(mPoistion)).isRequestData();
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Removes the pending start-tab message so it cannot run setPosition after the screen has
        // finished.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showErrorMessage(String message, String detail) {

    }

    @OnClick({R.id.back_img, R.id.search_tv})
    public void onClick(View view) {
        //防止双击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.back_img: {
                finishActivity();
            }
            break;
            case R.id.search_tv: {
                // Opens OrderSearchActivity, passing null as the second argument.
                jumPage(OrderSearchActivity.class, null);
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void refreshAfterLogin() {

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
     * Results go only to the fragment at mPoistion, which is the tab last selected or chosen at
     * start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((OrderListFragment) mList.get(mPoistion)).onActivityResult(requestCode, resultCode, data);
    }
}
