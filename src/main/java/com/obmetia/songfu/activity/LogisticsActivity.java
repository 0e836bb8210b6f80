/*
 * Shows a shipment's logistics screen. init() reads a company name, an image url, a tracking
 * number and a list of LogisticsItemBean from the launching Intent. It then builds a two-column
 * grid whose adapter gets a header view filled from those extras, with the list as its data. The
 * header's copy view puts the tracking number on the clipboard. init() uses views bound in
 * onCreate, so it must run after ButterKnife.bind. Among the click handlers, only back_img does
 * anything; the WalletView and adapter item callbacks are empty.
 */
package com.obmetia.songfu.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.LogisticsAdapter;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.bean.LogisticsItemBean;
import com.obmetia.songfu.bean.SearchBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.WalletPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.WalletView;

import java.util.ArrayList;

public class LogisticsActivity extends BaseActivity<WalletPresenter<WalletView>, WalletView> implements WalletView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Parcelable list from the "list" extra; it is null when the extra is missing and is handed
     * unchanged to the adapter.
     */
    private ArrayList<LogisticsItemBean> mList;
    private LogisticsAdapter mLogisticsAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * mName, mUrl and mNumber are set in init() through MyUtil.isNotEmptyString and read later by
     * the header and the copy listener.
     */
    private String mName;
    private String mUrl;
    private String mNumber;


    /**
     * Only delegates to the superclass; this screen saves no state of its own, since its data
     * comes from the Intent extras.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // Binds the @BindView fields and the back_img click; setContentView must come first
        // because the binding searches the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected WalletPresenter<WalletView> createPresenter() {
        return new WalletPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();

        mToolbarTitle.setText(getString(R.string.logistics_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The extras must be read before initRecyclerview, because setHeaderData fills the header
        // from mName, mNumber and mUrl.
        Intent intent = getIntent();
        mName = MyUtil.isNotEmptyString(intent.getStringExtra("name"));
        mUrl = MyUtil.isNotEmptyString(intent.getStringExtra("url"));
        mNumber = MyUtil.isNotEmptyString(intent.getStringExtra("number"));
        mList = intent.getParcelableArrayListExtra("list");
        initRecyclerview();
    }

    private void initRecyclerview() {
        mLogisticsAdapter = new LogisticsAdapter(R.layout.logistics_list_item);
        // Two spans in a vertical grid place the items two per row, so 4 items fill 2 rows and 5
        // items fill 3.
        mGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen item views ready without rebinding them.
        mRecyclerView.setItemViewCacheSize(15);
        mLogisticsAdapter.bindToRecyclerView(mRecyclerView);
        mLogisticsAdapter.setOnItemChildClickListener(this);
        // The header is inflated with no parent and filled before addHeaderView puts it at index
        // 0, ahead of the items.
        View view  = View.inflate(mContext,R.layout.logistics_top_header,null);
        setHeaderData(view);
        mLogisticsAdapter.addHeaderView(view,0);
        mLogisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The data is set last, after the header and listeners are attached.
        mLogisticsAdapter.setNewData(mList);
    }

    /**
     * Fills the header from the extras read in init(); goods_iv gets its image from mUrl through
     * setImage.
     */
    private void setHeaderData(View view) {
        TextView copyTv = view.findViewById(R.id.copy_tv);
        TextView companyNameTv = view.findViewById(R.id.companyName_tv);
        TextView numberDetailTv = view.findViewById(R.id.numberDetail_tv);
        companyNameTv.setText(mName);
        numberDetailTv.setText(mNumber);
        setImage(mUrl,view.findViewById(R.id.goods_iv));
        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, and an empty tracking number leaves the clipboard
                // untouched and shows no toast.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if(StringUtil.isEmpty(mNumber))return;
                // Copies mNumber as text through the system ClipboardManager and confirms with a
                // toast.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mNumber);
                toastCommon(getString(R.string.copy_success), 0, 0);
            }
        });
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /**
     * Reached through the ViewBinding's debouncing listener, yet it still checks
     * NoDoubleClickUtils before closing the screen with finishActivity().
     */
    @OnClick({R.id.back_img})
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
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
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
    }


    /**
     * These WalletView callbacks are empty, so any results the WalletPresenter delivers are
     * ignored on this screen.
     */
    @Override
    public void getBanner(CommonBannerBean value) {

    }

    @Override
    public void search(SearchBean bean) {

    }

    @Override
    public void getSearchFail(String code, String msg) {

    }

    @Override
    public void showErrorMessage(String code, String msg) {

    }
}
