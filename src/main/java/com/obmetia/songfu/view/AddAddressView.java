/*
 * Declares three callbacks on top of IBaseView: getAddressDetail receives an AddressDetailBean,
 * while the delete and commit callbacks receive only an EmptyBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.AddressDetailBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.IBaseView;

public interface AddAddressView  extends IBaseView{
    void  getAddressDetail(AddressDetailBean addressDetailBean);
    void  getAddressDelete(EmptyBean emptyBean);
    void  addressCommitSuccess(EmptyBean emptyBean);
}
