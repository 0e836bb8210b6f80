/*
 * Holds a SplashModel instance but issues no requests; everything else comes from BasePresenter.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.model.SplashModel;

public class SplashPresenter<T extends IBaseView> extends BasePresenter {
    private SplashModel mSplashModel = new SplashModel();
}
