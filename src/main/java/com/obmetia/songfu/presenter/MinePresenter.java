/*
 * Presenter holding a MineModel instance and declaring no methods beyond those it inherits from
 * BasePresenter.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.model.MineModel;

public class MinePresenter<T extends IBaseView> extends BasePresenter {

    private MineModel mMineModel = new MineModel();

}
