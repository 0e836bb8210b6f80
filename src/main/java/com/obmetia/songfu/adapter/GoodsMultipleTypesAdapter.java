/*
 * Feeds a banner whose string list holds video URLs first and image URLs after them, and picks an
 * image, video or title holder from StringUtil.judgeImageOrVideo on each URL. The constructor
 * keeps a separate list of only the images by skipping the first videoSize entries, so an image
 * click can open ImageListShowActivity at the matching image. Video pages are bound through
 * GoodsVideoHolder with the URL and a suffixed copy of it.
 */
package com.obmetia.songfu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.ImageListShowActivity;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.viewholder.GoodsVideoHolder;
import com.obmetia.songfu.viewholder.ImageHolder;
import com.obmetia.songfu.viewholder.TitleHolder;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsMultipleTypesAdapter extends BannerAdapter<String, RecyclerView.ViewHolder> {
    private Context mContext;
    private int mVideoSize;
    private ArrayList<String> mIntoList;

    public GoodsMultipleTypesAdapter(Context context, List<String> datas, int videoSize) {
        super(datas);
        mContext = context;
        mVideoSize = videoSize;

        mIntoList = new ArrayList<>();
        // Example: with datas [v1, a, b] and videoSize 1, mIntoList becomes [a, b]; a videoSize at
        // or above the list size leaves it empty.
        for (int i = videoSize; i < datas.size(); i++) {
            mIntoList.add(datas.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        //判断是图片还是视频
        return StringUtil.judgeImageOrVideo(MyUtil.isNotEmptyString(getData(getRealPosition(position))));
    }

    //创建不同的ViewHolder，0：图片；1：视频；2：标题
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0, 1 or 2 falls through to an image holder.
        switch (viewType) {
            case 0:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image_goods));
            case 1:
                return new GoodsVideoHolder(BannerUtils.getView(parent, R.layout.banner_video_goodsdetail), mContext);
            case 2:
                return new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));

            default:
                break;
        }
        return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image_goods));
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 0:
                if (data == null) {
                    return;
                }
                ImageHolder imageHolder = (ImageHolder) holder;
                Glide.with(mContext).load(data)
                        .placeholder(R.drawable.placeholder).into
                        (imageHolder.imageView);
                //图片点击事件，点击后进入图片浏览页
                imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ImageListShowActivity.class);
                        // Subtracting the video count turns the page index into an index in
                        // mIntoList: with one video, the page at position 2 opens image index 1,
                        // which is b in the example above.
                        int currentItem = position - mVideoSize;
                        intent.putExtra("currentItem", currentItem);
                        intent.putStringArrayListExtra("imageList", mIntoList);
                        mContext.startActivity(intent);
                    }
                });

                break;
            case 1:
                if (data == null) {
                    return;
                }
                if (null == data) {
                    return;
                }
                GoodsVideoHolder videoHolder = (GoodsVideoHolder) holder;

                // The second argument is the video URL, and the third is the same URL with a fixed
                // query suffix appended.
                videoHolder.onBind(position, data, data + "?vframe/jpg/offset/1");
                videoHolder.setmStartButton(104, 104);
                break;
            default:
                break;
        }
    }
}
