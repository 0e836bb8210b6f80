/*
 * Exchanges a code, app id and secret for a raw JSON response through WXModel and pulls the openid
 * field out of it. It hands that value to the view cast to WXInfoView, then to oauthLogin together
 * with the caller's type. It uses a plain DisposableObserver, so it reads and parses the response
 * body itself and handles errors only by logging.
 */
package com.obmetia.songfu.presenter;

import android.util.Log;

import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.WXModel;
import com.obmetia.songfu.view.WXInfoView;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPresenter<T extends IBaseView> extends BasePresenter {

    private WXModel mWXModel = new WXModel();
    private CommonModel mCommonModel = new CommonModel();

    /*
       获取微信open_id
    * */
    public void getWXInfo(final String code, String appid, String secret, final String type) {
        addDisposable(mWXModel.getWXInfo(new DisposableObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                // Request errors are only logged; the view gets no failure callback.
                Log.e("WXPresenter", "onError: " + e);
            }

            @Override
            public void onComplete() {
                Log.e("WXPresenter", "onError: ");
            }

            @Override
            public void onNext(ResponseBody respones) {
                try {
                    // OkHttp lets a response body be read only once, so the full text is kept in
                    // strBody for the checks and parsing below.
                    String strBody = respones.string();
                    if (strBody == null || strBody.equals("") || "".equals(strBody)) {
                        return;
                    } else {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(strBody);
                            // getString throws JSONException when openid is absent. That lands in
                            // the catch below and ends processing without notifying the view.
                            String strWXOpenId = jsonObject.getString("openid");
                            if (strWXOpenId == null) {
                                return;
                            } else {
                                ((WXInfoView) mView.get()).getWXInfoSuccess(strWXOpenId);
                                // The view learns the openid before oauthLogin starts, and type is
                                // passed through unchanged.
                                oauthLogin(strWXOpenId, type);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, code, appid, secret));

    }
}
