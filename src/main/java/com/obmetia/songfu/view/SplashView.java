/*
 * Adds no methods and relies only on IBaseView.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.common.IBaseView;

public interface SplashView extends IBaseView {
}
