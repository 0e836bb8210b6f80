/*
 * Drives the settings menu: init fills the title, the app version name read from PackageManager
 * and the current cache size from DataCleanManager. Each click passes a double-click guard, then
 * finishes the page, opens a clear-cache confirm dialog, asks the Bugly Beta module for an
 * upgrade, opens ChangePsActivity or opens a logout confirm dialog. Both dialogs reuse the single
 * mDialog and only replace its texts, style and sure-button listener. Confirming logout calls
 * presenter.loginOut. Success, or a failure whose code equals the authentication-failure string,
 * leads to loginOutOperate, which clears activities and app data, empties the token and returns to
 * MainActivity.
 */
package com.obmetia.songfu.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.DataCleanManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.SettingPresenter;
import com.obmetia.songfu.ui.MyDialogHint;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.view.SettingView;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

/**
 * @Description 设置菜单
 */

public class SettingActivity extends BaseActivity<SettingPresenter<SettingView>, SettingView> implements SettingView {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
    @BindView(R.id.clearCache_ll)
    LinearLayout mClearCacheLl;
    TextView mCancelTv;
    @BindView(R.id.update_ll)
    LinearLayout mUpdateLl;
    @BindView(R.id.changePs_ll)
    LinearLayout mChangePsLl;
    @BindView(R.id.exit_tv)
    TextView mExitTv;
    @BindView(R.id.version_tv)
    TextView mVersionTv;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.cache_tv)
    TextView mCacheTv;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    /**
     * Read once in init and used only to fill mVersionTv.
     */
    private String mVersion;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected SettingPresenter<SettingView> createPresenter() {
        return new SettingPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.setting_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));

        //版本号
        mVersion = getVersionName();
        mVersionTv.setText(mVersion);
        mCacheTv.setText(DataCleanManager.getTotalCacheSize(mContext));

    }

    /**
     * 获取当前软件版本名
     */
    private String getVersionName() throws Exception {
        // 包管理器
        PackageManager packageManager = getPackageManager();
        // 包信息
        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String versionName = packageInfo.versionName;
        return versionName;
    }


    /**
     * @return MyDialogHint
     * @Description 设置退出登录对话框
     */
    public MyDialogHint exitDialog() {
        dialogType = -1;
        // Created lazily and shared with clearCache, so each call overwrites the title, content,
        // style and sure listener that the other dialog set.
        if (mDialog == null) {
            mDialog = new MyDialogHint(this, R.style.MyDialog);
        }
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(false);
        // 设置文字大小，文字颜色，对话框的宽度
        // 标题大小,颜色,margin,内容大小,颜色,对话框宽度
        mDialog.setTextStyle(32, R.color.home_iconList, 0, 0, R.color.login_dialog_otherTitle, 8);
        mDialog.setTitle(getString(R.string.setting_loginOut));
        mDialog.titleGet().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //设置文字
        mDialog.sureGet().setText(getString(R.string.confirm));
        mDialog.sureGet().setTextColor(mContext.getResources().getColor(R.color.home_iconList));
        // No listener is set on the cancel button in this method; only the sure button triggers
        // logout.
        mDialog.cancelGet().setText(getString(R.string.setting_think));
        mDialog.cancelGet().setTextColor(mContext.getResources().getColor(R.color.baseColor));
        mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first; the result of loginOut arrives later through loginOutSuccess or
                // loginOutFail, not as a return value here.
                mDialog.dismiss();
                // 点击退出登录
                presenter.loginOut();
            }
        });
        return mDialog;
    }

    public MyDialogHint clearCache() {
        dialogType = -1;
        if (mDialog == null) {
            mDialog = new MyDialogHint(this, R.style.MyDialog);
        }
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(false);
        // 设置文字大小，文字颜色，对话框的宽度
        // 标题大小,颜色,margin,内容大小,颜色,对话框宽度
        mDialog.setTextStyle(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle, 0);
        mDialog.setTitle(getString(R.string.setting_cachehint_title));
        // The content is the hint text followed by whatever size label mCacheTv currently shows,
        // so the dialog reports the figure computed in init or the last reset.
        String s = getString(R.string.setting_cachehint_content) + mCacheTv.getText();
        mDialog.setContent(s);
        mDialog.sureGet().setText(getString(R.string.confirm));
        mDialog.cancelGet().setText(getString(R.string.cancel));
        mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // 清除缓存
                DataCleanManager.clearAllCache(mContext);
                // The label is set straight to "0K" rather than recomputed with getTotalCacheSize
                // after clearing.
                mCacheTv.setText("0K");
            }
        });
        return mDialog;
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String error_code, String msg) {

    }

    @OnClick({R.id.back_img, R.id.clearCache_ll, R.id.update_ll, R.id.changePs_ll, R.id.exit_tv})
    public void onClick(View view) {
        // A repeat click is dropped before the switch, so a fast double tap cannot open two
        // dialogs or two ChangePsActivity pages.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //避免连续点击
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.clearCache_ll://清除缓存
                clearCache();
                break;
            case R.id.update_ll:
                //检查更新
                Beta.checkUpgrade();
                UpgradeInfo info = Beta.getUpgradeInfo();
                if (info == null) {
                    toastCommon(getString(R.string.update_no_hint), 0, 0);
                    return;
                }
                break;
            case R.id.changePs_ll:
                jumPage(ChangePsActivity.class, null);
                break;
            case R.id.exit_tv://退出登录
                exitDialog();
                break;
        }
    }


    /**
     * This and the three lifecycle overrides below only call their super versions and add no
     * behavior of their own.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
    }


    //===========================退出登录==================================
    @Override
    public void loginOutSuccess(EmptyBean emptyBean) {
        loginOutOperate();
    }

    @Override
    public void loginOutFail(String error_code, String msg) {
        // 认证失效时同样按退出处理
        if (getString(R.string.authentication_failure).equals(error_code)) {
            loginOutOperate();
        } else {
            // The failure message is read through the application context, while the rest of the
            // class uses the activity context.
            toastCommon(MyApplication.getContext().getString(R.string.exit_login_fail), 0, 0);
        }
    }

    private void loginOutOperate() {
        // The activity list is cleared and stored application data wiped before MainActivity is
        // opened, so the new screen starts after the wipe; finishActivity then closes this page.
        activityListClear();
        DataCleanManager.cleanApplicationData(mContext);
        // Besides wiping stored data, the static Authorization field on MyApplication is reset to
        // an empty string.
        MyApplication.Authorization = "";
        // 返回主页
        jumPage(MainActivity.class, null);
        finishActivity();
    }



}
