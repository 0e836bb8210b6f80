/*
 * Loads data for the position screen. getPosition fetches a PositionBean from PositionModel, and
 * getCities fetches a CityBean from CommonModel. Each forwards its result to the matching
 * PositionView callback and any failure to showErrorMessage with the server code and message. The
 * two requests are independent of each other and share no state.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.CityBean;
import com.obmetia.songfu.bean.PositionBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.PositionModel;
import com.obmetia.songfu.view.PositionView;

public class PositionPresenter<T extends IBaseView> extends BasePresenter {

    private PositionModel mMomeModel = new PositionModel();
    private CommonModel mCommonModel = new CommonModel();

    /**
     * Skips the request when no view is attached; neither method here touches the loading
     * indicator.
     */
    public void getPosition() {
        if (mView.get() != null) {
            if (mMomeModel != null) {
                addDisposable(mMomeModel.getPosition(new BaseDisposableObserver<PositionBean>() {

                    @Override
                    public void onHandleSuccess(PositionBean positionBean) {
                        ((PositionView) mView.get()).getPositionData(positionBean);
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        ((PositionView) mView.get()).showErrorMessage(code, message);
                    }
                }));
            }
        }
    }

    /**
     * Unlike getPosition, this subscribes without first checking mView, so the callbacks cast
     * whatever mView holds when the response arrives.
     */
    public void getCities() {
        addDisposable(mCommonModel.getCities(new BaseDisposableObserver<CityBean>() {

            @Override
            public void onHandleSuccess(CityBean positionBean) {
                ((PositionView) mView.get()).getCities(positionBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((PositionView) mView.get()).showErrorMessage(code, message);
            }
        }));
    }
}
