/*
 * Binds shop rows: an icon loaded by Glide from the bean's resource id, then the name, score and
 * distance text, each passed through MyUtil.isNotEmptyString. The adapter is its own span lookup
 * and gives every row one grid column. A status value starts at 0 and can be replaced through
 * setStatus. The destroy observer is empty.
 */
package com.obmetia.songfu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.RepastShopBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;
import com.bumptech.glide.Glide;

public class RepastShopAdapter extends BaseQuickAdapter<RepastShopBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    private int status;

    public RepastShopAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
        status = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepastShopBean bean, int position) {
        ImageView icon_iv = helper.getView(R.id.icon_iv);
        // Glide is tied to the adapter's context, and a new load replaces any earlier request on
        // the recycled icon view.
        Glide.with(mContext)
                .load(bean.getResourceId())
                .into(icon_iv);

        //商店名称
        TextView titleName = helper.getView(R.id.name_tv);
        titleName.setText(MyUtil.isNotEmptyString(bean.getName()));

        //评分
        TextView score_tv = helper.getView(R.id.score_tv);
        // Score and distance are shown as the bean supplies them; no formatting or units are added
        // here.
        score_tv.setText(MyUtil.isNotEmptyString(bean.getScore()));

        //距离
        TextView distance_tv = helper.getView(R.id.distance_tv);
        distance_tv.setText(MyUtil.isNotEmptyString(bean.getDistance()));
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * 监听生命周期onDestroy时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each shop takes one column.
        return 1;
    }
}
