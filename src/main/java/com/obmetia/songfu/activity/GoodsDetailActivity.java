/*
 * Shows one goods item's detail page as a four-column grid list, with a bottom bar for service,
 * shop, cart, add and buy actions. init reads the item id and type from the launching Intent, lets
 * an id in the data URI override the extra, builds the list and asks the presenter to load the
 * item. The presenter answers through goodsData, which fills the list rows, and goodDetailData,
 * which caches the detail bean used by the shop, chat, share and select actions. The three top
 * tabs scroll the list, and a scroll listener checks the matching tab. Handler message 1 pauses
 * that sync while a tab-driven scroll runs. On finish the collect state goes back to the caller
 * with result code 9.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.GoodsDetailRecycleAdapter;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.GoodsDetailIndexBean;
import com.obmetia.songfu.bean.ShareInfoBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.GoodsDetailPresenter;
import com.obmetia.songfu.ui.JumpMapHint;
import com.obmetia.songfu.ui.SelectBuyDialog;
import com.obmetia.songfu.ui.ShareDialog;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.utils.WeChatShareUtil;
import com.obmetia.songfu.view.GoodsDetailView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter<GoodsDetailView>, GoodsDetailView> implements GoodsDetailView, BaseQuickAdapter.OnItemChildClickListener, ShareDialog.OnShareClickListener {
  @BindView(R.id.statusBarView)
  StatusBarView mStatusBarView;
  @BindView(R.id.back_img)
  ImageView mBackImg;
  @BindView(R.id.top1_rb)
  RadioButton mTop1Rb;
  @BindView(R.id.top2_rb)
  RadioButton mTop2Rb;
  @BindView(R.id.top3_rb)
  RadioButton mTop3Rb;
  @BindView(R.id.topTag_rg)
  RadioGroup mTopTagRg;
  @BindView(R.id.collect_iv)
  ImageView mCollectIv;
  @BindView(R.id.share_iv)
  ImageView mShareIv;
  @BindView(R.id.top_rl)
  RelativeLayout mTopRl;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.view)
  View mView;
  @BindView(R.id.service_ll)
  LinearLayout mServiceLl;
  @BindView(R.id.shop_ll)
  LinearLayout mShopLl;
  @BindView(R.id.cart_ll)
  LinearLayout mCartLl;
  @BindView(R.id.add_tv)
  TextView mAddTv;
  @BindView(R.id.buy_tv)
  TextView mBuyTv;
  @BindView(R.id.bottom_ll)
  LinearLayout mBottomLl;

  /**
   * Collect state: set from the server in goodDetailData and flipped by collectSuccess and
   * cancelSuccess. It decides whether a collect click cancels or collects, and it is returned to
   * the caller as "isCollect".
   */
  private boolean mIs_collect;
  /**
   * Defaults to -1 when the "id" extra is absent. It is used for loading, collecting and
   * cancelling, and it is passed on to the evaluation screen.
   */
  private int mId;
  /**
   * From the "type" extra, default -1. Any value other than 1 or 2 opens no select dialog on its
   * own in goodDetailData.
   */
  private int mType;// 1是加入购物车，2是购买
  /**
   * Shop chat account from the detail bean. The service click opens chat only when this is
   * non-empty, so it does nothing before the data loads.
   */
  private String mAccid;
  /**
   * Last first-visible adapter position seen by the scroll listener. Tabs are only updated when
   * this changes.
   */
  private int scorllSelectPosition;
  private GoodsDetailBean mGoodsDetailBean;

  private GoodsDetailRecycleAdapter adapter;
  private SelectBuyDialog mSelectBuyDialog;
  /**
   * When false, the scroll listener still records positions but leaves the tabs alone. setDelay
   * clears it and handler message 1 restores it.
   */
  private boolean isScrollRefresh;
  /**
   * Only message 1 is handled; it ends the tab-scroll pause. Any exception is passed to
   * MyApplication.setError, and false is returned.
   */
  private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message message) {
      try {
        switch (message.what) {
          case 1://防止由于点击tab 滑动中出现频繁判断
            isScrollRefresh = true;
            break;
        }
      } catch (Exception e) {
        MyApplication.setError(e);
      }
      return false;
    }
  });
  /**
   * Created on the first map click and reused after that.
   */
  private JumpMapHint mMapDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_goodsdetail);
  }

  /**
   * Extras are read before initRecyclerView because the adapter is built with the purchase flag.
   * The tab sync is reset to position 0 and enabled before the load request goes out.
   */
  @Override
  protected void init() throws Exception {
    super.init();
    Intent intent = getIntent();
    mId = intent.getIntExtra("id", -1);
    mType = intent.getIntExtra("type", -1);
    mIs_purchase = intent.getBooleanExtra("is_purchase", false);
    Uri data = intent.getData();
    // A data URI with an "id" query parameter wins over the extra. The value must be numeric, or
    // Integer.valueOf throws NumberFormatException out of init.
    if (data!=null){
      String id = data.getQueryParameter("id");
      if (id!=null){
        mId =Integer.valueOf(id);
      }
    }
    scorllSelectPosition = 0;
    isScrollRefresh = true;
    initRecyclerView();
    presenter.getGoods(mId);
  }

  /**
   * Four-span grid with nested scrolling off and 15 cached item views. The adapter also observes
   * the activity lifecycle.
   */
  private void initRecyclerView() {
    MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new GoodsDetailRecycleAdapter(this, mIs_purchase);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setNestedScrollingEnabled(false);
    // 给RecyclerView设置适配器
    mRecyclerView.setItemViewCacheSize(15);
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemChildClickListener(this);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        GridLayoutManager linearLayout = (GridLayoutManager) recyclerView.getLayoutManager();
        int i = linearLayout.findFirstVisibleItemPosition();
        if (scorllSelectPosition != i) {
          scorllSelectPosition = i;
          // The position is stored even while paused. After the pause ends, the tabs only change
          // on the next position change.
          if (!isScrollRefresh) {
            return;
          }
          if (scorllSelectPosition == 0) {
            mTop1Rb.setChecked(true);
          } else if (scorllSelectPosition == 3) {
            mTop2Rb.setChecked(true);
          } else if (scorllSelectPosition == 4) {
            mTop3Rb.setChecked(true);
          }
        }
      }
    });
    getLifecycle().addObserver(adapter);
  }

  @Override
  protected GoodsDetailPresenter createPresenter() {
    return new GoodsDetailPresenter();
  }

  /**
   * A double click detected by NoDoubleClickUtils is dropped before any case runs.
   */
  @OnClick({R.id.back_img, R.id.top1_rb, R.id.top2_rb, R.id.top3_rb, R.id.collect_iv, R.id.service_ll, R.id.shop_ll, R.id.cart_ll, R.id.add_tv, R.id.buy_tv, R.id.share_iv})
  public void onClick(View view) {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.back_img://关闭界面
        finishActivity();
        break;
      case R.id.top1_rb:
        // Tab targets match the listener's mapping (0, 3, 4). setDelay runs first so the rows
        // passed during the smooth scroll don't re-check other tabs.
        setDelay();
        mRecyclerView.smoothScrollToPosition(0);
        break;
      case R.id.top2_rb:
        setDelay();
        mRecyclerView.smoothScrollToPosition(3);
        break;
      case R.id.top3_rb:
        setDelay();
        mRecyclerView.smoothScrollToPosition(4);
        break;
      case R.id.collect_iv://收藏
        // Stops here when the login check returns true.
        if (jundgeShowLogin()) return;//判断是否登录
        if (mIs_collect) {
          presenter.cancelCollect(mId);
        } else {
          presenter.getCollect(mId);
        }
        break;
      case R.id.service_ll://联系客服
        if (judgeIsLogin()) {//是否登录
          if (StringUtil.isNotEmpty(mAccid)) {
            setChatRoom(mAccid);
          }
        }
        break;
      case R.id.shop_ll://店铺
        // Does nothing until goodDetailData has stored the bean.
        if (mGoodsDetailBean == null) {
          return;
        }
        startActivity(new Intent(mContext, ShopHomeActivity.class)
          .putExtra("shopId", mGoodsDetailBean.getShop().getId()));
        break;
      case R.id.cart_ll://购物车
        jumPage(BuyCartActivity.class, null);
        break;
      case R.id.add_tv://加入购物车
        showSelect(mContext.getString(R.string.evaluate_detial_add), mGoodsDetailBean);
        break;
      case R.id.buy_tv://购买
        showSelect(mContext.getString(R.string.evaluate_detial_buy), mGoodsDetailBean);
        break;
      case R.id.share_iv://分享
        // The shared WeChat helper is created once, before the dialog, because both share
        // callbacks pass it to setShareTo.
        if (WeChatShareUtil.weChatShareUtil == null) {
          WeChatShareUtil.weChatShareUtil = WeChatShareUtil.getInstance(mContext);
        }
        shareDialog(true).setOnShareClickListener(this);
        break;
      default:
        break;
    }
  }

  /**
   * Removing any pending message 1 restarts the 1100 ms window. For example, tab taps at 0 ms and
   * 800 ms re-enable the sync at 1900 ms, not at 1100 ms.
   */
  private void setDelay() {
    isScrollRefresh = false;
    mHandler.removeMessages(1);
    mHandler.sendEmptyMessageDelayed(1, 1100);
  }

  /**
   * Rows are ItemInfoListBean. For the map and shop-detail children, mBeanData holds the shop
   * bean. The method returns false.
   */
  @Override
  public boolean onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
    switch (view.getId()) {
      case R.id.evaluate_more_tv://评论
        startActivity(new Intent(mContext, EvaluateDetailActivity.class)
          .putExtra("id", mId));
        break;
      case R.id.jumpTo_iv:
        if (mMapDialog == null) mMapDialog = new JumpMapHint(this, R.style.MyDialog);
        // The map dialog opens only when the row carries shop data.
        if (((GoodsDetailIndexBean.ItemInfoListBean) adapter.getData().get(position)).mBeanData != null) {//跳转到第三方地图
          GoodsDetailBean.ShopBean shopBean = (GoodsDetailBean.ShopBean) ((GoodsDetailIndexBean.ItemInfoListBean) adapter.getData().get(position)).mBeanData;
          mMapDialog.setData(shopBean.getLon(), shopBean.getLat(), shopBean.getAddress());
          mMapDialog.show();
        }
        break;
      case R.id.shopsDetail_v://店铺详情
        GoodsDetailIndexBean.ItemInfoListBean mData = (GoodsDetailIndexBean.ItemInfoListBean) adapter.getData().get(position);
        startActivity(new Intent(mContext, ShopDetailActivity.class).
          putExtra("shopId", ((GoodsDetailBean.ShopBean) mData.mBeanData).getId()));
        break;
      default:
        break;
    }
    return false;
  }

  @Override
  public void goodsData(List<GoodsDetailIndexBean.ItemInfoListBean> itemInfoListBeans) {
    // A null list is ignored, and the rows already shown stay.
    if (itemInfoListBeans == null) {
      return;
    }
    adapter.setNewData(itemInfoListBeans);
  }

  @Override
  public void collectSuccess(EmptyBean data) {
    mIs_collect = true;
    toastCommon(getString(R.string.collect_success), 0, 0);
    mCollectIv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
  }

  @Override
  public void cancelSuccess(EmptyBean data) {
    mIs_collect = false;
    mCollectIv.setImageDrawable(mContext.getDrawable(R.drawable.icon_xq_sc));
  }

  @Override
  public void addCartSuccess(EmptyBean data) {
    super.addCartSuccess(data);
  }

  /**
   * Called with the loaded item. It syncs the collect icon and chat account, then opens the add
   * dialog for type 1 or the buy dialog for type 2, the same as the add_tv and buy_tv clicks.
   */
  @Override
  public void goodDetailData(GoodsDetailBean goodsDetailBean) {
    mGoodsDetailBean = goodsDetailBean;
    mIs_collect = mGoodsDetailBean.isIs_collect();
    if (mIs_collect) {
      mCollectIv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
    } else {
      mCollectIv.setImageDrawable(mContext.getDrawable(R.drawable.icon_xq_sc));
    }
    mAccid = mGoodsDetailBean.getShop().getAccid();

    if (mType == 1) {
      showSelect(mContext.getString(R.string.evaluate_detial_add), mGoodsDetailBean);
    } else if (mType == 2) {
      showSelect(mContext.getString(R.string.evaluate_detial_buy), mGoodsDetailBean);
    }
  }

  /**
   * Drops any pending message 1 and unmutes the video manager. The result goes back on the
   * launching Intent with the "isCollect" extra.
   */
  @Override
  protected void finish_BaseActivity() throws Exception {
    super.finish_BaseActivity();
    mHandler.removeCallbacksAndMessages(null);
    GSYVideoManager.instance().setNeedMute(false);
    setResult(9, getIntent().putExtra("isCollect", mIs_collect));
  }

  /**
   * Passes true for a friend share, where wechat_circle passes false. Any exception, such as the
   * bean not being loaded yet, is caught and printed.
   */
  @Override
  public void wechat_friend(ShareDialog dialog) {
    try {
      ShareInfoBean shareInfo = mGoodsDetailBean.getShare_info();
      setShareTo(shareInfo.getTitle(), "", shareInfo.getUrl(),
        true, WeChatShareUtil.weChatShareUtil, shareInfo.getIcon());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void wechat_circle(ShareDialog dialog) {
    // Returns when the detail has not loaded yet.
    if (mGoodsDetailBean == null) return;
    ShareInfoBean shareInfo = mGoodsDetailBean.getShare_info();
    setShareTo(shareInfo.getTitle(), "", shareInfo.getUrl(),
      false, WeChatShareUtil.weChatShareUtil, shareInfo.getIcon());
  }

  @Override
  public void cancel(ShareDialog dialog) {
    dialog.cancel();
  }

  @Override
  protected void refreshAfterLogin() {

  }

  @Override
  public void showErrorMessage(String s, String s1) {

  }

}
