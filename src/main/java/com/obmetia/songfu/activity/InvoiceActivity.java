/*
 * Shows the user's invoices in a paged pull-to-refresh list and lets each row's download control
 * start DownloadService for that invoice's file. init sets the title, builds the list and asks
 * InvoicePresenter for page 1; replies come back through getInvoiceListSuccess or FailList. The
 * page field is shared between requests and replies. getRequest resets it to 1 and onLoadMore
 * advances it before asking. An empty or failed later page steps it back, so the next load-more
 * repeats that page. The add button opens SelectInvoiceActivity, and a result code of 1 reloads
 * from page 1.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.InvoiceAdapter;
import com.obmetia.songfu.bean.InvoiceListBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.DownloadService;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.InvoicePresenter;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.view.InvoiceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 发票列表页面
 */
public class InvoiceActivity extends BaseActivity<InvoicePresenter<InvoiceView>,InvoiceView> implements InvoiceView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener, OnLoadMoreListener {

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
    private boolean mChecked;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    private String mAmount;
    private String mGoodsStr;
    private int mType;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private InvoiceAdapter mInvoiceAdapter;
    private List<InvoiceListBean.ItemsBean> mList;
    /**
     * Page number of the most recent request: at 1 a reply replaces the adapter's data, and above
     * 1 a reply is appended.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mChecked = true;
        mToolbarTitle.setText(getString(R.string.invoice_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mType = getIntent().getIntExtra("type", -1);

        // initRecyclerView creates mInvoiceAdapter, so it must run before the listener below is
        // attached and before any reply reaches getInvoiceListSuccess.
        initRecyclerView();
        getRequest();
        //条目点击事件
        mInvoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 无点击事件


            }
        });

    }

    private void initRecyclerView() {

        // This activity is both the refresh listener and the load-more listener: pulling down
        // calls onRefresh and pulling up calls onLoadMore.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRefreshLayout.setEnableLoadMore(true);//启用加载
        mRefreshLayout.setEnableRefresh(true);//启用刷新

        mInvoiceAdapter = new InvoiceAdapter(R.layout.invoicelist_item_layout);

        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        mInvoiceAdapter.bindToRecyclerView(mRecyclerView);

        mInvoiceAdapter.setOnItemChildClickListener(this);
        // Adding the adapter as a lifecycle observer lets it receive this activity's lifecycle
        // events.
        getLifecycle().addObserver(mInvoiceAdapter);

    }

    private void getRequest() {
        page = 1;
        presenter.getInvoiceList(page);
    }

    @Override
    protected InvoicePresenter<InvoiceView> createPresenter() {
        return new InvoicePresenter<>();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.download_tv) {
            // 下载发票
            String fileUrl = mInvoiceAdapter.getData().get(position).getFile();
            // The file name is the text after the last slash, so x/inv/a.pdf gives a.pdf. A URL
            // with no slash gives lastIndexOf -1, so the whole string is used.
            String substring = fileUrl.substring(fileUrl.lastIndexOf("/") +1);
            startService(new Intent(mContext, DownloadService.class).putExtra("Down_Url", fileUrl).putExtra("File_Name", substring));
        }

        // Returning false reports the child click as not consumed; clicks on other child views
        // fall through with no action.
        return false;
    }

    @OnClick({R.id.back_img, R.id.add_tv})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.add_tv:
                // onActivityResult checks for request code 1 before it reloads.
                startActivityForResult(new Intent(mContext, SelectInvoiceActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must be 1; a cancelled or other result leaves the list as it is.
        if (requestCode == 1 && resultCode == 1) {
            getRequest();
        }
    }

    @Override
    protected void refreshAfterLogin() {

    }



    @Override
    public void getInvoiceListSuccess(InvoiceListBean bean) {


        //关闭刷新
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        //关闭加载
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }

        // The indicators are closed first, so they stop even when the page is empty. The items are
        // then kept in mList for setPageData and for the empty check below.
        mList = bean.getItems();
        //分页数据
        setPageData();

        // A placeholder is built and handed to the adapter for any reply with no items, whatever
        // the page.
        if (mList == null || mList.size() == 0 ) {
            //显示空占位图
            View view = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            TextView textView = (TextView) view.findViewById(R.id.nothing_tv);
            ImageView imageView = (ImageView) view.findViewById(R.id.nothing_iv);
            textView.setText(getString(R.string.common_nothing));
            textView.setTextColor(getResources().getColor(R.color.gray_nomal));
            mInvoiceAdapter.setEmptyView(view);
        }

    }

    /**
     * 分页整理数据
     */
    private void setPageData(){
        // Page 1 with no items clears the adapter, so a refresh that finds nothing removes the old
        // rows; page 1 with items replaces the data through setNewData.
        if (page == 1) {
            if(mList == null || mList.size() == 0){
                mInvoiceAdapter.getData().clear();
                mInvoiceAdapter.notifyDataSetChanged();
                return;
            }
            mInvoiceAdapter.setNewData(mList);
        } else {
            // A later page with no items appends nothing and steps page back. For example, an
            // empty page 3 leaves page at 2, so the next load-more asks for page 3 again.
            if(mList == null || mList.size() == 0){
                if(page != 1){
                    page = page - 1;
                }
                return;
            }
            // Items of a later page are appended to the adapter's existing list, and then the
            // whole list is redrawn.
            mInvoiceAdapter.getData().addAll(mList);
            mInvoiceAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The indicators are closed here and the adapter data stays as it was; a failed load-more
     * steps page back so the next load-more asks for the same page again.
     */
    @Override
    public void FailList(String errorCode, String errorMessage) {
        //关闭刷新
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        //关闭加载
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
            // A failed refresh leaves page at the 1 that getRequest set, and the floor of 1 keeps
            // page from reaching 0.
            if (page > 1) {
                page = page - 1;
            }
        }
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //获取下一页数据
        presenter.getInvoiceList(++page);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //获取发票列表数据
        getRequest();
    }

    @Override
    public void showErrorMessage(String errorCode, String errorMessage) {

    }
}
