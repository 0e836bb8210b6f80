/*
 * Lists orders that can be picked for an invoice, each wrapped in a CheckListItemBean whose data
 * is an InvoiceSelectBean.ItemsBean. A row with exactly one good shows that good's image, name,
 * joined spec names, price and quantity. Any other count shows a nested five-column thumbnail grid
 * built by initImageRv. Toggling the check box writes the flag back to the wrapper and reports the
 * row to the listener set with setOnInvoiceCheckListener. Taps on the card and on thumbnail
 * children reach this adapter's item-child click listener with the outer row position.
 */
package com.obmetia.songfu.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.CheckListItemBean;
import com.obmetia.songfu.bean.InvoiceSelectBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.utils.MoneyUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class InvoiceSelectAdapter extends BaseQuickAdapter<CheckListItemBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    //是否被刷新
    private boolean mIsRefresh;

    public InvoiceSelectAdapter(int layoutResId) {
        super(layoutResId);
        this.setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckListItemBean item, int position) {
        // item.getData() must hold an InvoiceSelectBean.ItemsBean, or this cast throws
        // ClassCastException.
        final InvoiceSelectBean.ItemsBean beanData = (InvoiceSelectBean.ItemsBean) item.getData();
        RelativeLayout total_rl = (RelativeLayout) helper.getView(R.id.total_rl);
        RelativeLayout good_rl = (RelativeLayout) helper.getView(R.id.good_rl);
        CheckBox mCheckBox = helper.getView(R.id.select_cb);

        // The cast requires margin-capable params. Every card gets 20 mm on the left, top and
        // right, and only the last one also gets 20 mm at the bottom; of 4 cards, only position 3
        // has a bottom margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) total_rl.getLayoutParams();
        if (position == getData().size() - 1) {
            params.setMargins(AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20));
        } else {
            params.setMargins(AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), AutoSizeUtils.mm2px(mContext, 20), 0);
        }
        total_rl.setLayoutParams(params);

        // 复用的视图可能仍挂着上一项的监听，先移除再设置选中状态
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(item.isCheck());
        // The listener stores the new state on the wrapper bean, then calls
        // mOnInvoiceCheckListener with the position captured at bind time. That listener must be
        // set before the user can toggle a box.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                mOnInvoiceCheckListener.onCheckChange(position, beanData, isChecked);
            }
        });
        RecyclerView mGoodRV = helper.getView(R.id.goodsShow_rv);

        List<InvoiceSelectBean.ItemsBean.GoodsBean> goods = beanData.getGoods();
        // Exactly one good uses the detailed row; an empty list falls to the grid branch, the same
        // as two or more goods.
        if (goods.size() == 1) {
            good_rl.setVisibility(View.VISIBLE);
            mGoodRV.setVisibility(View.GONE);
            InvoiceSelectBean.ItemsBean.GoodsBean goodsBean = goods.get(0);
            InvoiceSelectBean.ItemsBean.GoodsBean.SkuBean sku = goodsBean.getSku();
            Glide.with(mContext).load(goodsBean.getImage()).into((ImageView) helper.getView(R.id.cart_goods_icon_iv));
            helper.setText(R.id.cart_goods_title_tv, goodsBean.getName());
            List<String> key_name = sku.getKey_name();
            StringBuffer sb = new StringBuffer();
            // Names are joined with the semicolon_english string between them, so two names give
            // first, separator, second, and an empty list gives an empty tag.
            for (int i = 0; i < key_name.size(); i++) {
                if (i != 0) {
                    sb.append(mContext.getString(R.string.semicolon_english));
                }
                sb.append(key_name.get(i));
            }
            helper.setText(R.id.cart_goods_selectTag_tv, sb);
            helper.setText(R.id.cart_goods_price_tv, mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(sku.getPrice()));
            helper.setText(R.id.add_goods_number_tv, mContext.getString(R.string.number_left) + sku.getNum());
        } else {
            good_rl.setVisibility(View.GONE);
            mGoodRV.setVisibility(View.VISIBLE);
            initImageRv(mGoodRV, goods, position);
        }
        helper.setText(R.id.cart_count_number_tv, mContext.getString(R.string.cart_count_number_left) + beanData.getGoods_num() + mContext.getString(R.string.count_right));
        TextView moneyTv = helper.getView(R.id.cart_count_price_tv);
        moneyTv.setText(mContext.getString(R.string.rmb) + beanData.getAmount());
        helper.setText(R.id.code_tv, mContext.getString(R.string.order_code) + beanData.getTrade_no());
        helper.setText(R.id.time_tv, mContext.getString(R.string.order_time) + beanData.getCreated_at());
        helper.addOnClickListener(R.id.total_rl);
        // Touches on the thumbnail grid are handed to total_rl's onTouchEvent, and its result
        // decides whether the grid consumes them, so touching thumbnails acts on the card.
        mGoodRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return total_rl.onTouchEvent(event);
            }
        });
    }

    /**
     * Builds a five-column thumbnail grid. Items after the fifth are removed from a copy of the
     * passed list, and the removed count goes to the adapter. For example, 8 goods lose indices 7, 6
     * and 5, so number is 3 and five thumbnails show.
     */
    private void initImageRv(final RecyclerView mGoodRV, List<InvoiceSelectBean.ItemsBean.GoodsBean> data, final int mPosition) {
        GoodsImageAdapter adapter = new GoodsImageAdapter(R.layout.goodsimage_item_layout);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false);
        int number = 0;
        // Removal runs on the copy, so the goods list inside the bean keeps its full size for
        // later binds.
        data = new ArrayList<>(data);
        for (int i = data.size() - 1; i > 4; i--) {
            number++;
            data.remove(i);
        }

        adapter.setNumber(number);
        mGoodRV.setLayoutManager(layoutManager);
        mGoodRV.setHasFixedSize(true);
        mGoodRV.setNestedScrollingEnabled(false);
        // Up to 15 off-screen item views are cached, while the grid holds at most five items after
        // trimming.
        mGoodRV.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(mGoodRV);
        // A child tap in the grid is passed on to this adapter's item-child click listener with
        // the outer row position mPosition, so the handler sees the order, not the thumbnail.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View childView, int position) {
                getOnItemChildClickListener().onItemChildClick(InvoiceSelectAdapter.this, childView, mPosition);
                return false;
            }
        });
        // Data is set after bindToRecyclerView, when the adapter already has the RecyclerView and
        // its layout manager.
        adapter.setNewData(data);

    }

    public void setRefresh(boolean refresh) {
        mIsRefresh = refresh;
    }

    /**
     * 发票选择的监听
     */
    private onInvoiceCheckListener mOnInvoiceCheckListener;

    public onInvoiceCheckListener getOnInvoiceCheckListener() {
        return mOnInvoiceCheckListener;
    }

    public void setOnInvoiceCheckListener(onInvoiceCheckListener onInvoiceCheckListener) {
        mOnInvoiceCheckListener = onInvoiceCheckListener;
    }

    /**
     * Four spans per row, so each order fills a row of a four-column grid.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 4;
    }

    /**
     * 更改状态监听
     */
    public interface onInvoiceCheckListener {
        /**
         * Called with the row position, the order bean and the new checked state, after the
         * wrapper's flag is updated.
         */
        void onCheckChange(int position, InvoiceSelectBean.ItemsBean itemsBean, boolean ischeck);
    }

    /**
     * 设置监听的生命周期回调
     *
     * @param type
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner type) {
    }
}
