/*
 * Lists invoiceable orders page by page in a four-column grid with pull-to-refresh and load-more.
 * The user checks orders to build a selection and a running total, then moves on to the invoice
 * application screen. The presenter fetches a page, and getInvoiceSelectListSuccess or FailList
 * report back. Those callbacks settle the refresh indicators and the page counter. setPageData
 * wraps each item in an unchecked row. The adapter's onCheckChange callback toggles an order id in
 * mSelectIdList and adds or subtracts its amount through MoneyUtil. getRequest must reset the
 * selection and total together, because it rebuilds page 1 with every row unchecked.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.InvoiceSelectAdapter;
import com.obmetia.songfu.bean.CheckListItemBean;
import com.obmetia.songfu.bean.InvoiceSelectBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.InvoiceSelectPresenter;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.InvoiceSelectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择开票页面
 */
public class SelectInvoiceActivity extends BaseActivity<InvoiceSelectPresenter<InvoiceSelectView>, InvoiceSelectView> implements InvoiceSelectView, BaseQuickAdapter.OnItemChildClickListener, InvoiceSelectAdapter.onInvoiceCheckListener, OnRefreshLoadMoreListener {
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
    @BindView(R.id.add_tv)
    TextView mAddTv;
    @BindView(R.id.bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.totalMoney_tv)
    TextView mTotalMoneyTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//刷新加载
    /**
     * The current page, counted from 1. onLoadMore raises it before each request, and FailList or
     * an empty list in setPageData lowers it again.
     */
    private int page;
    private ArrayList<Integer> mSelectIdList;//选中id列表
    private InvoiceSelectAdapter mInvoiceSelectAdapter;
    /**
     * The rows the adapter shows. Each one wraps a server item together with an unchecked flag.
     * The list is created on the first response.
     */
    private ArrayList<CheckListItemBean> mList;
    /**
     * The sum of the checked amounts as a decimal string. MoneyUtil keeps it up to date, and each
     * reload resets it to 0.00.
     */
    private String totalMoney;
    private String mAmount;
    private boolean mChecked;
    private String mGoodsStr;
    private StringBuffer mSelectIdSf;//选中id
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_select);
        // Binding must come after setContentView, because the binding looks up every required id
        // under the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mChecked = true;
        totalMoney="0.00";
        // The selection list and the buffer are created before getRequest, which clears the list
        // and would fail if it were still null.
        mSelectIdList = new ArrayList<>();
        mSelectIdSf = new StringBuffer();
        mToolbarTitle.setText(getString(R.string.invoice_select_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTotalMoneyTv.setText(getString(R.string.rmb) + totalMoney);
        initRecyclerView();
        getRequest();
        // This must come after initRecyclerView, which creates the adapter. The handler is empty,
        // so tapping a row does nothing; only the child views in the row respond.
        mInvoiceSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mInvoiceSelectAdapter = new InvoiceSelectAdapter(R.layout.invoice_selectlist_item_layout);
        // Four columns per row. Nested scrolling is turned off, so the grid scrolls inside the
        // refresh layout rather than on its own.
        MyGridLayoutManager manager = new MyGridLayoutManager(mContext, 4, MyGridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mInvoiceSelectAdapter.bindToRecyclerView(mRecyclerView);
        mInvoiceSelectAdapter.setOnItemChildClickListener(this);
        mInvoiceSelectAdapter.setOnInvoiceCheckListener(this);
        // The adapter observes this activity's lifecycle, which it can do because it was
        // registered after being bound to the RecyclerView.
        getLifecycle().addObserver(mInvoiceSelectAdapter);

    }

    /**
     * 请求
     */
    private void getRequest() {
        // A full reload from page 1. Page 1 comes back with every row unchecked, so clearing the
        // total and the ids here keeps them in step with the grid.
        totalMoney="0.00";
        mTotalMoneyTv.setText(getString(R.string.rmb) + totalMoney);
        mSelectIdList.clear();
        page = 1;
        presenter.getInvoiceSelectList(page);
    }

    @Override
    protected InvoiceSelectPresenter<InvoiceSelectView> createPresenter() {
        return new InvoiceSelectPresenter<>();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

            case R.id.image_fl: // 图片
            case R.id.total_rl: // 详细数据
                // setPageData builds every row in mList around an ItemsBean, so this cast holds
                // for any position the adapter shows. The order id opens the detail screen with
                // request code 4, which onActivityResult ignores.
                InvoiceSelectBean.ItemsBean itemsBean = (InvoiceSelectBean.ItemsBean) mList.get(position).getData();
                int id = itemsBean.getId();
                startActivityForResult(new Intent(mContext, OrderDetailActivity.class)
                        .putExtra("id",id),4);
                break;

        }
        return false;
    }

    @OnClick({R.id.back_img, R.id.add_tv})
    public void onClick(View view) {
        // Drops a second tap that comes too soon after the first, so the apply screen is not
        // opened twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_tv:
                // The buffer is emptied and rebuilt on each tap. Ids are joined by the comma
                // string resource with nothing after the last one; for example, [5, 9] gives 5,
                // the comma string, then 9.
                mSelectIdSf.delete(0, mSelectIdSf.length());
                for (int i = 0; i < mSelectIdList.size(); i++) {
                    mSelectIdSf.append(mSelectIdList.get(i));
                    if (i == mSelectIdList.size() - 1) {
                        break;
                    }
                    mSelectIdSf.append(getString(R.string.comma_english));
                }
                // With nothing selected, only a hint is shown. Otherwise the apply screen opens
                // with request code 1 and receives the id string and the shown total text,
                // currency prefix included.
                if (StringUtil.isEmpty(mSelectIdSf.toString())){
                    toastCommon(getString(R.string.invoice_apply_hint),0,0);
                }else {
                    startActivityForResult(new Intent(mContext, InvoiceApplyActivity.class)
                            .putExtra("id",mSelectIdSf.toString())
                            .putExtra("totalMoney", mTotalMoneyTv.getText().toString()),1);
                }
                break;

            case R.id.back_img:
                finishActivity();
                break;

            default:
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the apply screen counts. It is passed on to this screen's
        // caller, and the list is reloaded, which clears the selection.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1, null);
            getRequest();
        }
    }

    /**
     * 请求成功
     *
     * @param invoiceSelectBean 开票实体类
     */
    @Override
    public void getInvoiceSelectListSuccess(InvoiceSelectBean invoiceSelectBean) {
        // Stops whichever indicator is running before the data is filled in, so a success always
        // ends the spinner.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        setPageData(invoiceSelectBean);
        // The empty view is set only when no rows are left after filling, whether the response was
        // empty or was dropped.
        if (mList.size() == 0) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            TextView mTextView = (TextView) inflate.findViewById(R.id.nothing_tv);
            ImageView mImageView = (ImageView) inflate.findViewById(R.id.nothing_iv);
            mTextView.setText(getString(R.string.common_nothing));
            mTextView.setTextColor(getResources().getColor(R.color.gray_nomal));
            mInvoiceSelectAdapter.setEmptyView(inflate);
        }
    }

    /**
     * 分页数据填充
     */
    private void setPageData(InvoiceSelectBean invoiceSelectBean) {
        List<InvoiceSelectBean.ItemsBean> itemsBeanList = invoiceSelectBean.getItems();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Page 1 replaces all rows; any later page is added to the end of the rows already loaded.
        if (page == 1) {
            mList.clear();
            if (itemsBeanList != null && itemsBeanList.size() != 0) {
                for (int i = 0; i < itemsBeanList.size(); i++) {
                    InvoiceSelectBean.ItemsBean itemsBean = itemsBeanList.get(i);
                    CheckListItemBean checkListItemBean = new CheckListItemBean(itemsBean, false);
                    mList.add(checkListItemBean);
                }
                mInvoiceSelectAdapter.setNewData(mList);
            } else {
                // No items came back, so the cleared list is shown by notifying the adapter
                // instead of giving it new data.
                mInvoiceSelectAdapter.notifyDataSetChanged();
            }

        } else {
            // Adding rows needs a first page. Without one the counter steps back, and these items
            // are dropped.
            if (mList == null || mList.size() == 0) {
                if (page != 1) {
                    page--;
                }
                return;
            }
            // A null item list adds nothing, but the adapter is still notified.
            for (int i = 0; itemsBeanList != null && i < itemsBeanList.size(); i++) {
                InvoiceSelectBean.ItemsBean itemsBean = itemsBeanList.get(i);
                CheckListItemBean checkListItemBean = new CheckListItemBean(itemsBean, false);
                mList.add(checkListItemBean);
            }
            mInvoiceSelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 错误信息
     */
    @Override
    public void showErrorMessage(String code, String msg) {

    }


    @Override
    public void FailList(String code, String msg) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            // Steps back a page that failed to load, so the next load-more asks for it again; for
            // example, a failed page 3 sets page to 2, and the next onLoadMore requests 3 again.
            if (page > 1) {
                page--;
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 监听选中状态变化
     */
    @Override
    public void onCheckChange(int position, InvoiceSelectBean.ItemsBean data, boolean isChecked) {
        // A checked row adds its amount and an unchecked row subtracts it. The amount string is
        // passed to MoneyUtil as it is.
        if (isChecked) {
            totalMoney = MoneyUtil.moneyAdd(totalMoney, data.getAmount());
        } else {
            totalMoney = MoneyUtil.moneySub(totalMoney, data.getAmount());
        }
        mTotalMoneyTv.setText(getString(R.string.rmb) + totalMoney);
        // Toggles the id by scanning from the end. A match is removed, and the method returns. If
        // index 0 is reached without a match, the id is added. For example, with [5, 9], toggling
        // 9 gives [5], while toggling 3 gives [5, 9, 3].
        int size = mSelectIdList.size();
        if (size != 0) {
            for (int i = size - 1; i >= 0; i--) {
                if (mSelectIdList.get(i) == data.getId()) {
                    mSelectIdList.remove(i);
                    return;
                }
                if (i == 0) {
                    mSelectIdList.add(data.getId());
                }
            }
        } else {
            mSelectIdList.add(data.getId());
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request. Success keeps the new value, while FailList, or an empty list
        // in setPageData, moves it back.
        page++;
        presenter.getInvoiceSelectList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh goes through getRequest, so it also clears the selection and the total,
        // not only the rows.
        getRequest();
    }

    @Override
    protected void refreshAfterLogin() {

    }
}
