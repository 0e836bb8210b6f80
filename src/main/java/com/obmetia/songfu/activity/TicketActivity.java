/*
 * Builds a ticket screen: a bold toolbar title with a search icon, a banner of three local images
 * with round indicator dots, and a single sideways row of four category entries. The category
 * entries are wrapped in CategoriesSelectBean, whose select flag is the only selection state;
 * tapping an entry rewrites every flag so just the tapped one is set, then redraws the list. The
 * bound view fields are filled in onCreate, and init reads them, so init needs onCreate's binding
 * to have run first. Only the back image has a click handler, and it finishes the screen.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.MineAboutAdapter;
import com.obmetia.songfu.adapter.TicketClassifyAdapter;
import com.obmetia.songfu.bean.CategoriesSelectBean;
import com.obmetia.songfu.bean.CompanyHomeBean;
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

public class TicketActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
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
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.cityStart_tv)
    TextView mCityStartTv;
    @BindView(R.id.cityEnd_tv)
    TextView mCityEndTv;
    @BindView(R.id.position_ll)
    LinearLayout mPositionLl;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.startTime_tv)
    TextView mStartTimeTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MineAboutAdapter mMineAboutLiveAdapter;
    /**
     * Its data list is the selection state: the item click handler flips the select flags in place
     * instead of building a new list.
     */
    private TicketClassifyAdapter mTicketClassifyAdapter;
    /**
     * Built with span count 1 and horizontal orientation, so all category entries sit in one row
     * that scrolls sideways.
     */
    private GridLayoutManager mGridLayoutManager;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks each id up under the
        // window's decor view and fails on any id it cannot find.
        setContentView(R.layout.activity_ticket);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.serve_ticket_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mOneImg.setVisibility(View.VISIBLE);
        mOneImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_collect));
        // Three entries with the same title and drawable, so the banner pages through three copies
        // of one image; onBindView reads only the resource id, never the title.
        List<MineAboutBean> bannerList = new ArrayList<>();
        bannerList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.ticket_bg));
        bannerList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.ticket_bg));
        bannerList.add(new MineAboutBean(getString(R.string.space_icon_title1), R.drawable.ticket_bg));
        // The cast requires mContext to be a BaseActivity; it registers the banner as a lifecycle
        // observer of this activity.
        mBanner.addBannerLifecycleObserver((BaseActivity) (mContext))//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<MineAboutBean>(bannerList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, MineAboutBean data, int position, int size) {
                        // 直角
                        Glide.with(holder.itemView).load(data.getResouceId()).into(holder.imageView);
                    }
                }).setIndicator(new CircleIndicator(mContext));
        // Normal and selected dot widths are both 16 AutoSize mm units converted to pixels, so a
        // dot keeps its size when it becomes the selected one.
        mBanner.setIndicatorWidth(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        // A 160-unit bottom margin lifts the dots well above the banner's lower edge.
        margins.bottomMargin = AutoSizeUtils.mm2px(mContext, 160);
        mBanner.setIndicatorMargins(margins);
        //初始化 机票 分类
        initRecyclerView();
    }

    private void initRecyclerView() {
        mTicketClassifyAdapter = new TicketClassifyAdapter(R.layout.ticket_classify_item);
        mGridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);//item高度固定
        mRecyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动
        mRecyclerView.setItemViewCacheSize(15);//缓存
        mTicketClassifyAdapter.bindToRecyclerView(mRecyclerView);
        mTicketClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets select to true only where the index equals the tapped position. Tapping
                // position 2 leaves the flags as false, false, true, false; tapping the already
                // selected entry leaves the flags unchanged.
                List<CategoriesSelectBean> selectBeans = mTicketClassifyAdapter.getData();
                for (int i = 0; i < selectBeans.size(); i++) {
                    selectBeans.get(i).setSelect(position == i);
                }
                // Every row may have changed its flag, so the whole list is redrawn rather than
                // one item.
                mTicketClassifyAdapter.notifyDataSetChanged();
            }
        });
        // Builds the four entries in a fixed order, and only index 0 starts selected, so the
        // screen opens with the first entry highlighted. Only the title is filled on each
        // CategoriesBean.
        ArrayList<CategoriesSelectBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            CompanyHomeBean.CategoriesBean classify = new CompanyHomeBean.CategoriesBean();
            if (i == 0) {
                classify.setTitle(getString(R.string.serve_ticket_plane));
                list.add(new CategoriesSelectBean(classify, true));
            } else {
                if (i == 1) {
                    classify.setTitle(getString(R.string.serve_ticket_train));
                } else if (i == 2) {
                    classify.setTitle(getString(R.string.serve_ticket_car));
                } else if (i == 3) {
                    classify.setTitle(getString(R.string.serve_ticket_ship));
                }
                list.add(new CategoriesSelectBean(classify, false));
            }
        }
        // Replaces the adapter data with the new list; the item click handler later mutates this
        // same list.
        mTicketClassifyAdapter.setNewData(list);
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // When isDoubleClick reports true the click is dropped, so a quick repeat tap cannot run
        // the switch a second time.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;

        }

    }

    /**
     * Nothing on this screen is reloaded after login.
     */
    @Override
    protected void refreshAfterLogin() {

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
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /**
     * Errors are not shown on this screen.
     */
    @Override
    public void showErrorMessage(String errorCode, String msg) {

    }
}
