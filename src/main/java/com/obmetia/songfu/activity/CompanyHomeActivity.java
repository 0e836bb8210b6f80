/*
 * Drives a shop home screen with a horizontal strip of category chips and a ViewPager of
 * CompanyFragment pages. init() reads the "shopId" and "status" extras, asks the presenter for the
 * classification data, builds a pager with one CompanyFragment, and selects page 0.
 * setNowCheckStatus then posts a 50 ms delayed message whose handler calls setPosition, and
 * setPosition tells that page's fragment to request its data. Later page selections call
 * setPosition directly. mPoistion records the current page and is also used to forward
 * onActivityResult. setClassifyData fills the chip strip, and tapping a chip opens
 * GoodsListActivity for that category.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.CompanyHomeClassifyAdapter;
import com.obmetia.songfu.adapter.TabViewPagerAdapter;
import com.obmetia.songfu.bean.CategoriesSelectBean;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.CompanyHomeBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.fragment.CompanyFragment;
import com.obmetia.songfu.fragment.ShopClassifyFragment;
import com.obmetia.songfu.presenter.CompanyHomePresenter;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.CompanyHomeView;

import java.util.ArrayList;
import java.util.List;

public class CompanyHomeActivity extends BaseActivity<CompanyHomePresenter<CompanyHomeView>, CompanyHomeView>
        implements CompanyHomeView {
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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.vp)
    ViewPager mTabViewpager;
    @BindView(R.id.more_iv)
    ImageView mMoreIv;
    /**
     * Lets the pager listener skip the first onPageSelected after setup, since the first page's
     * loading is triggered by the delayed handler message instead.
     */
    private boolean isFirst;
    private ArrayList<BaseFragment> mList;
    private int mShopId;
    private String mStatus;
    private ArrayList<CategoriesSelectBean> mCategoriesList;
    private CompanyHomeClassifyAdapter mCompanyHomeClassifyAdapter;
    private GridLayoutManager mGridLayoutManager;
    private ShopClassifyFragment mShopClassifyFragment;
    private Boolean mIs_follow;
    private int lastPosition;
    /**
     * Index of the current pager page, read by the handler, setPosition and onActivityResult; it
     * must stay inside mList's bounds because each reader indexes mList with it.
     */
    private int mPoistion;
    private SampleCoverVideo player;
    private int mCurrentState;
    private List<ClassifyBean.ItemsBean.ChildrenBeanX> mCategories;

    /**
     * Only a message with what == 1 does anything: it loads data for page mPoistion. Exceptions
     * are passed to MyApplication.setError instead of escaping the main loop.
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
            // Returning false from a Handler.Callback lets the Handler's own handleMessage run as
            // well.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companyhome);
        // Binding after setContentView is required, because the generated binding resolves every
        // field against the window's views.
        ButterKnife.bind(this);
    }

    @Override
    protected CompanyHomePresenter<CompanyHomeView> createPresenter() {
        return new CompanyHomePresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        isFirst = true;
        lastPosition = 0;
        mPositionIv.setImageDrawable(getDrawable(R.drawable.icon_adrr_orange));
        mPositionTv.setTextColor(getResources().getColor(R.color.home_iconList));
        // -1 stands for "no shopId extra".
        mShopId = getIntent().getIntExtra("shopId", -1);
        // The classification request's success callback, getCompanyClassifySuccess, is empty in
        // this class.
        presenter.getCompanyClassify();
        mStatus = getIntent().getStringExtra("status");
        mBackImg.setVisibility(View.VISIBLE);
        //tab 数据
        mList = new ArrayList<>();
        mCategoriesList = new ArrayList<>();
        // mList has exactly one page here; setPosition and onActivityResult cast pages to
        // CompanyFragment, so any page added later has to be of that class.
        mList.add(new CompanyFragment().setData("", true, this));
        FragmentManager manager = getSupportFragmentManager();
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(mList, manager, null);
        mTabViewpager.setAdapter(adapter);
        // With a limit of 10, the pager keeps up to ten pages on each side of the current one
        // alive instead of destroying them.
        mTabViewpager.setOffscreenPageLimit(10);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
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
        // Page 0 is selected and its data load is scheduled through the handler, not by calling
        // setPosition directly.
        mPoistion = 0;
        setNowCheckStatus();
        initRecyclerView();
    }

    /**
     * 初始化商品分类
     */
    private void initRecyclerView() {
        mCompanyHomeClassifyAdapter = new CompanyHomeClassifyAdapter(R.layout.company_homeclassify_item);
        // A span count of 1 with horizontal orientation gives a single row of chips that scrolls
        // sideways.
        mGridLayoutManager = new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mCompanyHomeClassifyAdapter.bindToRecyclerView(mRecyclerView);
        mCompanyHomeClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped chip is marked selected, for example tapping index 2 of 4 gives
                // false, false, true, false. The whole list is then redrawn, and the tapped
                // category's id is passed to GoodsListActivity as mSecondClassifyId with isExpand
                // false.
                List<CategoriesSelectBean> data = mCompanyHomeClassifyAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(position == i);
                }
                mCompanyHomeClassifyAdapter.notifyDataSetChanged();
                startActivity(new Intent(mContext, GoodsListActivity.class)
                        .putExtra("isExpand",false)
                        .putExtra("index", 4)
                        .putExtra("is_purchase","1")
                        .putExtra("mSecondClassifyId", data.get(position).getBean().getId()));
            }
        });
    }

    /**
     * Wraps each category so that only the first starts selected, for example 3 categories give
     * true, false, false. Entries are appended to mCategoriesList without clearing it first, so a
     * second call adds its items after the first batch. An empty input adds nothing.
     */
    public void setClassifyData(List<CompanyHomeBean.CategoriesBean> categories) {
        for (int i = 0; i < categories.size(); i++) {
            if (i == 0) {
                mCategoriesList.add(new CategoriesSelectBean(categories.get(i), true));
            } else {
                mCategoriesList.add(new CategoriesSelectBean(categories.get(i), false));
            }
        }
        mCompanyHomeClassifyAdapter.setNewData(mCategoriesList);
    }

    /**
     * Sets a new adapter built from the current mList, adds another page listener, and resets to
     * page 0 in the same way as init().
     */
    private void initViewpager(List<ClassifyBean.ItemsBean> items) {
        String[] strings = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            strings[i] = items.get(i).getTitle();
        }
        FragmentManager manager = getSupportFragmentManager();
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(mList, manager, null);
        mTabViewpager.setAdapter(adapter);
        mTabViewpager.setOffscreenPageLimit(10);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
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
        setNowCheckStatus();
    }

    /**
     * setPosition runs from a posted message at least 50 ms later on the main loop, not inside
     * this call.
     */
    private void setNowCheckStatus() {
        mTabViewpager.setCurrentItem(mPoistion);
        mHandler.sendEmptyMessageDelayed(1, 50);
    }


    /**
     * Records the page and asks its fragment to load data. An index outside mList throws, and so
     * does a page that is not a CompanyFragment.
     */
    private void setPosition(int position2) {
        mPoistion = position2;
        ((CompanyFragment) mList.get(position2)).isRequestData();
    }


    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Drops the pending delayed message so it cannot call setPosition after the activity has
        // finished.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @OnClick({R.id.back_img, R.id.search_tv, R.id.more_iv, R.id.position_ll})
    public void onClick(View view) {
        // Rapid repeat taps are filtered here as well as by the binding's debouncing listener.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.search_tv:
                startActivity(new Intent(mContext, SearchActivity.class)
                        .putExtra("is_purchase", "1")
                );
                break;
            case R.id.more_iv:
                // Opens the goods list expanded and without a category id, unlike a chip tap,
                // which sends isExpand false and a specific mSecondClassifyId.
                startActivity(new Intent(mContext, GoodsListActivity.class)
                        .putExtra("isExpand", true)
                        .putExtra("index", 4)
                        .putExtra("is_purchase", "1")
                );
                break;
            case R.id.position_ll:
                startActivity(new Intent(mContext, PositionActivity.class));
                break;
            default:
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
        // The city is read again on every resume, so a value saved while another screen was open
        // shows up on return; an empty value falls back to the placeholder string.
        String city = PreferencesUtil.readPreferences(mContext, "user", "City");
        mPositionTv.setText(StringUtil.isEmpty(city) ? mContext.getString(R.string.positionList) : city);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((CompanyFragment) mList.get(mPoistion)).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The presenter callbacks below leave the screen unchanged on both success and failure.
     */
    @Override
    public void getCompanyHomeSuccess(CompanyHomeBean data) {

    }

    @Override
    public void getCompanyHomeFail(String code, String message) {

    }

    @Override
    public void showErrorMessage(String code, String message) {

    }

    @Override
    public void getCompanyClassifySuccess(ClassifyBean data) {
    }
}
