/*
 * Shows four CardFragment pages in a ViewPager, with tabs from a SlidingTabLayout, under a white
 * bold toolbar title. onCreate inflates the layout and binds the views, and the init override
 * builds the pages and tab titles as parallel lists. A page-change listener records the selected
 * index in mPoistion. onActivityResult reads that index to pass results only to the fragment on
 * screen. The back image closes the screen.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.TabViewPagerAdapter;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.fragment.CardFragment;
import com.obmetia.songfu.presenter.OrderAllPresenter;
import com.obmetia.songfu.view.OrderView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class CardActivity extends BaseActivity<OrderAllPresenter<OrderView>,OrderView> implements OrderView{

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

    @BindView(R.id.tl_7)
    SlidingTabLayout mTl7;
    @BindView(R.id.vp)
    ViewPager mTabViewpager;//页面
    /**
     * Page list in tab order; index i here matches title i in the title list and tab i in the tab
     * strip.
     */
    private ArrayList<BaseFragment> mList;
    /**
     * Index of the selected page, 0 to 3; written by the page listener and init, read by
     * onActivityResult.
     */
    private int mPoistion;
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        // Must follow setContentView, or the bound ids would not be found in the window.
        ButterKnife.bind(this);
    }


    @Override
    protected OrderAllPresenter<OrderView> createPresenter() {
        return new OrderAllPresenter<OrderView>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        isFirst = true;
        mToolbarTitle.setText(getString(R.string.wallet_card));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_white));
        // Fragments and titles are appended in the same order, so the adapter pairs page 0 with
        // card_tag1, page 3 with card_tag4.
        mList=new ArrayList<>();
        ArrayList<String> mTitle_list = new ArrayList<>();
        // setData returns the fragment itself, so the create-and-configure step fits in one
        // expression; each page gets a different argument from 1 to 4.
        CardFragment mProductCardFragment=    new CardFragment().setData(1);
         CardFragment mHaiPartyCardFragment=    new CardFragment().setData(2);
        CardFragment  mNormalShopCardFragment= new CardFragment().setData(3);
        CardFragment  mMerchantCardFragment = new CardFragment().setData(4);

        mList.add(mProductCardFragment);
        mList.add(mHaiPartyCardFragment);
        mList.add(mNormalShopCardFragment);
        mList.add(mMerchantCardFragment);

        mTitle_list.add(getString(R.string.card_tag1));
        mTitle_list.add(getString(R.string.card_tag2));
        mTitle_list.add(getString(R.string.card_tag3));
        mTitle_list.add(getString(R.string.card_tag4));

        // Same four titles again as an array for the tab strip; the trailing comma is legal and
        // adds no fifth entry.
        String[] mTabEntities = {getString(R.string.card_tag1),getString(R.string.card_tag2),getString(R.string.card_tag3),getString(R.string.card_tag4),};

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TabViewPagerAdapter mAdapter= new TabViewPagerAdapter(mList, supportFragmentManager, mTitle_list);

        mTabViewpager.setAdapter(mAdapter);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                 // Keeps the stored index in step with the visible page; without it results would
                 // always go to the first page.
                 mPoistion = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Set directly because selecting the page already shown may not fire onPageSelected, which
        // would leave the index unset.
        mPoistion = 0;
        // With four pages, a limit of four keeps every fragment alive while swiping, so none is
        // rebuilt when its tab is revisited.
        mTabViewpager.setOffscreenPageLimit(4);

        // Linked after the adapter is set; the title array length has to match the page count of
        // four.
        mTl7.setViewPager(mTabViewpager, mTabEntities);
        mTabViewpager.setCurrentItem(mPoistion);
    }

    private void setPosition(int p) {
        ((CardFragment) mList.get(p)).getRequestData();
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // The only bound click target is the back image, which finishes the screen.
        if (view.getId() == R.id.back_img) {
            finishActivity();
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
    public void showErrorMessage(String status, String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every entry in mList is a CardFragment, so the cast holds. For example, with the third
        // tab selected mPoistion is 2, and only the third fragment gets the result.
        super.onActivityResult(requestCode, resultCode, data);
        ((CardFragment)mList.get(mPoistion)).onActivityResult(requestCode, resultCode, data);
    }
}
