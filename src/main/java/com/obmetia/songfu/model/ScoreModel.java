/*
 * Fetches score records by passing userId to LiveService.getScoreRecord through the inherited
 * changeIOToMainThread and returning the Disposable. Results are typed ScoreListBean.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.ScoreListBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class ScoreModel extends BaseDataManager {
    public Disposable getScoreRecord(BaseDisposableObserver<ScoreListBean> observer, String userId) {
        Disposable disposable = changeIOToMainThread(
                MyApplication.mHttpHelper.getService(LiveService.class).getScoreRecord(userId),
                observer);
        return disposable;
    }
}
