/*
 * Declares two callbacks: getAddressList receives an AddressListBean and getAddressDelete receives
 * an EmptyBean.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.AddressListBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.IBaseView;

public interface AddressView extends IBaseView {
    void getAddressList(AddressListBean addressListBean);
    void getAddressDelete(EmptyBean emptyBean);
}
