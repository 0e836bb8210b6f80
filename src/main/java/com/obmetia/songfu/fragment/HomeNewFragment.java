/*
 * Builds the home screen as a two-column staggered list of plates topped by a header, loading it
 * from three presenter requests. `request` starts the home list, promotion and news calls, both at
 * start-up and on pull-to-refresh. Replies come back through the HomeView callbacks in no fixed
 * order. The header (icon grid, message switcher, banner, four new-goods slots and two promotion
 * slots) is inflated only when the first home list arrives. `setNewData` and `setPromotionData`
 * then run both when their list arrives and when the header is built, so whichever half comes
 * second fills the slots. Vertical scroll distance is summed in a field and drives MainActivity's
 * title background switch.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.ClassifyActivity;
import com.obmetia.songfu.activity.CompanyHomeActivity;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.GoodsListActivity;
import com.obmetia.songfu.activity.GoodsListShowActivity;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.MyContactActivity;
import com.obmetia.songfu.activity.MyFilmActivity;
import com.obmetia.songfu.activity.PositionActivity;
import com.obmetia.songfu.activity.PublishHomeActivity;
import com.obmetia.songfu.activity.RepastActivity;
import com.obmetia.songfu.activity.SearchActivity;
import com.obmetia.songfu.activity.ServeActivity;
import com.obmetia.songfu.activity.SysMsgActivity;
import com.obmetia.songfu.activity.SysMsgDetailActivity;
import com.obmetia.songfu.adapter.HomeIconListAdapter;
import com.obmetia.songfu.adapter.HomeNewRvAdapter;
import com.obmetia.songfu.adapter.MultipleTypesAdapter;
import com.obmetia.songfu.bean.HomeIndexBean;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.MineAboutBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.HomePresenter;
import com.obmetia.songfu.ui.UpDownViewSwitcher;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.HomeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the presenter's HomeView and as the refresh listener. It is also the child-click
 * listener for both the plate adapter and the header's icon adapter, so `onItemChildClick` tells
 * the two apart by view id.
 */
public class HomeNewFragment extends BaseFragment<HomePresenter<HomeView>, HomeView> implements OnRefreshLoadMoreListener, HomeView, BaseQuickAdapter.OnItemChildClickListener {
    private static int DISTANCE_WHEN_TO_SELECTED = 40;

