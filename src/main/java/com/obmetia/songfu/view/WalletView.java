/*
 * Callbacks that deliver search results, banner data, or a search failure with its error code and
 * message to an IBaseView.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.IBaseView;

public interface WalletView extends IBaseView {
    //成功之后拿到数据
    void search(SearchBean searchBean);

    void getBanner(CommonBannerBean commonBannerBean);

    void getSearchFail(String errorCode, String errorMessage);
}
