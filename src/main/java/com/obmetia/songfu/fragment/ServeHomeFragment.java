/*
 * Shows the service home page as a four-column grid fed by the presenter, with pull-to-refresh and
 * item taps that open goods, lists or other screens. init wires the refresh layout, grid and
 * adapter, then asks the presenter for the home list. The presenter answers through showList or
 * showErrorMessage, and both end a running refresh. Taps on child views come back through
 * onItemChildClick, which reads the tapped row from the adapter's data by position.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.GoodsDetailActivity;
import com.obmetia.songfu.activity.GoodsListActivity;
import com.obmetia.songfu.activity.HotelActivity;
import com.obmetia.songfu.activity.RepastActivity;
import com.obmetia.songfu.activity.TicketActivity;
import com.obmetia.songfu.adapter.HomeMultipleRecycleAdapter;
import com.obmetia.songfu.bean.HomeIndexBean;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.SpaceItemDecoration;
import com.obmetia.songfu.presenter.ServePresenter;
import com.obmetia.songfu.utils.ScreenUtil;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.view.ServeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ServeHomeFragment extends BaseFragment<ServePresenter<ServeView>, ServeView>
  implements OnRefreshLoadMoreListener, ServeView, BaseQuickAdapter.OnItemChildClickListener  {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  /**
   * Created in initBase, so showList, notifyRv and the click handler must not run before init.
   */
  private HomeMultipleRecycleAdapter adapter;
  /**
   * Starts at 1 and is set to 0 once initBase finishes.
   */
  private int flag = 1;
  private static int DISTANCE_WHEN_TO_SELECTED = 40;
  private int distanceY;

  @Override
  protected ServePresenter<ServeView> createPresenter() {
    return new ServePresenter<>();
  }

  @Override
  protected void init() {
    initView();
  }

  @Override
  protected void refreshAfterLogin() {

  }

  private void initView() {
    // The listeners and the adapter must exist before the request, because the reply is written
    // into the adapter.
    initBase();
    request();
  }

  private void request() {
    presenter.getHomeList();
  }

  private void initBase() {
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);
    // Load-more is switched off here, so a pull-up does not trigger onLoadMore unless it is
    // enabled again.
    mRefreshLayout.setEnableLoadMore(false);
    // Four columns scrolling vertically; the item decoration converts 3 dp to pixels for the gaps.
    GridLayoutManager manager = new GridLayoutManager(mRecyclerView.getContext(), 4,
      GridLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(getContext(), 3)));
    adapter = new HomeMultipleRecycleAdapter();

    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setNestedScrollingEnabled(false);
    // Keeps up to 15 off-screen item views ready for reuse without rebinding them.
    mRecyclerView.setItemViewCacheSize(15);
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemChildClickListener(this);
    // Registers the adapter as an observer of this fragment's lifecycle, so it receives the
    // fragment's lifecycle events.
    getLifecycle().addObserver(adapter);

    flag = 0;
  }


  @Override
  public void showList(HomeIndexBean detailsBean) {
    // The indicators are stopped before the null check, so an empty reply still ends a refresh or
    // a load.
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh();
    }
    if (mRefreshLayout.isLoading()) {
      mRefreshLayout.finishLoadMore();
    }

    if (detailsBean == null) {
      return;
    }
    // Called before setNewData, so the adapter's position tracking starts over for the replaced
    // list.
    adapter.resetMaxHasLoadPosition();
    adapter.setNewData(detailsBean.itemInfoList);
  }

  @Override
  public void notifyRv() {
    adapter.notifyDataSetChanged();
  }



  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // With no presenter, the pull action does nothing and no indicator is stopped here.
    if (null != presenter) {
      presenter.getHomeList();
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    if (null != presenter) {
      request();
    }
  }


/**
 * Only changes the status bar to dark mode for the hosting activity; no checked state is stored.
 */
public void setChecked() {
  StatusBarUtil.setDarkMode(getActivity());
}
  @Override
  public void showErrorMessage(String errorCode, String errorMessage) {
    // Only the refresh spinner is ended on error; a running load-more indicator is left as it is.
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh();
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_servehome;
  }


  @Override
  public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {

      case R.id.goodsShow_ll:
        // Reads the row at the tapped position; the cast to HotGoodsBean assumes the row holds
        // goods data, otherwise it throws ClassCastException.
        HomeIndexBean.ItemInfoListBean bannerModel = (HomeIndexBean.ItemInfoListBean) this.adapter
          .getData()
          .get(position);
        HotGoodsBean HotGoodsBean = (HotGoodsBean) bannerModel.mBeanData;
        //点击某个商品跳转到详情页面
        startActivity(new Intent(mContext, GoodsDetailActivity.class)
          .putExtra("id", HotGoodsBean.getId()));
        break;

      case R.id.cart_img:
        bannerModel = (HomeIndexBean.ItemInfoListBean) this.adapter
          .getData()
          .get(position);
        HotGoodsBean HotGoodsBeanConversion = (HotGoodsBean) bannerModel.mBeanData;
        // Unlike a tap on the row, the cart icon asks the presenter for the goods details instead
        // of opening a screen.
        presenter.getGoodsDetails(HotGoodsBeanConversion.getId());
        break;
      //更多-按钮
      case R.id.goodsMore_tv:
        bannerModel = (HomeIndexBean.ItemInfoListBean) this.adapter
          .getData()
          .get(position);
         //根据类型做筛选
         String type = bannerModel.title;
          // The row title is compared with string resources: the shops title sets result 6 and
          // closes the activity, the goods title opens the goods list, and any other title does
          // nothing.
          if (getString(R.string.shopsTitle).equals(type)) {
          BaseActivity activity = ((BaseActivity) getActivity());
          activity.setResult(6);
          activity.finishActivity();
        } else if (getString(R.string.goodsTitle).equals(type)) {
          startActivity(new Intent(mContext, GoodsListActivity.class));
        }
        break;
      //更多-跳转商品列表页面
      case R.id.more_ll:
        startActivity(new Intent(mContext, GoodsListActivity.class));
        break;
      //美食、住宿、门票-ll
      case R.id.all_ll:

        // The position picks the screen: 0 opens RepastActivity, 1 HotelActivity and 2
        // TicketActivity; any other position does nothing.
        if(position == 0) {
          jumPage(RepastActivity.class,  null);
        }else if(position == 1){
          jumPage(HotelActivity.class,  null);
        }else if(position == 2){
          jumPage(TicketActivity.class,  null);
        }
        break;
      default:
        break;
    }

    // Every branch falls through to this same false result.
    return false;
  }

  @Override
  public void getHomeList(HomeListBean homeIndexBean) {

  }
}
