/*
 * Declares shop apply callbacks, where failure carries a code and message, product category
 * callbacks and the inherited image upload callbacks.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.CategoriesBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.common.IBaseView;

public interface ShopsIntoView extends IBaseView {
    void shopApplySuccess(EmptyBean emptyBean);
    void shopApplyFail(String code,String msg);
    void getProductCategoriesSuccess(CategoriesBean categoriesBean);
    void getProductCategoriesFail();
    @Override
    void uploadImageSuccess(UpLoadFileBean upLoadFileBean, String imgPath);

    @Override
    void uploadImageFail();
}
