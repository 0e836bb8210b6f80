/*
 * Binds withdrawal records into two-span rows. Each row shows a title built from prefix text, the
 * bank name and a shortened account number, plus status, amount, time, holder name and a detail
 * line with the full number. All account data comes from the item's nested account bean.
 */
package com.obmetia.songfu.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.WithdrawDetailBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class WithdrawListAdapter extends BaseQuickAdapter<WithdrawDetailBean.ItemsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public WithdrawListAdapter(int layoutId) {
        super(layoutId);
        // Registers this adapter as its own span lookup, so getSpanSize gives each row two spans.
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawDetailBean.ItemsBean item, int position) {
        WithdrawDetailBean.ItemsBean.AccountBean data = item.getAccount();
        String number = MyUtil.isNotEmptyString(data.getNumber());
        String number_left;
        // Numbers shorter than five characters are shown whole, and longer ones are cut to their
        // first four: "1234" stays "1234", while "6222021234" becomes "6222" in the title.
        if (number.length() < 5) {
            number_left = mContext.getString(R.string.withdraw_detail_title_left)+ data.getBank() + mContext.getString(R.string.brackets_left) +number + mContext.getString(R.string.brackets_right);

        } else {
            number_left = number.substring(0, 4);
            number_left = mContext.getString(R.string.withdraw_detail_title_left)+ data.getBank() + mContext.getString(R.string.brackets_left) +number_left + mContext.getString(R.string.brackets_right);
        }
        String bank = data.getBank();
        helper.<TextView>getView(R.id.title_tv).setText(number_left);
        helper.<TextView>getView(R.id.status_tv).setText(MyUtil.isNotEmptyString(item.getStatus_str()));
        // The amount is the rmb string resource followed directly by the money text, with no
        // formatting of the value.
        helper.<TextView>getView(R.id.money_tv).setText(mContext.getString(R.string.rmb)+MyUtil.isNotEmptyString(item.getMoney()));
        helper.<TextView>getView(R.id.time_tv).setText(MyUtil.isNotEmptyString(item.getCreated_at()));
        helper.<TextView>getView(R.id.name_tv).setText(MyUtil.isNotEmptyString(data.getName()));
        // Unlike the title, the detail line puts the untruncated number between the bracket
        // strings.
        helper.<TextView>getView(R.id.detail_tv).setText(bank+mContext.getString(R.string.brackets_left)+number+mContext.getString(R.string.brackets_right));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 2;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
