/*
 * A presenter with no requests of its own; it adds nothing to BasePresenter.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;

public class SinglePagePresenter<T extends IBaseView> extends BasePresenter {
}
