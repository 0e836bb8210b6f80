/*
 * Shows a promotion team screen as a tab strip over a pager of TeamFragment pages, with a back
 * button that closes the screen. init builds one page, or two when a stored agent code is present,
 * binds the pager to the tab layout and then calls setNowCheckStatus to pick the starting page.
 * Page data loads through setPosition. The 50 ms delayed message triggers it for the starting
 * page, and onPageSelected triggers it for later page changes. The shared isFirst flag lets the
 * listener skip a selection that the delayed message will already cover.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.TabViewPagerAdapter;
import com.obmetia.songfu.adapter.TeamAdapter;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.fragment.ShopClassifyFragment;
import com.obmetia.songfu.fragment.TeamFragment;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广团队的页面
 */
public class TeamActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView {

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
    @BindView(R.id.tl_7)
    SlidingTabLayout mTl7;
    @BindView(R.id.vp)
    ViewPager mTabViewpager;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    private SampleCoverVideo player;
    /**
     * Message 1 loads the page stored in mPoistion, read at delivery time, so it uses whatever
     * index setNowCheckStatus settled on. Errors go to MyApplication.setError instead of the
     * looper, and false is returned.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    setPosition(mPoistion);
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });
    private String mStatus;//订单的状态值
    private TeamAdapter mTeamAdapter;
    private String mTitles[];//页标题
    private int lastPosition;
    private List<ClassifyBean.ItemsBean.ChildrenBeanX> mCategories;
    private ArrayList<BaseFragment> mList;
    private ShopClassifyFragment mShopClassifyFragment;
    private GridLayoutManager mGridLayoutManager;
    /**
     * 推广码
     */
    private String mInvite_code;
    /**
     * 经纪人推广码
     */
    private String mAgent_code;
    private TextView mCode_tv;
    private boolean isFirst;
    private Boolean mIs_follow;
    private int mShopId;
    /**
     * Index of the page that the delayed message loads, or that setPosition last loaded.
     */
    private int mPoistion;
    private int mCurrentState;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<IBaseView>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.distribute_team));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Set before the pager listener exists so that the first selection made by
        // setNowCheckStatus is ignored; setNowCheckStatus clears it again when it falls back to
        // page 0.
        isFirst = true;
        lastPosition = 0;
        // A missing shopId extra gives -1.
        mShopId = getIntent().getIntExtra("shopId", -1);
        mStatus = getIntent().getStringExtra("status");

        mBackImg.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        ArrayList<String> orderName = new ArrayList<String>();
        mAgent_code = PreferencesUtil.readPreferences(mContext, "user", "agent_code");
        // With an agent code, the agent page (data 0) comes first and the person page (data 1)
        // second. Without one, only the person page exists, at index 0. orderName and mTitles must
        // list titles in the same order as mList.
        if (StringUtil.isNotEmpty(mAgent_code)) {
            orderName.add(getString(R.string.agent));
            mList.add(new TeamFragment().setData(0));
            mTitles = new String[]{getString(R.string.agent), getString(R.string.person)};
        } else {
            mTitles = new String[]{getString(R.string.person)};
        }
        mList.add(new TeamFragment().setData(1));
        orderName.add(getString(R.string.person));
        FragmentManager fm = getSupportFragmentManager();
        // orderName gives the titles to the pager adapter, while mTitles gives the same titles to
        // the tab layout.
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(mList, fm, orderName);
        mTabViewpager.setAdapter(adapter);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //跳过首次选中，数据由延时消息加载
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                // Later selections made by the user load the newly selected page at once.
                setPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Reset before setNowCheckStatus recomputes it from the status extra.
        mPoistion = 0;
        mTl7.setViewPager(mTabViewpager, mTitles);
        setNowCheckStatus();
    }

    /**
     * Maps the "status" extra to a page index. An empty status gives 0 and clears isFirst so the
     * next selection loads at once. The four status strings give 1 to 4, capped at the last page.
     * Any other value gives 0 and clears isFirst, like an empty status.
     */
    private void setNowCheckStatus() {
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
        // Worked example with an agent code: order_status_two gives 3, capped to 1 because mList
        // has two pages. Without an agent code, every status ends at 0.
        mPoistion = Math.min(mPoistion, mList.size() - 1);
        // If this changes the page, onPageSelected sees isFirst still true for a known non-empty
        // status and only clears it.
        mTabViewpager.setCurrentItem(mPoistion);
        // After 50 ms the handler calls setPosition(mPoistion), which loads the starting page
        // whether or not a selection event fired.
        mHandler.sendEmptyMessageDelayed(1, 50);

    }


    /**
     * Records the index and calls getRequestData on that page's fragment. The cast holds because
     * init adds only TeamFragment pages, and the index must lie within mList.
     */
    private void setPosition(int postion) {
        mPoistion = postion;
        ((TeamFragment)mList.get(postion)).getRequestData();
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        // Repeated taps that NoDoubleClickUtils reports as double clicks are dropped before the id
        // is examined.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Only the back image is handled here; finishActivity closes the screen.
            case R.id.back_img:
                finishActivity();
                break;
        }

    }

    @Override
    public void showErrorMessage(String error, String type) {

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


}
