package com.obmetia.songfu.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * 上传图片
 */
public class SelectImageListAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public SelectImageListAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item, int position) {
        ImageView delete_iv = helper.getView(R.id.delete_iv);
        // Row 0 ignores its item and shows the upload icon, so the list needs a placeholder entry
        // at index 0.
        if (position == 0) {
            Glide.with(mContext).load(R.drawable.icon_photo_upload).into((ImageView) helper.getView(R.id.image_iv));
            delete_iv.setVisibility(View.GONE);
        } else {
            String url;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 处理android 10以上获取不到真实路径的id;
                url = item.getAndroidQToPath();
            } else {
                url = item.getPath();
            }
            //处理路径不带FILE
            if (url.length() > 6) {
                String substring = url.substring(0, 5);
                if (!substring.contains("http")) {
                    url = "file://" + url;
                }
            }
            Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.image_iv));
            delete_iv.setVisibility(View.VISIBLE);
        }
        // The listener is registered on every row, including row 0 where the button is hidden.
        helper.addOnClickListener(R.id.delete_iv);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }


    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
