/*
 * Shows a paged vertical list of goods, either home recommendations or hot goods for an id passed
 * in the launching intent, with pull-to-refresh and load-more. init reads the extras, sets up the
 * list and requests page 1, and each load goes to the presenter with the current page. Results
 * come back through view callbacks that pass through setPageData, which replaces the list on page
 * 1 and appends otherwise, and which rolls page back when a later page is empty or fails. Item
 * clicks open a shop, open goods detail with an action code, or toggle the collected flag. The
 * position and id of the item acted on are stored so that later callbacks update that row only if
 * its id still matches. Video playback follows scrolling and is paused on pause and released on
 * finish.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.GoodsDetailRecycleAdapter;
import com.obmetia.songfu.adapter.GoodsListShowAdapter;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.GoodsDetailIndexBean;
import com.obmetia.songfu.bean.GoodsListShowBean;
import com.obmetia.songfu.bean.HomeRecommendBean;
import com.obmetia.songfu.bean.ShareInfoBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.GoodListShowPresenter;
import com.obmetia.songfu.ui.JumpMapHint;
import com.obmetia.songfu.ui.SelectBuyDialog;
import com.obmetia.songfu.ui.ShareDialog;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.WeChatShareUtil;
import com.obmetia.songfu.view.GoodsListShowView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

public class GoodsListShowActivity extends BaseActivity<GoodListShowPresenter<GoodsListShowView>, GoodsListShowView> implements GoodsListShowView,BaseQuickAdapter.OnItemChildClickListener,ShareDialog.OnShareClickListener,OnRefreshLoadMoreListener{
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    /**
     * Both are read from the intent with -1 as the default, and mType 1 selects home
     * recommendations.
     */
    private int mId;
    private int mType;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The current page number, starting at 1; it is raised before a load-more request and lowered
     * again when that page comes back empty or fails.
     */
    private int page;
    private boolean isScrollRefresh;
    private int scorllSelectPosition;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private GoodsListShowAdapter mGoodsListShowAdapter;
    private MyGridLayoutManager mMyGridLayoutManager;
    private View mNothingView;
    private List<GoodsListShowBean> mList;
    /**
     * The adapter position and goods id of the last item acted on; results and callbacks compare
     * the id before touching the row at that position.
     */
    private int mOperatePosition;
    private int mOperateId;
    private boolean mIs_collect;
    private String mAccid;
    private GoodsDetailRecycleAdapter adapter;
    @BindView(R.id.position_iv)
    ImageView mPositionIv;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    private JumpMapHint mMapDialog;
    private SelectBuyDialog mSelectBuyDialog;
    private GoodsDetailBean mGoodsDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodslistshow);
        ButterKnife.bind(this);
    }

    @Override
    protected GoodListShowPresenter createPresenter() {
        return new GoodListShowPresenter();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        Intent intent = getIntent();
        mId = intent.getIntExtra("id", -1);
        mType = intent.getIntExtra("type", -1);
        mBackImg.setVisibility(View.VISIBLE);
        scorllSelectPosition = 0 ;
        // The list must be set up before the first request, because the success callbacks use the
        // adapter and the refresh layout.
        isScrollRefresh = true;

        initRecyclerview();
        page = 1;
        getRequest();
    }

    private void getRequest() {
        // For example, type 1 calls getHomeRecommend(page); any other value, including a missing
        // extra (-1), calls getHotGoodsList(mId, page).
        if (mType== 1){
            presenter.getHomeRecommend(page);
        }else{
            presenter.getHotGoodsList(mId,page);
        }
    }

    private void initRecyclerview() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mGoodsListShowAdapter = new GoodsListShowAdapter(R.layout.goodslistshow_item);
        // A span count of 1 makes the grid a single vertical column.
        mMyGridLayoutManager = new MyGridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mMyGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // 设置ItemView的缓存数目
        mRecyclerView.setItemViewCacheSize(15);
        mGoodsListShowAdapter.bindToRecyclerView(mRecyclerView);
        mGoodsListShowAdapter.setOnItemChildClickListener(this);
        mGoodsListShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // With no item fully visible this position is RecyclerView.NO_POSITION (-1),
                    // which is passed to setVideoPlay as it is. Any exception, such as a failed
                    // cast of the layout manager, goes to MyApplication.setError instead of ending
                    // the scroll callback.
                    int playPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    Log.e(TAG, "onScrolled: playPositon  " + playPosition);
                    mGoodsListShowAdapter.setVideoPlay(playPosition);
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }
        });

    }

    @OnClick({R.id.back_img, R.id.search_tv})
    public void onClick(View v) {
        // Clicks that NoDoubleClickUtils judges to be repeats are ignored, on top of the
        // debouncing done by the view binding.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.search_tv:
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
        // Turns the shared video manager's mute flag off after the screen is finished through this
        // path.
        GSYVideoManager.instance().setNeedMute(false);
    }

    @Override
    public boolean onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // The position indexes the adapter's data list directly.
        GoodsListShowBean bean = mGoodsListShowAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.shop_ll:
                Intent intent1 = new Intent(mContext, ShopHomeActivity.class);
                startActivity(intent1.putExtra("shopId",bean.getShop().getId()));
                break;
            case R.id.addCart_tv:
                // Detail is opened with an action code: 1 from add-to-cart, 2 from buy, and -1
                // from the title or image.
                intoGoodDetail(bean, 1, position);
                break;
            case R.id.goodsTitle_tv:
                intoGoodDetail(bean, -1, position);
                break;
            case R.id.detail_iv:
                intoGoodDetail(bean, -1, position);
                break;
            case R.id.buy_tv:
                intoGoodDetail(bean, 2, position);
                break;
            case R.id.collect_ll:
                // When jundgeShowLogin returns true, nothing is stored or requested.
                if (jundgeShowLogin()) {
                    break;
                }
                mOperatePosition = position;
                mOperateId = bean.getId();
                mIs_collect = bean.isIs_collect();
                // An item that is already collected is uncollected, and any other item is
                // collected; the row changes only when the matching success callback arrives.
                if (mIs_collect) {
                    presenter.cancelCollect(mOperateId);
                } else {
                    presenter.getCollect(mOperateId);
                }
                break;

            default:
                break;
        }
        return false;
    }

    private void intoGoodDetail(GoodsListShowBean bean, int type, int position) {
        mOperatePosition= position;
        mOperateId = bean.getId();
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        // Request code 9 is checked against this in onActivityResult.
        startActivityForResult(intent.putExtra("id", bean.getId()).putExtra("type", type), 9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when the detail screen returns result code 9 as well. Its
        // isCollect extra (false if absent) is copied to the stored row if that row's id still
        // matches, and the row is redrawn only when the flag actually changed.
        if (requestCode == 9 && resultCode == 9) {
            boolean isCollect = data.getBooleanExtra("isCollect", false);
            GoodsListShowBean bean = mGoodsListShowAdapter.getData().get(mOperatePosition);
            if (bean.getId() == mOperateId ) {
               if (bean.isIs_collect() != isCollect) {
                   bean.setIs_collect(isCollect);
                   mGoodsListShowAdapter.notifyItemChanged(mOperatePosition);
               }
            }
        }
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void collectSuccess(final EmptyBean bean) {
        toastCommon(getString(R.string.collect_success), 0, 0);
        // If the list has shrunk since the click, for example after a refresh, only the toast is
        // shown.
        if (mOperatePosition >= mGoodsListShowAdapter.getData().size()) {
            return;
        }
        GoodsListShowBean bean1 = mGoodsListShowAdapter.getData().get(mOperatePosition);
        // If a refresh has put a different item at that position, the id no longer matches and
        // nothing changes.
        if (bean1.getId() == mOperateId) {
            bean1.setIs_collect(true);
            mGoodsListShowAdapter.notifyItemChanged(mOperatePosition);
        }
    }

    @Override
    public void cancelSuccess(final EmptyBean bean) {
        GoodsListShowBean bean1 = mGoodsListShowAdapter.getData().get(mOperatePosition);
        if (bean1.getId() == mOperateId) {
            bean1.setIs_collect(false);
            mGoodsListShowAdapter.notifyItemChanged(mOperatePosition);
        }
    }

    @Override
    public void goodsData(final List<GoodsDetailIndexBean.ItemInfoListBean> list) {

    }

    @Override
    public void addCartSuccess(final EmptyBean bean) {
        super.addCartSuccess(bean);
    }

    @Override
    public void getHomeRecommendSuccess(final HomeRecommendBean bean) {
        // Both indicators are stopped, whichever one started the request.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        mList = bean.getItems();
        setPageData();
        // The empty-state header is added while the list is empty and removed once goods arrive.
        if (mGoodsListShowAdapter.getData().size() == 0 && mNothingView == null) {
            mNothingView = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            TextView nothingTv = mNothingView.findViewById(R.id.nothing_tv);
            ImageView nothingIv = mNothingView.findViewById(R.id.nothing_iv);
            nothingTv.setText(getString(R.string.nothing_common));
            nothingTv.setTextColor(getResources().getColor(R.color.gray_nomal));
            mGoodsListShowAdapter.addHeaderView(mNothingView);
        } else if (mGoodsListShowAdapter.getData().size() > 0 && mNothingView != null) {
            mGoodsListShowAdapter.removeHeaderView(mNothingView);
            mNothingView = null;
        }
    }

    @Override
    public void getHomeRecommendFail(final String errorCode, final String errorMessage) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        // Undoes the increment from onLoadMore so that the next load-more asks for the same page
        // again; for example, a failed page 3 sets page to 2, and the next load-more requests 3.
        // Page 1 stays 1.
        if (page != 1) {
            page--;
        }
    }

    private void setPageData() {
        // On page 1 an empty or null result clears the list, and a non-empty result replaces it
        // with setNewData.
        if (page == 1) {
            if (mList == null || mList.size() == 0) {
                mGoodsListShowAdapter.getData().clear();
                mGoodsListShowAdapter.notifyDataSetChanged();
                return;
            }
            mGoodsListShowAdapter.setNewData(mList);
        } else{
            // An empty later page means there is nothing more to load: page 4 returning nothing
            // sets page back to 3 and leaves the list as it is.
            if (mList == null || mList.size() == 0) {
                if (page != 1) {
                    page--;
                }
                return;
            }
            // Later pages are appended to the existing data, followed by a full redraw.
            mGoodsListShowAdapter.getData().addAll(mList);
            mGoodsListShowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Releases every video when the screen finishes, after the base class's finish steps.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
        // Pauses video playback whenever the screen is paused.
        GSYVideoManager.onPause();
    }


    @Override
    public void wechat_friend(final ShareDialog dialog) {
        try {
            ShareInfoBean share_info = mGoodsDetailBean.getShare_info();
            setShareTo(share_info.getTitle(),"",share_info.getUrl(),true,WeChatShareUtil.weChatShareUtil,share_info.getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void wechat_circle(final ShareDialog dialog) {
        ShareInfoBean share_info = mGoodsDetailBean.getShare_info();
        setShareTo(share_info.getTitle(),"",share_info.getUrl(),false,WeChatShareUtil.weChatShareUtil,share_info.getIcon());
    }

    @Override
    public void cancel(final ShareDialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        // The page is raised before the request, and setPageData or getHomeRecommendFail lower it
        // again if the load returns nothing or fails.
        page++;
        getRequest();
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the next result replace the list rather than add to it.
        page = 1;
        getRequest();
    }

    @Override
    public void showErrorMessage(final String errorCode, final String errorMessage) {

    }

}
