/*
 * Recharge screen: the user types an amount, picks a payment method in a bottom sheet, and sees a
 * success summary once payment completes. init asks the presenter for configuration, and
 * getConfigsSuccess puts the minimum amount into the input hint. The main commit button requires a
 * non-empty amount and then opens the payment sheet. The sheet's own commit button requires a
 * method chosen through setCheck and calls presenter.recharge. rechargeSuccess stores the returned
 * bean and hands its content to setPay. onPaySuccess then closes the sheet, returns result 1 and
 * switches the page to the success view; mMoneyReally, mType and mRechargeBean carry state across
 * these steps.
 */
package com.obmetia.songfu.activity;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.RechargeBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.RechargePresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.RechargeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity<RechargePresenter<RechargeView>, RechargeView> implements RechargeView, BaseQuickAdapter.OnItemChildClickListener {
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
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.success_ll)
    LinearLayout mSuccessLl;
    @BindView(R.id.declare_tv)
    TextView mDeclareTv;
    @BindView(R.id.moneyLeft_tv)
    TextView mMoneyLeftTv;
    @BindView(R.id.money_et)
    EditText mMoneyEt;
    @BindView(R.id.score_center_ll)
    RelativeLayout mScoreCenterLl;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.operate_ll)
    LinearLayout mOperateLl;
    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
    /**
     * Built on the first payDialog call and reused afterwards, so the chosen method and the
     * checkbox states carry over between openings.
     */
    private BottomSheetDialog mShareDialog; // 自定义dialog
    /**
     * Raw text of the amount field, read each time the main commit button is pressed; only
     * emptiness is checked before it is passed to recharge and shown with the currency prefix.
     */
    private String mMoneyReally;//充值金额(单位:元)
    /**
     * Payment method string taken from resources by setCheck; it stays null until the user taps a
     * method, and while null the sheet's commit only shows a hint.
     */
    private String mType;//充值类型

    /**
     * Set by rechargeSuccess; setStatus does nothing while it is null.
     */
    private RechargeBean mRechargeBean;//充值返回的支付信息
    /**
     * These views live in the payment sheet and stay null until payDialog first builds it, so
     * setCheck works only after that.
     */
    private CheckBox mWechatPayCb;
    private CheckBox mAliPayCb;
    private CheckBox mBalanceCb;
    private TextView mBalance_tv;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding fills the @BindView fields and wires the click handlers, so it has to follow
        // setContentView, which creates the views with those ids.
        ButterKnife.bind(this);
    }

    /**
     * Nothing on this screen is reloaded after login.
     */
    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    protected RechargePresenter<RechargeView> createPresenter() {
        return new RechargePresenter<>();
    }


    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.recharge_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));

        // The reply arrives in getConfigsSuccess, which puts the minimum amount into the input
        // hint.
        presenter.getConfigs();//获取配置
    }

    @OnClick({R.id.back_img, R.id.click_tv, R.id.commit_tv})
    public void onClick(View view) {
        // A tap that NoDoubleClickUtils reports as a double click is ignored, on top of the
        // debouncing already done by the binding's listeners.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Back and Done both close the screen; Done is made visible only by setStatus on the
            // success page.
            case R.id.back_img://返回
            case R.id.click_tv://完成
                finishActivity();
                break;
            case R.id.commit_tv://提交
                // The amount is read again on every press, so an edited amount replaces the
                // previous one before the sheet shows it.
                mMoneyReally = mMoneyEt.getText().toString();
                if (StringUtil.isEmpty(mMoneyReally)) {
                    toastCommon(getString(R.string.recharge_hint), 0, 0);
                    return;
                }
                //支付弹窗
                payDialog();
                break;
        }
    }

    /**
     * 支付类型
     */
    private void payDialog() {
        // Because the sheet is built only on the first call, views and listeners are wired once
        // and later calls just show it again.
        if (mShareDialog == null) {
            mShareDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
            mShareDialog.setCancelable(true);
            View view = View.inflate(mContext, R.layout.dialog_pay, null);
            mShareDialog.setContentView(view);
            LinearLayout wechatPayLl = view.findViewById(R.id.wechatPay_ll);
            LinearLayout aliPayLl = view.findViewById(R.id.aliPay_ll);
            LinearLayout balanceLl = view.findViewById(R.id.balance_ll);
            ImageView closeIv = view.findViewById(R.id.close_iv);
            mWechatPayCb = view.findViewById(R.id.wechatPay_cb);
            mAliPayCb = view.findViewById(R.id.aliPay_cb);
            TextView commitTv = view.findViewById(R.id.commit_tv);
            TextView price_tv = view.findViewById(R.id.price_tv);

            mBalance_tv = view.findViewById(R.id.balance_tv);
            mBalanceCb = view.findViewById(R.id.balance_cb);

            // The price is set on every show rather than at build time, so it reflects the latest
            // amount; for example, typing 50 and pressing commit shows the rmb string followed by
            // 50.
            mShareDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    //设置显示金额
                    price_tv.setText(getString(R.string.rmb) + mMoneyReally);
                }
            });
            //关闭
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each sheet listener catches exceptions and hands them to
                    // MyApplication.setError, so a failure inside a click does not leave the click
                    // callback.
                    try {
                        mShareDialog.cancel();
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
            });
            //微信支付
            wechatPayLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        setCheck(1);
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
            });
            //支付宝
            aliPayLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        setCheck(2);
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
            });
            //积分余额
            balanceLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        setCheck(3);
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
            });
            commitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // With no method chosen the hint is shown and the sheet stays open.
                        if (mType == null) {
                            toastCommon(getString(R.string.vip_payway_hint), 0, 0);
                            return;
                        }
                        // The sheet stays open after this call; it is closed only in
                        // paySuccessJumpe after payment succeeds.
                        presenter.recharge(mMoneyReally, mType);//充值
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
            });
        }
        mShareDialog.show();
    }

    /**
     * 设置复选框
     *
     * @param type 1:微信支付 2:支付宝支付  3:积分余额
     */
    private void setCheck(int type) {
        // The three boxes act as one choice: the tapped one is checked, the other two are
        // unchecked, and mType takes the matching string, with 1 using recharge_type2, 2 using
        // recharge_type1 and 3 using recharge_type3; any other value leaves everything unchanged.
        if (type == 1) {
            mType = getString(R.string.recharge_type2);
            mWechatPayCb.setChecked(true);
            mAliPayCb.setChecked(false);
            mBalanceCb.setChecked(false);
        } else if (type == 2) {
            mType = getString(R.string.recharge_type1);
            mWechatPayCb.setChecked(false);
            mAliPayCb.setChecked(true);
            mBalanceCb.setChecked(false);
        } else if (type == 3) {
            mType = getString(R.string.recharge_type3);
            mWechatPayCb.setChecked(false);
            mAliPayCb.setChecked(false);
            mBalanceCb.setChecked(true);
        }
    }

    /**
     * Errors reported through this callback are not shown on this screen.
     */
    @Override
    public void showErrorMessage(String errorCode, String errorDetail) {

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

    /**
     * 设置状态
     */
    private void setStatus() {
        // Without a recharge response there is nothing to summarise, so the page is left in its
        // input state.
        if (mRechargeBean == null) {
            return;
        }
        // Switches the toolbar to the success state and reveals the Done text, which onClick
        // handles by finishing the activity.
        mToolbarTitle.setText(getString(R.string.recharge_success_status));
        mClickTv.setVisibility(View.VISIBLE);
        mClickTv.setTextColor(getResources().getColor(R.color.color_3C3D42));
        mClickTv.setText(getString(R.string.complete));

        // Hides the input area and shows the summary block in its place.
        mOperateLl.setVisibility(View.GONE);
        mSuccessLl.setVisibility(View.VISIBLE);

        // The amount comes from the entered text, while the payment type and time come from the
        // recharge response.
        mMoneyTv.setText(getString(R.string.rmb) + mMoneyReally);
        mAccountTv.setText(MyUtil.isNotEmptyString(mRechargeBean.getPay_type()));
        mTimeTv.setText(MyUtil.isNotEmptyString(mRechargeBean.getRecharge_at()));
    }

    @Override
    public void rechargeSuccess(RechargeBean msg) {
        // The bean is stored before paying because setStatus reads it later, when onPaySuccess
        // fires.
        mRechargeBean = msg;
        //调起支付
        setPay(msg.getContent(), mType);

    }

    /**
     * 返回这里:支付后需要跳转
     */
    private void paySuccessJumpe() {
        // The sheet is null only if it was never opened; otherwise it is closed before the page
        // changes.
        if (mShareDialog != null)
            mShareDialog.dismiss();
        // Result code 1 tells the activity that started this one for a result that a recharge was
        // completed.
        setResult(1);
        setStatus();
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        // Runs after the base class has handled the payment success.
        paySuccessJumpe();
    }

    @Override
    public void getConfigsSuccess(ConfigsBean msg) {
        super.getConfigsSuccess(msg);
        // The hint joins three parts; for example, with a min_recharge of 10 it reads the
        // recharge_edit_hint text, then 10, then the rmb_chinese text.
        mMoneyEt.setHint(getString(R.string.recharge_edit_hint) + msg.getMin_recharge() + getString(R.string.rmb_chinese));
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

}
