/*
 * Binds comment rows: the commenter's avatar and name come from the comment's user, followed by
 * the creation time and the content text. Avatars load through Glide into the avatar view tied to
 * the adapter's context. The adapter registers itself as the span lookup and gives each comment
 * one grid column. The destroy observer is empty.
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
import com.obmetia.songfu.bean.PublishCommentBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.bumptech.glide.Glide;

public class PublishCommentAdapter extends BaseQuickAdapter<PublishCommentBean.ItemsBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    public PublishCommentAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishCommentBean.ItemsBean bean, int position) {
        // user is read once here and reused inside the non-null branch.
        PublishCommentBean.ItemsBean.UserBean user = bean.getUser();

        // With no user, the avatar and name views are cleared.
        if (bean.getUser() != null) {
            ImageView icon_iv = helper.getView(R.id.evaluate_icon_iv);
            // Loading into an ImageView through Glide replaces any earlier request for that view,
            // which keeps recycled rows from showing a late-arriving avatar.
            Glide.with(mContext)
                    .load(user.getAvatar())
                    .into(icon_iv);

            TextView nameTv = helper.getView(R.id.evaluate_name_tv);
            nameTv.setText(user.getName());
        } else {
            // Clearing is needed because a recycled holder may still show a bitmap, or have a load
            // in progress, for a different user.
            Glide.with(mContext).clear(helper.<ImageView>getView(R.id.evaluate_icon_iv));
            helper.setText(R.id.evaluate_name_tv, "");
        }

        TextView timeTv = helper.getView(R.id.evaluate_time_tv);
        // created_at is shown exactly as the bean supplies it, with no date formatting.
        timeTv.setText(bean.getCreated_at());

        TextView contentTv = helper.getView(R.id.evaluate_content_tv);
        contentTv.setText(bean.getContent());
    }

    /**
     * 监听生命周期onDestroy时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each comment takes one column.
        return 1;
    }
}
