/*
 * Receives the WeChat payment result. The launching intent, and any later one, is handed to the
 * API, which calls onResp. A result code of 0 sets a success flag in MyApplication, and every
 * result closes the screen. Exceptions in each step go to MyApplication.setError instead of
 * propagating.
 */
package com.obmetia.songfu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.pay_result);
            initWindow();
            api = WXAPIFactory.createWXAPI(this, getString(R.string.WX_APPID));
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            MyApplication.setError(e);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);

            // setIntent keeps getIntent in step with the newest result when the activity is
            // reused.
            setIntent(intent);
            api.handleIntent(intent, this);
        } catch (Exception e) {
            MyApplication.setError(e);
        }

    }

    private void initWindow() {
        // API level 19 and up get a translucent status bar; older versions fall back to
        // fullscreen.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            int errCode = resp.errCode;
            String transaction = resp.transaction;
            String errStr = resp.errStr;

            Log.e("WXPayEntryActivity", "onResp: " + errCode);
            // Only code 0, the SDK's OK code, sets the flag; failure or cancel codes leave it as
            // it was.
            if (errCode == 0) {
                MyApplication.setIsWXPaySuccess(true);
            }

            // The screen closes after every response, whether paid or not.
            finish();
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }
}
