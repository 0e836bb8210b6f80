/*
 * Shows an order's price and the user's balance, lets the user pick WeChat, Alipay or balance, and
 * submits the payment through the presenter. init reads the order id from the intent and asks the
 * presenter for order detail and user info; the replies fill mPrice and mMoney, and both call
 * judgeShowBalance. Row clicks store the choice in mCheckPosition through setCheck, and commit
 * turns it into a type string in judgePay before calling payOrder. A balance payment goes straight
 * to BuyStatusActivity on success, while other types hand the server content to setPay; back
 * returns result 3 or 4.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.OrderDetailBean;
import com.obmetia.songfu.bean.PayOrderBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.PayOrderPresenter;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.PayOrderView;

public class PayOrderActivity extends BaseActivity<PayOrderPresenter<PayOrderView>, PayOrderView> implements PayOrderView {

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
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.title_ll)
    RelativeLayout title_ll;
    @BindView(R.id.wechatPay_cb)
    CheckBox mWechatPayCb;
    @BindView(R.id.wechatPay_ll)
    LinearLayout mWechatPayLl;
    @BindView(R.id.aliPay_cb)
    CheckBox mAliPayCb;
    @BindView(R.id.aliPay_ll)
    LinearLayout mAliPayLl;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.balance_cb)
    CheckBox mBalanceCb;
    @BindView(R.id.balance_ll)
    LinearLayout mBalanceLl;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    /**
     * Order id from the "id" extra, or -1 when the extra is missing; the same id is sent to
     * getOrderDetail and payOrder and passed on to BuyStatusActivity.
     */
    private int mId;
    /**
     * Formatted order amount, null until getOrderDetail delivers; it is parsed with Double.valueOf
     * wherever it is compared with the balance.
     */
    private String mPrice;
    private boolean isPay;//是否支付成功
    private String mType;
    /**
     * User balance, null until getUserInfo delivers; while null the balance row cannot be chosen
     * and judgeShowBalance does nothing.
     */
    private Double mMoney;
    /**
     * Chosen payment way: 0 for none yet, then 1, 2 and 3 as set by setCheck.
     */
    private int mCheckPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payorder);
    }

    @Override
    protected void init() throws Exception {
        super.init();
        isPay = false;

        mToolbarTitle.setText(getString(R.string.pay_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The balance box starts with the unclickable look until both price and balance are known.
        mBalanceCb.setBackground(getResources().getDrawable(R.drawable.check_36_unclick));
        mCheckPosition = 0;
        mId = getIntent().getIntExtra("id", -1);
        // The two requests are independent, so judgeShowBalance runs from both callbacks and only
        // the later one, when both values are set, decides the look.
        presenter.getOrderDetail(mId);
        presenter.getUserInfo();
    }

    /**
     * Checks the box for the given way and unchecks the other two, so at most one way shows as
     * checked; a value outside 1 to 3 only updates mCheckPosition.
     */
    private void setCheck(int checkPosition) {
        mCheckPosition = checkPosition;
        if (checkPosition == 1) {
            //微信支付
            mWechatPayCb.setChecked(true);
            mAliPayCb.setChecked(false);
            mBalanceCb.setChecked(false);
        } else if (checkPosition == 2) {
            //支付宝支付
            mWechatPayCb.setChecked(false);
            mAliPayCb.setChecked(true);
            mBalanceCb.setChecked(false);
        } else if (checkPosition == 3) {
            //余额支付
            mWechatPayCb.setChecked(false);
            mAliPayCb.setChecked(false);
            mBalanceCb.setChecked(true);
        }
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    protected PayOrderPresenter<PayOrderView> createPresenter() {
        return new PayOrderPresenter<>();
    }

    @OnClick({R.id.back_img, R.id.wechatPay_ll, R.id.aliPay_ll, R.id.balance_ll, R.id.commit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                //返回键
                //3:支付成功、4:未支付
                if (isPay) {
                    setResult(3);
                } else {
                    setResult(4);
                }
                finishActivity();
                break;
            case R.id.balance_ll:
                //余额支付
                if (mMoney != null && mPrice != null && mMoney >= Double.valueOf(mPrice)) {
                    setCheck(3);
                }
                break;
            case R.id.aliPay_ll:
                //支付宝支付
                setCheck(2);
                break;
            case R.id.wechatPay_ll:
                //微信支付
                setCheck(1);
                break;
            case R.id.commit_tv:
                //点击提交
                judgePay();
                break;
            default:
                break;
        }
    }


    /**
     * Maps mCheckPosition to the matching type string; mType keeps its last value, so it is null
     * only before any way has been picked.
     */
    private void judgePay() {
        //获取支付方式类型
        if (mCheckPosition == 1) {
            //微信
            mType = getString(R.string.recharge_type2);
        } else if (mCheckPosition == 2) {
            //支付宝
            mType = getString(R.string.recharge_type1);
        } else if (mCheckPosition == 3) {
            //余额
            mType = getString(R.string.recharge_type3);
        }

        // With no way picked yet, a hint toast is shown and no request is sent.
        if (mType == null) {
            toastCommon(getString(R.string.vip_payway_hint), 0, 0);
            return;
        } else {
            //支付
            presenter.payOrder(mId, mType);
        }

    }

    @Override
    public void showErrorMessage(String type, String str) {
        if (StringUtil.isNotEmpty(str)) {
            toastCommon(str, 0, 0);
        }
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();

    }

    @Override
    public void getOrderDetail(OrderDetailBean bean) {
        // The formatted text is both shown and kept for later comparisons, so the check uses the
        // same value the user sees.
        mPrice = MoneyUtil.formatMoney(bean.getAmount());
        mMoneyTv.setText(mContext.getString(R.string.rmb) + mPrice);
        judgeShowBalance();
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        String money = MoneyUtil.formatMoney(bean.getMoney());
        // The balance is parsed from the same formatted text that is displayed below.
        mMoney = Double.valueOf(money);
        mBalanceTv.setText(getString(R.string.pay_balance_text) + money);
        judgeShowBalance();
    }


    @Override
    public void payOrderSuccess(PayOrderBean bean) {
        // mType still holds the type sent in judgePay, so comparing it with the balance type tells
        // which path to take.
        if (getString(R.string.recharge_type3).equals(mType)) {
            setResult(3);
            paySuccessJumpe();
        } else {
            //去第三方支付
            setPay(bean.getContent(), mType);
        }

    }

    private void judgeShowBalance() {
        if (mMoney != null && mPrice != null) {
            // For example, a balance of 50.00 against a price of 49.90 gets the selectable look.
            // The unclickable look matches balance_ll, which picks balance only when it covers the price.
            if (mMoney >= Double.valueOf(mPrice)) {
                mBalanceCb.setBackground(getResources().getDrawable(R.drawable.check_selector_36));
            } else {
                mBalanceCb.setBackground(getResources().getDrawable(R.drawable.check_36_unclick));
            }
        }
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        //支付成功
        setResult(3);
        paySuccessJumpe();
    }


    /**
     * Opens BuyStatusActivity for the same order, then finishes so this screen leaves the back
     * stack.
     */
    private void paySuccessJumpe() {
        startActivity(new Intent(mContext, BuyStatusActivity.class).putExtra("id", mId));
        finishActivity();
    }

}
