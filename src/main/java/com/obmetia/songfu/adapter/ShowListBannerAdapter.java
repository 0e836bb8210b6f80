/*
 * Banner adapter over URL strings that puts video slides first and image slides after them.
 * getItemViewType sorts each URL into image, video or title through StringUtil, onCreateHolder
 * builds the matching holder, and onBindView loads it. The constructor copies the entries after
 * the first VideoSize into mIntoList, so an image tap can open the full-screen viewer with only
 * the images and an index shifted by the video count. mPosition and the shared videoList map are
 * passed to each video holder.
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
import com.obmetia.songfu.viewholder.AutoPlayVideoHolder;
import com.obmetia.songfu.viewholder.ImageHolder;
import com.obmetia.songfu.viewholder.TitleHolder;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowListBannerAdapter extends BannerAdapter<String, RecyclerView.ViewHolder> {
    private Context mContext;
    private int mPosition;
    private HashMap<Integer, GSYBaseVideoPlayer> videoList;
    private int mVideoSize;
    /**
     * Holds the images only and is built once in the constructor, so later changes to the banner
     * data do not reach it.
     */
    private ArrayList<String> mIntoList;


    public ShowListBannerAdapter(Context context, List<String> data, int position, HashMap<Integer, GSYBaseVideoPlayer> videoList,  int VideoSize) {
        super(data);
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        this.mContext = context;
        this.mPosition = position;
        this.videoList = videoList;
        this.mVideoSize = VideoSize;
        this.mIntoList = new ArrayList<>();
        // The first VideoSize entries are taken to be videos; if VideoSize is at least
        // data.size(), the loop never runs and the list stays empty.
        for (int i = mVideoSize; i < data.size(); i++) {
            this.mIntoList.add(data.get(i));
        }
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image_goods));
            case 1:
                // Type 1 builds a video holder, type 2 a title holder, and type 0 or any unknown
                // type an image holder.
                return new AutoPlayVideoHolder(BannerUtils.getView(parent, R.layout.banner_video_goodsdetail), mContext, mPosition, videoList);
            case 2:
                return new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image_goods));
        }
    }

    //区分不同的item类型，一定要重写此方法，否则都是创建type为0的item的holder
    @Override
    public int getItemViewType(int position) {
        // The banner can repeat items to loop, so the position is mapped back to a data index
        // before the URL is classified.
        int realPosition = getRealPosition(position);
        String bean = getData(realPosition);
        String url = MyUtil.isNotEmptyString(bean);
        return StringUtil.judgeImageOrVideo(url);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, final String data, final int position, int size) {
        switch (holder.getItemViewType()) {
            case 0:
                //记得判空操作，当你的集合内部出现null的时候则无法出发动画（视频控件是因为本身的封面原因，不用判空也出不来动画）
                if (data == null)
                    return;
                ImageHolder imageHolder = (ImageHolder) holder;

                Glide.with(mContext).load(data).placeholder(R.drawable.placeholder).into(imageHolder.imageView);
                imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转图片大图处理
                        Intent intent = new Intent(mContext, ImageListShowActivity.class);
                        // With VideoSize 1 and data [v, i1, i2], tapping position 2 sends
                        // currentItem 1, which is i2 in mIntoList [i1, i2].
                        intent.putExtra("currentItem", position - mVideoSize);
                        intent.putStringArrayListExtra("imageList", mIntoList);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 1:
                if (data == null)
                    return;
                AutoPlayVideoHolder autoPlayHolder = (AutoPlayVideoHolder) holder;
                if (data != null) {
                    // The cover argument is the same URL with a fixed query appended, so the cover
                    // comes from the video address itself.
                    autoPlayHolder.onBind(mPosition, data, data+"?vframe/jpg/offset/1");
                    autoPlayHolder.setmStartButton(104, 104);
                }
                break;
            // Title slides bind nothing here.
            case 2:
                break;
            default:
                break;
        }
    }
}
