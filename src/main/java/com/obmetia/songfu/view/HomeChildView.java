/*
 * Callbacks through which the home child page receives list and index data, error codes with
 * messages, and requests to refresh its adapter.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.HomeIndexBean;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.common.IBaseView;

/**
 * 首页子页面（HomeChildFragment / HomeChildPresenter）
 */
public interface HomeChildView extends IBaseView {
    void showList(HomeListBean homeListBean);
    void showIndex(HomeIndexBean homeIndexBean);
    void showError(String errorCode, String errorMsg);
    void refreshAdapter();
}
