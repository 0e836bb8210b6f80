/*
 * Declares one callback, which receives an openId string.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.common.IBaseView;

public interface WXInfoView extends IBaseView {

    void getWXInfoSuccess(String openId);
}
