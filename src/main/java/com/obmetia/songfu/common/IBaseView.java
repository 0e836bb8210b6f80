/*
 * Callback contract for views: each method receives one result or state change, covering loading,
 * errors, image uploads, login, unread counts, location, configs, single pages, cart additions,
 * tokens, user info and goods details.
 */
package com.obmetia.songfu.common;

import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.NoReadBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.bean.SinglePageBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.bean.UserInfoBean;

public interface IBaseView {

    void showErrorMessage(String type, String msg);

    void isShowLoading(boolean flag);

    /**
     * The imgType string comes back with the upload result, so one implementation can tell which
     * image finished; uploadImageFail carries no such tag.
     */
    void uploadImageSuccess(UpLoadFileBean upLoadFileBean, String imgType);

    void uploadImageFail();

    void oauthLoginSuccess(SetPsBean setPsBean);

    void getNoReadSuccess(NoReadBean noReadBean);

    void showLocation(String str);

    void getConfigsSuccess(ConfigsBean configsBean);

    void getSinglePageSuccess(SinglePageBean singlePageBean);

    void addCartSuccess(EmptyBean emptyBean);

    void getQNTokenScuccess(QNTokenBean qnTokenBean);

    void getUserInfo(UserInfoBean userInfoBean);


    void getGoodDetailData(GoodsDetailBean goodsDetailBean);

    /**
     * 显示提示框
     *
     * @param msg
     * @param time
     * @param background
     */
    void toastCommon(String msg, int time, int background);
}
