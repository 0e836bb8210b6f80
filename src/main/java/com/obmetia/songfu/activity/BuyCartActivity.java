/*
 * Hosts one BuyCartFragment in the replace_fl container and calls setData(true, true) on it. When
 * the activity is recreated, the FragmentManager has already restored the fragment, so onCreate
 * reuses that instance instead of adding a second copy on top of it. Only when no fragment is
 * found does it create, add and commit a new one. No presenter is used.
 */
package com.obmetia.songfu.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.fragment.BuyCartFragment;

public class BuyCartActivity extends BaseActivity<BasePresenter,IBaseView> implements IBaseView{

    private FragmentManager mFragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buycart);
        // A fragment is found in the container only when it was restored from saved state.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.replace_fl);
        if (restored instanceof BuyCartFragment) {
            mFragmentManager = getSupportFragmentManager();
            ((BuyCartFragment) restored).setData(true,true);
            return;
        }
        BuyCartFragment mBuyCartFragment  =new BuyCartFragment();
        mBuyCartFragment.setData(true,true);
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.replace_fl,mBuyCartFragment);
        mFragmentTransaction.show(mBuyCartFragment);
        // commit schedules the transaction, so the fragment is attached after onCreate rather than
        // inside it.
        mFragmentTransaction.commit();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null: this screen has no presenter.
        return null;
    }

    @Override
    public void showErrorMessage(String code, String msg) {

    }


    @Override
    protected void refreshAfterLogin() {

    }
}
