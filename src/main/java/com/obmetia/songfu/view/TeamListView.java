/*
 * Declares separate success and failure callbacks for person and agent teams, where both success
 * forms take a TeamListBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.TeamListBean;
import com.obmetia.songfu.common.IBaseView;

public interface TeamListView extends IBaseView {
    void getPersonTeamList(TeamListBean teamListBean);
    void getPersonTeamListFail();
    void getAgentTeamList(TeamListBean teamListBean);
    void getAgentTeamListFail();
}
