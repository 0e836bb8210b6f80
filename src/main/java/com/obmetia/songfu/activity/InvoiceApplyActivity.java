/*
 * Lets the user request an invoice for the record whose id arrives in the launching intent as
 * "id", and shows the "totalMoney" extra as the amount. A radio group switches the form between
 * personal mode (name and remark) and company mode (name, code, address, phone, bank and account
 * number), and the chosen mode is kept in mType. On submit the code checks the visible fields,
 * disables the commit button and hands the values to the presenter. The presenter reports back
 * through invoiceSubmitSuccess, getBanksSuccess or showErrorMessage. Bank names are fetched the
 * first time the bank row is tapped, then cached and offered in a bottom-sheet grid.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.ScoreListAdapter;
import com.obmetia.songfu.adapter.StringTextShowAdapter;
import com.obmetia.songfu.bean.BankBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ScoreListBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.InvoiceApplyPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.InvoiceApplyView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * Acts as the InvoiceApplyView the presenter calls back into, and registers itself as the
 * item-child listener of the bank adapter.
 */
public class InvoiceApplyActivity extends BaseActivity<InvoiceApplyPresenter<InvoiceApplyView>, InvoiceApplyView> implements InvoiceApplyView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    private String mNumber;
    /**
     * Set only when a bank is picked in the bottom sheet. The company check reads this field, not
     * the text inside mBankEt, so text typed by hand there does not satisfy it.
     */
    private String mBank;
    private String mId;
    private GridLayoutManager mGridLayoutManager;
    private List<ScoreListBean.ItemsBean> mList;
    private View mNothingView;
    private TextView mScore_tv;
    private int page;
    private ScoreListAdapter mScoreListAdapter;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.money_ll)
    LinearLayout mMoneyLl;
    @BindView(R.id.success_ll)
    LinearLayout mSuccessLl;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.switch_rg)
    RadioGroup mSwitchRg;
    @BindView(R.id.company_rb)
    RadioButton mCompanyRb;
    @BindView(R.id.person_rb)
    RadioButton mPersonRb;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.code_ll)
    LinearLayout mCodeLl;
    @BindView(R.id.code_v)
    View mCodeV;
    @BindView(R.id.bank_ll)
    LinearLayout mBankLl;
    @BindView(R.id.bank_v)
    View mBankV;
    @BindView(R.id.bank_et)
    EditText mBankEt;
    @BindView(R.id.name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.name_v)
    View mNameV;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.phone_ll)
    LinearLayout mPhoneLl;
    @BindView(R.id.phone_v)
    View mPhoneV;
    @BindView(R.id.number_et)
    EditText mNumberEt;
    @BindView(R.id.number_ll)
    LinearLayout mNumberLl;
    @BindView(R.id.number_v)
    View mNumberV;
    @BindView(R.id.address_et)
    EditText mAddressEt;
    @BindView(R.id.address_ll)
    LinearLayout mAddressLl;
    @BindView(R.id.address_v)
    View mAddressV;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.type_ll)
    LinearLayout mTypeLl;
    @BindView(R.id.type_v)
    View mTypeV;
    @BindView(R.id.remark_et)
    EditText mRemarkEt;
    @BindView(R.id.remark_ll)
    LinearLayout mRemarkLl;
    @BindView(R.id.remark_v)
    View mRemarkV;
    private String mRemark;
    @BindView(R.id.operate_ll)
    LinearLayout mOperateLl;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.name_et)
    EditText mNameEt;
    private String mNameReally;
    private String mMoney;
    /**
     * 1 means personal and 2 means company. It is written by setChecked and read by submit
     * validation to decide which fields to check and which invoiceSubmit argument layout to use.
     */
    private int mType;
    private String mPhone;
    private String mCode;
    private String mAddress;
    /**
     * Stays null until getBanksSuccess runs. While it is null, a tap on the bank row starts a
     * fetch instead of opening the sheet.
     */
    private List<String> mBanksList;
    private BottomSheetDialog mBottomSheetDialog;
    private StringTextShowAdapter mStringTextShowAdapter;
    /**
     * Records that a bank fetch came from a tap, so the sheet opens once the data arrives. It is
     * cleared after that one opening.
     */
    private boolean clickBank;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    private String mMoneyReally;
    private String mName;
    private boolean isOnNext;

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoiceapply);
        // Must follow setContentView, because the bound views are looked up in the layout that
        // call inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected InvoiceApplyPresenter<InvoiceApplyView> createPresenter() {
        return new InvoiceApplyPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        page = 1;
        mToolbarTitle.setText(getString(R.string.invoice_msg_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));

        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        String total = intent.getStringExtra("totalMoney");
        mMoneyTv.setText(total);
        // The bottom sheet is built once here and reused on every bank tap. Its grid stays empty
        // until getBanksSuccess supplies data.
        mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        mBottomSheetDialog.setCancelable(true);
        View btomSheetView = View.inflate(mContext, R.layout.dialog_product_categories, null);
        TextView name_tv = btomSheetView.findViewById(R.id.name_tv);
        name_tv.setText(getString(R.string.withdraw_bank_hint));
        mBottomSheetDialog.setContentView(btomSheetView);
        initProductCategories(btomSheetView.findViewById(R.id.recyclerView));

        // Maps the company button to mode 2 and the person button to mode 1. Any exception is
        // passed to MyApplication.setError rather than thrown.
        mSwitchRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                try {
                    int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                    switch (checkedRadioButtonId) {
                        case R.id.company_rb:
                            //公司
                            setChecked(2);
                            break;
                        case R.id.person_rb:
                            //个人
                            setChecked(1);
                            break;
                    }

                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }
        });
        // Starts the form in personal mode. The call changes only the rows and mType and checks no
        // radio button, so the radio group shows whatever the layout checks at first.
        setChecked(1);
    }

    /**
     * Shows one field set and hides the other, toggling each row together with its divider view.
     * Only 1 selects personal mode; any other value, such as 2, selects company mode. Hidden
     * EditTexts keep their text, so a remark typed in personal mode is still read and sent after
     * switching to company.
     */
    private void setChecked(int position) {
        mType = position;
        if (position == 1) {
            //人
            mNameTv.setText(getString(R.string.person_name));
            mNameEt.setHint(getString(R.string.person_name_hint));
            mRemarkLl.setVisibility(View.VISIBLE);
            mRemarkV.setVisibility(View.VISIBLE);
            mCodeLl.setVisibility(View.GONE);
            mCodeV.setVisibility(View.GONE);
            mAddressLl.setVisibility(View.GONE);
            mAddressV.setVisibility(View.GONE);
            mPhoneLl.setVisibility(View.GONE);
            mPhoneV.setVisibility(View.GONE);
            mBankLl.setVisibility(View.GONE);
            mBankV.setVisibility(View.GONE);
            mNumberLl.setVisibility(View.GONE);
            mNumberV.setVisibility(View.GONE);
        } else {
            //企业
            mNameTv.setText(getString(R.string.invoice_apply_name));
            mNameEt.setHint(getString(R.string.invoice_apply_name_hint));
            mRemarkLl.setVisibility(View.GONE);
            mRemarkV.setVisibility(View.GONE);
            mCodeLl.setVisibility(View.VISIBLE);
            mCodeV.setVisibility(View.VISIBLE);
            mAddressLl.setVisibility(View.VISIBLE);
            mAddressV.setVisibility(View.VISIBLE);
            mPhoneLl.setVisibility(View.VISIBLE);
            mPhoneV.setVisibility(View.VISIBLE);
            mBankLl.setVisibility(View.VISIBLE);
            mBankV.setVisibility(View.VISIBLE);
            mNumberLl.setVisibility(View.VISIBLE);
            mNumberV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lays the bank names out four per row. The item click below is what fills the bank field.
     */
    private void initProductCategories(RecyclerView view) {
        mStringTextShowAdapter = new StringTextShowAdapter(R.layout.string_item_layout);
        view.setLayoutManager(new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        view.setHasFixedSize(true);
        view.setNestedScrollingEnabled(false);//多于一屏的时候
        view.setItemViewCacheSize(15);
        mStringTextShowAdapter.bindToRecyclerView(view);
        mStringTextShowAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mStringTextShowAdapter);
        mStringTextShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the tapped name from the adapter's current data, stores it in mBank,
                // mirrors it into mBankEt and closes the sheet.
                String name = mStringTextShowAdapter.getData().get(position);
                mBank = MyUtil.isNotEmptyString(name);
                mBankEt.setText(mBank);
                mBottomSheetDialog.cancel();
            }
        });
    }


    @OnClick({R.id.commit_tv, R.id.back_img, R.id.bank_ll, R.id.bank_et, R.id.click_tv})
    public void onClick(View view) {
        // Drops rapid repeat taps.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
            case R.id.click_tv:
                finishActivity();
                break;
            case R.id.commit_tv:
                mNameReally = mNameEt.getText().toString();
                // The hint shown for an empty name depends on the mode, matching the label
                // setChecked gave the name row.
                if (StringUtil.isEmpty(mNameReally)) {
                    if (mType == 1) {
                        //人
                        toastCommon(getString(R.string.person_name_hint), 0, 0);
                    } else {
                        //企业
                        toastCommon(getString(R.string.invoice_apply_name_hint), 0, 0);
                    }
                    return;
                }
                // Company fields are checked in a fixed order: code, address, phone, bank, account
                // number. The first empty one shows its hint and stops the submit. In personal
                // mode none of these rows are read.
                if (mType == 2) {
                    mCode = mCodeEt.getText().toString();
                    if (StringUtil.isEmpty(mCode)) {
                        toastCommon(getString(R.string.invoice_apply_code_hint), 0, 0);
                        return;
                    }
                    mAddress = mAddressEt.getText().toString();
                    if (StringUtil.isEmpty(mAddress)) {
                        toastCommon(getString(R.string.invoice_apply_address_hint), 0, 0);
                        return;
                    }
                    mPhone = mPhoneEt.getText().toString();
                    if (StringUtil.isEmpty(mPhone)) {
                        toastCommon(getString(R.string.invoice_apply_phone_hint), 0, 0);
                        return;
                    }
                    if (StringUtil.isEmpty(mBank)) {
                        toastCommon(getString(R.string.invoice_apply_bank_hint), 0, 0);
                        return;
                    }
                    mNumber = mNumberEt.getText().toString();
                    if (StringUtil.isEmpty(mNumber)) {
                        toastCommon(getString(R.string.invoice_apply_bank_account_hint), 0, 0);
                        return;
                    }
                }

                // The remark is read in both modes, even though its row is hidden in company mode.
                mRemark = mRemarkEt.getText().toString();

                // Blocks a second submit while the request is pending. Only showErrorMessage
                // enables the button again; after success it stays disabled.
                mCommitTv.setEnabled(false);
                if (mType == 1) {
                    // The presenter takes the same ten slots in both modes. Personal mode puts the
                    // name in the eighth slot and nulls the six company slots. Company mode puts
                    // the name in the second slot and null in the eighth.
                    presenter.invoiceSubmit(mId, null, null, null, null, null, null, mNameReally, mRemark, mType);
                } else {
                    presenter.invoiceSubmit(mId, mNameReally, mCode, mAddress, mPhone, mBank, mNumber, null, mRemark, mType);
                }

                break;
            case R.id.bank_ll:
            case R.id.bank_et:
                // The first tap fetches the banks and flags clickBank; later taps show the cached
                // list straight away. If the fetch fails, mBanksList stays null and the next tap
                // fetches again.
                if (mBanksList == null) {
                    //获取银行
                    presenter.getBanks();
                    clickBank = true;
                } else {
                    mBottomSheetDialog.show();
                }
                break;
        }

    }

    @Override
    public void showErrorMessage(String errorFlag, String message) {
        // Only re-enables submit so the user can retry; the message itself is not shown here.
        mCommitTv.setEnabled(true);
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
    protected void refreshAfterLogin() {

    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
    }

    //申请发票成功
    @Override
    public void invoiceSubmitSuccess(EmptyBean emptyBean) {

        // Returns result code 1 to the caller and reveals the success panel. click_tv is
        // relabelled "complete", and it shares the back button's case in onClick, so tapping it
        // closes the screen.
        setResult(1);
        mSuccessLl.setVisibility(View.VISIBLE);
        mClickTv.setVisibility(View.VISIBLE);
        mClickTv.setTextColor(getResources().getColor(R.color.home_iconList));
        mClickTv.setText(getString(R.string.complete));
    }

    //获取银行
    @Override
    public void getBanksSuccess(BankBean bankBean) {
        // Caches the list and fills the sheet's adapter. The sheet opens only when the fetch came
        // from a tap.
        mBanksList = bankBean.getItems();
        mStringTextShowAdapter.setNewData(mBanksList);
        if (clickBank) {
            clickBank = false;
            mBottomSheetDialog.show();
        }
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves child-view clicks in the bank grid unhandled; bank picks go
        // through the item click listener instead.
        return false;
    }
}
