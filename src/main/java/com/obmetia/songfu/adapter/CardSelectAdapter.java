/*
 * Shows picked media as a one-span-per-cell grid in which position 0 is an add tile and every
 * later position is a thumbnail with a delete icon. The add tile shows the add icon and text and
 * hides the image and delete icon; other positions do the reverse and load the picture with Glide.
 * The path to load depends on the Android version, and paths not starting with "http" are given a
 * file scheme. Clicks on the delete icon are registered on the base adapter for each holder.
 */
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
import com.luck.picture.lib.entity.LocalMedia;

public class CardSelectAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    public CardSelectAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item, int position) {
        ImageView image_iv = helper.getView(R.id.image_iv);
        ImageView delete_iv = helper.getView(R.id.delete_iv);
        ImageView addClick_iv = helper.getView(R.id.addClick_iv);
        TextView addClick_tv = helper.getView(R.id.addClick_tv);

        if (position == 0) {
            addClick_tv.setVisibility(View.VISIBLE);
            addClick_iv.setVisibility(View.VISIBLE);
            image_iv.setVisibility(View.GONE);
            delete_iv.setVisibility(View.GONE);
        } else {
            addClick_tv.setVisibility(View.GONE);
            addClick_iv.setVisibility(View.GONE);
            image_iv.setVisibility(View.VISIBLE);
            delete_iv.setVisibility(View.VISIBLE);

            String path = null;
            // From Android 10 (Q) the path comes from getAndroidQToPath, on older versions from
            // getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = item.getAndroidQToPath();
            } else {
                path = item.getPath();
            }
            // Local paths need a file scheme for Glide
            if (path.length() > 6) {
                if (!path.substring(0, 5).contains("http")) {
                    path = "file://" + path;
                }
            }

            Glide.with(mContext).load(path).into((ImageView) helper.getView(R.id.image_iv));
        }
        // This runs outside the branch, so position 0 registers it too even though its delete icon
        // is hidden there.
        helper.addOnClickListener(R.id.delete_iv);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every cell takes exactly one span, so the number of cells per row equals the grid's span
        // count.
        return 1;
    }

    // ***************** Lifecycle *******************
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
