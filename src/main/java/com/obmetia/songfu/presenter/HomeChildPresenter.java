/*
 * Loads the data for a home child page and passes it to a HomeChildView. loadHomeList fetches the
 * home list, rebuilds the shared homeIndex entries for the given page title and pushes homeIndex
 * to the view. loadIndex and loadPromotion each run a product search. The results are attached to
 * the card bean at homeIndex entry 3, followed by a view refresh, or are held in fields when that
 * bean is not there. Every request is registered through addDisposable, and every failure goes to
 * the view's showError.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.HomeCardItemBean;
import com.obmetia.songfu.bean.HomeIndexBean;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.bean.HotGoodsBean;
import com.obmetia.songfu.bean.MineAboutBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.GoodsListModel;
import com.obmetia.songfu.model.HomeModel;
import com.obmetia.songfu.view.HomeChildView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view call casts the referent of mView to HomeChildView, so the attached view must
 * implement it.
 */
public class HomeChildPresenter<T extends IBaseView> extends BasePresenter {

  public HomeModel homeListRepo = new HomeModel();

  /**
   * One model reused across loads. loadHomeList empties and refills its itemInfoList instead of
   * replacing homeIndex.
   */
  public HomeIndexBean homeIndex = new HomeIndexBean();
  /**
   * Rebuilt on each home list success. The same list instance is placed in the top banner entry.
   */
  public List<CommonBannerBean.ItemsBean> bannerItems;
  /**
   * Category icons built on the first classify load and reused by every later one.
   */
  public ArrayList<MineAboutBean> classifyItems;

  //搜索
  public GoodsListModel searchRepo=new GoodsListModel();
  /**
   * Search results are kept here when they arrive before homeIndex has a card bean at entry 3.
   */
  public  List<HotGoodsBean> promotionGoods;
  public  List<HotGoodsBean> newGoods;

  /**
   * 刷新首页
   */
  private void refreshHomeIndex() {
    // Passes homeIndex itself, so the view sees the entries that loadHomeList just rebuilt.
    HomeChildView baseView = (HomeChildView) mView.get();
    baseView.showIndex(homeIndex);
  }

  public void loadIndex() {
    // The query arguments are strings. The last one is the only difference from loadPromotion: "5"
    // here, "4" there.
    addDisposable(searchRepo.getSearch(new BaseDisposableObserver<SearchBean>() {
      @Override
      public void onHandleSuccess(SearchBean object) {

        // Three cases store the items in newGoods: no itemInfoList yet, three or fewer entries, or
        // entry 3 with no bean. Only when entry 3 carries a bean are the items set on it and the
        // view's adapter refreshed. Example: with two entries the items go to newGoods and the
        // view is not told.
        if(homeIndex.itemInfoList==null) {
          newGoods=object.getItems();
        }
        else if(homeIndex.itemInfoList.size()>3){
          HomeIndexBean.ItemInfoListBean itemInfoListBean=homeIndex.itemInfoList.get(3);
          // When mBeanData is present at entry 3, it is expected to be a HomeCardItemBean.
          HomeCardItemBean beanData=(HomeCardItemBean) itemInfoListBean.mBeanData;
          if(beanData==null){
            newGoods=object.getItems();
          }
          else{
            beanData.setNewList(object.getItems());
            ((HomeChildView) mView.get()).refreshAdapter();
          }
        }
        else{
          newGoods=object.getItems();
        }

      }

      @Override
      public void onHandleError(String errorCode, String errorMsg) {
        ((HomeChildView) mView.get()).showError(errorCode, errorMsg);
      }


    }, String.valueOf(1),"2",null,null,null,null,null,
            null,null,null,"5"));
  }

