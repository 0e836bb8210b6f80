/*
 * Shows the user's two stored codes, read from the "user" preferences under "agent_code" and
 * "invite_code", and copies either one to the clipboard on tap. onCreate inflates the layout and
 * binds the views; init then sets the bold toolbar title and fills each code row only when its
 * stored value is not empty. The two strings read in init are kept in fields, so a later copy tap
 * puts on the clipboard the same values that were shown. The back image and both copy views route
 * through one click handler.
 */
package com.obmetia.songfu.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;

/**
 * 邀请码页面
 */
public class InvitationCodeActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView {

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
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.copy_tv)
    TextView mCopyTv;
    @BindView(R.id.code1_rl)
    RelativeLayout mCode1Rl;
    @BindView(R.id.title2_tv)
    TextView mTitle2Tv;
    @BindView(R.id.code2_tv)
    TextView mCode2Tv;
    @BindView(R.id.copy2_tv)
    TextView mCopy2Tv;
    @BindView(R.id.code2_rl)
    RelativeLayout mCode2Rl;
    /**
     * Kept after init so that onClick copies the same agent code that the first row displays;
     * mInvite_code plays the same part for the second row.
     */
    private String mAgent_code;
    private String mInvite_code;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitationcode);
        // init writes into mToolbarTitle and the code rows, so those fields can only be used after
        // this bind has run.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.distribute_code));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mAgent_code = PreferencesUtil.readPreferences(mContext, "user", "agent_code");
        mInvite_code = PreferencesUtil.readPreferences(mContext, "user", "invite_code");

        // A row is made visible only for a non-empty code. With no code, its visibility stays as
        // the layout defines it, so one row, both rows or neither can appear.
        if (StringUtil.isNotEmpty(mAgent_code)) {
            mCode1Rl.setVisibility(View.VISIBLE);
            mCodeTv.setText(MyUtil.isNotEmptyString(mAgent_code));
        }

        if (StringUtil.isNotEmpty(mInvite_code)) {
            mCode2Rl.setVisibility(View.VISIBLE);
            mCode2Tv.setText(MyUtil.isNotEmptyString(mInvite_code));
        }

    }

    @Override
    public void showErrorMessage(String errorCode, String errorMessage) {

    }

    @OnClick({R.id.back_img, R.id.copy2_tv, R.id.copy_tv})
    public void onClick(View view) {
        // Repeat taps flagged by NoDoubleClickUtils are dropped before any action, so a quick
        // double tap neither copies twice nor finishes twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The clipboard is fetched on every click, including back, and both copy branches
        // overwrite whatever it held before.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.copy2_tv:
                // copy2_tv copies the invite code and copy_tv copies the agent code, matching the
                // rows filled in init; both then show the same short success toast.
                cm.setText(mInvite_code);
                toastCommon(getString(R.string.copy_success),Toast.LENGTH_SHORT,0);
                break;
            case R.id.copy_tv:
                cm.setText(mAgent_code);
                toastCommon(getString(R.string.copy_success),Toast.LENGTH_SHORT,0);
                break;
        }
    }

    @Override
    protected void refreshAfterLogin() {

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
}
