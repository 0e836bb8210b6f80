/*
 * Fetches two kinds of paged team lists from TeamListModel and passes each result or failure to
 * its own callback on the view cast to TeamListView.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.TeamListBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.TeamListModel;
import com.obmetia.songfu.view.TeamListView;

/**
 * 嘿豆团队列表
 */
public class TeamListPresenter<T extends IBaseView> extends BasePresenter {
    private TeamListModel mTeamListModel = new TeamListModel();

    /**
     * The page number is sent as a decimal string, so 1 becomes "1". The personal and agent lists
     * use separate success and failure callbacks, so the view can load both without mixing their
     * results.
     */
    public void getPersonTeamList(int page) {
        //个人团队、代理团队
        addDisposable(mTeamListModel.getPersonTeamList(new BaseDisposableObserver<TeamListBean>() {
            @Override
            public void onHandleSuccess(TeamListBean lifeCourseBean) {
                ((TeamListView) mView.get()).getPersonTeamList(lifeCourseBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((TeamListView) mView.get()).getPersonTeamListFail();
            }
        }, String.valueOf(page)));
    }

    public void getAgentTeamList(int page) {
        addDisposable(mTeamListModel.getAgentTeamList(new BaseDisposableObserver<TeamListBean>() {
            @Override
            public void onHandleSuccess(TeamListBean lifeCourseBean) {
                ((TeamListView) mView.get()).getAgentTeamList(lifeCourseBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((TeamListView) mView.get()).getAgentTeamListFail();
            }
        }, String.valueOf(page)));
    }
}
