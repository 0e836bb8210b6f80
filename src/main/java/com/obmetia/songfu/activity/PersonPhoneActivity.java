/*
 * Lets the user change a phone number with a verification code. The send button validates the
 * number, starts a 60-second countdown on its own label and asks the presenter for a code; the
 * save button submits the number and code through setMobile. A java.util.Timer fires every second
 * on its background thread and only posts message 1 to mhandler, whose callback updates time and
 * the label, while timeReset stops the timer and restores the label. time doubles as the busy
 * flag, since any value below 60 means a countdown is running. The timer and pending messages are
 * dropped when the activity finishes.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.PersonSettingPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.PersonSettingView;

import java.util.Timer;
import java.util.TimerTask;

public class PersonPhoneActivity extends BaseActivity<PersonSettingPresenter<PersonSettingView>, PersonSettingView> implements PersonSettingView {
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
    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.sendCode_tv)
    TextView mSendCodeTv;
    /**
     * Seconds left before another code can be requested. It is 60 while idle and drops to 59 on
     * the first tick, which is what the send handler's time < 60 check relies on.
     */
    private int time = 60;
    private boolean timerFinish = true;
    /**
     * Phone number last read from phone_et by either button; setNameSuccess saves this value.
     */
    private String mName;
    private String mCode;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personphone);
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
        mToolbarTitle.setText(getString(R.string.person_phone_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));
    }


    @OnClick({R.id.back_img, R.id.click_tv, R.id.sendCode_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.click_tv:
                // Both fields are trimmed and must be non-empty. The number's format is checked
                // only on the send-code path, not here.
                mName = mPhoneEt.getText().toString().trim();
                if (StringUtil.isEmpty(mName)) {
                    toastCommon(getString(R.string.person_name_null), 0, 0);
                    return;
                }
                mCode = mCodeEt.getText().toString().trim();
                if (StringUtil.isEmpty(mCode)) {
                    toastCommon(getString(R.string.authcode), 0, 0);
                    return;
                }
                presenter.setMobile(mName, mCode);
                break;
            case R.id.sendCode_tv:
                mName = mPhoneEt.getText().toString().trim();
                // A code is only requested for a number that MyUtil.isPhoneNumber accepts.
                if (!MyUtil.isPhoneNumber(mName)) {
                    toastCommon(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                //表示正在倒计时获取验证码
                if (time < 60) {
                    return;
                }
                // Shows 60s at once. initTask must run before schedule because timeReset cancels
                // the previous Timer, and a cancelled Timer rejects new tasks.
                mSendCodeTv.setText(time + "s");
                initTask();
                timerFinish = false;
                timer.schedule(mMyTimerTask, 1000, 1000); //延时1s执行
                // The countdown starts before the presenter call, so a failed request is undone by
                // showErrorMessage calling timeReset.
                presenter.sendMsg(mName, getString(R.string.type_change_mobile));
                break;
        }
    }

    /**
     * Returns the send button to idle: it cancels both timer and task so no more ticks are queued,
     * restores the label, and sets time back to 60 so the next send click passes its check.
     */
    private void timeReset() {
        mSendCodeTv.setText(getString(R.string.send));
        if (timer != null) {
            timer.cancel();
        }
        if (mMyTimerTask != null) {
            mMyTimerTask.cancel();
        }
        time = 60;
        timerFinish = true;
    }

    // Counts the code resend timer down once per tick
    private WeakHandler mhandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        // Worked timeline: a click at t=0 shows 60s, ticks at 1s through 60s show
                        // 59s down to 0s, and the tick at 61s finds time == 0 and calls timeReset,
                        // so the label reads send again about 61 seconds after the click.
                        if (time == 0) {
                            timeReset();
                        } else {
                            time--;
                            mSendCodeTv.setText(time + "s");
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Exceptions are reported through MyApplication.setError rather than escaping the
                // handler callback.
                MyApplication.setError(e);
            }
            // Returning false lets the Handler also run its own handleMessage after this callback,
            // per the Handler.Callback contract.
            return false;
        }
    });

    /**
     * Rebuilt by initTask for every countdown and cancelled by both timeReset and timerClear.
     */
    Timer timer;
    TimerTask mMyTimerTask;

    //初始化
    private void initTask() {
        timer = new Timer();
        mMyTimerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Runs on the Timer's own thread, so it only sends a message and leaves every
                    // view change to mhandler.
                    mhandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    MyApplication.setErrorNotHit(e);
                }
            }
        };
    }

    @Override
    public void showErrorMessage(String code, String msg) {
        // Any presenter error, from either sendMsg or setMobile, ends the countdown so the user
        // can request a new code. The toast appears only when a message text came back.
        timeReset();
        if (StringUtil.isNotEmpty(msg))
            toastCommon(msg, 0, 0);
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
        // The countdown keeps running after this hint; only an error or reaching zero resets it.
        toastCommon(getString(R.string.register_success_hint), 0, 0);
    }

    @Override
    public void setNameSuccess(EmptyBean registerBean) {
        // The number is stored under the "name" key of the "user" preferences, and result code 1
        // is set before the screen closes.
        PreferencesUtil.writePreferences(mContext, "user", "name", mName);
        setResult(1);
        toastCommon(getString(R.string.save_succ), 0, 0);
        finishActivity();
    }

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
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Removes queued ticks and cancels the timer after the base finish logic, so no tick can
        // touch mSendCodeTv once the activity is finishing.
        mhandler.removeCallbacksAndMessages(null);
        timerClear();
    }
    //上次任务结束
    private void timerClear() {
        // Same cancellation as timeReset but without touching the label or time, since the screen
        // is going away.
        if (timer != null) {
            timer.cancel();
        }
        if (mMyTimerTask != null) {
            mMyTimerTask.cancel();
        }
    }
}
