/*
 * Feeds a banner carousel in three steps. getItemViewType reads each item's address and picks a
 * type, onCreateHolder inflates the holder for that type, and onBindView fills it. Images load
 * through Glide. Videos go to VideoHolder with the address and a cover address built from it. Type
 * 2 holders use the title layout and get no data bound.
 */
package com.obmetia.songfu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.CommonBannerBean;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.viewholder.ImageHolder;
import com.obmetia.songfu.viewholder.TitleHolder;
import com.obmetia.songfu.viewholder.VideoHolder;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Banner pages pick their holder from the item's address: an image address becomes an image
 * page, a video address a video page.
 */
public class BannerMultipleTypesAdapter extends BannerAdapter<CommonBannerBean.ItemsBean, RecyclerView.ViewHolder> {
    /**
     * Used for Glide in onBindView and handed to every VideoHolder at creation.
     */
    private Context context;

    public BannerMultipleTypesAdapter(Context context, List<CommonBannerBean.ItemsBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Types 0, 1 and 2 match the values getItemViewType returns; any other value falls back to
        // the image holder, so creation never fails on an unknown type.
        switch (viewType) {
            case 0:
                holder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image_nocorner));
                break;
            case 1:
                holder = new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video_nocorner), context);
                break;
            case 2:
                // Type 2 means the item has no address; the title layout is inflated, but
                // onBindView leaves it untouched.
                holder = new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));
                break;
            default:
                holder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image_nocorner));
                break;
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {


        // getRealPosition turns the banner's page position into an index into the data list. That
        // item's address gives the type: 0 image, 1 video, 2 no address (nothing to show).
        return StringUtil.judgeImageOrVideo(getData(getRealPosition(position)).getImage());
    }


    @Override
    public void onBindView(RecyclerView.ViewHolder holder, CommonBannerBean.ItemsBean data, int position, int size) {
        // Switches on the holder's own type rather than judging the data again, so binding always
        // matches the holder that was created.
        switch (holder.getItemViewType()) {
            case 0:
                // A null item returns early and leaves the recycled image view with whatever it
                // last showed.
                if (data == null) return;
                ImageHolder imageHolder = (ImageHolder) holder;
                Glide.with(context)
                        .load(data.getImage())
                        .into(imageHolder.imageView);
                break;
            case 1:
                if (data == null) return;
                if (data == null) return;
                VideoHolder videoHolder = (VideoHolder) holder;
                // The third argument is the same address with a frame query appended for the
                // cover, e.g. "a.mp4" becomes "a.mp4?vframe/jpg/offset/1".
                videoHolder.onBind(position, data.getImage(), data.getImage() + "?vframe/jpg/offset/1");
                videoHolder.setmStartButton(80, 80);
                break;
            case 2:
                break;
            default:
                break;

        }
    }
}
