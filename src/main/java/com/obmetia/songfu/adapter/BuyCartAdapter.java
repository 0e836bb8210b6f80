/*
 * Renders a flat cart list where neighbouring items of the same shop form a group. The group's
 * first row shows a shop header with a shop-wide check box, and its last row shows a footer with
 * the number of checked goods and their total. Check-box taps do not change data directly: they
 * post a message to mHandler after 40 ms. The handler toggles flags, then either copies the shop
 * flag to the group's rows or recomputes it from them. It then refreshes through setNotifyRv. Each
 * row also has a sliding delete menu, and mMenu tracks the single open one.
 */
package com.obmetia.songfu.adapter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.BuyCartShowBean;
import com.obmetia.songfu.bean.ShopCartListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.ui.SlidingLayoutView;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BuyCartAdapter extends BaseQuickAdapter<BuyCartShowBean, BaseViewHolder> implements
        LifecycleObserver, BaseQuickAdapter.SpanSizeLookup, SlidingLayoutView.IonSlidingButtonListener {

    /**
     * The row whose delete menu is open. onMenuIsOpen sets it and closeMenu clears it; null means
     * no menu is open.
     */
    private SlidingLayoutView mMenu;


    public BuyCartAdapter(int layoutResId) {
        super(layoutResId);
        // Lets the grid ask getSpanSize for each row's width.
        setSpanSizeLookup(this);

    }

    @Override
    protected void convert(BaseViewHolder helper, BuyCartShowBean item, int position) {
        // Each list item pairs one goods entry with its shop, so shop data repeats across the rows
        // of a group.
        ShopCartListBean.ItemsBean.ShopBean shop = item.getShop();
        ShopCartListBean.ItemsBean.GoodsBean goods = item.getGoodsBean();
        LinearLayout cart_count_ll = helper.getView(R.id.cart_count_ll);
        LinearLayout cart_shop_ll = helper.getView(R.id.cart_shop_ll);
        CheckBox cart_shop_cb = helper.getView(R.id.cart_shop_cb);
        CheckBox cart_goods_cb = helper.getView(R.id.cart_goods_cb);
        //右上商家名称菜单
        if (position != 0)//第一个比较特殊
        {
            // Grouping relies on rows of one shop sitting next to each other. With shop ids 5, 5,
            // 7, position 1 hides its header and position 2 shows one.
            if (shop.getId() == getData().get(position - 1).getShop().getId()) {//判断是否同店铺
                ((LinearLayout) helper.getView(R.id.cart_shop_ll)).setVisibility(View.GONE);//同店铺隐藏菜单
            } else {
                ((LinearLayout) helper.getView(R.id.cart_shop_ll)).setVisibility(View.VISIBLE);//不同店铺显示菜单
            }
        } else {
            ((LinearLayout) helper.getView(R.id.cart_shop_ll)).setVisibility(View.VISIBLE);//第一个永远显示
        }

        //底部统计菜单
        if (getData().size() - 1 > position)//判断数据最后一个，避免越界
        {
            // The footer shows only on a group's last row. With ids 5, 5, 7, position 0 hides it,
            // while positions 1 and 2 show it, position 2 because it is the list's last row.
            if (shop.getId() == getData().get(position + 1).getShop().getId()) {//判断是否同店铺
                ((LinearLayout) helper.getView(R.id.cart_count_ll)).setVisibility(View.GONE);//隐藏底部统计菜单
            } else {
                ((LinearLayout) helper.getView(R.id.cart_count_ll)).setVisibility(View.VISIBLE);//不同店铺显示菜单
            }
        } else {
            ((LinearLayout) helper.getView(R.id.cart_count_ll)).setVisibility(View.VISIBLE);//倒数第一个无论什么都显示
        }


        // Reads the visibility set above, so the header texts and listener are only set on rows
        // that start a group.
        if (cart_shop_ll.getVisibility() == View.VISIBLE) {
            //右上商家名称菜单
            ((TextView) helper.getView(R.id.cart_shops_tv)).setText(shop.getName());
            helper.addOnClickListener(R.id.cart_shops_tv);//进入商家点击事件
            //商家全选按钮:部分全选,全全选,不全选
            if (item.isShopCheck())
                cart_shop_cb.setChecked(true);
            else
                cart_shop_cb.setChecked(false);
            // The listener is replaced on each bind and captures this bind's position. A double
            // tap is ignored, and a single tap posts message 1 with that position.
            cart_shop_cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtils.isDoubleClick())
                        return;
                    Message message = Message.obtain();
                    message.what = 1;//1:商家全选
                    message.obj = position;
                    mHandler.sendMessageDelayed(message, 40);
                }
            });
        }

        // Only footer rows compute totals, so the sum is done once per group.
        if (cart_count_ll.getVisibility() == View.VISIBLE) {
            //底部统计显示跟随店铺变化。
            //1.加起来选中的商品总和
            List<BuyCartShowBean> datas = getData();
            int goodsCount = 0;
            String goodsTotal = MoneyUtil.formatMoney("");
            // Walks back from this footer row over getGoodsCount rows, e.g. position 4 with count
            // 3 visits 4, 3 and 2. The index is clamped at 0 so it is never negative.
            for (int h = 0; h < item.getGoodsCount(); h++) {
                int de = position - h;
                if (de < 0) {
                    de = 0;
                }
                BuyCartShowBean data = datas.get(de);
                if (data.isCheck()) {
                    goodsCount += 1;
                    // Only checked rows add to the count and to the total of sku price times
                    // quantity, both done as strings by MoneyUtil.
                    goodsTotal = MoneyUtil.moneyAdd(goodsTotal, MoneyUtil.moneyMul(data.getGoodsBean().getSku().getPrice(), String.valueOf(data.getGoodsBean().getNum())));
                }
            }
            //统计栏目
            ((TextView) helper.getView(R.id.cart_count_number_tv)).setText(mContext.getString(R.string.cart_count_number_left) + goodsCount + mContext.getString(R.string.cart_count_number_center) + mContext.getString(R.string.cart_count_number_right));
            ((TextView) helper.getView(R.id.cart_count_price_tv)).setText(mContext.getString(R.string.rmb) + goodsTotal);
            //去结算点击事件
            helper.addOnClickListener(R.id.cart_count_buy_tv);

            //设置底部统计栏外边距
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) cart_count_ll.getLayoutParams();
            // Only the list's last row gets the bottom margin. Other footer rows are reset to 0
            // because recycled views would otherwise keep a margin set earlier.
            if (position == getData().size() - 1) {//只有最后一个有底部外边距
                linearParams.setMargins(0, 0, 0, AutoSizeUtils.mm2px(mContext, 20));
            } else {
                linearParams.setMargins(0, 0, 0, 0);
            }
            cart_count_ll.setLayoutParams(linearParams);
        }
        //商品信息
        ShopCartListBean.ItemsBean.GoodsBean.InfoBean goods_info = goods.getInfo();//商品详情
        ShopCartListBean.ItemsBean.GoodsBean.SkuBean skuBean = goods.getSku();//sku
        Glide.with(mContext).load(goods_info.getImage()).into((ImageView) helper.getView(R.id.cart_goods_icon_iv));
        ((TextView) helper.getView(R.id.cart_goods_title_tv)).setText(goods_info.getName());
        //SKU选中属性
        List<String> sku_key_name = skuBean.getKey_name();
        // Builds the tag line: brand label, brand, separator, then the sku key names, e.g. keys
        // red and L give label, brand, sep, red, sep, L.
        StringBuffer sku_key_title = new StringBuffer();
        sku_key_title.append(mContext.getString(R.string.cart_goods_brand));
        sku_key_title.append(goods_info.getBrand());
        sku_key_title.append(mContext.getString(R.string.semicolon_english));
        // Skipping the separator at i == 0 avoids a double separator, since one already follows
        // the brand.
        for (int i = 0; i < sku_key_name.size(); i++) {
            if (i != 0)//第一个不需要分号，默认进行一个品牌字符串,其他需要用分号
                sku_key_title.append(mContext.getString(R.string.semicolon_english));
            sku_key_title.append(sku_key_name.get(i));
        }
        ((TextView) helper.getView(R.id.cart_goods_selectTag_tv)).setText(sku_key_title);
        //SKU选中属性结束

        ((TextView) helper.getView(R.id.cart_goods_price_tv)).setText(mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(skuBean.getPrice()));
        ((TextView) helper.getView(R.id.add_goods_numberShow_tv)).setText(String.valueOf(goods.getNum()));
        //拼团标签
        if(goods_info.getIs_purchase()==1){
            ((TextView)helper.getView(R.id.cart_goods_company_tv)).setVisibility(View.VISIBLE);
        }else{
            ((TextView)helper.getView(R.id.cart_goods_company_tv)).setVisibility(View.GONE);
        }
        //多选框
        if (item.isCheck())
            cart_goods_cb.setChecked(true);
        else
            cart_goods_cb.setChecked(false);
        //数量添加点击事件
        helper.addOnClickListener(R.id.add_goods_numberReduce_iv);
        helper.addOnClickListener(R.id.add_goods_numberAdd_iv);
        //进入商品点击事件
        helper.addOnClickListener(R.id.cart_goods_icon_iv);
        // Icon, title and tag taps all reach the child-click listener, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.cart_goods_title_tv);
        helper.addOnClickListener(R.id.cart_goods_selectTag_tv);
        // Same debounce and 40 ms post as the shop box, but as message 2, which toggles this one
        // row.
        cart_goods_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                Message message = Message.obtain();
                message.what = 2;//2:商品选中
                message.obj = position;
                mHandler.sendMessageDelayed(message, 40);
            }
        });
        //滑动删除布局
        RelativeLayout layoutContent = helper.getView(R.id.layout_content);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        SlidingLayoutView sl = helper.getView(R.id.center_sl);
        // The adapter hears when this row's menu opens and when it is touched, so it can keep at
        // most one menu open.
        sl.setSlidingButtonListener(this);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                // The delete tap passes the delete view itself, so the listener can tell delete
                // from a content tap by id.
                getOnItemChildClickListener().onItemChildClick(BuyCartAdapter.this, v, position);
            }
        });
        // While any menu is open, a content tap only closes it; the item opens through the
        // listener only when no menu is open.
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                try {
                    Boolean isOpen = menuIsOpen();
                    if (isOpen) {
                        closeMenu();
                    } else {
                        getOnItemChildClickListener().onItemChildClick(BuyCartAdapter.this, v, position);
                    }
                } catch (Exception e) {
                    // Failures go to MyApplication.setError instead of ending in an uncaught
                    // exception.
                    MyApplication.setError(e);
                }
            }
        });
    }

    /**
     * Handles the two posted messages: 1 toggles a shop's selection, 2 toggles one row. Both carry
     * the row position in obj.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 1:
                        int position = (int) message.obj;//对应选择在列表位置
                        // Toggles the flag on the row whose box was tapped; only group header rows
                        // show this box.
                        if (getData().get(position).isShopCheck()) {
                            getData().get(position).setShopCheck(false);
                        } else {
                            getData().get(position).setShopCheck(true);
                        }
                        BuyCartShowBean item = getData().get(position);
                        boolean isChecked = item.isShopCheck();
                        // Copies the new shop flag forward over getGoodsCount rows from the
                        // header, e.g. header 3 with count 2 sets rows 3 and 4.
                        for (int h = 0; h < item.getGoodsCount(); h++) {
                            int de = position + h;
                            Log.e(TAG, "cart_shop_cb.setOnClickListener_start: " + de + " isChecked:  " + isChecked);
                            getData().get(de).setCheck(isChecked);
                        }
                        setNotifyRv();
                        break;
                    case 2:
                        //防止到循环不好退出;a 找到对应店铺第一次出现的位置。
                        position = (int) message.obj;
                        if (getData().get(position).isCheck()) {
                            getData().get(position).setCheck(false);
                        } else {
                            getData().get(position).setCheck(true);
                        }
                        setNotifyRv();
                        //b 如果选中模拟商家全选，否则取消商家全选
                        item = getData().get(position);
                        // Earliest row the group could start on if this row were its last, e.g.
                        // position 5 with count 3 gives 3, clamped at 0.
                        int b = position - item.getGoodsCount() + 1;//这里允许越界，考虑到刚开始记录
                        if (b < 0) {
                            b = 0;
                        }
                        int shopCheck = 0;//商家全选数量
                        int shopPosition = 0;
                        // Scans forward and looks only at rows with this shop's id, so rows of
                        // other shops met after b are skipped.
                        for (int h = b; h < getData().size(); h++) {
                            if (item.getShop().getId() == getData().get(h).getShop().getId()) {
                                Log.e(TAG, "cart_goods_cb.onCheckedChanged_start: " + h);

                                // The first matching row is taken as the group header, where the
                                // shop flag lives, and shopCheck starts at 1.
                                if (shopCheck == 0)//只有第一次进入会记录
                                {
                                    shopCheck = 1;
                                    shopPosition = h;
                                }
                                // Every checked row adds 1, so shopCheck passes the goods count
                                // once that many rows are checked, e.g. count 2 reaches 3 on the
                                // second checked row.
                                if (getData().get(h).isCheck())//是选中累加
                                {
                                    shopCheck += 1;
                                    if (shopCheck > item.getGoodsCount())//店铺商品全部选中则设置商家全选
                                    {
                                        Log.e(TAG, "cart_goods_cb.onCheckedChanged_end_setShopCheck: " + h);
                                        if (!getData().get(shopPosition).isShopCheck()) {
                                            getData().get(shopPosition).setShopCheck(true);
                                            setNotifyRv();
                                        }
                                        // Returning ends the whole callback, which stops the scan.
                                        // A refresh happens only if the flag actually changed.
                                        return false;
                                    }
                                } else {
                                    // The first unchecked row of the group clears the shop flag
                                    // and stops the scan.
                                    Log.e(TAG, "cart_goods_cb.onCheckedChanged_setShopCheck: " + h);
                                    if (getData().get(shopPosition).isShopCheck()) {
                                        getData().get(shopPosition).setShopCheck(false);
                                        setNotifyRv();
                                    }
                                    return false;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });

    /**
     * Records the row that just opened, so a later touch elsewhere can close it.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingLayoutView) view;
    }

    @Override
    public void onDownOrMove(SlidingLayoutView slidingLayout) {
        if (menuIsOpen()) {
            if (mMenu != slidingLayout) {
                closeMenu();
            }
        }
    }

    /**
     * Does nothing when no menu is open; clearing the field makes menuIsOpen report false
     * afterwards.
     */
    public void closeMenu() {
        if (mMenu == null) return;
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * The answer rests only on whether mMenu is set, not on the view's own state.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            Log.i("asd", "mMenu不为null");
            return true;
        }
        Log.i("asd", "mMenu为null");
        return false;
    }

    /**
     * RecyclerView throws IllegalStateException if notified while computing layout, so in that
     * case the refresh is posted to run after the current pass.
     */
    private void setNotifyRv() {
        //判断是否在计算中，只判断recyclerview的onLayout，不判断scrolling
        if (getRecyclerView().isComputingLayout()) {
            getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        } else {
            notifyDataSetChanged();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        // Drops queued check-box messages so they do not touch data or views after the owner is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every row asks for the same 4 spans.
        return 4;
    }
}
