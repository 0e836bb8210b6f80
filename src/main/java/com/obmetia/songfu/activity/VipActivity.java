/*
 * VIP membership purchase screen: a three-page banner selects a tier, the presenter loads prices,
 * the user's profile and balance, and per-tier HTML explanations, and a bottom-sheet dialog
 * collects a payment type before ordering. The presenter's results arrive through the VipView
 * callbacks in no fixed order relative to banner swipes. Each callback therefore reads
 * lastPosition, the shared selected-page index, instead of assuming page 0. After payment,
 * paySuccessJumpe turns lastPosition and mType into labels for PayStatusActivity.
 */
package com.obmetia.songfu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.PayOrderBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.bean.VipExplainBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.VipPresenter;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.utils.TimeUtil;
import com.obmetia.songfu.view.VipView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives presenter results through the VipView callbacks (getConfigsSuccess, getUserInfo,
 * getVipExplainSuccess, payVipSuccess), and each one updates views and shared fields.
 */
public class VipActivity extends BaseActivity<VipPresenter<VipView>, VipView> implements VipView{

    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.information_sl)
    NestedScrollView mInformationSl;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.meetingDetail_ll)
    WebView mMeetingDetailLl;
    @BindView(R.id.vip_icon_gf)
    GeneralRoundFrameLayout mVipIconGf;
    @BindView(R.id.vip_icon_iv)
    ImageView mVipIconIv;
    @BindView(R.id.vip_name_tv)
    TextView mVipNameTv;
    @BindView(R.id.vip_type_iv)
    ImageView mVipTypeIv;
    @BindView(R.id.vip_time_tv)
    TextView mVipTimeTv;
    @BindView(R.id.vip_describe_tv)
    TextView mVipDescribeTv;
    @BindView(R.id.cart_count_buy_tv)
    TextView mCartCountBuyTv;
    @BindView(R.id.cart_count_ll)
    LinearLayout mCartCountLl;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.uint_tv)
    TextView mUintTv;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.payLeft_tv)
    TextView mPayLeftTv;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.view1)
    View mView1;

    /**
     * Tier prices in banner order: index 0, 1 and 2 hold the grade two, three and four prices. The
     * list stays empty until getConfigsSuccess fills it.
     */
    private ArrayList<String> mPriceList;
    /**
     * Selected banner page, 0 to 2. It indexes mPriceList and mVipExplainList, and payVip sends it
     * plus one as the tier.
     */
    private int lastPosition;
    /**
     * Price string of the selected tier, null until configs load; it is parsed with Double.valueOf
     * for balance comparisons.
     */
    private String mPrice;
    /**
     * Explanation items; they are used only when more than two exist, so indexes 0 to 2 are valid.
     */
    private List<VipExplainBean.ItemsBean> mVipExplainList;
    /**
     * Built on the first buy tap and reused afterwards, so its views and listeners are created
     * once.
     */
    private BottomSheetDialog mShareDialog;
    /**
     * These dialog views stay null until payDialog first runs, which is why getUserInfo checks
     * mBalance_tv before touching them.
     */
    private CheckBox mWechatPayCb;
    private CheckBox mAliPayCb;
    private TextView mBalance_tv;
    private CheckBox mBalanceCb;
    /**
     * Formatted balance shown in the dialog; mMoney is the same value parsed to a number for
     * comparison with mPrice.
     */
    private String mMoneyStr;
    private Double mMoney;
    /**
     * Payment type string taken from a recharge_type resource, null until a row is tapped; the
     * commit button refuses to order while it is null.
     */
    private String mType;
    private String mPayWay;
    private String mVipTypeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Binding must come after setContentView so the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected VipPresenter<VipView> createPresenter() {
        return new VipPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Matches the banner's first page so that callbacks arriving before any swipe read index
        // 0.
        lastPosition = 0;
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_white));
        mToolbarTitle.setText(getString(R.string.mine_vip));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mClickTv.setText(getString(R.string.vip_bill));
        mClickTv.setVisibility(View.VISIBLE);
        mClickTv.setTextColor(getResources().getColor(R.color.white));

        // Created before initBanner because onPageSelected checks its size and would otherwise hit
        // a null list.
        mPriceList = new ArrayList<>();
        initBanner();
        initEquity();

        // These three requests run independently; their results land in getConfigsSuccess,
        // getUserInfo and getVipExplainSuccess in whatever order they complete.
        presenter.getConfigs();
        presenter.getUserInfo();
        presenter.getVipExplain();
    }

    private void initEquity() {
        // Clears cached and previous content before any explanation HTML is loaded into the view.
        mMeetingDetailLl.clearCache(true);
        mMeetingDetailLl.clearHistory();
        WebSettings settings = mMeetingDetailLl.getSettings();
        settings.setSupportZoom(false);//关闭缩放功能
        settings.setJavaScriptEnabled(true);// 启用js功能
    }

    private void initBanner() {
        // Image order defines the tier order; titles, prices, explanations and vip_type labels are
        // all picked by this same index.
        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.drawable.img_silvervip);
        imageList.add(R.drawable.img_goldvip);
        imageList.add(R.drawable.img_diamondvip);
        mBanner.setAdapter(new BannerImageAdapter<Integer>(imageList) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        })
                .setBannerGalleryEffect(0, 38, 20, 1.0f)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        lastPosition = position;
                        // If prices have not loaded yet, only the price is skipped.
                        // getConfigsSuccess then reads lastPosition to show the right price.
                        if (mPriceList.size() != 0) {
                            mPrice = mPriceList.get(position);
                            mPriceTv.setText(getString(R.string.rmb) + MoneyUtil.formatMoney(mPrice));
                        }
                        // Position 0 maps to title1, 1 to title2 and 2 to title3; there are only
                        // three images, so no other index occurs.
                        if (position == 0) {
                            mTitleTv.setText(getString(R.string.vip_title1));
                        } else if (position == 1) {
                            mTitleTv.setText(getString(R.string.vip_title2));
                        } else if (position == 2) {
                            mTitleTv.setText(getString(R.string.vip_title3));
                        }

                        // The size greater than two check keeps get(position) in range for
                        // positions 0 to 2. For example, a list of two items loads nothing, even
                        // on page 0.
                        if (mVipExplainList != null && mVipExplainList.size() > 2) {
                            mMeetingDetailLl.loadDataWithBaseURL(null,
                                    StringUtil.changeImageWidth(mVipExplainList.get(position).getContent()), "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    public void showErrorMessage(String exceptionType, String message) {
    }

    @OnClick({R.id.back_img, R.id.cart_count_buy_tv,R.id.click_tv})
    public void onClick(View view) {
        // Drops rapid repeat taps so the dialog or a page is not opened twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.cart_count_buy_tv:
                payDialog();
                break;
            case R.id.click_tv:
                jumPage(BuyRecordActivity.class,null);
                break;
        }
    }

    private void payDialog() {
        // The dialog is created only on the first call, and later calls skip straight to show.
        if (mShareDialog == null) {
            mShareDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
            mShareDialog.setCancelable(true);
            View vipPayDialog = View.inflate(mContext, R.layout.dialog_pay, null);
            mShareDialog.setContentView(vipPayDialog);
            LinearLayout wechatPay_ll = vipPayDialog.findViewById(R.id.wechatPay_ll);
            LinearLayout aliPay_ll = vipPayDialog.findViewById(R.id.aliPay_ll);
            LinearLayout balance_ll = vipPayDialog.findViewById(R.id.balance_ll);
            ImageView close_iv = vipPayDialog.findViewById(R.id.close_iv);
            mWechatPayCb = vipPayDialog.findViewById(R.id.wechatPay_cb);
            mAliPayCb = vipPayDialog.findViewById(R.id.aliPay_cb);
            TextView commit_tv = vipPayDialog.findViewById(R.id.commit_tv);
            TextView price_tv = vipPayDialog.findViewById(R.id.price_tv);
            mBalance_tv = vipPayDialog.findViewById(R.id.balance_tv);
            mBalanceCb = vipPayDialog.findViewById(R.id.balance_cb);
            // Runs on every show, so the dialog copies whichever tier price is displayed now, even
            // if the user swiped since the last time. Balance text is filled in only once the
            // profile has loaded.
            mShareDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The dialog price is copied from the on-screen text, including the currency
                    // prefix, rather than recomputed from mPrice.
                    price_tv.setText(mPriceTv.getText().toString().trim());
                    if (mMoneyStr != null) {
                        mBalance_tv.setText(getString(R.string.pay_balance_text) + mMoneyStr);
                        judgeShowBalance();
                    }
                }
            });
            close_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mShareDialog.cancel();
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
            });
            wechatPay_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        setCheck(1);
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
            });
            aliPay_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        setCheck(2);
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
            });
            balance_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The balance row can be chosen only when the balance covers the price.
                        // For example, mMoney 50.0 with mPrice "68" does nothing, while mMoney
                        // 100.0 selects it.
                        if (mMoney != null && mPrice != null && mMoney >= Double.valueOf(mPrice)) {
                            setCheck(3);
                        }
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
            });
            commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (mType == null) {
                            toastCommon(getString(R.string.vip_payway_hint), 0, 0);
                            return;
                        }
                        // Tier is page plus one: the first page (silver image) sends 1 and the
                        // third sends 3.
                        presenter.payVip(lastPosition + 1, mType);
                    } catch (Exception e) {
                        MyApplication.setError(e);
                    }
                }
            });
        }

        mShareDialog.show();
    }

    /**
     * Maps 1, 2 and 3 to the three recharge_type strings and checks only the matching box; any
     * other value changes nothing.
     */
    private void setCheck(int type) {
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

    @Override
    public void getConfigsSuccess(ConfigsBean bean) {
        // Clearing first keeps exactly three entries when configs arrive again, so indexes stay
        // aligned with banner pages.
        mPriceList.clear();
        mPriceList.add(bean.getUser_grade_two_price());
        mPriceList.add(bean.getUser_grade_three_price());
        mPriceList.add(bean.getUser_grade_four_price());
        // Uses lastPosition, so a user who swiped before configs arrived sees that page's price
        // rather than the first tier's.
        mPrice = mPriceList.get(lastPosition);
        mPriceTv.setText(getString(R.string.rmb) + MoneyUtil.formatMoney(mPrice));
        mUintTv.setText(getString(R.string.vip_unit));

        // This bar stays hidden until prices exist, and it is revealed only here.
        mCartCountLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Any exception, such as Double.valueOf failing on the formatted money, is logged through
        // MyApplication.setError, and the fields after the failing line stay unset.
        try {
            Glide.with(mContext)
                    .load(MyUtil.isNotEmptyString(bean.getAvatar())).into(mVipIconIv);
            mVipNameTv.setText(bean.getName());
            setGrade(bean);

            // The balance is formatted once and then parsed back, so the shown text and the
            // compared number come from the same string.
            mMoneyStr = MoneyUtil.formatMoney(bean.getMoney());
            mMoney = Double.valueOf(mMoneyStr);
            // If the dialog has not been built yet, its onShow listener fills in the balance later
            // from mMoneyStr.
            if (mBalance_tv != null) {
                mBalance_tv.setText(getString(R.string.pay_balance_text) + mMoneyStr);
                judgeShowBalance();
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    /**
     * With an empty expiry, the date and tier icon are hidden and placeholder text is shown.
     * Otherwise the expiry date is shown with only the date part coloured.
     */
    private void setGrade(UserInfoBean bean) {
        String grade_expire_at = bean.getGrade_expire_at();
        int grade = bean.getGrade();

        if (StringUtil.isEmpty(grade_expire_at)) {
            mVipTimeTv.setVisibility(View.GONE);
            mVipTypeIv.setVisibility(View.GONE);
            mVipDescribeTv.setText(getString(R.string.vip_time_null));
            mVipDescribeTv.setTextColor(getResources().getColor(R.color.white_50));
        } else {
            SpannableString spannableString = new SpannableString(getString(R.string.vip_useDate) + grade_expire_at);
            // The colour span covers only the date. For example, a 5-character prefix with a
            // 10-character date colours characters 5 to 15.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.baseColor)), getString(R.string.vip_useDate).length(), getString(R.string.vip_useDate).length() + grade_expire_at.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mVipTimeTv.setVisibility(View.VISIBLE);
            mVipTimeTv.setText(spannableString);
            mVipTypeIv.setVisibility(View.VISIBLE);
            mVipDescribeTv.setText(bean.getGrade_name());
            mVipDescribeTv.setTextColor(getResources().getColor(R.color.white));
        }


        // The icon is set even when it is hidden. Grades other than 1 to 3 leave whatever drawable
        // was there before.
        if (grade == 1) {
            mVipTypeIv.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_silver));
        } else if (grade == 2) {
            mVipTypeIv.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_gold));
        } else if (grade == 3) {
            mVipTypeIv.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_diamond));
        }

    }

    /**
     * Does nothing until both the balance and mPrice are known, and mPrice is set in
     * onPageSelected and getConfigsSuccess. It changes only the balance box's look; balance_ll
     * checks the same condition before the box can be chosen.
     */
    private void judgeShowBalance() {
        // Both values must exist before comparing; otherwise the checkbox background is left
        // unchanged.
        if (mMoney != null && mPrice != null) {
            if (mMoney >= Double.valueOf(mPrice)) {
                mBalanceCb.setBackground(getResources().getDrawable(R.drawable.check_selector_36));
            } else {
                mBalanceCb.setBackground(getResources().getDrawable(R.drawable.check_36_unclick));
            }
        }
    }

    @Override
    public void getVipExplainSuccess(VipExplainBean bean) {
        // Loads the entry for the page already selected, because the user may have swiped before
        // this response arrived.
        mVipExplainList = bean.getItems();
        if (mVipExplainList != null && mVipExplainList.size() > 2) {
            mMeetingDetailLl.loadDataWithBaseURL(null,
                    StringUtil.changeImageWidth(mVipExplainList.get(lastPosition).getContent()), "text/html", "utf-8", null);
        }
    }

    @Override
    public void payVipSuccess(PayOrderBean bean) {
        // Balance payment is treated as finished as soon as the order succeeds. Other types pass
        // the order content and type to setPay instead of jumping now.
        if (getString(R.string.recharge_type3).equals(mType)){
            paySuccessJumpe();
        }else {
            setPay(bean.getContent(), mType);
        }
    }

    @Override
    public void onPaySuccess() {
        // After the base handling, this shows the same success screen that balance payments reach
        // directly.
        super.onPaySuccess();
        paySuccessJumpe();

    }

    private void paySuccessJumpe() {
        // The dialog can be null here only if the dialog was never opened, so the check avoids
        // dismissing a missing dialog.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
        // The tier label follows lastPosition at the moment of success, which is the page that was
        // selected.
        if (lastPosition == 0){
            mVipTypeStr = getString(R.string.vip_type1);
        }else if (lastPosition == 1){
            mVipTypeStr = getString(R.string.vip_type2);
        }else if (lastPosition == 2){
            mVipTypeStr = getString(R.string.vip_type3);
        }

        // If mType matches none of the three types, mPayWay keeps its previous value, which starts
        // as null.
        if (getString(R.string.recharge_type2).equals(mType)) {
            mPayWay = getString(R.string.pay_way2);
        } else if (getString(R.string.recharge_type1).equals(mType)) {
            mPayWay = getString(R.string.pay_way1);
        }else if (getString(R.string.recharge_type3).equals(mType)) {
            mPayWay = getString(R.string.pay_way3);
        }
        // The price extra is the displayed text with its currency prefix, and the time is the
        // local time at the moment of success in yyyy-MM-dd HH:mm format.
        startActivity(new Intent(mContext, PayStatusActivity.class)
                .putExtra("title", getString(R.string.pay_status))
                .putExtra("image", R.drawable.icon_success_pay)
                .putExtra("price", mPriceTv.getText().toString())
                .putExtra("type", mVipTypeStr)
                .putExtra("payWay", mPayWay)
                .putExtra("typeTitle", getString(R.string.paystatus_success_typeTitle))
                .putExtra("hint", getString(R.string.status_hint_left)+mVipTypeStr)
                .putExtra("time", TimeUtil.dateFormat(new Date(),"yyyy-MM-dd HH:mm")));
    }
}
