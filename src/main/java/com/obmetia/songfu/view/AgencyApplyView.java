/*
 * Declares apply success and failure callbacks, where failure carries a code and message, along
 * with the image upload callbacks.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.common.IBaseView;

public interface AgencyApplyView extends IBaseView {
    void applySuccess(EmptyBean emptyBean);
    void applyFail(String code,String msg);

    @Override
    void uploadImageSuccess(UpLoadFileBean upLoadFileBean, String imgPath);

    @Override
    void uploadImageFail();
}
