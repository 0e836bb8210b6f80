/*
 * Fetches two team lists for an agent_id from LiveService: members and spokespersons. Each request
 * is passed with a TeamListBean observer to changeIOToMainThread, and the Disposable is returned
 * for cancellation.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.TeamListBean;
import com.obmetia.songfu.common.BaseDataManager;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;

import io.reactivex.disposables.Disposable;

public class TeamListModel extends BaseDataManager {

    /**
     * 获取我的社员列表
     */
    public Disposable getPersonTeamList(final BaseDisposableObserver<TeamListBean> callback, String agent_id) {
        // Both methods here take the same agent_id and result type and differ only in the service
        // method they call.
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).getPersonTeamList(agent_id)
                , callback);
    }

    /**
     * 获取我的代言人列表
     */
    public Disposable getAgentTeamList(final BaseDisposableObserver<TeamListBean> callback, String agent_id) {
        return changeIOToMainThread(MyApplication.mHttpHelper.getService(LiveService.class).getAgentTeamList(agent_id)
                , callback);
    }
}
