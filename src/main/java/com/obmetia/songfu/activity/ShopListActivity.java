/*
 * Hosts one ShopHomeFragment in the replace_fl container of the activity_shoplist layout. init
 * creates the fragment, adds and shows it in one transaction, marks it visible and, 50 ms later
 * through the handler, calls its onResume. After that the activity forwards its own pause and
 * resume hooks to the fragment.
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
import com.obmetia.songfu.fragment.ShopHomeFragment;

public class ShopListActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView{

    private ShopHomeFragment mShopHomeFragment;
    private FragmentManager mFragmentManager;

    // Message 1 resumes the embedded fragment shortly after it has been added
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Any exception from the fragment goes to MyApplication.setError instead of escaping
            // the message loop.
            try {
                if (msg.what == 1){
                    // Delayed rather than called from init because commit() runs the transaction
                    // asynchronously, so the fragment may not be attached yet when init returns.
                    mShopHomeFragment.onResume();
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
        setContentView(R.layout.activity_shoplist);
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String message, String operate) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter suffices because the screen's work is done by the fragment.
        return new BasePresenter<>();
    }
    @Override
    protected void init()throws Exception {
        super.init();
        mShopHomeFragment = new ShopHomeFragment();
        mShopHomeFragment.setData(1);
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.replace_fl,mShopHomeFragment);
        mFragmentTransaction.show(mShopHomeFragment);
        mFragmentTransaction.commit();

        // Set before the delayed resume so the fragment already treats itself as visible when
        // onResume runs.
        mShopHomeFragment.setUserVisibleHint(true);
        mHandler.sendEmptyMessageDelayed(1,50);
    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
        // The null check covers pause or resume hooks that arrive before init has created the
        // fragment.
        if (mShopHomeFragment != null){
            mShopHomeFragment.onPause_BaseActivity();
        }
    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
        if (mShopHomeFragment != null){
            mShopHomeFragment.onResume_BaseActivity();
        }
    }
}
