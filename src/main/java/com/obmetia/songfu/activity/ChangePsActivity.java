/*
 * Screen for changing a password with three inputs: the original, the new one and a repeat. The
 * commit handler checks the inputs in a fixed order and sends them to ChangePsPresenter only when
 * all checks pass. The presenter reports back through setChangeSuccess, which shows a saved toast
 * and closes the screen. The failure and error callbacks do nothing here. Back and commit clicks
 * share one handler and one double-click guard.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.ChangePsPresenter;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.ChangePsView;

public class ChangePsActivity extends BaseActivity<ChangePsPresenter<ChangePsView>, ChangePsView>
        implements ChangePsView {
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.original_et)
    EditText mOriginalEt;
    @BindView(R.id.again_et)
    EditText mAgainEt;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
    /**
     * Holds the new password last read by the commit handler; it is written only on commit.
     */
    private String mPassword;
    @BindView(R.id.new_et)
    EditText mNewEt;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeps);
        ButterKnife.bind(this);
    }

    @Override
    protected ChangePsPresenter<ChangePsView> createPresenter() {
        return new ChangePsPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.setting_changePs));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Gives this toolbar a white background instead of the layout's own.
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));
    }


    @Override
    protected void refreshAfterLogin() {

    }

    @OnClick({R.id.back_img, R.id.commit_tv})
    public void onClick(View view) {
        // The guard runs before the switch, so a fast second tap on either back or commit is
        // ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.commit_tv:
                // Only the original password is trimmed. The new and repeat fields keep their
                // spaces, so "ab " and "ab" count as different and fail the match check.
                String original = mOriginalEt.getText().toString().trim();
                if (StringUtil.isEmpty(original)) {
                    toastCommon(getString(R.string.changeps_original_hint), 0, 0);
                    return;
                }
                mPassword = mNewEt.getText().toString();
                String again = mAgainEt.getText().toString();
                // The checks run in order and stop at the first failure. With every field empty,
                // only the original-password hint is shown.
                if (mPassword.isEmpty()) {
                    toastCommon(getString(R.string.changeps_new_hint), 0, 0);
                    return;
                }
                if (again.isEmpty()) {
                    toastCommon(getString(R.string.changeps_again_hint), 0, 0);
                    return;
                }
                // An exact, case-sensitive comparison; any difference stops the request.
                if (!mPassword.equals(again)) {
                    toastCommon(getString(R.string.hint_password_inconformity), 0, 0);
                    return;
                }
                // Sends the trimmed original and the untrimmed new password; the result comes back
                // through setChangeSuccess or setChangeFail.
                presenter.changePs(original,mPassword);
                break;
            default:
                break;
        }
    }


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

    @Override
    public void setChangeSuccess(EmptyBean data) {
        // Success shows the saved toast and then closes the screen.
        toastCommon(getString(R.string.save_succ), 0, 0);
        finishActivity();
    }

    @Override
    public void setChangeFail() {

    }

    @Override
    public void showErrorMessage(String status, String message) {

    }
}
