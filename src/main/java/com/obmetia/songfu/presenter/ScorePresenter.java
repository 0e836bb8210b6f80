/*
 * Loads one page of score records from ScoreModel and passes the ScoreListBean to ScoreView. On
 * failure it signals getScoreRecordFail without the error details.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.ScoreListBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.ScoreModel;
import com.obmetia.songfu.view.ScoreView;

public class ScorePresenter<T extends IBaseView> extends BasePresenter {
    private ScoreModel mMomeModel = new ScoreModel();

    /**
     * The page number is sent as a string, so page 2 becomes "2". No page size is sent, and
     * nothing happens when no view is attached.
     */
    public void getScoreRecord(int page) {
        if (mView.get() != null) {
            if (mMomeModel != null) {
                addDisposable(mMomeModel.getScoreRecord(new BaseDisposableObserver<ScoreListBean>() {
                    @Override
                    public void onHandleSuccess(ScoreListBean scoreListBean) {
                        ((ScoreView) mView.get()).getScoreRecordSuccess(scoreListBean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((ScoreView) mView.get()).getScoreRecordFail();
                    }
                }, String.valueOf(page)));
            }
        }
    }
}
