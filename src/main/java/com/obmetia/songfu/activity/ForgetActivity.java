/*
 * Runs one screen in two modes, picked by the "name" intent extra: recovering a forgotten
 * password, or binding a phone number. The user types a phone number and a second value, then taps
 * the send label to request an SMS through the RegistPresenter. The presenter answers through the
 * RegistView callbacks at the bottom of the class. A successful SMS request starts a 60 second
 * countdown driven by a java.util.Timer whose ticks are posted to mhandler, which redraws the
 * label and resets at zero. Next either calls forgot, leading to SetPasswordActivity, or register,
 * followed by an OAuth login with the id and type extras.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ForgetBean;
import com.obmetia.songfu.bean.RegistBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.RegistPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.RegistView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity<RegistPresenter<RegistView>, RegistView> implements RegistView {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.sendCode_tv)
    TextView mSendCodeTv;
    @BindView(R.id.next_btn)
    Button mNextBtn;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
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
    @BindView(R.id.password_ll)
    RelativeLayout mPasswordLl;
    /**
     * mName picks the mode and the button labels; mUserName and mUserPass mirror the two input
     * fields as they change; mId and mType are only passed on to register and oauthLogin.
     */
    private String mUserPass, mName, mId, mUserName, mType;
    /**
     * 60 means idle, and any lower value makes onClick ignore a new send request.
     */
    private int time = 60;//倒计时
    private boolean timerFinish = true;//能否获取验证码
    private TimerTask mMyTimerTask;//短信验证码计时器
    /**
     * A cancelled java.util.Timer cannot schedule again, so initTask replaces this with a new
     * instance for each countdown.
     */
    Timer timer;//短信验证码计时器
    //handler控制短信验证码倒计时
    private WeakHandler mhandler = new WeakHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        if (time == 0) {
                            timeReset();
                        } else {
                            mSendCodeTv.setText(--time + "s");
                        }
                        break;
                }
            } catch (Exception e) {
                // Exceptions are handed to MyApplication.setError instead of escaping the
                // callback.
                MyApplication.setError(e);
            }
            // Under the Handler.Callback contract, false means the message is not marked as fully
            // handled by this callback.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // Must follow setContentView so the views exist; it fills the @BindView fields and wires
        // onClick for the three clickable ids.
        ButterKnife.bind(this);
    }

    @Override
    protected RegistPresenter createPresenter() {
        return new RegistPresenter();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        Intent mIntent = getIntent();
        mName = MyUtil.isNotEmptyString(mIntent.getStringExtra("name"));
        mType = MyUtil.isNotEmptyString(mIntent.getStringExtra("type"));
        mId = MyUtil.isNotEmptyString(mIntent.getStringExtra("id"));
        mTitleTv.setText(mName);
        // The button reads next in the forgot mode and sure in the binding mode; any other name
        // keeps the layout's own label.
        if (getString(R.string.forget_title).equals(mName)) {
            mNextBtn.setText(getString(R.string.next));
        } else if (getString(R.string.binding_title).equals(mName)) {
            mNextBtn.setText(getString(R.string.sure));
        }
        //用户名输入框监听
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Spaces are stripped, so "12 34" becomes "1234"; this cleaned value is what
                    // the send and next actions use.
                    mUserName = s.toString().replace(" ", "");
                    // Each non-empty change is written at once to the "user" preferences under
                    // "phone", so the last typed number is saved even if the screen is left early.
                    if (StringUtil.isNotEmpty(mUserName)) {
                        PreferencesUtil.writePreferences(mContext, "user", "phone", mUserName);
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //密码输入框监听
        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Kept exactly as typed and only checked for emptiness before next sends it.
                    mUserPass = s.toString();
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.back_img, R.id.next_btn, R.id.sendCode_tv})
    public void onClick(View view) {
        // Clicks rejected by NoDoubleClickUtils are dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.sendCode_tv:
                // A number that fails MyUtil.isPhoneNumber only shows a toast; no request is made.
                if (!MyUtil.isPhoneNumber(mUserName)) {
                    toastCommon(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                // While a countdown runs time is below 60, so repeated taps send nothing. The
                // countdown itself starts only in getMsg, after the presenter reports success.
                if (time < 60) {
                    return;
                }
                // The SMS request carries the forgot or register string to match the mode; in any
                // other mode no request is made.
                if (getString(R.string.forget_title).equals(mName)) {
                    presenter.sendMsg(mUserName, getString(R.string.forgot));
                } else if (getString(R.string.binding_title).equals(mName)) {
                    presenter.sendMsg(mUserName, getString(R.string.register));
                }
                break;
            case R.id.next_btn:
                // Only the second field is checked here; with it empty a hint toast shows and
                // nothing is sent.
                if (StringUtil.isNotEmpty(mUserPass)) {
                    if (getString(R.string.forget_title).equals(mName)) {
                        presenter.forgot(mUserName, mUserPass);
                    } else if (getString(R.string.binding_title).equals(mName)) {
                        presenter.register(mUserName, mUserPass, mType, mId);
                    }
                } else {
                    toastCommon(getString(R.string.register_code_hint), 0, 0);
                }
                break;
        }
    }

    /**
     * 定时任务
     */
    private void initTask() {
        // Cancels any earlier timer first so two tasks never tick together, then builds a fresh
        // Timer and task. The task only posts message 1, leaving all view work to mhandler.
        timerClear();
        timer = new Timer();
        mMyTimerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    mhandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    MyApplication.setErrorNotHit(e);
                }
            }
        };
    }

    /**
     * 取消验证码计时器
     */
    private void timeReset() {
        // Restores the send label and state so onClick accepts a new request. It runs at the end
        // of a countdown, on a failed send and on the register error code.
        mSendCodeTv.setTextColor(getColorValue(R.color.baseColor));
        mSendCodeTv.setText(getString(R.string.send));
        if (timer != null) {
            timer.cancel();
        }

        if (mMyTimerTask != null) {
            mMyTimerTask.cancel();
        }
        // Setting 60 again is what reopens the time < 60 check in onClick.
        time = 60;
        timerFinish = true;
    }

    /**
     * 启动验证码计时器
     */
    private void timeStart() {
        // The label first shows "60s" in grey. initTask must run before schedule because it
        // assigns both timer and mMyTimerTask.
        mSendCodeTv.setTextColor(getColorValue(R.color.color_B2B2B2));
        mSendCodeTv.setText(time + "s");
        initTask();
        timerFinish = false;
        // First tick after one second, then one every second, giving sixty visible steps down to
        // "0s".
        timer.schedule(mMyTimerTask, 1000, 1000);
    }

    /**
     * Unlike timeReset, this leaves time and the label unchanged. It is used when building a new
     * timer and when the activity finishes.
     */
    private void timerClear() {
        if (timer != null) {
            timer.cancel();
        }
        if (mMyTimerTask != null) {
            mMyTimerTask.cancel();
        }
    }

    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Dropping queued ticks and cancelling the timer keeps handleMessage from touching views
        // after the activity has finished.
        mhandler.removeCallbacksAndMessages(null);
        timerClear();
    }

    @Override
    public void getMsg(EmptyBean infoBean) {
        // The countdown begins only once the presenter reports that the SMS request succeeded.
        timeStart();
        toastCommon(getString(R.string.register_success_hint), 0, 0);
    }

    @Override
    public void registerSuccess(RegistBean bean) {
        // Binding success is followed by an OAuth login with the id and type received in the
        // intent.
        presenter.oauthLogin(mId, mType);
    }

    @Override
    public void forgetSuccess(ForgetBean bean) {
        // The forgot_key from the response goes to SetPasswordActivity as register_key, with type
        // set to the forgot string, and this screen then closes.
        startActivity(new Intent(mContext, SetPasswordActivity.class).putExtra("register_key", bean.getForgot_key()).putExtra("type", getString(R.string.forgot)));
        finishActivity();
    }

    @Override
    public void getMsgFail() {
        // Restores the send label and time so the user can request another code.
        timeReset();
    }

    @Override
    public void showErrorMessage(String error_code, String res_message) {
        // Only the register_error code is handled, by showing its hint and reopening sending; any
        // other code is ignored on this screen.
        if (getString(R.string.register_error).equals(error_code)) {
            toastCommon(getString(R.string.register_error_hint), 0, 0);
            timeReset();
        }
    }

}
