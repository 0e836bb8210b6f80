/*
 * Shows a bottom-anchored purchase dialog where the user picks one option per product attribute
 * and a quantity, then confirms. setData loads the image and base price and adds a title and a
 * ParaLabelLayoutView for each attribute. Each tag click stores the chosen child id under that
 * attribute's index in mParaKey and refreshes the summary text. Once every attribute has a choice,
 * the ids are joined into a key that picks a price entry, which sets the shown price, image, price
 * id and minimum quantity. Confirming hands the button text, price id and quantity to the
 * OnButtonClickListener.
 */
package com.obmetia.songfu.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelectBuyDialog extends Dialog implements View.OnClickListener, ParaLabelLayoutView.OnTagClickListener {

    private final ImageView mIconIv;
    private TextView mPriceTv, numberHint_tv, add_tv, add_goods_checked_tv, mAdd_goods_number_tv, mAdd_goods_numberShow_tv;
    private LinearLayout add_goods_para_ll;
    private OnButtonClickListener onButtonClickListener;
    private Context mContext;

    private GoodsDetailBean mGoodsDetailBean;
    /**
     * Attributes of the current product, indexed the same way as the position given to each
     * ParaLabelLayoutView and used as keys of mParaKey.
     */
    private List<GoodsDetailBean.SkuBean.AttrsBean> mAttrs;
    private boolean mIs_purchase;
    /**
     * mShowNmber is the current quantity and mMin_num is the lowest quantity the reduce button
     * allows. showPriceKeyId is the id of the matched price entry and stays 0 until a full
     * selection matches one.
     */
    private int mShowNmber, mMin_num, showPriceKeyId;

    private StringBuffer showPriceKey, showTagSelect;
    /**
     * Maps an attribute index to the selected child id, stored as a string.
     */
    private HashMap<Integer, String> mParaKey;

    public GoodsDetailBean getGoodsDetailBean() {
        return mGoodsDetailBean;
    }

    public SelectBuyDialog(Context context) {
        super(context, R.style.myDialog);
        mContext = context;
        showPriceKey = new StringBuffer();
        showTagSelect = new StringBuffer();
        mParaKey = new HashMap<>();
        mMin_num = 1;
        setContentView(R.layout.goodsdetail_add_select);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        mIconIv = findViewById(R.id.add_goods_icon_iv);
        findViewById(R.id.add_goods_close_iv).setOnClickListener(this);
        findViewById(R.id.add_goods_numberReduce_iv).setOnClickListener(this);
        findViewById(R.id.add_goods_numberAdd_iv).setOnClickListener(this);
        findViewById(R.id.add_goods_add_tv).setOnClickListener(this);
        mPriceTv = findViewById(R.id.add_goods_price_tv);
        numberHint_tv = findViewById(R.id.numberHint_tv);
        add_tv = findViewById(R.id.add_goods_add_tv);
        add_goods_checked_tv = findViewById(R.id.add_goods_checked_tv);
        mAdd_goods_number_tv = findViewById(R.id.add_goods_number_tv);
        mAdd_goods_numberShow_tv = findViewById(R.id.add_goods_numberShow_tv);
        add_goods_para_ll = findViewById(R.id.add_goods_para_ll);
        // Cancelling by the close button, the back key or an outside touch reports through
        // selectMsg, so the listener has to be set before the dialog can be cancelled.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onButtonClickListener.selectMsg();
            }
        });
    }


    /**
     * Every quantity change goes through here, so the field and both text views, each with its own
     * prefix string, stay in step.
     */
    private void showNumber(int number) {
        mShowNmber = number;
        mAdd_goods_number_tv.setText(mContext.getString(R.string.number_left) + number);
        mAdd_goods_numberShow_tv.setText(mContext.getString(R.string.nothing) + number);

    }

    /**
     * The row is given its attribute index so that TagClick can tell which attribute a tag belongs
     * to. A null child list adds nothing, so that index can never be filled and judgeParaSelect
     * stays false.
     */
    private void initParaLabel(List<GoodsDetailBean.SkuBean.AttrsBean.ChildBean> list, String labelName, int position) {
        if (list == null) return;
        newTitle(labelName);
        ParaLabelLayoutView paraLabelLayoutView = new ParaLabelLayoutView(mContext);
        paraLabelLayoutView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        paraLabelLayoutView.setData(list, position);
        paraLabelLayoutView.setOnTagClickListener(this);
        add_goods_para_ll.addView(paraLabelLayoutView);
    }

    private void newTitle(String labelName) {
        TextView labelName_tv = new TextView(mContext);
        labelName_tv.setSingleLine();
        labelName_tv.setEllipsize(TextUtils.TruncateAt.END);
        labelName_tv.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);
        labelName_tv.setText(MyUtil.isNotEmptyString(labelName));
        labelName_tv.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, AutoSizeUtils.mm2px(mContext, 48), 0, 0);
        labelName_tv.setLayoutParams(layoutParams);
        labelName_tv.setTextColor(mContext.getResources().getColor(R.color.home_iconList));
        add_goods_para_ll.addView(labelName_tv);
    }

    /**
     * Clears the selection, the minimum and the price id, so the dialog can be reused for another
     * product. showTagSelect runs before mAttrs is reassigned; this works because mParaKey was
     * just cleared, and that method reads mAttrs only for selected indexes. The argument tag
     * becomes the confirm button's text.
     */
    public void setData(String tag, GoodsDetailBean goodsDetailBean, boolean is_purchase) {
        mIs_purchase = is_purchase;
        numberHint_tv.setVisibility(View.GONE);
        mParaKey.clear();
        mMin_num = 1;
        showPriceKeyId = 0;
        showTagSelect();
        mGoodsDetailBean = goodsDetailBean;
        Glide.with(mContext).load(mGoodsDetailBean.getImage()).into(mIconIv);
        mPriceTv.setText(mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(mGoodsDetailBean.getPrice()));
        showNumber(1);
        add_tv.setText(tag);
        mAttrs = mGoodsDetailBean.getSku().getAttrs();
        //参数
        add_goods_para_ll.removeAllViews();
        for (int i = 0; i < mAttrs.size(); i++) {
            GoodsDetailBean.SkuBean.AttrsBean attrsBean = mAttrs.get(i);
            initParaLabel(attrsBean.getChild(), attrsBean.getName(), i);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_goods_add_tv:
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // If any attribute has no choice, a toast names it and nothing is sent.
                if (judgeParaSelect(true)) {
                    onButtonClickListener.addCart(add_tv.getText().toString(), showPriceKeyId, mShowNmber);
                }
                break;
            case R.id.add_goods_close_iv:
                cancel();
                break;
            case R.id.add_goods_numberReduce_iv:
                // The quantity cannot go below mMin_num, which is either 1 or the matched entry's
                // minimum. The add button has no upper bound.
                if (mShowNmber > mMin_num)
                    showNumber(--mShowNmber);
                break;
            case R.id.add_goods_numberAdd_iv:
                showNumber(++mShowNmber);
                break;
        }
    }

    @Override
    public void TagClick(String tag, int position) {
        mParaKey.put(position, tag);
        showTagSelect();
        if (judgeParaSelect(false)) {
            getShowPriceKey();
            showPrice();
        }
    }


    /**
     * Rebuilds the summary from scratch. Each stored id string is parsed with Integer.valueOf and
     * compared with the child ids to find the name, which is wrapped in the left and right tag
     * strings.
     */
    private void showTagSelect() {
        showTagSelect.delete(0, showTagSelect.length());
        showTagSelect.append(mContext.getString(R.string.checked_left));
        for (Integer position : mParaKey.keySet()) {
            List<GoodsDetailBean.SkuBean.AttrsBean.ChildBean> child = mAttrs.get(position).getChild();
            for (int i = 0; i < child.size(); i++) {
                if (child.get(i).getId() == (Integer.valueOf(mParaKey.get(position)))) {
                    showTagSelect.append(mContext.getString(R.string.tag_legt) + child.get(i).getName() + mContext.getString(R.string.tag_right));
                }
            }
        }
        add_goods_checked_tv.setText(showTagSelect.toString());
    }

    /**
     * Returns true only when every index from 0 to mAttrs.size()-1 has a non-empty choice, and
     * false for an empty attribute list. Example: with two attributes and mParaKey {0:"5"}, index
     * 0 passes, index 1 is missing, and false is returned, after a toast of that attribute's name
     * if show is set.
     */
    private boolean judgeParaSelect(boolean show) {
        for (int i = 0; i < mAttrs.size(); i++) {
            if (StringUtil.isEmpty(mParaKey.get(i))) {
                if (show)
                    MyApplication.showCommonToast(mContext.getString(R.string.hint_selectpara) + mAttrs.get(i).getName(), 0, 0);
                return false;
            }
            if (i == mAttrs.size() - 1) return true;
        }
        return false;
    }

    /**
     * The first price entry whose key equals showPriceKey updates the price, image, id and
     * minimum. If no entry matches, the previous values stay. Example: a match with min_num 3
     * while the quantity is 1 shows the hint and raises the quantity to 3, while a quantity of 5
     * is kept.
     */
    private void showPrice() {
        if (StringUtil.isEmpty(showPriceKey.toString())) return;
        List<GoodsDetailBean.SkuBean.PricesBean> prices = mGoodsDetailBean.getSku().getPrices();
        for (int i = 0; i < prices.size(); i++) {
            GoodsDetailBean.SkuBean.PricesBean pricesBean = prices.get(i);
            if (showPriceKey.toString().equals(pricesBean.getKey())) {
                mPriceTv.setText(mContext.getString(R.string.rmb) + MoneyUtil.formatMoney(pricesBean.getPrice()));
                Glide.with(mContext).load(pricesBean.getImage()).into(mIconIv);
                showPriceKeyId = pricesBean.getId();
                mMin_num = pricesBean.getMin_num();
                if (mMin_num > 1) {
                    numberHint_tv.setVisibility(View.VISIBLE);
                    numberHint_tv.setText(mMin_num + mContext.getString(R.string.add_numberHint));
                } else {
                    numberHint_tv.setVisibility(View.GONE);
                }
                if (mShowNmber < mMin_num) {
                    showNumber(mMin_num);
                }
                return;
            }
        }
    }

    /**
     * Joins the chosen ids in attribute order with the underline string, reading indexes 0 to
     * mParaKey.size()-1. That covers every attribute only because the method is called after
     * judgeParaSelect succeeded. Example: {0:"5", 1:"12"} gives 5, then the separator, then 12.
     */
    private void getShowPriceKey() {
        showPriceKey.delete(0, showPriceKey.length());
        for (int i = 0; i < mParaKey.size(); i++) {
            if (i != 0) {
                showPriceKey.append(mContext.getString(R.string.underline));
            }
            showPriceKey.append(mParaKey.get(i));
        }
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void addCart(String tag, int id, int number);

        void selectMsg();
    }
}
