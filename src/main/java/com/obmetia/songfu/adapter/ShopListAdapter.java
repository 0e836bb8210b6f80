/*
 * Lists shops with logo, name, introduction and a grade icon. The status field, set through
 * setStatus and 0 by default, decides whether the first row shows its top view and whether the
 * last row gets a tall divider. Because holders are recycled, every bind sets both visibility and
 * divider size again instead of relying on the layout's defaults. Each row spans two columns of
 * the grid.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ShopListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;
import com.bumptech.glide.Glide;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopListAdapter extends BaseQuickAdapter<ShopListBean.ItemsBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    /**
     * Read only inside convert, so a change made with setStatus affects only rows bound after it.
     */
    private int status;

    public ShopListAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
        status = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.ItemsBean item, int position) {
        View view = helper.getView(R.id.view);
        View viewLine = helper.getView(R.id.view2);
        // The header view shows only on the first row, and only while status is 0.
        if(position==0&&status==0){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
        // With status 0 and three items, position 2 gets a 20mm divider with no margins, while
        // positions 0 and 1 get a 2mm divider inset 30mm from the left; in a one-item list
        // position 0 is also the last row but still gets the thin divider.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();
        //设置高度
        if(position==getData().size()-1&&position!=0&&status==0){
            lp.height = AutoSizeUtils.mm2px(mContext, 20);
            lp.setMargins(0, 0, 0, 0);
            viewLine.setLayoutParams(lp);
        }else{
            lp.height = AutoSizeUtils.mm2px(mContext, 2);
            lp.setMargins(AutoSizeUtils.mm2px(mContext, 30), 0, 0,0);
            viewLine.setLayoutParams(lp);
        }
        // The logo is loaded into icon_iv on every bind, replacing whatever a recycled holder
        // showed.
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.icon_iv));
        ((TextView) helper.getView(R.id.shops_tv)).setText(MyUtil.isNotEmptyString(item.getName()));
        ((TextView) helper.getView(R.id.describe_tv)).setText(mContext.getString(R.string.shop_list_introduce)+MyUtil.isNotEmptyString(item.getIntroduce()));
        setShopLevel(item.getGrade(), (ImageView) helper.getView(R.id.level_iv));
    }

    /**
     * Grades 3, 2 and 1 map to the high, middle and low icons. Any other grade clears levelIv.
     */
    private void setShopLevel(int grade, ImageView levelIv) {
        if (grade == 3) {
            Glide.with(mContext).load(R.drawable.icon_lv_gao).into(levelIv);
        } else if (grade == 2) {
            Glide.with(mContext).load(R.drawable.icon_lv_zhong).into(levelIv);
        } else if (grade == 1) {
            Glide.with(mContext).load(R.drawable.icon_lv_di).into(levelIv);
        } else {
            // Clearing matters because the ImageView may be recycled from a row that had a grade
            // icon.
            Glide.with(mContext).clear(levelIv);
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }


    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every row reports two spans.
        return 2;
    }
}
