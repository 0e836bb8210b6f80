/*
 * Lists message summaries from MsgHomeBean.SystemBean items, each row a full two-span width. The
 * row's position picks the icon and title, and the bean supplies the message text, date and unread
 * count. The unread count is drawn as a QBadgeView badge on a target view in the row, sized
 * through AutoSizeUtils.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.MsgHomeBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.ui.badgeview.QBadgeView;
import com.obmetia.songfu.utils.MyUtil;
import com.bumptech.glide.Glide;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MsgHomeAdapter extends BaseQuickAdapter<MsgHomeBean.SystemBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {


    public MsgHomeAdapter(int layoutResID) {
        super(layoutResID);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgHomeBean.SystemBean item,int position) {
        // The first row always gets the system icon and title, and every other row gets the
        // service ones, whatever the bean holds.
        if (position == 0) {
            Glide.with(mContext).load(R.drawable.icon_mes_sys).into((ImageView) helper.getView(R.id.icon_iv));
            ((TextView)helper.getView(R.id.title_tv)).setText(mContext.getString(R.string.msg_sys));
        } else {
            Glide.with(mContext).load(R.drawable.icon_mes_ser).into((ImageView) helper.getView(R.id.icon_iv));
            ((TextView)helper.getView(R.id.title_tv)).setText(mContext.getString(R.string.msg_ser));
        }

        TextView content_tv = helper.getView(R.id.content_tv);
        // Message and date pass through MyUtil.isNotEmptyString before display, as the text fields
        // in the other adapters here do.
        content_tv.setText(MyUtil.isNotEmptyString(item.getMessage()));

        TextView time_tv = helper.getView(R.id.time_tv);
        time_tv.setText(MyUtil.isNotEmptyString(item.getDate()));

        View view = helper.getView(R.id.view);
        QBadgeView qBadgeView = new QBadgeView(mContext);

        // mm2px turns the 21 and 5 design units into pixels, and the false flags pass those sizes
        // on as raw pixels rather than scaled units.
        qBadgeView.bindTarget(view)
                .setBadgeNumber(item.getUnread_num())
                .setBadgeTextSize(AutoSizeUtils.mm2px(mContext, 21), false)
                .setBadgePadding(AutoSizeUtils.mm2px(mContext, 5), false)
                .setExactMode(false);

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        return 2;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
