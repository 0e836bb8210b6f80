/*
 * Shows the media URLs of one review as grid cells, each loaded through Glide, with a play overlay
 * on URLs that StringUtil.judgeImageOrVideo classes as 1. Tapping such a cell opens
 * VideoShowActivity with that URL; tapping any other cell opens ImageListShowActivity with only
 * the non-video URLs and the tapped cell's index within that filtered list.
 */
package com.obmetia.songfu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.ImageListShowActivity;
import com.obmetia.songfu.activity.VideoShowActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Title：EvaluateImageAdapter
 */

public class EvaluateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    /**
     * Reused across clicks: cleared and refilled with the non-video URLs each time an image cell
     * is tapped, then sent as the "imageList" extra.
     */
    private ArrayList<String> mIntoList;

    public EvaluateImageAdapter(int layoutRes) {
        super(layoutRes);
        // Makes this adapter's own getSpanSize the span lookup for its grid.
        setSpanSizeLookup(this);
        mIntoList = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, final String url, final int position) {
        final ImageView image_iv = ((ImageView) helper.getView(R.id.image_iv));
        Glide.with(mContext).load(url).into(image_iv);
        if (StringUtil.judgeImageOrVideo(url) == 1) {
            ((ImageView) helper.getView(R.id.image_video_iv)).setVisibility(View.VISIBLE);
            //跳转播放视频Activity
            image_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns without opening anything when NoDoubleClickUtils.isDoubleClick
                    // reports true.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    //专门做跳转视频
                    mContext.startActivity(new Intent(mContext, VideoShowActivity.class).putExtra("url", url));
                }
            });
        } else {
            ((ImageView) helper.getView(R.id.image_video_iv)).setVisibility(View.GONE);
            //跳转图片展示Activity
            image_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    //将集合转为ArrayList集合，同时将url为视频和图片区别开，不放到intoList中
                    List<String> data = getData();
                    mIntoList.clear();
                    // Maps the tapped position into the filtered list by subtracting one for each
                    // video at or before it. With data [image, video, image, image] and a tap on
                    // position 3, the video at index 1 lowers x from 3 to 2, and mIntoList holds
                    // the three images, whose index 2 is the tapped one.
                    int x = position;
                    for (int i = 0; i < data.size(); i++) {
                        if (StringUtil.judgeImageOrVideo(data.get(i)) == 1) {
                            if (position >= i) {
                                x--;
                            }
                        } else {
                            mIntoList.add(data.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, ImageListShowActivity.class);
                    intent.putExtra("currentItem", x);
                    intent.putStringArrayListExtra("imageList", mIntoList);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Each cell takes a single span, so cells fill the grid columns one by one.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    /**
     * Runs on ON_DESTROY of an owner this adapter observes; the body does nothing.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }

}
