/*
 * Shows the IM recent-contacts list below a toolbar. init sets a bold title and posts message 1
 * after 100 ms. The handler then calls isStopAntoSize(true) and attaches the contacts fragment,
 * reusing one already in the container. finish_BaseActivity calls isStopAntoSize(false) to reverse
 * it. The other lifecycle and listener overrides only call super or do nothing.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

public class MsgDetailActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.replace_fl)
    FrameLayout mReplaceFl;


    /**
     * Set by initFragment, either to the fragment already in replace_fl or to a new one.
     */
    private RecentContactsFragment mRecentContactsFragment;

    /**
     * Handles only message 1 and sends exceptions to MyApplication.setError.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        isStopAntoSize(true);
                        initFragment();
                        break;
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.one_img)
    ImageView mOneImg;

    /**
     * Adds a new fragment instance unless the container already holds one. It is only called from message 1.
     */
    private void initFragment() {
        // After the activity is recreated, the fragment manager restores the fragment in
        // replace_fl. Checking first stops a second copy from being added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.replace_fl) instanceof RecentContactsFragment) {
            mRecentContactsFragment = (RecentContactsFragment) getSupportFragmentManager().findFragmentById(R.id.replace_fl);
            return;
        }
        mRecentContactsFragment = new RecentContactsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.replace_fl, mRecentContactsFragment).show(mRecentContactsFragment).commit();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        // Views are bound here with ButterKnife.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Message 1 is posted last, so the fragment is attached 100 ms after init returns.
        mToolbarTitle.setText(getString(R.string.msg_ser));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //启动处理
        mHandler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * one_img is routed here, but only back_img has an action.
     */
    @OnClick({R.id.back_img, R.id.one_img})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.back_img) {
            finishActivity();
        }
    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Undoes the isStopAntoSize(true) set by message 1.
        isStopAntoSize(false);
    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
    }

    @Override
    public void showErrorMessage(String msg, String code) {
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false reports the child click as not handled.
        return false;
    }
}