    @BindView(R.id.home_title_bar_bg_view)
    LinearLayout mHomeTitleBarBgView;
    private int distanceY;
    private HomeListBean mHomeListBean;
    /**
     * Vertical scroll in pixels summed from every `onScrolled` dy since the last
     * `resetListStatus`; it can fall again when the user scrolls back up.
     */
    private int mDistance;
    private int flag = 1;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private HomeNewRvAdapter mHomeNewRvAdapter;
    /**
     * Header view; it stays null until the first `getHomeList` reply, and its null check keeps the
     * header from being built twice.
     */
    private View mInflate;
    private TextView mTime_tv;
    /**
     * Price labels and images for the four new-goods slots, added in slot order by
     * `bindCardListData`; item i of mNewList goes to slot i. They stay empty until the header
     * exists, which `setNewData` uses as its readiness test.
     */
    private ArrayList<TextView> mNewListText;
    private ArrayList<ImageView> mNewListImage;
    private ImageView mGroup_image1_iv;
    private ImageView mGroup_image2_iv;
    private TextView mGroup_image1_price_tv;
    private TextView mGroup_image2_price_tv;
    /**
     * Ten icon entries, built once and reused; an entry's index is the position that
     * `onItemChildClick` switches on for R.id.all_ll.
     */
    private List<MineAboutBean> mIconList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.msg_iv)
    ImageView mMsgImg;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.position_iv)
    ImageView mPositionIv;
    /**
     * Set only when the host activity is a MainActivity; the scroll listener and several icon
     * clicks call it directly.
     */
    private MainActivity mMainActivity;
    /**
     * Goods lists from the news and promotion replies; each stays null until its reply arrives.
     */
    private List<HotGoodsBean> mNewList;
    private List<HotGoodsBean> mPromotionList;
    @BindView(R.id.redPoint_v)
    View mRedPointV;

    @Override
    protected HomePresenter<HomeView> createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    protected void init() {
        initView();
    }

    /**
     * Order matters: the host is captured and the adapter is created in `initBase` before
     * `request` fires, so every callback finds the views it writes to.
     */
    private void initView() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mMainActivity = (MainActivity) activity;
        }
        initBase();

        request();
    }

    /**
     * The three calls are independent, so their replies may come back in any order; the header
     * fill methods handle every order.
     */
    private void request() {
        presenter.getHomeList();
        presenter.getPromotion();
        presenter.getNews();
    }

    private void initBase() {
        mNewListText = new ArrayList<>();
        mNewListImage = new ArrayList<>();
        mPositionIv.setImageDrawable(mContext.getDrawable(R.drawable.icon_adrr_orange));
        mPositionTv.setTextColor(getResources().getColor(R.color.home_iconList));
        // Pull-to-refresh is enabled, while load-more is registered but switched off right after
        // it.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        // Two columns laid out vertically, with each item keeping its own height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mHomeNewRvAdapter = new HomeNewRvAdapter(R.layout.home_new_rv_item_goodslist);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mRecyclerView.setAdapter(mHomeNewRvAdapter);
        mHomeNewRvAdapter.setOnItemChildClickListener(this);
        // The plate adapter is added as an observer, so it receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mHomeNewRvAdapter);
        flag = 0;
        initRadiuBgChange();
        // Tapping a plate opens GoodsListShowActivity with type 2 and that plate's id, taken from
        // the adapter's current data at the tapped position.
        mHomeNewRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeListBean.PlatesBean> list = mHomeNewRvAdapter.getData();
                HomeListBean.PlatesBean goodsBean = list.get(position);
                mContext.startActivity(new Intent(mContext, GoodsListShowActivity.class)
                        .putExtra("type", 2)
                        .putExtra("id", goodsBean.getId()));

            }
        });
    }

    /**
     * Needs mHomeListBean to be set, because the bulletin and the banner read from it. The header
     * is filled completely before it is attached to the adapter.
     */
    private void setHeaderView() {

        mInflate = View.inflate(mContext, R.layout.homenew_header, null);
        setIconList();
        bindJDBulletinData();
        bindCardListData();
        mHomeNewRvAdapter.setHeaderView(mInflate);
    }

    /**
     * With five columns the ten icons make two rows. Child clicks go to this fragment's
     * `onItemChildClick` through the adapter's R.id.all_ll items.
     */
    private void setIconList() {
        RecyclerView rv = mInflate.findViewById(R.id.recyclerView);
        HomeIconListAdapter adapter = new HomeIconListAdapter(R.layout.homeiconlist_item);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemChildClickListener(this);
        if (mIconList == null) {
            mIconList = new ArrayList<>();
            mIconList.add(new MineAboutBean(mContext.getString(R.string.home_icon_title1), R.drawable.home_icon_class_00));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.goods), R.drawable.home_icon_class_01));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.serve), R.drawable.home_icon_class_02));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.home_icon_title4), R.drawable.home_icon_class_03));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.home_icon_title5), R.drawable.home_icon_class_04));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.publish), R.drawable.home_icon_class_6));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.home_icon_title7), R.drawable.home_icon_class_07));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.home_icon_title8), R.drawable.home_icon_class_08));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.serve_icon_title1), R.drawable.home_icon_class_09));
            mIconList.add(new MineAboutBean(mContext.getString(R.string.classify), R.drawable.home_icon_class_10));
        }
        adapter.setNewData(mIconList);
    }

    /**
     * Wires the scrolling message strip and its "more" link. The switcher's listener keeps the
     * message list from the reply that built the header.
     */
    private void bindJDBulletinData() {
        UpDownViewSwitcher upDownviewSwitcher = mInflate.findViewById(R.id.home_view_switcher);
        LinearLayout more_ll = mInflate.findViewById(R.id.more_ll);
        mTime_tv = mInflate.findViewById(R.id.time_tv);
        RelativeLayout rl = mInflate.findViewById(R.id.msg_rl);
        List<HomeListBean.MessageBean> messages = mHomeListBean.getMessages();
        upDownviewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
            @Override
            public void switchTONextView(View v, int nextPosition) {
                // If there are no messages the switcher's view is left untouched.
                if (v == null || messages.isEmpty())
                    return;
                // The modulo wraps any position onto the list; for example, with 3 messages and
                // nextPosition 7 it shows index 1.
                final HomeListBean.MessageBean messageBean = messages.get(nextPosition % messages.size());
                TextView tv = v.findViewById(R.id.textview);
                tv.setText(messageBean.getTitle());
                // There is one date label outside the switcher, so it is overwritten with the date
                // of each message as it scrolls in.
                mTime_tv.setText(messageBean.getDate());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated taps are dropped, and the detail screen opens only when
                        // `judgeIsLogin` returns true.
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        if (judgeIsLogin()) {
                            startActivity(new Intent(mContext, SysMsgDetailActivity.class)
                                    .putExtra("id", messageBean.getId()));
                        }
                    }
                });
            }
        });
        upDownviewSwitcher.setContentLayout(R.layout.switch_view);
        more_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (judgeIsLogin()) {
                    startActivity(new Intent(mContext, SysMsgActivity.class));
                }

            }
        });
    }

    /**
     * Fills the banner and the goods slots in the header. At the end it reapplies any news or
     * promotion list that arrived before the header existed.
     */
    private void bindCardListData() {
        Banner bannerCard = mInflate.findViewById(R.id.banner_card);
        ImageView seckill_image1_iv = mInflate.findViewById(R.id.seckill_image1_iv);
        ImageView seckill_image11_iv = mInflate.findViewById(R.id.seckill_image1_iv);
        TextView seckill_image1_price_tv = mInflate.findViewById(R.id.seckill_image1_price_tv);
        TextView seckill_image2_price_tv = mInflate.findViewById(R.id.seckill_image2_price_tv);
        mGroup_image1_iv = mInflate.findViewById(R.id.group_image1_iv);
        mGroup_image2_iv = mInflate.findViewById(R.id.group_image2_iv);
        mGroup_image1_price_tv = mInflate.findViewById(R.id.group_image1_price_tv);
        mGroup_image2_price_tv = mInflate.findViewById(R.id.group_image2_price_tv);
        // The banner gets a one-item list whose only field is the recommend image used as the
        // cover, so it shows one page. Tapping it opens GoodsListShowActivity with type 1.
        HomeListBean.VideosBean videosBean = new HomeListBean.VideosBean();
        videosBean.setCover(mHomeListBean.getRecommend_image());
        List<HomeListBean.VideosBean> videoList = new ArrayList<>();
        videoList.add(videosBean);
        bannerCard.setAdapter(new MultipleTypesAdapter(mContext, videoList))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        mContext.startActivity(new Intent(mContext, GoodsListShowActivity.class).putExtra("type", 1));
                    }
                }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        TextView new_price1_tv = mInflate.findViewById(R.id.new_price1_tv);
        TextView new_price2_tv = mInflate.findViewById(R.id.new_price2_tv);
        TextView new_price3_tv = mInflate.findViewById(R.id.new_price3_tv);
        TextView new_price4_tv = mInflate.findViewById(R.id.new_price4_tv);
        ImageView new_image1_iv = mInflate.findViewById(R.id.new_image1_iv);
        ImageView new_image2_iv = mInflate.findViewById(R.id.new_image2_iv);
        ImageView new_image3_iv = mInflate.findViewById(R.id.new_image3_iv);
        ImageView new_image4_iv = mInflate.findViewById(R.id.new_image4_iv);
        // The order of these adds fixes which goods index fills which slot.
        mNewListText.add(new_price1_tv);
        mNewListText.add(new_price2_tv);
        mNewListText.add(new_price3_tv);
        mNewListText.add(new_price4_tv);
        mNewListImage.add(new_image1_iv);
        mNewListImage.add(new_image2_iv);
        mNewListImage.add(new_image3_iv);
        mNewListImage.add(new_image4_iv);
        // This call covers the case where the news reply came back before the home list did.
        setNewData();
        mInflate.findViewById(R.id.new_more_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, GoodsListActivity.class));
            }
        });
        mInflate.findViewById(R.id.promotion_more_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, GoodsListActivity.class));
            }

        });
        // Likewise, this call fills the promotion slots if their list arrived earlier.
        setPromotionData();

    }

    /**
     * Tells MainActivity to change its title background once the list has scrolled past a
     * threshold, which is 400 mm converted to pixels. Suppose that comes to 800 px: scrolling down
     * 500 and then 400 gives 900, which passes false. Scrolling back up 200 gives 700, which
     * passes true again. The call is made on every scroll event, not only when the threshold is
     * crossed.
     */
    private void initRadiuBgChange() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDistance += dy;
                if (mDistance > AutoSizeUtils.mm2px(mContext, 400)) {
                    mMainActivity.setRadiuBgChange(false);
                } else {
                    mMainActivity.setRadiuBgChange(true);
                }
            }
        });
    }

    /**
     * Stops the refresh and load-more indicators, stores the reply, builds the header on the first
     * reply only, and replaces the plate data. The parameter shadows the field, so the assignment
     * uses `this`.
     */
    @Override
    public void getHomeList(HomeListBean mHomeListBean) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        this.mHomeListBean = mHomeListBean;
        if (mInflate == null) {
            setHeaderView();
        }
        List<HomeListBean.PlatesBean> plates = mHomeListBean.getPlates();
        mHomeNewRvAdapter.setNewData(plates);
    }

    @Override
    public void notifyRv() {
        mHomeNewRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNewList(SearchBean searchBean) {
        // Stores the list so the header fill can use it later if the header isn't built yet.
        mNewList = searchBean.getItems();
        setNewData();
    }

    @Override
    public void showList(HomeIndexBean indexBean) {
    }

    @Override
    public void showPromotionList(SearchBean searchBean) {
        mPromotionList = searchBean.getItems();
        setPromotionData();
    }

    /**
     * Only the first four items are shown; with 6 items, slots 0 to 3 are filled and items 4 and 5
     * are skipped. With fewer than four, the remaining slots keep whatever they showed before.
     * Each click listener captures its own item, so it opens GoodsDetailActivity with that item's
     * id.
     */
    private void setNewData() {
        if (mNewList != null) {
            if (mNewListImage.size() > 0) {
                for (int i = 0; i < mNewList.size(); i++) {
                    if (i <= 3) {
                        final HotGoodsBean hotGoodsBean = mNewList.get(i);
                        ImageView imageView = mNewListImage.get(i);
                        setImageView(imageView, hotGoodsBean.getImage());
                        mNewListText.get(i).setText(getString(R.string.rmb) + MoneyUtil.formatMoney(hotGoodsBean.getPrice()));
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                                        .putExtra("id", hotGoodsBean.getId()));
                            }
                        });

                    }
                }
            }
        }
    }

    /**
     * Only items 0 and 1 are used, each filling one group slot. A non-null first group image is
     * the sign that the header has been built.
     */
    private void setPromotionData() {
        if (mPromotionList != null && mGroup_image1_iv != null) {
            for (int i = 0; i < mPromotionList.size(); i++) {
                final HotGoodsBean hotGoodsBean = mPromotionList.get(i);
                if (i == 0) {
                    setImageView(mGroup_image1_iv, hotGoodsBean.getImage());
                    mGroup_image1_price_tv.setText(getString(R.string.company_home_group_imageprice_left) + MoneyUtil.formatMoney(hotGoodsBean.getPrice()));
                    mGroup_image1_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                                    .putExtra("id", hotGoodsBean.getId()));
                        }
                    });
                } else if (i == 1) {
                    setImageView(mGroup_image2_iv, hotGoodsBean.getImage());
                    mGroup_image2_price_tv.setText(getString(R.string.company_home_group_imageprice_left) + MoneyUtil.formatMoney(hotGoodsBean.getPrice()));
                    mGroup_image2_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                                    .putExtra("id", hotGoodsBean.getId()));
                        }
                    });
                }
            }
        }
    }

    /**
     * Reloads only the home list; it runs only while load-more is enabled, and `initBase` turns it
     * off.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.getHomeList();
        }
    }

    /**
     * Re-runs all three requests; the spinner is stopped by `getHomeList` or by
     * `showErrorMessage`.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (null != presenter) {
            request();
        }
    }

    public void setChecked() {
        StatusBarUtil.setDarkMode(getActivity());//设置状态栏字体颜色
    }

    /**
     * Stops the refresh spinner so a failed request doesn't leave it spinning; the message and
     * nonce are not used here.
     */
    @Override
    public void showErrorMessage(String message, String nonce) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.msg_iv, R.id.position_ll, R.id.search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // The message icon passes 2 to MainActivity.setRadiubgCheck rather than opening a
            // screen here.
            case R.id.msg_iv://消息
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).setRadiubgCheck(2);
                }
                break;
            case R.id.position_ll://位置
                startActivity(new Intent(mContext, PositionActivity.class));
                break;
            case R.id.search_tv://搜索
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
        }
    }

    /**
     * For R.id.all_ll, position is the tapped icon's index in mIconList. Positions 0, 1 and 3 open
     * ClassifyActivity with that position as an extra. Positions 2 and 4 start through
     * MainActivity for result with code 6, and position 5 with code 7, so the results go to the
     * activity. Positions 6 to 9 go through `jumPage`. The method always returns false.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.all_ll:
                if (position == 0) {
                    startActivity(new Intent(mContext, ClassifyActivity.class)
                            .putExtra("position", position));
                } else if (position == 1) {
                    startActivity(new Intent(mContext, ClassifyActivity.class)
                            .putExtra("position", position));
                } else if (position == 2) {
                    mMainActivity.startActivityForResult(new Intent(mContext, ServeActivity.class), 6);
                } else if (position == 3) {
                    startActivity(new Intent(mContext, ClassifyActivity.class)
                            .putExtra("position", position));
                } else if (position == 4) {
                    mMainActivity.startActivityForResult(new Intent(mContext, CompanyHomeActivity.class), 6);
                } else if (position == 5) {
                    mMainActivity.startActivityForResult(new Intent(mContext, PublishHomeActivity.class), 7);
                } else if (position == 6) {
                    jumPage(MyFilmActivity.class, null);
                } else if (position == 7) {
                    jumPage(MyContactActivity.class, null);
                } else if (position == 8) {
                    jumPage(RepastActivity.class, null);
                } else if (position == 9) {
                    jumPage(ClassifyActivity.class, null);
                }
                break;
            case R.id.msg_rl://系统消息
                startActivity(new Intent(mContext, SysMsgActivity.class));
                break;
            case R.id.new_more_ll://最新
            case R.id.promotion_more_ll://促销
                startActivity(new Intent(mContext, GoodsListActivity.class));
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Returns early if the list view is not bound.
     */
    public void scrollTop() {
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    /**
     * Shows the stored city, or the default position string when none is stored, and refreshes the
     * unread dot each time the fragment resumes.
     */
    @Override
    protected void onResume_BaseFragment() throws Exception {
        super.onResume_BaseFragment();
        String city = PreferencesUtil.readPreferences(mContext, "user", "City");
        mPositionTv.setText(StringUtil.isEmpty(city) ? mContext.getString(R.string.positionList) : city);
        setNoRead(mRedPointV);
    }

    @Override
    protected void onPause_BaseFragment() throws Exception {
        super.onPause_BaseFragment();
    }

    /**
     * Zeroes the scroll sum together with the jump to the top, so the title-background threshold
     * is measured from the top again.
     */
    @Override
    public void resetListStatus() {
        super.resetListStatus();
        mDistance = 0;
        mRecyclerView.scrollToPosition(0);
    }

    public void onResume_BaseActivity(int requestCode) throws Exception {

    }

    /**
     * A null view argument falls back to this fragment's own red dot.
     */
    @Override
    public void setNoRead(View redPointV) {
        if (redPointV == null) {
            redPointV = mRedPointV;
        }
        super.setNoRead(redPointV);
    }

    /**
     * Checks the label for null, since the location may be reported before the views are bound.
     */
    @Override
    public void showLocation(String location) {
        if (mPositionTv != null) {
            mPositionTv.setText(location);
        }
    }

    @Override
    protected void refreshAfterLogin() {

    }
}