  public void loadPromotion() {
    addDisposable(searchRepo.getSearch(new BaseDisposableObserver<SearchBean>() {
      @Override
      public void onHandleSuccess(SearchBean object) {

        // Same routing as loadIndex, but the items go to promotionGoods or to setPromotionList.
        if(homeIndex.itemInfoList==null) {
          promotionGoods=object.getItems();
        }
        else if(homeIndex.itemInfoList.size()>3){
          HomeIndexBean.ItemInfoListBean itemInfoListBean=homeIndex.itemInfoList.get(3);
          HomeCardItemBean beanData=(HomeCardItemBean) itemInfoListBean.mBeanData;
          if(beanData==null){
            promotionGoods=object.getItems();
          }
          else{
            beanData.setPromotionList(object.getItems());
            ((HomeChildView) mView.get()).refreshAdapter();
          }
        }
        else{
          promotionGoods=object.getItems();
        }

      }

      @Override
      public void onHandleError(String errorCode, String errorMsg) {
        ((HomeChildView) mView.get()).showError(errorCode, errorMsg);
      }


    }, String.valueOf(1),"2",null,null,null,null,null,
            null,null,null,"4"));
  }
  /**
   * 首页
   */
  public void loadHomeList(String title) {
    // Nothing is requested when no view is attached.
    if (mView.get() == null || homeListRepo == null) return;
    addDisposable(homeListRepo.getHomeList(new BaseDisposableObserver<HomeListBean>() {
      @Override
      public void onHandleSuccess(HomeListBean object) {
        // Entries are cleared before rebuilding, so each success leaves only the entries for this
        // title.
        if (homeIndex.itemInfoList != null) {
          homeIndex.itemInfoList.clear();
        } else {
          homeIndex.itemInfoList = new ArrayList<>();
        }
        if (bannerItems == null) {
          bannerItems = new ArrayList<>();
        } else {
          bannerItems.clear();
        }
        // Each server banner becomes an item built from its type, shop id and image. This runs for
        // every title, though only the home_icon_new_title9 branch puts the banners into an entry.
        for (HomeListBean.BannersBean bannersBean : object.getBanners()) {
          bannerItems.add(new CommonBannerBean.ItemsBean(bannersBean.getType(), bannersBean.getShop_id(), bannersBean.getImage()));
        }
        // title is compared with string resources in order. A title that matches none of them
        // leaves itemInfoList empty, and the view is still refreshed with no entries.
        if(MyApplication.getInstance().getString(R.string.home_icon_new_title2).equals(title))
        {
          homeIndex.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("homeChild_image",null, null,R.drawable.life));

        }
        else if(MyApplication.getInstance().getString(R.string.home_icon_new_title3).equals(title))
        {
          homeIndex.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("homeChild_image",null,null,R.drawable.community));

        }
        else if(MyApplication.getInstance().getString(R.string.home_icon_new_title5).equals(title))
        {
          homeIndex.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("homeChild_image",null,null,R.drawable.work));

        }
        else if(MyApplication.getInstance().getString(R.string.home_icon_new_title9).equals(title))
        {
          //顶部广告
          homeIndex.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("topBanner", null, bannerItems,null));
          // For the home_icon_new_title9 page there are three entries in this order: top banner, a
          // bulletin built from the response message, then the union image.
          homeIndex.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("jdBulletin",null,null, object.getMessage()));

          homeIndex.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("homeChild_image",null,null,R.drawable.union));
        }
        else if(MyApplication.getInstance().getString(R.string.classify).equals(title))
        {
          // Built only when null, so the 14 icons are created once and the same list is added on
          // every later classify load.
          if (classifyItems == null) {
            classifyItems = new ArrayList<>();

            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title1), R.drawable.home_icon1));
            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title3), R.drawable.home_icon3));

            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title4), R.drawable.home_icon4));

            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title5), R.drawable.home_icon5));
            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title6), R.drawable.home_icon6));

            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title7), R.drawable.home_icon9));
            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title8), R.drawable.home_icon7));
            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title9), R.drawable.home_icon8));
            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title11), R.drawable.home_icon11));
            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title12), R.drawable.home_icon12));
            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title13), R.drawable.home_icon13));
            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title14), R.drawable.home_icon14));

            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title15), R.drawable.home_icon15));

            classifyItems.add(new MineAboutBean(MyApplication.getInstance().getString(R.string.home_icon_new_title17), R.drawable.home_icon17));

          }
          homeIndex.itemInfoList.add(new HomeIndexBean.ItemInfoListBean("iconList", null, classifyItems, null));
        }

        // Runs only on success. A failure goes to showError and leaves homeIndex as it was.
        refreshHomeIndex();
      }

      @Override
      public void onHandleError(String errorCode, String errorMsg) {
        ((HomeChildView) mView.get()).showError(errorCode, errorMsg);
      }

    }));
  }
}
