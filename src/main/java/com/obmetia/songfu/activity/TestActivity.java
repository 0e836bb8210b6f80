/*
 * Hosts a single ShopHotFragment, added into the replace_fl container when the activity is
 * created. It has no presenter, since createPresenter returns null, and its login refresh and
 * error callbacks do nothing.
 */
package com.obmetia.songfu.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.fragment.ShopHotFragment;

public class TestActivity extends BaseActivity {
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        // The fragment is configured through setData before the transaction adds it, and the add
        // and show steps are committed together in one transaction.
        ShopHotFragment fragment = new ShopHotFragment().setData(1, "1", "", null, false, "0");
        FragmentTransaction mFragmentTransaction;
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.replace_fl, fragment);
        mFragmentTransaction.show(fragment);
        mFragmentTransaction.commit();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String error, String tag) {

    }


}
