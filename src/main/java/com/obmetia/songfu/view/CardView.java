/*
 * Declares getCardList, which receives a CardListBean, and getCardListFail, which takes no
 * arguments.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.CardListBean;
import com.obmetia.songfu.common.IBaseView;

public interface CardView extends IBaseView {
    void getCardListFail();
    void getCardList(CardListBean cardListBean);
}
