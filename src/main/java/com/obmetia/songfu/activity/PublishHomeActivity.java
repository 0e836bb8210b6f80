/*
 * Hosts one PublishFragment in R.id.replace_fl and has no presenter of its own. After a recreation
 * it reuses the fragment already in the container; otherwise it adds a new one. Thirty
 * milliseconds after onCreate, a handler message marks the fragment visible, resets its list
 * status and calls its onResume directly.
 */
package com.obmetia.songfu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.fragment.PublishFragment;

public class PublishHomeActivity extends BaseActivity<BasePresenter, IBaseView> implements IBaseView {

    private FragmentManager mFragmentManager;
    private PublishFragment mPublishFragment;
    /**
     * Message 1 is the only message handled; any exception from the fragment calls is passed to
     * MyApplication.setError instead of being thrown.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 1:
                        mPublishFragment.isVisible = true;
                        mPublishFragment.resetListStatus();
                        mPublishFragment.onResume();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            // Returning false lets the message go on to the handler's default handling.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buycart);
        mFragmentManager = getSupportFragmentManager();
        // The fragment manager restores fragments after recreation, so an existing fragment is
        // reused to avoid stacking a second one in the container.
        if (mFragmentManager.findFragmentById(R.id.replace_fl) instanceof PublishFragment) {
            mPublishFragment = (PublishFragment) mFragmentManager.findFragmentById(R.id.replace_fl);
        } else {
            mPublishFragment = new PublishFragment();
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.add(R.id.replace_fl, mPublishFragment);
            transaction.show(mPublishFragment);
            transaction.commit();
        }
        // The delay lets the commit above take effect before the handler touches the fragment.
        mHandler.sendEmptyMessageDelayed(1, 30);
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen has no requests of its own.
        return null;
    }

    @Override
    public void showErrorMessage(String msg, String url) {

    }
}
