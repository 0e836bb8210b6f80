/*
 * Shows one shop's home page: a header with logo, name, follow button, grade icon and star rating;
 * a banner carousel that may hold video pages; and two tabs, hot items and categories, in a
 * ViewPager. init reads the shop id from the Intent, builds both tab fragments and asks the
 * presenter for shop details, whose results come back through the ShopHomeView methods. The
 * selected tab index and the cached category list are shared by setPosition and getShopDetail, so
 * categories reach the category fragment whichever happens first, the tab switch or the response.
 * The banner video's state is captured in the pause hook and checked in the resume hook, so a
 * video the user paused stays paused.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.BannerMultipleTypesAdapter;
import com.obmetia.songfu.adapter.TabViewPagerAdapter;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ShopDetailBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.fragment.ShopClassifyFragment;
import com.obmetia.songfu.fragment.ShopHotFragment;
import com.obmetia.songfu.presenter.ShopHomePresenter;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.ShopHomeView;
import com.obmetia.songfu.viewholder.VideoHolder;
import com.bumptech.glide.Glide;
import com.scrollablelayout.ScrollableLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopHomeActivity extends BaseActivity<ShopHomePresenter<ShopHomeView>, ShopHomeView> implements ShopHomeView {
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.kefu_iv)
    ImageView mKefuIv;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.swipe_target)
    ScrollableLayout mSlRoot;
    @BindView(R.id.shopsDetail_v)
    View shopsDetail_v;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.hot_tv)
    TextView mHotTv;
    @BindView(R.id.classify_tv)
    TextView mClassifyTv;
    @BindView(R.id.tab_viewpager)
    ViewPager mTabViewpager;
    @BindView(R.id.icon_iv)
    ImageView mIconIv;
    @BindView(R.id.shops_tv)
    TextView mShopsTv;
    @BindView(R.id.focus_tv)
    TextView mFocusTv;
    @BindView(R.id.level_iv)
    ImageView mLevelIv;
    @BindView(R.id.shop_score_tv)
    TextView mShopScoreTv;
    @BindView(R.id.star_ll)
    LinearLayout mStarLl;
    @BindView(R.id.star1_iv)
    ImageView star1_iv;
    @BindView(R.id.star2_iv)
    ImageView star2_iv;
    @BindView(R.id.star3_iv)
    ImageView star3_iv;
    @BindView(R.id.star4_iv)
    ImageView star4_iv;
    @BindView(R.id.star5_iv)
    ImageView star5_iv;
    @BindView(R.id.shop_scoreShow_tv)
    TextView mShopScoreShowTv;
    @BindView(R.id.detail_iv)
    ImageView mDetailIv;

    /**
     * Tab fragments in page order: index 0 is the ShopHotFragment, index 1 the
     * ShopClassifyFragment; setPosition casts by these indexes, so the order must not change.
     */
    private ArrayList<BaseFragment> mList;
    /**
     * Shop to show; stays -1 when the launching Intent carries no "shopId" extra.
     */
    private int mShopId;
    private ShopClassifyFragment mShopClassifyFragment;
    /**
     * Categories from the last detail response; null until that response arrives, which is how
     * setPosition knows whether it can push them yet.
     */
    private List<ClassifyBean.ItemsBean.ChildrenBeanX> mCategories;
    /**
     * Index of the selected tab, read by getShopDetail to decide whether to hand categories to the
     * category fragment at once.
     */
    private int mPoistion;
    /**
     * Chat account of the shop's user, taken from the detail response; while it is empty the
     * service icon does nothing.
     */
    private String mAccid;
    /**
     * Banner video state recorded in the pause hook; it keeps the default 0 when no video holder
     * was seen, and then the resume hook resumes playback.
     */
    private int mCurrentState;
    /**
     * Follow state as a Boolean so null can mean "details not loaded yet"; follow taps are ignored
     * while it is null.
     */
    private Boolean mIs_follow;
    private String mIs_purchase;
    private List<CommonBannerBean.ItemsBean> mCommonBanner;
    private SampleCoverVideo player;
    /**
     * Banner page last selected, so a video is paused only when the page really changes and not on
     * a repeated selection of the same page.
     */
    private int lastPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shophome);
    }

    @Override
    protected ShopHomePresenter<ShopHomeView> createPresenter() {
        return new ShopHomePresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Reset the banner page tracker before a new banner is built by getShopDetail.
        lastPosition = 0;
        mShopId = getIntent().getIntExtra("shopId", -1);
        mIs_purchase = getIntent().getStringExtra("is_purchase");
        // Follow button and score stay hidden until getShopDetail has data to fill them with.
        mFocusTv.setVisibility(View.GONE);
        mShopScoreTv.setVisibility(View.GONE);
        mList = new ArrayList<>();
        ArrayList<String> strings = new ArrayList<>();
        // Hot tab fragment; setData returns the fragment itself, so it can be added to the list
        // directly.
        mList.add(new ShopHotFragment().setData(mShopId, "1", "", null, false, mIs_purchase));
        mShopClassifyFragment = new ShopClassifyFragment();
        mList.add(mShopClassifyFragment.setData(mShopId));
        // Titles are added in the same order as mList so each tab label matches its fragment.
        strings.add(getString(R.string.shop_home_tab_hot));
        strings.add(getString(R.string.shop_home_tab_classify));
        FragmentManager fragmentManager = getSupportFragmentManager();
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(mList, fragmentManager, strings);
        mTabViewpager.setAdapter(adapter);
        // Swipes and header taps both end in onPageSelected, because the header taps only call
        // setCurrentItem; this keeps tab styling and the scroll container in step with the visible
        // page.
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener does not fire for the initial page, so tab 0's state and scroll container
        // are set here by hand.
        mPoistion = 0;
        mSlRoot.getHelper().setCurrentScrollableContainer((ShopHotFragment) mList.get(0));
        // Starts the detail request; the header, banner and categories are filled when
        // getShopDetail is called back.
        presenter.getShopDetail(mShopId);
    }

    /**
     * Points the ScrollableLayout at the visible fragment so the header collapses with that
     * fragment's scrolling, then restyles the two tab titles. Positions other than 0 and 1 are
     * only stored.
     */
    private void setPosition(int position) {
        mPoistion = position;
        if (position == 0) {
            mSlRoot.getHelper().setCurrentScrollableContainer((ShopHotFragment) mList.get(position));
            setChecked(true, mHotTv);
            setChecked(false, mClassifyTv);
        } else if (position == 1) {
            mSlRoot.getHelper().setCurrentScrollableContainer((ShopClassifyFragment) mList.get(position));
            // If categories have already loaded they are pushed now; otherwise getShopDetail
            // pushes them when it sees mPoistion is 1.
            if (mCategories != null)
                mShopClassifyFragment.setClassify(mCategories);
            setChecked(false, mHotTv);
            setChecked(true, mClassifyTv);
        }
    }

    /**
     * 设置选中样式
     */
    private void setChecked(boolean select, TextView textView) {
        // Selected tab gets the base color, a 40 mm auto-sized text and the checked background;
        // unselected gets a 32 mm text, the icon-list color and a plain white background.
        if (select) {
            textView.setTextColor(getResources().getColor(R.color.baseColor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(mContext, 40));
            textView.setBackground(getResources().getDrawable(R.drawable.shop_select_checked));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(mContext, 32));
            textView.setTextColor(getResources().getColor(R.color.home_iconList));
            textView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R.id.back_img, R.id.search_iv, R.id.focus_tv, R.id.classify_tv, R.id.hot_tv, R.id.shopsDetail_v, R.id.kefu_iv})
    public void onClick(View view) {
        // Rapid repeated taps are dropped for every button handled here.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.search_iv:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.focus_tv:
                // Details have not arrived yet, so the current follow state is unknown and no
                // request is sent.
                if (mIs_follow == null) {
                    return;
                }

                // Only the request is sent here; the button changes in shopFollowSuccess or
                // shopUnFollowSuccess, so a failed request leaves it as it was.
                if (!mIs_follow) {
                    presenter.shopFollow(mShopId);
                } else {
                    presenter.shopUnFollow(mShopId);
                }
                break;
            case R.id.classify_tv:
                // Goes through the ViewPager so onPageSelected applies the styling and scroll
                // container, same as a swipe.
                mTabViewpager.setCurrentItem(1);
                break;
            case R.id.hot_tv:
                mTabViewpager.setCurrentItem(0);
                break;
            case R.id.shopsDetail_v:
                startActivity(new Intent(mContext, ShopDetailActivity.class).putExtra("shopId", mShopId));
                break;
            case R.id.kefu_iv:
                // Login is checked first; a logged-in user still gets no chat when the shop's
                // account id is empty.
                if (judgeIsLogin()) {
                    if (StringUtil.isNotEmpty(mAccid)) {
                        setChatRoom(mAccid);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getShopDetail(ShopDetailBean shopDetailBean) {
        mAccid = shopDetailBean.getUser().getAccid();
        Glide.with(mContext).load(shopDetailBean.getLogo()).into(mIconIv);
        mShopsTv.setText(MyUtil.isNotEmptyString(shopDetailBean.getName()));
        // Reveal the follow button and score now that real values are available.
        mFocusTv.setVisibility(View.VISIBLE);
        mShopScoreTv.setVisibility(View.VISIBLE);
        // Stored before setFocus so the next follow tap knows which request to send.
        mIs_follow = shopDetailBean.isIs_follow();
        setFocus(mIs_follow);
        setShopLevel(shopDetailBean.getGrade());
        // The score text is shown as received, with the localized suffix appended.
        mShopScoreShowTv.setText(shopDetailBean.getScore() + getString(R.string.shop_score));
        try {
            // Score is parsed and rounded to whole stars, e.g. "3.6" becomes 4 and lights four
            // stars, "2.5" rounds up to 3. A non-numeric or null score throws and is swallowed,
            // leaving the stars as the layout drew them.
            double distance = Double.valueOf(shopDetailBean.getScore());
            setStar((int) Math.round(distance));
        } catch (Exception e) {

        }

        ShopDetailBean.BannersBean banners = shopDetailBean.getBanners();
        // Only the first group of mobile banners is used; without any group the banner is left
        // untouched.
        List<List<ShopDetailBean.BannersBean.MobileBean>> mobile = banners == null ? null : banners.getMobile();
        if (mobile != null && mobile.size() > 0) {
            List<ShopDetailBean.BannersBean.MobileBean> mobileBeans = mobile.get(0);
            // An empty first group hides the banner, though the adapter below is still built with
            // an empty list.
            if (mobileBeans == null || mobileBeans.size() == 0) {
                mBanner.setVisibility(View.GONE);
            } else {
                mBanner.setVisibility(View.VISIBLE);
            }
            // The list is reused and cleared on a repeated load, so items from an earlier response
            // never pile up; the click listener reads from this same list.
            if (mCommonBanner == null) {
                mCommonBanner = new ArrayList<>();
            } else {
                mCommonBanner.clear();
            }
            if (mobileBeans != null) {
                for (ShopDetailBean.BannersBean.MobileBean mobileBean : mobileBeans) {
                    mCommonBanner.add(new CommonBannerBean.ItemsBean(mobileBean.getType(),mobileBean.getShop_id(),mobileBean.getImage()));
                }
            }
            if (banners != null) {
                // Ties the banner to the activity lifecycle, then installs the adapter, a page
                // listener, and a circle indicator in one chain.
                mBanner.addBannerLifecycleObserver((BaseActivity) mContext)
                        .setAdapter(new BannerMultipleTypesAdapter(mContext, mCommonBanner))
                        .addOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // pause a playing video when the banner leaves its page
                                if (lastPosition != position) {
                                    // The holder the adapter currently reports is checked; only a
                                    // video page has a player to pause.
                                    RecyclerView.ViewHolder viewHolder = mBanner.getAdapter().getViewHolder();
                                    if (viewHolder instanceof VideoHolder) {
                                        VideoHolder holder = (VideoHolder) viewHolder;
                                        holder.player.onVideoPause();
                                    }
                                    // Updated only after a real page change, which is what the
                                    // check above compares against.
                                    lastPosition = position;
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        })
                        .setIndicator(new CircleIndicator(mContext));
                // Indicator dots are 16 mm wide in both states, with a 20 mm bottom margin,
                // converted to pixels by AutoSize.
                mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
                IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
                margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 20);
                mBanner.setIndicatorMargins(margins);
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Banner position indexes mCommonBanner directly, since the adapter was
                        // built from that same list in that order.
                        CommonBannerBean.ItemsBean itemsBean = mCommonBanner.get(position);
                        if (itemsBean == null ||StringUtil.isEmpty(itemsBean.getShop_id())) {
                            return;
                        }
                        // The shop id string is parsed to an int, and another ShopHomeActivity is
                        // opened for that shop; a non-numeric id would throw here.
                        int shopId = Integer.valueOf(itemsBean.getShop_id());
                        mContext.startActivity(new Intent(mContext, ShopHomeActivity.class).putExtra("shopId", shopId));
                    }
                });
            }
        }
        // Categories are cached for setPosition and pushed at once only when the category tab is
        // already showing.
        mCategories = shopDetailBean.getCategories();
        if (mPoistion == 1) {
            mShopClassifyFragment.setClassify(mCategories);
        }
    }

    @Override
    public void showErrorMessage(String errorCode, String message) {

    }

    @Override
    public void shopFollowSuccess(EmptyBean emptyBean) {
        setFocus(true);
    }

    @Override
    public void shopUnFollowSuccess(EmptyBean emptyBean) {
        setFocus(false);
    }

    /**
     * Stores the new state, then swaps background, label and text color; followed uses the
     * "already" background with gray text, not followed uses the other background with white text.
     */
    private void setFocus(boolean is_follow) {
        mIs_follow = is_follow;
        if (is_follow) {
            mFocusTv.setBackground(getResources().getDrawable(R.drawable.focus_checked_already_bg));
            mFocusTv.setText(getString(R.string.shop_foucsed));
            mFocusTv.setTextColor(getResources().getColor(R.color.home_gray));
        } else {
            mFocusTv.setBackground(getResources().getDrawable(R.drawable.focus_checked_bg));
            mFocusTv.setText(getString(R.string.shop_foucs));
            mFocusTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Grades 3, 2 and 1 pick the high, middle and low icons; any other grade leaves the icon
     * unchanged.
     */
    private void setShopLevel(int level) {
        if (level == 3) {
            Glide.with(mContext).load(R.drawable.icon_lv_gao).into(mLevelIv);
        } else if (level == 2) {
            Glide.with(mContext).load(R.drawable.icon_lv_zhong).into(mLevelIv);
        } else if (level == 1) {
            Glide.with(mContext).load(R.drawable.icon_lv_di).into(mLevelIv);
        }
    }

    /**
     * Lights the first level stars from the left and grays the rest, for levels 0 to 5; any other
     * value, such as 6 from a score of 5.6, changes nothing.
     */
    private void setStar(int level) {
        if (level == 0) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (level == 1) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (level == 2) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (level == 3) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (level == 4) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (level == 5) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
        }
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
        // Releases every video the player manager holds once the base teardown has run.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
        // The view may be unbound, and the adapter may not be set if no banner data arrived, hence
        // both null checks.
        if (mBanner != null) {
            // remember the video state so a paused video is not resumed later
            RecyclerView.ViewHolder viewHolder = mBanner.getAdapter() == null ? null : mBanner.getAdapter().getViewHolder();
            if (viewHolder instanceof VideoHolder) {
                VideoHolder holder = (VideoHolder) viewHolder;
                // The state is read before the manager pauses playback, so it records whether the
                // user had already paused the video rather than the pause this hook is about to
                // cause.
                player = holder.player;
                mCurrentState = player.getCurrentState();
            }
            GSYVideoManager.onPause();
        }
    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
        // A video that was already paused when the activity paused is left paused; otherwise
        // playback is resumed through the manager.
        if (mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            return;
        }
        GSYVideoManager.onResume(false);
    }
}
