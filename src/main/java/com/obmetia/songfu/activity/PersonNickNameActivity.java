/*
 * Lets the user edit a nickname. init fills the field from the "user" preferences, and the save
 * button sends the trimmed text through PersonSettingPresenter.setName. The presenter reports back
 * through the PersonSettingView callbacks, and of those only setNameSuccess acts: it writes the
 * name back to preferences under "nickname", returns result code 1 and closes the screen. mName
 * carries the submitted text from the click to that callback, so it must be set before setName is
 * called.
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
import com.obmetia.songfu.presenter.PersonSettingPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.PersonSettingView;

public class PersonNickNameActivity extends BaseActivity<PersonSettingPresenter<PersonSettingView>, PersonSettingView> implements PersonSettingView {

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
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
    /**
     * Text submitted by the last save click. setNameSuccess stores this value, not the current
     * field contents, so edits made while the request is pending do not change what is saved.
     */
    private String mName;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnickname);
        // ButterKnife.bind must follow setContentView, because PersonNickNameActivity_ViewBinding
        // looks up the annotated views under the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected PersonSettingPresenter<PersonSettingView> createPresenter() {
        return new PersonSettingPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mClickTv.setVisibility(View.VISIBLE);
        mClickTv.setText(getString(R.string.save));
        mClickTv.setTextColor(getResources().getColor(R.color.baseColor));
        mToolbarTitle.setText(getString(R.string.person_name_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));
        // Prefills the editor with the stored nickname. setSelection at the text length then puts
        // the cursor at the end, so typing appends.
        String nickname = PreferencesUtil.readPreferences(mContext, "user", "nickname");
        mNameEt.setText(MyUtil.isNotEmptyString(nickname));
        mNameEt.setSelection(mNameEt.getText().toString().length());
    }

    @OnClick({R.id.back_img, R.id.click_tv})

    public void onClick(View v) {

        // Drops the click when NoDoubleClickUtils reports a repeat, so a quick double tap on save
        // does not send setName twice.
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.click_tv:
                // Trimmed so that a name made only of spaces counts as empty. An empty name shows
                // a toast and never reaches the presenter.
                mName = mNameEt.getText().toString().trim();
                if (StringUtil.isEmpty(mName)) {
                    toastCommon(getString(R.string.person_name_null), 0, 0);
                    return;
                }
                presenter.setName(mName);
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

    @Override
    public void getMsg(EmptyBean emptyBean) {
    }

    @Override
    public void setNameSuccess(EmptyBean registerBean) {
        // Persists the name locally only once the presenter reports success, so a failed save
        // leaves the stored nickname unchanged. setResult(1) runs before finishActivity so the
        // caller receives code 1.
        PreferencesUtil.writePreferences(mContext, "user", "nickname", mName);
        setResult(1);
        toastCommon(getString(R.string.save_succ), 0, 0);
        finishActivity();
    }

    /**
     * Failure callbacks do nothing here: the screen stays open with the typed text and no message
     * is shown.
     */
    @Override
    public void setNameFail() {

    }

    @Override
    public void uploadImageFail() {

    }

    @Override
    public void uploadImageSuccess(EmptyBean emptyBean) {

    }

    @Override
    public void showErrorMessage(String errorCode, String errorMessage) {

    }
}
