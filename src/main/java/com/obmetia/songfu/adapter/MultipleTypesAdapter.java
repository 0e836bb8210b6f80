/*
 * Feeds a banner carousel whose pages are images or videos built from HomeListBean.VideosBean
 * items. getItemViewType reads the data item behind a banner position and picks the video type
 * when its video value is non-empty, and the image type otherwise. onCreateHolder inflates the
 * matching layout into a VideoHolder, TitleHolder or ImageHolder. onBindView switches on the
 * holder's own view type to cast and fill it.
 */
package com.obmetia.songfu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.HomeListBean;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.viewholder.ImageHolder;
import com.obmetia.songfu.viewholder.TitleHolder;
import com.obmetia.songfu.viewholder.VideoHolder;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<HomeListBean.VideosBean, RecyclerView.ViewHolder> {
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_TITLE = 2;

    private Context context;

    public MultipleTypesAdapter(Context context, List<HomeListBean.VideosBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the banner's adapter position back to an index in the data list
        // before the item is read.
        if (!StringUtil.isEmpty(getData(getRealPosition(position)).getVideo())) {
            return TYPE_VIDEO;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_VIDEO:
                viewHolder = new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video),context);
                break;
            case TYPE_TITLE:
                viewHolder = new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));
                break;
            case TYPE_IMAGE:
            // Unknown view types fall back to the image layout, so a holder is always returned.
            default:
                viewHolder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, HomeListBean.VideosBean data, int position, int size) {
        switch (holder.getItemViewType()) {
            case TYPE_VIDEO:
                // A video page needs both a cover and a video value. If either is null, the method
                // returns and the holder is not bound for this position.
                if (data.getCover() == null || data.getVideo() == null) {
                    return;
                }

                ((VideoHolder) holder).onBind(position, data.getVideo(), data.getCover());
                break;
            case TYPE_TITLE:
                break;
            case TYPE_IMAGE:
                // Without a cover, the image page is left unbound and Glide is not called.
                if (data.getCover() == null) {
                    return;
                }
                ImageHolder imageHolder = (ImageHolder) holder;
                Glide.with(context).load(data.getCover()).into(imageHolder.imageView);
                break;

            default:
        }

    }
}
