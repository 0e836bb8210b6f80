/*
 * Binds a grid of classification rows in which each ClassifyIndexBean.ItemInfoListBean is either a
 * title row or a content row, chosen by its itemType string. The constructor registers two item
 * types with their layouts and installs the adapter as its own span lookup, so each row's width in
 * the grid comes from the item's getSpanSize. Each bind first reports the bound position to an
 * optional PositionChangedListener, then fills the views for that kind of row. As a lifecycle
 * observer it releases the GSYVideoManager players when its owner is destroyed; the other
 * lifecycle callbacks are empty.
 */
package com.obmetia.songfu.adapter;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ClassifyBean;
import com.obmetia.songfu.bean.ClassifyIndexBean;
import com.obmetia.songfu.common.BaseMultiItemQuickAdapter;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.common.PositionChangedListener;
import com.obmetia.songfu.ui.ExpandImageView;
import com.obmetia.songfu.utils.MyUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class OrderMultipleRecycleAdapter extends BaseMultiItemQuickAdapter<ClassifyIndexBean.ItemInfoListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    private PositionChangedListener listener;

    public void setListener(PositionChangedListener listener) {
        this.listener = listener;
    }

    private CountDownTimer timer;
    private int maxHasLoadPosition;//已加载过的最大的position

    public OrderMultipleRecycleAdapter() {
        // Because the adapter is its own lookup, getSpanSize below decides how many grid columns
        // each row occupies.
        setSpanSizeLookup(this);
        addItemType(65305, R.layout.classify_item_title);
        addItemType(65312, R.layout.classify_item_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyIndexBean.ItemInfoListBean item, int position) {
        // The listener is optional; when it is set, it receives the position of every row as that
        // row is bound.
        if (listener != null) {
            listener.currentPosition(position);
        }
        // The branch uses the string itemType, not the registered int type; an item whose itemType
        // is neither "title" nor "content" leaves the recycled views showing whatever they held
        // before.
        if ("title".equals(item.itemType)) {
            bindGoodsTitle(helper, item, position);
        } else if ("content".equals(item.itemType)) {
            // Content rows carry their payload in mBeanData, which is cast here; a content item
            // holding any other type throws ClassCastException.
            bindGoodsList(helper, (ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean) item.mBeanData, position);
        }
    }


    private void bindGoodsTitle(BaseViewHolder helper, ClassifyIndexBean.ItemInfoListBean item, int position) {
        TextView title_tv = helper.getView(R.id.shops_title_tv);
        title_tv.setText(MyUtil.isNotEmptyString(item.title));
    }

    private void bindGoodsList(BaseViewHolder helper, ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean bean, int position) {
        ExpandImageView icon_iv = helper.getView(R.id.content_img);
        icon_iv.setImageURI(bean.getImage());
        helper.setText(R.id.content_title_tv, MyUtil.isNotEmptyString(bean.getTitle()));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // The span is read straight from the data item, so title and content rows can have
        // different widths without any logic in the adapter.
        return getData().get(position).getSpanSize();
    }


    /**
     * 监听生命周期onDestroy时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        // Releases every GSYVideoManager player once the owning lifecycle reaches ON_DESTROY.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 监听生命周期onCreate时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner) {

    }

    /**
     * 监听生命周期onPause时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner) {
    }

    /**
     * 监听生命周期onResume时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {

    }
}
