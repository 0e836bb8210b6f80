/*
 * Handles the WeChat login callback. onCreate builds the API with the app id and hands it the
 * launching intent, which leads to onResp. A successful auth response sends its code to the
 * presenter, and a failed one closes the screen. The presenter answers through getWXInfoSuccess,
 * which stores an id, or through showErrorMessage, which either opens the binding screen with that
 * id or shows a toast and closes.
 */
package com.obmetia.songfu.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.ForgetActivity;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.presenter.WXPresenter;
import com.obmetia.songfu.view.WXInfoView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity<WXPresenter<WXInfoView>, WXInfoView> implements IWXAPIEventHandler, WXInfoView {

    private IWXAPI api;
    /**
     * Holds the id from getWXInfoSuccess for the binding screen; it stays null until that callback
     * runs.
     */
    private String mId;

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx);

        api = WXAPIFactory.createWXAPI(this, getString(R.string.WX_APPID));
        // handleIntent dispatches the WeChat result carried by the launching intent to onReq or
        // onResp.
        api.handleIntent(this.getIntent(), (IWXAPIEventHandler) this);

    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only auth responses are handled; any other response type is ignored and the screen stays
        // open.
        if (resp instanceof SendAuth.Resp) {
            // Any non-OK code, such as the user cancelling, closes the screen without calling the
            // presenter.
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                finishActivity();
                return;
            }
            SendAuth.Resp wxResp = (SendAuth.Resp) resp;
            String code = wxResp.code;
            // The auth code goes to the presenter together with the app id, the secret and the
            // oauth_type1 string.
            presenter.getWXInfo(getString(R.string.WX_APPID), getString(R.string.WX_SECRET), code, getString(R.string.oauth_type1));
        }
    }

    @Override
    protected WXPresenter createPresenter() {
        return new WXPresenter<WXInfoView>();
    }

    /**
     * The not-bound error code opens the binding screen; other errors are shown and the screen closes.
     */
    @Override
    public void showErrorMessage(String errorCode, String errorMessage) {
        //判断是否微信绑定了
        if (getString(R.string.thirdLoginNotBinding).equals(errorCode)) {
            // The type extra reuses the oauth_type1 string sent in onResp, and id is whatever
            // getWXInfoSuccess stored.
            startActivity(new Intent(mContext, ForgetActivity.class).putExtra("name", getString(R.string.binding_title)).putExtra("type", getString(R.string.oauth_type1)).putExtra("id", mId));
            finishActivity();
        } else {
            toastCommon(errorMessage, 0, 0);
            finishActivity();
        }
    }

    @Override
    public void getWXInfoSuccess(String id) {
        mId = id;
    }

}
