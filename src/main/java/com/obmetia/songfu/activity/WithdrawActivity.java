/*
 * Runs the withdrawal form and then shows its receipt on the same screen. init asks
 * WithdrawPresenter for the available balance and the bank list, and builds a bottom sheet that
 * lists banks in a four-column grid. The presenter answers through getWithdrawSuccess,
 * getBanksSuccess and applyWithdrawSuccess. The commit button checks amount, name, chosen bank and
 * account number in that order before calling applyWithdraw. On success the form is hidden, the
 * receipt panel shows a masked account number, and result code 1 is set for the caller. mMoney,
 * mBank, mBanksList and clickBank carry state between clicks and these callbacks.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.ScoreListAdapter;
import com.obmetia.songfu.adapter.StringTextShowAdapter;
import com.obmetia.songfu.bean.BankBean;
import com.obmetia.songfu.bean.ScoreListBean;
import com.obmetia.songfu.bean.WithdrawBean;
import com.obmetia.songfu.bean.WithdrawSuccessBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.WithdrawPresenter;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.WithdrawView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class WithdrawActivity extends BaseActivity<WithdrawPresenter<WithdrawView>, WithdrawView> implements WithdrawView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.operate_ll)
    LinearLayout mOperateLl;
    @BindView(R.id.success_ll)
    LinearLayout mSuccessLl;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.score_center_ll)
    RelativeLayout mScoreCenterLl;
    @BindView(R.id.money_et)
    EditText mMoneyEt;
    @BindView(R.id.moneyLeft_tv)
    TextView mMoneyLeftTv;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.bank_et)
    EditText mBankEt;
    @BindView(R.id.bank_ll)
    LinearLayout mBankLl;
    @BindView(R.id.number_et)
    EditText mNumberEt;
    @BindView(R.id.number_ll)
    LinearLayout mNumberLl;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.withdrawAll_tv)
    TextView mWithdrawAllTv;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.declare_tv)
    TextView mDeclareTv;

    /**
     * Formatted available balance from getWithdrawSuccess; it stays null until that reply arrives.
     */
    private String mMoney;
    /**
     * mMoneyReally and mNameReally hold exactly what the user typed when commit was pressed, and
     * setStatus reuses the amount on the receipt.
     */
    private String mMoneyReally;
    private String mNameReally;
    private String mName;
    private String mNumber;
    /**
     * Set only by picking an entry in the bank sheet, never from text typed into mBankEt; commit
     * checks this value, not the field.
     */
    private String mBank;
    private BottomSheetDialog mBottomSheetDialog;//底部弹出框
    private StringTextShowAdapter mStringTextShowAdapter;
    private int page;
    private List<ScoreListBean.ItemsBean> mList;
    private ScoreListAdapter mScoreListAdapter;
    private GridLayoutManager mGridLayoutManager;

    private View mNothingView;
    private TextView mScore_tv;
    /**
     * Null until getBanksSuccess stores the presenter's bank list; whether it is null decides if a
     * tap on the bank field re-fetches the list or opens the sheet.
     */
    private List<String> mBanksList;
    /**
     * Set when the bank field was tapped before the list arrived, so getBanksSuccess opens the
     * sheet once and then clears the flag.
     */
    private boolean clickBank;
    private boolean isOnNext;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Binds the annotated views and the onClick handler to the layout just set.
        ButterKnife.bind(this);
    }

    @Override
    protected WithdrawPresenter<WithdrawView> createPresenter() {
        return new WithdrawPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        page = 1;
        mToolbarTitle.setText(getString(R.string.withdraw_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));
        // Starts fetching the balance and the bank list; the replies come back through
        // getWithdrawSuccess and getBanksSuccess.
        presenter.getWithdraw();
        presenter.getBanks();
        // Cancelable, so tapping outside the sheet or pressing back dismisses it without changing
        // mBank.
        mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        mBottomSheetDialog.setCancelable(true);
        View commentView = View.inflate(mContext, R.layout.dialog_product_categories, null);
        TextView tvNmae = commentView.findViewById(R.id.name_tv);
        tvNmae.setText(getString(R.string.withdraw_bank_hint));
        mBottomSheetDialog.setContentView(commentView);
        initProductCategories((RecyclerView) commentView.findViewById(R.id.recyclerView));
    }

    private void initProductCategories(RecyclerView recyclerView) {
        mStringTextShowAdapter = new StringTextShowAdapter(R.layout.string_item_layout);
        // Four banks per row, scrolling vertically.
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        mStringTextShowAdapter.bindToRecyclerView(recyclerView);
        mStringTextShowAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mStringTextShowAdapter);
        mStringTextShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a bank stores it in mBank, echoes it into the bank field and closes the
                // sheet.
                mBank = MyUtil.isNotEmptyString(mStringTextShowAdapter.getData().get(position));
                mBankEt.setText(mBank);
                mBottomSheetDialog.cancel();
            }
        });
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @OnClick({R.id.back_img, R.id.bank_ll,R.id.bank_et,R.id.click_tv, R.id.commit_tv, R.id.withdrawAll_tv})
    public void onClick(View view) {
        // All buttons share one double-click guard, so a quick repeated tap is ignored, including
        // a second commit.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
            // click_tv appears only on the receipt as the complete button, and like the back arrow
            // it closes the screen.
            case R.id.click_tv:
                finishActivity();
                break;
            case R.id.withdrawAll_tv:
                // Fills the full balance into the amount field with the cursor at the end; before
                // the balance has loaded, mMoney is null and the tap does nothing.
                if (mMoney != null) {
                    mMoneyEt.setText(mMoney);
                    mMoneyEt.setSelection(mMoney.length());
                }
                break;
            case R.id.bank_et:
            case R.id.bank_ll:
                // If the list has not arrived, a tap requests it again and lets getBanksSuccess
                // open the sheet; otherwise the sheet opens at once.
                if (mBanksList == null) {
                    presenter.getBanks();
                    clickBank = true;
                } else {
                    mBottomSheetDialog.show();
                }
                break;
            case R.id.commit_tv:
                // Checks stop at the first empty value, each with its own toast: amount, then
                // name, then bank, then account number. The amount is sent exactly as typed, with
                // no range or format check here.
                mMoneyReally = mMoneyEt.getText().toString();
                if (StringUtil.isEmpty(mMoneyReally)) {
                    toastCommon(getString(R.string.withdraw_hint), 0, 0);
                    return;
                }
                mNameReally = mNameEt.getText().toString();
                if (StringUtil.isEmpty(mNameReally)) {
                    toastCommon(getString(R.string.withdraw_name_hint), 0, 0);
                    return;
                }
                if (StringUtil.isEmpty(mBank)) {
                    toastCommon(getString(R.string.withdraw_bank_hint), 0, 0);
                    return;
                }
                mNumber = mNumberEt.getText().toString();
                if (StringUtil.isEmpty(mNumber)) {
                    toastCommon(getString(R.string.withdraw_number_hint), 0, 0);
                    return;
                }
                presenter.applyWithdraw(mMoneyReally, mNameReally, mBank, mNumber);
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
    protected void refreshAfterLogin() {
    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }

    @Override
    public void showErrorMessage(String id, String message) {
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
    public void getWithdrawSuccess(WithdrawBean bean) {
        mMoney = MoneyUtil.formatMoney(bean.getMoney());
        // The hint shows the balance, formatted by MoneyUtil, between two localized strings as the
        // amount available to withdraw.
        mMoneyEt.setHint(getString(R.string.withdraw_hint_left) + mMoney + getString(R.string.rmb_chinese));
    }

    @Override
    public void getBanksSuccess(BankBean bean) {
        mBanksList = bean.getItems();
        // Refreshes the sheet's contents; if a tap came first, the sheet opens now and the flag
        // resets, so later replies don't reopen it.
        mStringTextShowAdapter.setNewData(mBanksList);
        if (clickBank) {
            clickBank = false;
            mBottomSheetDialog.show();
        }
    }

    @Override
    public void applyWithdrawSuccess(WithdrawSuccessBean bean) {
        // Result code 1 tells the calling screen that a withdrawal went through; this screen then
        // switches to the receipt instead of closing.
        setResult(1);
        setStatus(bean);
    }

    private void setStatus(WithdrawSuccessBean bean) {
        // Turns the toolbar and click_tv into the receipt view, hiding the form panel and showing
        // the success panel.
        mToolbarTitle.setText(getString(R.string.withdraw_status_title));
        mClickTv.setVisibility(View.VISIBLE);
        mClickTv.setTextColor(getResources().getColor(R.color.color_3C3D42));
        mClickTv.setText(getString(R.string.complete));
        mOperateLl.setVisibility(View.GONE);
        mSuccessLl.setVisibility(View.VISIBLE);
        // The amount shown is the text typed at commit, prefixed by the currency string.
        mMoneyTv.setText(getString(R.string.rmb) + mMoneyReally);

        // 账号只显示后四位，其余用 * 遮挡
        StringBuffer stringBuffer = new StringBuffer();
        // The bank name comes first, with no separator before the digits.
        stringBuffer.append(mBank);
        // Numbers of four characters or fewer are shown whole; longer ones get one * for each
        // character except the last four. For "1234567890", ten characters, six stars come before
        // "7890".
        if (mNumber.length() < 5) {
            stringBuffer.append(mNumber);
        } else {
            for (int i = 0; i < mNumber.length() - 4; i++) {
                stringBuffer.append("*");
            }
            stringBuffer.append(mNumber.substring(mNumber.length()-4));
        }

        mAccountTv.setText(stringBuffer.toString());
        // Apply time and info come from the server's reply to the withdrawal request.
        mTimeTv.setText(MyUtil.isNotEmptyString(bean.getApply_at()));
        mHintTv.setText(MyUtil.isNotEmptyString(bean.getInfo()));
    }
}
