/*
 * Multi-type grid adapter for a category list that mixes title rows and content cells. The
 * constructor registers two layouts, one for titles and one for content, each under its own type
 * code. convert dispatches on the item's itemType string: "title" binds the title text, "content"
 * binds the image and title of the child bean held in mBeanData, and any other value binds
 * nothing. Each position's span count comes from the item's own getSpanSize. An optional
 * PositionChangedListener hears every bound position, and ON_DESTROY releases all players managed
 * by GSYVideoManager.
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

public class ClassifyMultipleRecycleAdapter extends BaseMultiItemQuickAdapter<ClassifyIndexBean.ItemInfoListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    private int maxHasLoadPosition;
    /**
     * Optional; while it is null, binds report no position.
     */
    private PositionChangedListener listener;

    public void setListener(PositionChangedListener listener) {
        this.listener = listener;
    }

    private CountDownTimer timer;

    public ClassifyMultipleRecycleAdapter() {
        setSpanSizeLookup(this);
        addItemType(65305, R.layout.classify_item_title);
        addItemType(65312, R.layout.classify_item_content);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyIndexBean.ItemInfoListBean item, int position) {

        // Fired on every bind, before the type dispatch, so scrolling back up reports earlier
        // positions again and the reported values do not only grow.
        if (listener != null) {
            listener.currentPosition(position);
        }

        if ("title".equals(item.itemType)) {

            bindGoodsTitle(helper, item, position);

        } else if ("content".equals(item.itemType)) {

            // Content items must carry a ChildrenBean in mBeanData; any other object there makes
            // this cast throw a ClassCastException.
            bindGoodsList(helper, (ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean) item.mBeanData, position);

        }
    }

    private void bindGoodsTitle(BaseViewHolder helper, ClassifyIndexBean.ItemInfoListBean ItemInfoListBeans, int position) {
        TextView title_tv = helper.getView(R.id.shops_title_tv);
        title_tv.setText(MyUtil.isNotEmptyString(ItemInfoListBeans.title));
    }

    private void bindGoodsList(final BaseViewHolder helper, ClassifyBean.ItemsBean.ChildrenBeanX.ChildrenBean itemsBean, int position) {

        ExpandImageView content_img = helper.getView(R.id.content_img);
        // The image is loaded through ExpandImageView.setImageURI with the bean's image value
        // rather than through Glide.
        content_img.setImageURI(itemsBean.getImage());

        helper.setText(R.id.content_title_tv, MyUtil.isNotEmptyString(itemsBean.getTitle()));


    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each item decides how many grid columns it covers, so title and content items can have
        // different widths within the same grid.
        return mData.get(position).getSpanSize();
    }

    // ***************** Lifecycle *******************

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        // The release goes through the static GSYVideoManager, so it stops players it manages
        // across the app, not just ones inside this list.
        GSYVideoManager.releaseAllVideos();
    }


}
