/*
 * Repeats the first three callbacks of HomeView, with the same signatures, but without its two
 * SearchBean list callbacks.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.HomeIndexBean;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.common.IBaseView;

public interface ServeView  extends IBaseView{
    void notifyRv();
    void getHomeList(HomeListBean homeListBean);
    void showList(HomeIndexBean homeIndexBean);
}
