/*
 * Submits an agent application through AgencyApplyModel and uploads images through CommonModel,
 * reporting to the view cast to AgencyApplyView. Both requests register their Disposable with
 * addDisposable. Every callback clears the loading indicator before reporting the outcome.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.AgencyApplyModel;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.view.AgencyApplyView;

import okhttp3.MultipartBody;

public class AgencyApplyPresenter<T extends IBaseView>
        extends BasePresenter {
    private AgencyApplyModel mAgencyApplyModel;
    private CommonModel mCommonModel;
    public AgencyApplyPresenter(){
        mAgencyApplyModel = new AgencyApplyModel();
        mCommonModel = new CommonModel();
    }

    /**
     *
     * 提交拼手申请
     */
    public void agentApply( String user_id ,String store_name ,String store_phone,
                                   String store_address,String store_image,String apply_reason){
       //未做场空判断
        addDisposable(mAgencyApplyModel.agentApply(new BaseDisposableObserver<EmptyBean>() {
            // On success, the EmptyBean is passed to applySuccess after the loading indicator is
            // cleared.
            @Override
            public void onHandleSuccess(EmptyBean iRepostitory) {
                ((AgencyApplyView) mView.get()).isShowLoading(false);
                ((AgencyApplyView) mView.get()).applySuccess(iRepostitory);
            }

            // On error, msg is toasted and then code and msg go to applyFail, so the view receives
            // both the toast and the details.
            @Override
            public void onHandleError(String code, String msg) {
                ((AgencyApplyView) mView.get()).isShowLoading(false);
                ((AgencyApplyView) mView.get()).toastCommon(msg, 0, 0);
                ((AgencyApplyView) mView.get()).applyFail(code, msg);
            }
        },user_id,store_name,store_phone,store_address,store_image,apply_reason));
    }

    //上传文件
    @Override
    public void uploadFile(MultipartBody.Part file,String tag){
        // The upload is skipped when no view is attached or mCommonModel is null.
        if(mView.get() == null){
            return;
        }
        if(mCommonModel==null){
            return;
        }
        addDisposable(mCommonModel.uploadFile(new BaseDisposableObserver<UpLoadFileBean>() {
            // tag is passed back unchanged, so the view can match the result to the image slot
            // that started the upload. Failure calls uploadImageFail without any details.
            @Override
            public void onHandleSuccess(UpLoadFileBean iRepostitory) {
                ((AgencyApplyView) mView.get()).isShowLoading(false);
                ((AgencyApplyView) mView.get()).uploadImageSuccess(iRepostitory,tag);
            }

            @Override
            public void onHandleError(String code, String msg) {
                ((AgencyApplyView) mView.get()).isShowLoading(false);
                ((AgencyApplyView) mView.get()).uploadImageFail();
            }
        },file));
    }

}
