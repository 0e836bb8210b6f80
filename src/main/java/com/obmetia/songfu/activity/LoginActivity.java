/*
 * Login screen with two modes that share one input field: password login and SMS-code login,
 * switched by change_btn, plus Alipay and WeChat third-party login. onClick checks the phone
 * number and passes the request to LoginPresenter, and results come back through the LoginView
 * callbacks. The SMS countdown uses a Timer thread that only sends message 1 to mhandler, whose
 * callback updates the label and the time field. A successful login stores the token in the "user"
 * preferences, clears MyApplication's header cache and closes the screen.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.AuthBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.LoginPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PayAndAuthHelper;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.LoginView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录：手机号 + 密码，或手机号 + 短信验证码（change_btn 切换），另有支付宝、微信登录。
 * 注意 LoginActivity_ViewBinding 中 mForgetTv 绑定的是 sendCode_tv，mMsgloginTv 绑定的是 forgot_tv。
 */
public class LoginActivity extends BaseActivity<LoginPresenter<LoginView>, LoginView> implements LoginView, PayAndAuthHelper.IAuthListener {
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.sendCode_tv)
    TextView mForgetTv;//发送验证码
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.change_btn)
    Button mChangeBtn;
    @BindView(R.id.forgot_tv)
    TextView mMsgloginTv;//忘记密码
    @BindView(R.id.register_tv)
    TextView mRegisterTv;
    @BindView(R.id.zfblogin_img)
    ImageView mZfbloginImg;
    @BindView(R.id.wechatlogin_img)
    ImageView mWechatloginImg;

    /**
     * Phone number with spaces removed, read again on every click before the switch.
     */
    private String mUserName;
    private boolean isCodeLogin;//true 验证码登录，false 密码登录
    private int time = 60;//倒计时间，60 表示没有在倒计时
    /**
     * Each countdown uses a new Timer and task; initTask cancels the previous pair first.
     */
    private Timer timer;
    private TimerTask mMyTimerTask;
    //每秒刷新验证码倒计时
    private WeakHandler mhandler = new WeakHandler(msg -> {
        try {
            switch (msg.what) {
                case 1:
                    // Stops early if the views have already been unbound.
                    if (mForgetTv == null)
                        return false;
                    // Tracing from timeStart: the label shows 60s, ticks take time 60→59 … 1→0 and
                    // show 59s down to 0s, and the tick after 0 calls timeReset, so the button
                    // stays locked for about 61 seconds.
                    if (time == 0) {
                        timeReset();
                    } else {
                        time--;
                        mForgetTv.setText(time + "s");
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
        setContentView(R.layout.activity_login);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // isCodeLogin starts as false, so the screen opens in password mode.
        setLoginMode();
    }

    /**
     * 按当前方式切换密码框提示、输入类型和发送验证码按钮
     */
    private void setLoginMode() {
        // The shared field is cleared on every switch, so a password is never left in the code
        // field, or a code in the password field.
        mPasswordEt.setText(getString(R.string.nothing));
        if (isCodeLogin) {
            mPasswordEt.setHint(getString(R.string.authcode));
            mPasswordEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            mForgetTv.setVisibility(View.VISIBLE);
            mChangeBtn.setText("密码登录");
        } else {
            mPasswordEt.setHint("请输入密码");
            // TYPE_TEXT_VARIATION_PASSWORD masks the input, while code mode uses TYPE_CLASS_NUMBER
            // to show a numeric keypad.
            mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mForgetTv.setVisibility(View.GONE);
            mChangeBtn.setText("验证码登录");
        }
    }

    @OnClick({R.id.back_img, R.id.sendCode_tv, R.id.login_btn, R.id.change_btn, R.id.forgot_tv, R.id.register_tv, R.id.zfblogin_img, R.id.wechatlogin_img})
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as double clicks are dropped before any button is
        // handled.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Spaces anywhere are removed before the phone check, so "123 4567 8901" becomes
        // "12345678901".
        mUserName = mNameEt.getText().toString().replace(" ", "");
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.sendCode_tv:
                if (!MyUtil.isPhoneNumber(mUserName)) {
                    toastCommon(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                // 倒计时中不再发送
                if (time < 60)
                    return;
                // time stays at 60 until getMsg arrives, so if the request fails the send button
                // can still be used.
                presenter.sendMsg(mUserName, "login");
                break;
            case R.id.login_btn:
                if (!MyUtil.isPhoneNumber(mUserName)) {
                    toastCommon(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                // Trimmed before the checks, so a field holding only spaces counts as empty.
                String password = mPasswordEt.getText().toString().trim();
                if (isCodeLogin) {
                    if (StringUtil.isEmpty(password)) {
                        toastCommon(getString(R.string.register_code_hint), 0, 0);
                        return;
                    }
                    presenter.smsLogin(mUserName, password);
                } else {
                    if (StringUtil.isEmpty(password)) {
                        // In password mode, the hint text set by setLoginMode doubles as the error
                        // message.
                        toastCommon(mPasswordEt.getHint().toString(), 0, 0);
                        return;
                    }
                    presenter.login(mUserName, password);
                }
                break;
            case R.id.change_btn:
                // Switches the mode, then redraws; setLoginMode also empties the field.
                isCodeLogin = !isCodeLogin;
                setLoginMode();
                break;
            case R.id.forgot_tv:
                startActivity(new Intent(mContext, ForgetActivity.class).putExtra("name", getString(R.string.forget_title)));
                break;
            case R.id.register_tv:
                startActivity(new Intent(mContext, RegistActivity.class));
                break;
            case R.id.zfblogin_img:
                // 先取授权串，回调 getAuthInfoSuccess 中调起支付宝授权
                presenter.getAuthInfo();
                break;
            case R.id.wechatlogin_img:
                wechatLogin();
                break;
        }
    }

    /**
     * 微信授权登录，结果由 WXEntryActivity 接收并完成 oauth/login
     */
    private void wechatLogin() {
        // registerApp must come before sendReq; the installed check runs after it, so a missing
        // WeChat app only shows a toast.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, getString(R.string.WX_APPID), true);
        api.registerApp(getString(R.string.WX_APPID));
        if (!api.isWXAppInstalled()) {
            toastCommon(getString(R.string.wx_not_install), 0, 0);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat sends state back unchanged in the auth response, which lets the receiver tell
        // which request it answers.
        req.state = getString(R.string.oauth_type1);
        api.sendReq(req);
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * 只在服务器确认发送后开始倒计时
     */
    private void timeStart() {
        // Grey text marks the send button as locked; timeReset restores baseColor.
        mForgetTv.setTextColor(getColorValue(R.color.color_B2B2B2));
        mForgetTv.setText(time + "s");
        initTask();
        //参数二：多少毫秒后开始任务，参数三：每次执行间隔时间
        timer.schedule(mMyTimerTask, 1000, 1000);
    }

    private void timeReset() {
        mForgetTv.setTextColor(getColorValue(R.color.baseColor));
        mForgetTv.setText(getString(R.string.send));
        timerClear();
        // Setting time back to 60 re-enables sending, since onClick only sends while time is 60 or
        // more.
        time = 60;
    }

    private void initTask() {
        // A cancelled java.util.Timer cannot schedule again, so the old one is cancelled and a new
        // Timer is created each time.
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

    private void timerClear() {
        if (timer != null) {
            timer.cancel();
        }
        if (mMyTimerTask != null) {
            mMyTimerTask.cancel();
        }
    }

    /**
     * Error codes are compared with string resources; the not-bound branch applies only after an
     * Alipay authorization has set mAliUserId.
     */
    @Override
    public void showErrorMessage(String code, String msg) {
        if (getString(R.string.register_error).equals(code)) {
            toastCommon(getString(R.string.register_error_hint), 0, 0);
        } else if (getString(R.string.thirdLoginNotBinding).equals(code) && StringUtil.isNotEmpty(mAliUserId)) {
            // 支付宝账号未绑定手机号，去绑定（同 WXEntryActivity）
            startActivity(new Intent(mContext, ForgetActivity.class).putExtra("name", getString(R.string.binding_title)).putExtra("type", getString(R.string.recharge_type1)).putExtra("id", mAliUserId));
        } else if (StringUtil.isNotEmpty(msg)) {
            toastCommon(msg, 0, 0);
        }
    }

    @Override
    public void getMsg(EmptyBean emptyBean) {
        // The server confirmed the SMS, so the send button is locked and the user is told.
        timeStart();
        toastCommon(getString(R.string.register_success_hint), 0, 0);
    }

    @Override
    public void sendMsgFail() {
        timeReset();
    }

    /**
     * 保存 token（同 SetPasswordActivity），返回进入登录前的页面；登录前打开的碎片在 onResume 时按 token 刷新
     */
    @Override
    public void loginSuccess(SetPsBean setPsBean) {
        // Both keys are written before the cache is cleared, so the next getAuthorization call
        // rebuilds the header from these new values.
        PreferencesUtil.writePreferences(mContext, "user", "Authorization", MyUtil.isNotEmptyString(setPsBean.getAccess_token()));
        PreferencesUtil.writePreferences(mContext, "user", "token_type", MyUtil.isNotEmptyString(setPsBean.getToken_type()));
        // 清空缓存，下次 getAuthorization 按新 token 重新拼接
        MyApplication.Authorization = "";
        // 从引导页进来时后面没有页面，进入主页
        if (isTaskRoot()) {
            // When nothing sits below this screen, finishing it alone would leave the task empty,
            // so MainActivity is opened first.
            jumPage(MainActivity.class, null);
        }
        finishActivity();
    }

    /**
     * Kept after onAuthSuccess so showErrorMessage can pass it to the binding screen.
     */
    private String mAliUserId;//支付宝授权得到的 user_id

    @Override
    public void getAuthInfoSuccess(AuthBean authBean) {
        // The listener is registered on the shared helper before auth starts, so onAuthSuccess and
        // onAuthFail reach this activity.
        PayAndAuthHelper.getInstance().setIAuthListener(this);
        PayAndAuthHelper.getInstance().AliAuth(this, authBean.getAuth_info_str());
    }

    /**
     * 支付宝授权成功，用 user_id 登录；成功由 BaseActivity.oauthLoginSuccess 保存 token 并进入主页
     */
    @Override
    public void onAuthSuccess(String userId) {
        // Stored before the request, so an unbound-account error can redirect with this id.
        mAliUserId = userId;
        presenter.oauthLogin(userId, getString(R.string.recharge_type1));
    }

    @Override
    public void onAuthFail() {
        toastCommon(getString(R.string.login_auth_fail), 0, 0);
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Removes queued ticks and stops the timer, so no callback touches views after the screen
        // finishes.
        mhandler.removeCallbacksAndMessages(null);
        timerClear();
    }
}
