/*
 * Declares getUserInfo with a UserInfoBean and getScoreRecordSuccess with a ScoreListBean, plus a
 * failure form that takes no arguments.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.ScoreListBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.common.IBaseView;

public interface ScoreView  extends IBaseView{
    void getUserInfo(UserInfoBean userInfoBean);
    void getScoreRecordSuccess(ScoreListBean scoreListBean);
    void getScoreRecordFail();
}
