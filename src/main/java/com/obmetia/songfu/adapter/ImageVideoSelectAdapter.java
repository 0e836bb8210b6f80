package com.obmetia.songfu.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.minminaya.widget.GeneralRoundFrameLayout;

/**
 * 图片视频选择
 */
public class ImageVideoSelectAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public ImageVideoSelectAdapter(int layoutResId) {
        super(layoutResId);
        this.setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item, int position) {
        ImageView image_iv = helper.getView(R.id.image_iv);
        ImageView delete_iv = helper.getView(R.id.delete_iv);
        ImageView addClick_iv = helper.getView(R.id.addClick_iv);
        ImageView image_video_iv = helper.getView(R.id.image_video_iv);
        TextView addClick_tv = helper.getView(R.id.addClick_tv);
        TextView mTime_tv = helper.getView(R.id.tv_duration);
        GeneralRoundFrameLayout total_gf = helper.getView(R.id.total_gf);

        // Position 0 is drawn as the add tile whatever its LocalMedia holds, so the entry at index
        // 0 is never shown and real media start at index 1.
        if (position == 0) {
            addClick_tv.setVisibility(View.VISIBLE);
            addClick_iv.setVisibility(View.VISIBLE);
            image_iv.setVisibility(View.GONE);
            delete_iv.setVisibility(View.GONE);
            image_video_iv.setVisibility(View.GONE);
            total_gf.setBackgroundColor(mContext.getResources().getColor(R.color.color_F1F3F4));
        } else {
            addClick_tv.setVisibility(View.GONE);
            addClick_iv.setVisibility(View.GONE);
            image_iv.setVisibility(View.VISIBLE);
            delete_iv.setVisibility(View.VISIBLE);
            total_gf.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            String path;
            if (Build.VERSION.SDK_INT >= 29) {
                //大于Android Q版本，也就是Android10
                path = item.getAndroidQToPath();
            } else {
                path = item.getPath();
            }
            //如果本地路径不为空，就是真实的图片或则视频
            if (path.length() > 6) {
                String format = path.substring(0, 5);
                if (!format.contains("http")) {
                    path = "file://" + path;
                }
            }
            Glide.with(mContext).load(path).into(((ImageView) helper.getView(R.id.image_iv)));

            // Every media cell sets the marker either way, so a recycled cell never keeps a stale
            // video marker.
            switch (PictureMimeType.getMimeType(item.getMimeType())) {
                case PictureConfig.TYPE_VIDEO: {
                    //视频
                    image_video_iv.setVisibility(View.VISIBLE);
                }
                break;
                default:
                    image_video_iv.setVisibility(View.GONE);
            }
        }
        // Registered for every cell, including the add tile, where delete_iv is hidden.
        helper.addOnClickListener(R.id.delete_iv);
    }

    /**
     * 设置监听的生命周期回调
     *
     * @param type
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner type) {
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
