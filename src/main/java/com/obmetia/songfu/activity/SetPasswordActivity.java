/*
 * Collects a new password twice and submits it through SetPsPresenter. The register_key and type
 * extras read in init choose between the register call setPs and the reset call reSet. The next
 * button checks that both fields are non-empty and equal, showing a toast for the first check that
 * fails. On setPsSuccess, a register flow with no current token clears the activity list, stores
 * the returned access token and token type in the "user" preferences and opens MainActivity; every
 * success then finishes this screen.
 */
package com.obmetia.songfu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.presenter.SetPsPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.SetPsView;

public class SetPasswordActivity extends BaseActivity<SetPsPresenter<SetPsView>, SetPsView> implements SetPsView {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.password_et2)
    EditText mPasswordEt2;
    @BindView(R.id.next_btn)
    Button mNextBtn;
    /**
     * Both come from the starting intent and stay null when the extra is absent; mType is compared
     * against the localized register and forgot strings, not a fixed constant.
     */
    private String mRegister_key;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_next);
    }

    @Override
    protected SetPsPresenter createPresenter() {
        return new SetPsPresenter();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mRegister_key = getIntent().getStringExtra("register_key");
        mType = getIntent().getStringExtra("type");
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String error_code, String msg) {
        // 提示信息
        if (StringUtil.isNotEmpty(msg)) {
            // Only non-empty messages are shown; error_code is ignored here.
            toastCommon(msg, 0, 0);
        }
    }


    @OnClick({R.id.back_img, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                //关闭当前页面，返回上一页
                finishActivity();
                break;
            case R.id.next_btn:
                // 点击下一步
                String str1 = mPasswordEt.getText().toString();
                String str2 = mPasswordEt2.getText().toString();
                if (str1.isEmpty()) {
                    toastCommon(getString(R.string.code), 0, 0);
                    return;
                }
                if (str2.isEmpty()) {
                    // 请再次输入密码
                    toastCommon(getString( R.string.codeAgain), 0, 0);
                    return;
                }
                // equals compares exactly, so for example "abc" and "abc " count as different and
                // trigger the mismatch toast.
                if (!str1.equals(str2)) {
                    // 两次输入的密码不一致
                    toastCommon(getString(R.string.hint_password_inconformity), 0, 0);
                    return;
                }
                // When the key is empty, or mType matches neither the register nor the forgot
                // string, nothing is sent and no message appears.
                if (StringUtil.isNotEmpty(mRegister_key)) {
                    if (getString(R.string.register).equals(mType)) {
                        // The phone number is read from the "user" preferences rather than entered
                        // on this screen, and is sent together with the register key and the first
                        // password.
                        presenter.setPs(PreferencesUtil.readPreferences(mContext, "user", "phone"), mRegister_key, str1);
                    } else if (getString(R.string.forgot).equals(mType)) {
                        presenter.reSet(PreferencesUtil.readPreferences(mContext, "user", "phone"), mRegister_key, str1);
                    }
                }
                break;
        }
    }


    @Override
    public void setPsSuccess(SetPsBean psBean) {
        // 注册且尚未登录时，保存 token 并进入主页
        if (StringUtil.isEmpty(MyApplication.getToken()) && getString(R.string.register).equals(mType)) {
            activityListClear();
            PreferencesUtil.writePreferences(mContext, "user", "Authorization", MyUtil.isNotEmptyString(psBean.getAccess_token()));
            PreferencesUtil.writePreferences(mContext, "user", "token_type", MyUtil.isNotEmptyString(psBean.getToken_type()));
            jumPage(MainActivity.class, null);
        }
        finishActivity();
    }
}
