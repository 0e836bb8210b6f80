/*
 * Submits a comment for an order's goods and returns the Disposable from changeIOToMainThread for
 * cancelling.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.BaseBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CommentModel extends BaseDataManager {

    /**
     * All seven values are strings passed in parameter order, including pic1, is_anonymous and
     * service_score; nothing is checked here.
     */
    public Disposable comment(BaseDisposableObserver<EmptyBean> observer, String order_no,String goods_id,String content,String ratio,String pic1,String is_anonymous,String service_score) {
        LiveService service = MyApplication.mHttpHelper.getService(LiveService.class);
        Observable<BaseBean<EmptyBean>> observable = service.comment(order_no,goods_id,content,ratio,pic1,is_anonymous,service_score);
        return changeIOToMainThread(observable, observer);
    }

}
