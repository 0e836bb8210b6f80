/*
 * Order confirmation screen. It reads "goodsStr" from the launching intent and asks the presenter
 * to confirm those goods. The presenter answers through orderConfirmSuccess, which fills a
 * four-column grid adapter, and orderConfirmDetail, which shows count and price. The first adapter
 * item must hold the delivery address before buy will submit. The price strings stay in fields so
 * toggling check_cb can switch the shown total. A successful submit opens PayOrderActivity with
 * request code 3. onActivityResult reloads, updates the address, or moves on to order detail,
 * depending on the request code.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.OrderComfirmAdapter;
import com.obmetia.songfu.bean.CommonIndexBean;
import com.obmetia.songfu.bean.OrderComfirmBean;
import com.obmetia.songfu.bean.OrderCommitBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.OrderComfirmPresenter;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.view.OrderComfirmView;

import java.util.List;

/**
 * 订单确认页面
 */
public class OrderComfirmActivity extends BaseActivity<OrderComfirmPresenter<OrderComfirmView>, OrderComfirmView> implements OrderComfirmView, BaseQuickAdapter.OnItemChildClickListener {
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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cart_count_number_tv)
    TextView mCartCountNumberTv;
    @BindView(R.id.cart_count_price_tv)
    TextView mCartCountPriceTv;
    @BindView(R.id.cart_count_buy_tv)
    TextView mCartCountBuyTv;
    @BindView(R.id.cart_count_ll)
    LinearLayout mCartCountLl;
    @BindView(R.id.title_ll)
    RelativeLayout title_ll;
    private OrderComfirmAdapter mOrderComfirmAdapter;
    /**
     * Mirrors check_cb. It starts true in init and is sent to orderSubmit as "1" or "0".
     */
    private boolean mChecked;
    /**
     * Set by orderConfirmDetail and read again whenever the checkbox is toggled.
     */
    private String mAmount;
    /**
     * Deduction from orderConfirmDetail. It is only combined into the price while the checkbox is
     * off.
     */
    private String mScoreDeduct;
    private String mGoodsStr;
    /**
     * Saved from the submit result so the request-code-3 result can open that order's detail.
     */
    private int mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordercomfirm);
    }

    @Override
    protected OrderComfirmPresenter<OrderComfirmView> createPresenter() {
        return new OrderComfirmPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // Starting true matches the first price shown by orderConfirmDetail, which is the amount
        // alone.
        mChecked = true;
        mToolbarTitle.setText(getString(R.string.order_comfirm));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title_ll.setBackgroundColor(getResources().getColor(R.color.white));
        mOrderComfirmAdapter = new OrderComfirmAdapter(OrderComfirmActivity.this);
        // Vertical grid with 4 spans. The adapter's items decide how many spans each one takes.
        MyGridLayoutManager mLinearLayoutManager = new MyGridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // 使用此设置可提高性能。如果更改内容不影响 RecyclerView 的布局大小，则可以调用此方法
        mRecyclerView.setHasFixedSize(true);
        // 关闭嵌套滚动
        mRecyclerView.setNestedScrollingEnabled(false);
        // 设置该值可以保持 ViewHolder 的视图并将其放入缓存池中，而不用重复绑定。
        mRecyclerView.setItemViewCacheSize(15);
        // 绑定adapter和recycleView
        mOrderComfirmAdapter.bindToRecyclerView(mRecyclerView);
        // 注册点击事件
        mOrderComfirmAdapter.setOnItemChildClickListener(this);
        // 注册生命周期
        getLifecycle().addObserver(mOrderComfirmAdapter);
        // The same goods string is reused for submit and for reloading on result code 1, so it is
        // kept in mGoodsStr.
        Intent intent = getIntent();
        mGoodsStr = intent.getStringExtra("goodsStr");
        presenter.orderConfirm(mGoodsStr);
    }

    /**
     * RecyclerView点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.check_cb:
                CheckBox mCheckCb = (CheckBox) view;
                mChecked = mCheckCb.isChecked();
                // Checked shows the formatted amount. Unchecked shows MoneyUtil.moneyAdd of the
                // formatted amount and deduction. The text is prefixed with the rmb string in both
                // cases.
                if (mCheckCb.isChecked()) {
                    mCartCountPriceTv.setText(mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(mAmount));
                } else {
                    String total = MoneyUtil.moneyAdd(MoneyUtil.formatMoney(mAmount), MoneyUtil.formatMoney(mScoreDeduct));
                    mCartCountPriceTv.setText(mContext.getString(R.string.rmb) + total);
                }
                break;
        }
        return false;
    }

    /**
     * 给View控件添加事件监听器
     */
    @OnClick({R.id.back_img, R.id.cart_count_buy_tv})
    public void onClick(View view) {
        // 防止重复点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            // A second guard on top of the binding's debouncing listener, applied to both the back
            // and buy clicks.
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.cart_count_buy_tv:
                // 第一项不是收货地址时不提交
                if (mOrderComfirmAdapter.getData().isEmpty()
                        || !(mOrderComfirmAdapter.getData().get(0).mBeanData instanceof OrderComfirmBean.AddressBean)) {
                    // Nothing is submitted when the list is empty or its first item is not an
                    // AddressBean.
                    break;
                }
                OrderComfirmBean.AddressBean mBeanData = (OrderComfirmBean.AddressBean) mOrderComfirmAdapter.getData().get(0).mBeanData;
                // An address bean with no address shows the add-address hint instead of
                // submitting. Otherwise orderSubmit gets the goods, the "1"/"0" flag, the address
                // id, the adapter's remark and "0".
                if (mBeanData == null
                        || mBeanData.getAddress() == null)
                    toastCommon(getString(R.string.addaddress_hintaddress), 0, 0);
                else
                    presenter.orderSubmit(mGoodsStr, mChecked ? "1" : "0", String.valueOf(mBeanData.getId()), mOrderComfirmAdapter.getRemark(), "0");
                break;
        }
    }

    /**
     * 订单确认成功回调
     *
     * @param mList
     */
    @Override
    public void orderConfirmSuccess(List<CommonIndexBean.ItemInfoListBean> mList) {
        // Replaces the whole list; the first item is the one submit and the request-code-2 result
        // treat as the address.
        mOrderComfirmAdapter.setNewData(mList);
    }

    /**
     * 详情显示
     */
    @Override
    public void orderConfirmDetail(String amount, int count, String scoreDeduct) {
        mAmount = amount;   // 订单价格
        mScoreDeduct = scoreDeduct; // 订单抵扣
        // Count text is left string, count, center string and right string joined in that order.
        mCartCountNumberTv.setText(mContext.getString(R.string.cart_count_number_left) + count + mContext.getString(R.string.cart_count_number_center) + mContext.getString(R.string.cart_count_number_right));
        // Shows the amount only, matching mChecked starting true.
        mCartCountPriceTv.setText(mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(amount));
    }

    /**
     * 订单提交成功回调
     *
     * @param mBean
     */
    @Override
    public void orderCommitSuccess(OrderCommitBean mBean) {
        // Kept for the request-code-3 branch in onActivityResult.
        mOrderId = mBean.getId();
        // Request code 3 ties the payment screen's result to the detail-or-finish branch below.
        startActivityForResult(new Intent(mContext, PayOrderActivity.class)
                .putExtra("id", mBean.getId()), 3);
    }

    /**
     * 通用失败显示
     *
     * @param code
     * @param msg
     */
    @Override
    public void showErrorMessage(String code, String msg) {

    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 1 asks the presenter for the confirmation data again.
        if (requestCode == 1 && resultCode == 1) {
            presenter.orderConfirm(mGoodsStr);
        } else if (requestCode == 2 && resultCode == 2) {
            // 更新收货地址并刷新
            OrderComfirmBean.AddressBean mBeanData = (OrderComfirmBean.AddressBean) mOrderComfirmAdapter.getData().get(0).mBeanData;
            // Copies the returned address extras into the first item's bean in place, then
            // redraws. A missing id extra becomes -1.
            mBeanData.setId(data.getIntExtra("id", -1));
            mBeanData.setName(data.getStringExtra("name"));
            mBeanData.setMobile(data.getStringExtra("mobile"));
            mBeanData.setAddress(data.getStringExtra("address"));
            mBeanData.setDetail(data.getStringExtra("detail"));
            mOrderComfirmAdapter.notifyDataSetChanged();
        } else if (requestCode == 3) {
            // Request 3 always finishes this screen. Any result code other than 3 first opens
            // OrderDetailActivity for mOrderId.
            if (resultCode != 3)
                startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("id", mOrderId));
            // 销毁当前页面
            finishActivity();
        }
    }

}
