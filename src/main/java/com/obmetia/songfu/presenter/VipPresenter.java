/*
 * Loads VIP explanation content from CommonModel and creates a VIP payment order through VipModel,
 * reporting both to the view cast to VipView. Each method sends any failure to showErrorMessage
 * with the server code and message.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.PayOrderBean;
import com.obmetia.songfu.bean.VipExplainBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.VipModel;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.VipView;

/**
 * 开通VIP
 */
public class VipPresenter<T extends IBaseView> extends BasePresenter {
    private VipModel mVipModel = new VipModel();
    private CommonModel mCommonModel = new CommonModel();

    /**
     * vip说明
     */
    public void getVipExplain() {
        addDisposable(mCommonModel.getVipExplain(new BaseDisposableObserver<VipExplainBean>() {
            @Override
            public void onHandleSuccess(VipExplainBean vipExplainBean) {
                ((VipView) mView.get()).getVipExplainSuccess(vipExplainBean);
            }

            @Override
            public void onHandleError(String code, String message) {
                ((VipView) mView.get()).showErrorMessage(code, message);
            }
        }));
    }

    /**
     * 开通VIP，id 为 -1 时不请求
     */
    public void payVip(int id, String paymentType) {
        // -1 is a sentinel: the method returns before touching the view or the model, so nothing
        // is requested and no callback fires.
        if (id == -1) {
            return;
        }
        // The order is requested only while mView.get() returns a view. id is sent as its decimal
        // string together with paymentType.
        if (mView.get() != null && mVipModel != null) {
            addDisposable(mVipModel.payVip(new BaseDisposableObserver<PayOrderBean>() {
                @Override
                public void onHandleSuccess(PayOrderBean payOrderBean) {
                    ((VipView) mView.get()).isShowLoading(false);
                    ((VipView) mView.get()).payVipSuccess(payOrderBean);
                }

                @Override
                public void onHandleError(String code, String message) {
                    ((VipView) mView.get()).isShowLoading(false);
                    // Loading is hidden first. The toast appears only for a non-empty message,
                    // while showErrorMessage runs in every error case.
                    if (StringUtil.isNotEmpty(message)) {
                        ((VipView) mView.get()).toastCommon(message, 0, 0);
                    }
                    ((VipView) mView.get()).showErrorMessage(code, message);
                }
            }, String.valueOf(id), paymentType));
        }
    }
}
