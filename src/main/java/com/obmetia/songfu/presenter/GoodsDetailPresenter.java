/*
 * Loads one product for a detail screen and builds the ordered list of sections the view renders.
 * getGoods fetches the product and passes it to the view at once. It then rebuilds the shared
 * mIndexBean list with carousel, product, shop and detail-content entries, and chains into
 * getComments. getComments inserts the comment entry into that list and only then delivers the
 * whole list. Collect and cancel-collect requests are separate, and every request is registered
 * through addDisposable; an id of -1 means no request is made.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.CommentBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.GoodsDetailIndexBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.GoodsDetailModel;
import com.obmetia.songfu.view.GoodsDetailView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailPresenter<T extends IBaseView> extends BasePresenter {
    private GoodsDetailModel mMomeModel = new GoodsDetailModel();
    /**
     * Section list shared by getGoods and getComments and reused across loads; when the list
     * already exists it is cleared rather than replaced.
     */
    private GoodsDetailIndexBean mIndexBean = new GoodsDetailIndexBean();

    public void getGoods(final int id) {
        if (id == -1) {
            return;
        }
        addDisposable(mMomeModel.getGoods(new BaseDisposableObserver<GoodsDetailBean>() {
            @Override
            public void onHandleSuccess(GoodsDetailBean goodsDetailBean) {
                ((GoodsDetailView) mView.get()).goodDetailData(goodsDetailBean);
                // Clearing keeps a repeat load from adding a second set of sections after the
                // previous one.
                if (mIndexBean.itemInfoList != null) {
                    mIndexBean.itemInfoList.clear();
                } else {
                    mIndexBean.itemInfoList = new ArrayList<>();
                }
                // 轮播图
                List<String> images = goodsDetailBean.getImages();
                List<String> videos = goodsDetailBean.getVideos();
                // Inserting each video at index i puts all videos ahead of the images in their
                // original order, so videos [v1, v2] and images [a, b] give [v1, v2, a, b]. The
                // carousel entry then carries the video count as a string, here "2".
                for(int i = 0;i<videos.size();i++){
                    images.add(i, videos.get(i));
                }
                mIndexBean.itemInfoList.add(new GoodsDetailIndexBean.ItemInfoListBean(65313, String.valueOf(videos.size()), images, null));
                // 商品详情
                mIndexBean.itemInfoList.add(new GoodsDetailIndexBean.ItemInfoListBean(65314, null, null, goodsDetailBean));
                // 店铺信息
                mIndexBean.itemInfoList.add(new GoodsDetailIndexBean.ItemInfoListBean(
                        65315, null, null, goodsDetailBean.getShop()));
                // 商品详情内容
                mIndexBean.itemInfoList.add(new GoodsDetailIndexBean.ItemInfoListBean(65318, goodsDetailBean.getDetail(), null, null));

                // Comments are requested only after the four sections exist, because getComments
                // inserts at index 3. The view gets the section list only from that success path,
                // so a failed comment request leaves the view with the product data and an error
                // message.
                getComments(id);

            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsDetailView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(id)));
    }

    /**
     * Expects itemInfoList to already hold at least three entries, as getGoods leaves it; getGoods
     * calls this from its success path for the same id.
     */
    public void getComments(final int goods_id) {
        if (goods_id == -1) {
            return;
        }
        addDisposable(mMomeModel.getComments(new BaseDisposableObserver<CommentBean>() {
            // Index 3 places the comment entry between the shop entry and the detail-content
            // entry, giving carousel, product, shop, comments, detail content.
            @Override
            public void onHandleSuccess(CommentBean commentBean) {
                //根据类型插入 一条信息
                mIndexBean.itemInfoList.add(3, new GoodsDetailIndexBean.ItemInfoListBean(65317, null, null, commentBean));
                ((GoodsDetailView) mView.get()).goodsData(mIndexBean.itemInfoList);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsDetailView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(goods_id), "1", "2"));
    }

    /**
     * Adds the goods id to the collection. Both outcomes clear the loading indicator before
     * reporting, so it is cleared whether the request succeeds or fails.
     */
    public void getCollect(int id) {
        if (id == -1) {
            return;
        }
        addDisposable(mMomeModel.getCollect(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean mEmptyBean) {
                ((GoodsDetailView) mView.get()).isShowLoading(false);
                ((GoodsDetailView) mView.get()).collectSuccess(mEmptyBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsDetailView) mView.get()).isShowLoading(false);
                ((GoodsDetailView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(id)));
    }

    /**
     * Same flow as getCollect for removal, with success reported through cancelSuccess.
     */
    public void cancelCollect(int id) {
        if (id == -1) {
            return;
        }
        addDisposable(mMomeModel.cancelCollect(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean mEmptyBean) {
                ((GoodsDetailView) mView.get()).isShowLoading(false);
                ((GoodsDetailView) mView.get()).cancelSuccess(mEmptyBean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((GoodsDetailView) mView.get()).isShowLoading(false);
                ((GoodsDetailView) mView.get()).showErrorMessage(code, msg);
            }
        }, String.valueOf(id)));
    }
}
