/*
 * Shows the result of a payment using only the intent's extras: the title, image, type title, type
 * text, time, hint, price and payment way. init copies each extra into its view, and back click
 * finishes the screen after a double-click check. It uses a plain BasePresenter, and its error
 * callback does nothing.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;

public class PayStatusActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView {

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
    @BindView(R.id.image_iv)
    ImageView mImageIv;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.typeTitle_tv)
    TextView mTypeTitleTv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.payWay_tv)
    TextView mPayWayTv;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.success_ll)
    LinearLayout mSuccessLl;

    /**
     * Empty override; nothing extra is saved, as every shown value comes again from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paystatus);
        // Fields are bound right after the layout is set, so they are ready before init reads into
        // them.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * Each string extra goes through MyUtil.isNotEmptyString before display, and the image extra
     * is a drawable resource id with -1 as the default.
     */
    @Override
    protected void init() throws Exception {
        super.init();

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String price = intent.getStringExtra("price");
        String time = intent.getStringExtra("time");
        String hint = intent.getStringExtra("hint");
        // The "type" extra is shown in the type text view.
        String out_trade_no = intent.getStringExtra("type");
        String payWay = intent.getStringExtra("payWay");//支付方式
        String typeTitle = intent.getStringExtra("typeTitle");
        int image = intent.getIntExtra("image", -1);
        mToolbarTitle.setText(MyUtil.isNotEmptyString(title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mImageIv.setImageDrawable(getResources().getDrawable(image));
        mTypeTitleTv.setText(MyUtil.isNotEmptyString(typeTitle));
        mTypeTv.setText(MyUtil.isNotEmptyString(out_trade_no));
        mTimeTv.setText(MyUtil.isNotEmptyString(time));
        mHintTv.setText(MyUtil.isNotEmptyString(hint));
        mMoneyTv.setText(MyUtil.isNotEmptyString(price));
        mPayWayTv.setText(MyUtil.isNotEmptyString(payWay));
    }

    /**
     * Errors passed to this screen are ignored.
     */
    @Override
    public void showErrorMessage(String str, String str1) {

    }


    @OnClick(R.id.back_img)
    public void onClick(View view) {
        // A second guard on top of the binding's debouncing listener; a repeated tap returns
        // before anything runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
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
}
