/*
 * Shows the user's saved addresses in a four-column grid and lets them add, edit, delete or pick
 * one. init sets up the adapter and asks the presenter for the list, and the presenter answers
 * through getAddressList, which fills the adapter. The "type" intent extra decides what tapping an
 * item does: 1 opens it for editing, and 2 hands the chosen address back to the caller and closes.
 * The add and edit screens are started with request code 1, and a matching result code 1 reloads
 * the list. A long press asks for confirmation, then deletes through the presenter, and
 * getAddressDelete reloads the list.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.AddressAdapter;
import com.obmetia.songfu.bean.AddressListBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.AddressPresenter;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.view.AddressView;

import java.util.List;

public class AddressActivity extends BaseActivity<AddressPresenter<AddressView>, AddressView> implements AddressView, BaseQuickAdapter.OnItemChildClickListener {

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
    /**
     * Read from the "type" extra and -1 when it is absent; only 1 and 2 give item taps an action,
     * so any other value makes a tap do nothing.
     */
    private int mType;
    private AddressAdapter mAddressAdapter;
    private String mGoodsStr;
    private String mAmount;
    private boolean mChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mChecked = true;
        mToolbarTitle.setText(getString(R.string.address_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mType = getIntent().getIntExtra("type", -1);
        mAddressAdapter = new AddressAdapter(R.layout.addresslist_item_layout);
        // Four spans, vertical, not reversed, so addresses fill rows of four.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext,4, GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // 锁定recyclerview中的滑动，使其滑动更加顺畅
        mRecyclerView.setNestedScrollingEnabled(false);
        //加大缓存
        mRecyclerView.setItemViewCacheSize(15);
        mAddressAdapter.bindToRecyclerView(mRecyclerView);
        mAddressAdapter.setOnItemChildClickListener(this);
        // Registers the adapter as a lifecycle observer so it receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(mAddressAdapter);
        // Starts the first load; the result arrives later through getAddressList.
        presenter.getAddressList();
        // 列表item 点击事件
        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the adapter's current data, which each reload replaces.
                AddressListBean.ItemsBean data = (AddressListBean.ItemsBean) mAddressAdapter.getData().get(position);
                if (mType == 1) {
                    // Request code 1 is the one onActivityResult checks before reloading.
                    startActivityForResult(new Intent(mContext, AddAddressActivity.class)
                            .putExtra("id",data.getId())
                            .putExtra("type",1), 1);

                } else if (mType == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("id", data.getId());
                    intent.putExtra("name", data.getName());
                    intent.putExtra("mobile", data.getMobile());
                    intent.putExtra("address",data.getAddress());
                    intent.putExtra("detail",data.getDetail());
                    // Result code 2 carries the id, name, mobile, address and detail extras back
                    // to whichever screen started this one.
                    setResult(2, intent);
                    finishActivity();
                }
            }
        });//item设置点击事件
        // item长按事件
        mAddressAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                judgeIfDialogNew(8);
                mDialog.show();
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.setTextStyle(26, R.color.login_dialog_title, Typeface.NORMAL, 22, R.color.login_dialog_otherTitle, Typeface.NORMAL);
                mDialog.setTitle(getString(R.string.hint));
                mDialog.sureGet().setText(getString(R.string.confirm));
                mDialog.setContent(getString(R.string.delete_address));
                mDialog.cancelGet().setText(getString(R.string.cancel));
                // Only the confirm button gets a listener here; the cancel button only gets its
                // label.
                mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        // Uses the position captured at the long press; the list is reloaded only
                        // after the delete succeeds.
                        presenter.getAddressDelete(mAddressAdapter.getData().get(position).getId());
                    }
                });
                return true;
            }
        });//长按事件

    }

    @Override
    protected AddressPresenter<AddressView> createPresenter() {
        return new AddressPresenter<>();
    }


    @Override
    protected void refreshAfterLogin() {}

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        if (i == R.id.cart_right_iv) {
            startActivityForResult(new Intent(mContext, AddAddressActivity.class)
                    .putExtra("id",mAddressAdapter.getData().get(position).getId()), 1);
        }
        return false;
    }

    @OnClick({R.id.back_img, R.id.add_tv})
    public void onClick(View view) {
        // Drops a tap that follows the previous one too closely, so one screen isn't opened twice.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.add_tv:
                // Starts the same screen with no extras under request code 1, so a saved new
                // address also triggers a reload.
                startActivityForResult(new Intent(mContext, AddAddressActivity.class), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 after a request-1 screen reloads the list; a back press returns 0
        // (RESULT_CANCELED) and leaves the list unchanged.
        if (requestCode == 1 && resultCode == 1) {
            presenter.getAddressList();
        }
    }

    @Override
    public void showErrorMessage(String errorMessage, String code) {

    }


    @Override
    public void getAddressList(AddressListBean bean) {
        List<AddressListBean.ItemsBean> itemsBean = bean.getItems();


        mAddressAdapter.setNewData(itemsBean);
        //为空时
        if (itemsBean.size() == 0) {
            // When the list is empty, a placeholder with the "no address" text in gray is inflated
            // on each such load and set as the adapter's empty view.
            View view = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
            TextView nothing_tv = (TextView) view.findViewById(R.id.nothing_tv);//提示语
            ImageView nothing_iv = (ImageView) view.findViewById(R.id.nothing_iv);//图片
            nothing_tv.setText(getString(R.string.address_nothing));
            nothing_tv.setTextColor(getResources().getColor(R.color.gray_nomal));
            mAddressAdapter.setEmptyView(view);
        }
    }

    @Override
    public void getAddressDelete(EmptyBean bean) {
        toastCommon(getString(R.string.hint_deleteSuccess), 0, 0);
        presenter.getAddressList();
    }

}
