/*
 * Adds card add and delete callbacks, plus image upload callbacks; a failed add reports a code and
 * message, but a failed delete passes nothing.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.common.IBaseView;

public interface AddCardView extends IBaseView {
    void addCardSuccess(EmptyBean emptyBean);
    void addCardFail(String code,String msg);
    void deleteCardSuccess(EmptyBean emptyBean);
    void deleteCardFail();

    @Override
    void uploadImageSuccess(UpLoadFileBean upLoadFileBean, String imgPath);

    @Override
    void uploadImageFail();
}
