/*
 * Runs the phone-registration screen. Two text watchers keep the entered phone number (with spaces
 * removed) and the password in fields, the send-code button asks the presenter for a code, and the
 * next button asks it to register. The presenter answers through the RegistView callbacks: getMsg
 * starts a countdown, getMsgFail or a register_error code resets it, and registerSuccess passes
 * the returned register_key to SetPasswordActivity. The countdown state (time, timerFinish, timer)
 * is shared between a java.util.Timer, which only posts message 1, and mhandler, which updates the
 * send-code label and resets it when time reaches zero.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ForgetBean;
import com.obmetia.songfu.bean.RegistBean;
import com.obmetia.songfu.common.BaseActivity;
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
 * Acts as its own RegistView, so results from RegistPresenter arrive on the callback methods
 * below.
 */
public class RegistActivity extends BaseActivity<RegistPresenter<RegistView>, RegistView> implements RegistView {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.agree_img)
    ImageView agree_img;
    @BindView(R.id.delete_iv)
    ImageView delete_iv;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.sendCode_tv)
    TextView mSendCodeTv;
    @BindView(R.id.agree1_tv)
    TextView agree1_tv;
    @BindView(R.id.next_btn)
    Button mNextBtn;

    private String mId;
    private String mType;
    private String mUserName;
    private String mUserPass;
    /**
     * Flipped only by taps on agree_img; next_btn will not call register while it is false.
     */
    private boolean isAgree;

    /**
     * 60 means no countdown is running. The send-code guard only allows a request while
     * timerFinish is true, and timeReset always restores both.
     */
    private int time = 60;//倒计时间
    /**
     * Rebuilt by initTask on every timeStart, because a cancelled Timer or TimerTask cannot be
     * scheduled again.
     */
    Timer timer;
    private TimerTask mMyTimerTask;
    private boolean timerFinish = true;
    //每秒刷新验证码倒计时
    private WeakHandler mhandler = new WeakHandler(msg -> {
        try {
            switch (msg.what) {
                case 1:
                    // Bound views are set to null when the bindings are cleared, so a tick that
                    // arrives after that returns without touching the label.
                    if (mSendCodeTv == null)
                        return false;
                    // Starting from 60, ticks show 59s down to 0s, and the tick after 0s calls
                    // timeReset, so the label stays locked for about 61 seconds.
                    if (time == 0) {
                        timeReset();
                    } else {
                        time--;
                        mSendCodeTv.setText(time + "s");
                    }
                    break;
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
        return false;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);

    }

    @Override
    protected RegistPresenter createPresenter() {
        return new RegistPresenter();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Builds the clickable agreement text, then attaches the watchers that fill mUserName and
        // mUserPass; onClick reads those fields rather than the EditTexts.
        setAgreement();
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The clear icon is shown only while the phone field has text.
                    if (s.length() != 0) {
                        delete_iv.setVisibility(View.VISIBLE);
                    } else {
                        delete_iv.setVisibility(View.GONE);
                    }
                    // Spaces are stripped, so typing "12 34" leaves "1234" in mUserName, and that
                    // is the value checked and sent later.
                    mUserName = s.toString().replace(" ", "");
                    if (StringUtil.isNotEmpty(mUserName)) {
                        // Runs on every change, so the stored value follows the latest non-empty
                        // text; clearing the field leaves the previous value stored.
                        PreferencesUtil.writePreferences(mContext, "user","phone",mUserName);
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Kept exactly as typed, with spaces included, unlike the phone number.
                    mUserPass = s.toString();
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Concatenates four strings and makes pieces two to four clickable by cumulative lengths: if
     * the pieces had lengths 4, 6, 6 and 6, the spans would cover [4,10), [10,16) and [16,22).
     * Each span opens SinglePageActivity with its own type and title, and all three are drawn
     * without underline in the highLight color.
     */
    private void setAgreement() {
        String charSequence = getString(R.string.agreeagreement1) + getString(R.string.agreeagreement2)
                + getString(R.string.agreeagreement3) + getString(R.string.agreeagreement4);
        SpannableString spannable = new SpannableString(charSequence);

        //服务协议
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, SinglePageActivity.class)
                        .putExtra("type", getString(R.string.singlePage_type1))
                        .putExtra("title", getString(R.string.service_ag)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {    //设置文字颜色
                ds.setUnderlineText(false);
                // Color.parseColor throws IllegalArgumentException if the highLight string is not
                // a color such as #RRGGBB.
                ds.setColor(Color.parseColor(getString(R.string.highLight)));
                ds.clearShadowLayer();
            }
        }, getString(R.string.agreeagreement1).length(), getString(R.string.agreeagreement1).length() + getString(R.string.agreeagreement2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, SinglePageActivity.class)
                        .putExtra("type", getString(R.string.singlePage_type2))
                        .putExtra("title", getString(R.string.personal_ag)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {    //设置文字颜色
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor(getString(R.string.highLight)));
                ds.clearShadowLayer();
            }
        }, getString(R.string.agreeagreement1).length() + getString(R.string.agreeagreement2).length(), getString(R.string.agreeagreement1).length() +
                getString(R.string.agreeagreement2).length() + getString(R.string.agreeagreement3).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //支付须知
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, SinglePageActivity.class)
                        .putExtra("type", getString(R.string.singlePage_type3))
                        .putExtra("title", getString(R.string.pay_ag)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {    //设置文字颜色
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor(getString(R.string.highLight)));
                ds.clearShadowLayer();
            }
        }, getString(R.string.agreeagreement1).length() + getString(R.string.agreeagreement2).length() + getString(R.string.agreeagreement3).length(), getString(R.string.agreeagreement1).length() +
                getString(R.string.agreeagreement2).length() + getString(R.string.agreeagreement3).length() + getString(R.string.agreeagreement4).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agree1_tv.setText(spannable);
        // Without LinkMovementMethod, the TextView does not pass taps to ClickableSpan.onClick.
        agree1_tv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background the TextView draws behind a pressed link.
        agree1_tv.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
    }

    @OnClick({R.id.back_img, R.id.sendCode_tv, R.id.next_btn, R.id.agree_img, R.id.delete_iv})
    public void onClick(View view) {
        // Drops the tap entirely when NoDoubleClickUtils reports a repeat, before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.agree_img:
                isAgree = !isAgree;
                if (isAgree) {
                    agree_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_selecte_on));
                } else {
                    agree_img.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_not));
                }
                break;
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.delete_iv:
                // Setting the text fires the phone watcher, which hides delete_iv and updates
                // mUserName.
                mNameEt.setText(getString(R.string.nothing));
                break;
            case R.id.sendCode_tv:
                // mUserName comes from the watcher, so this checks the space-stripped number.
                if (!MyUtil.isPhoneNumber(mUserName)) {
                    toastCommon(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                // While a request is pending or the countdown is running, timerFinish is false, so
                // repeat sends are blocked until timeReset.
                if (!timerFinish)
                    return;
                // Set before the request so taps during the network call are ignored; getMsgFail,
                // the register_error response, or the end of the countdown sets it back to true.
                timerFinish = false;
                presenter.sendMsg(mUserName, getString(R.string.register));
                break;
            case R.id.next_btn:
                // The password is checked before the agreement, so an empty password shows its
                // hint whether or not the box is ticked.
                if (StringUtil.isNotEmpty(mUserPass)) {
                    if (!isAgree) {
                        toastCommon(getString(R.string.register_isAgree_hint), 0, 0);
                        return;
                    }
                    presenter.register(mUserName, mUserPass, null,null);
                } else {
                    toastCommon(getString(R.string.register_code_hint), 0, 0);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void refreshAfterLogin() {

    }

    private void timeStart() {
        // Greys the label and shows the starting count at once; the first decrement comes one
        // second later.
        mSendCodeTv.setTextColor(getColorValue(R.color.color_B2B2B2));
        mSendCodeTv.setText(time + "s");
        initTask();
        timerFinish = false;
        //参数二：多少毫秒后开始任务，参数三：每次执行间隔时间
        timer.schedule(mMyTimerTask, 1000, 1000);
    }

    private void timeReset() {
        mSendCodeTv.setTextColor(getColorValue(R.color.baseColor));
        mSendCodeTv.setText(getString(R.string.send));
        // timer is still null if a reset happens before any countdown has started, for example
        // when the first send fails.
        if (timer != null) {
            timer.cancel();
        }
        if (mMyTimerTask != null) {
            mMyTimerTask.cancel();
        }
        time = 60;
        timerFinish = true;
    }

    private void initTask() {
        // TimerTask.run executes on the Timer's own thread, so the task only sends message 1 and
        // leaves view changes to mhandler's callback.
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

    @Override
    public void showErrorMessage(String code, String msg) {
        // Only the register_error code resets the countdown; other codes only show msg, and
        // nothing is shown when msg is empty.
        if (getString(R.string.register_error).equals(code)) {
            toastCommon(getString(R.string.register_error_hint), 0, 0);
            timeReset();
        } else {
            if (StringUtil.isNotEmpty(msg))
                toastCommon(msg, 0, 0);
        }
    }

    @Override
    public void getMsg(EmptyBean value) {
        // The countdown starts only once the presenter reports that the code was sent, so a failed
        // send never locks the label.
        timeStart();
        toastCommon(getString(R.string.register_success_hint), 0, 0);
    }

    @Override
    public void getMsgFail() {
        timeReset();
    }

    @Override
    public void registerSuccess(RegistBean value) {
        // The activity closes after handing off, so going back from SetPasswordActivity does not
        // return to this form.
        startActivity(new Intent(mContext, SetPasswordActivity.class)
                .putExtra("register_key", value.getRegister_key())
                .putExtra("type", getString(R.string.register)));
        finishActivity();
    }

    @Override
    public void forgetSuccess(ForgetBean value) {
    }

    /**
     * Stops the timer without touching views or time, for use during teardown, unlike timeReset.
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
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Clears queued ticks and then cancels the timer, so no countdown message updates views
        // after finishing.
        mhandler.removeCallbacksAndMessages(null);
        timerClear();
    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }
}
