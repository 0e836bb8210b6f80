/*
 * Shows the splash layout and then moves on to MainActivity through a WeakHandler. init posts
 * message 2 with no delay, and the handler then opens MainActivity and finishes the splash. One
 * case is handled first: when the activity is not the task root and was started by a launcher MAIN
 * intent, it finishes at once and posts nothing. finish_BaseActivity clears pending messages, so a
 * splash that is closing never navigates afterwards.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.SplashPresenter;
import com.obmetia.songfu.view.SplashView;

public class SplashActivity extends BaseActivity<SplashPresenter<SplashView>, SplashView> implements SplashView {
    /**
     * Any exception from the message branches is caught and passed to MyApplication.setError, so
     * it does not escape the handler.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        MyApplication.sq_id = "";
                        break;
                    case 2:
                        jumPage(MainActivity.class, null);
                        finishActivity();
                        break;
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void init() throws Exception {
        super.init();

        //闪屏页以外都不执行，按home键，点击应用图标，重新加载后闪屏页会启动两次
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                // Both conditions must hold: only a launcher MAIN intent finishes this extra
                // instance, and any other intent continues to the normal navigation.
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    if (Intent.ACTION_MAIN.equals(action)) {
                        finishActivity();
                        return;
                    }
                }
            }
        }

        // With a zero delay, the move to MainActivity runs on a later pass of the message loop
        // rather than inside init.
        mHandler.sendEmptyMessageDelayed(2, 0);
    }

    @Override
    protected SplashPresenter<SplashView> createPresenter() {
        return new SplashPresenter<>();
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Drops a still-queued message 2, so MainActivity is not opened after this activity has
        // already finished.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String msg, String errorCode) {

    }
}
