/*
 * Binds each review item into a list row: user avatar and name, creation time, text, a five-star
 * rating and an optional grid of attached media. The base adapter calls convert for each bound
 * row; convert writes the text views directly, hands the rating to setStar to pick lit or gray
 * icons, and builds a fresh EvaluateImageAdapter for the row's slide URLs. The class also
 * registers as a lifecycle observer with an ON_DESTROY handler whose body is empty.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.CommentItemBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Title：EvaluateAdapter
 */

public class EvaluateAdapter extends BaseQuickAdapter<CommentItemBean, BaseViewHolder> implements LifecycleObserver {

    /**
     * The layout passed here is the row layout; convert looks up the evaluate_* views, star1_iv to
     * star5_iv and evaluate_image_rv in it by id.
     */
    public EvaluateAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentItemBean item, int getPosition) {
        // When the item has no user, the avatar and name views are skipped in this call and keep
        // whatever this holder last showed.
        CommentItemBean.UserBean userBean = item.getUser();
        if (userBean != null) {
            Glide.with(mContext).load(userBean.getAvatar()).into((ImageView) helper.getView(R.id.evaluate_icon_iv));
            ((TextView) helper.getView(R.id.evaluate_name_tv)).setText(userBean.getName());
        }
        ((TextView) helper.getView(R.id.evaluate_time_tv)).setText(item.getCreated_at());
        ((TextView) helper.getView(R.id.evaluate_content_tv)).setText(item.getContent());
        //图片列表
        RecyclerView image_rv = ((RecyclerView) helper.getView(R.id.evaluate_image_rv));
        // The rating is applied before the slide grid is set up, and setStar only touches the five
        // star views.
        setStar(item.getStar(), helper);
        List<String> slides = item.getSlides();
        // A null or empty slide list hides the grid with GONE, so it takes no space in the row;
        // any other list shows it.
        if (slides != null && slides.size() != 0) {
            image_rv.setVisibility(View.VISIBLE);
            // Four columns laid out vertically: for example 6 slides fill one row of four and a
            // second row of two.
            image_rv.setLayoutManager(new MyGridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
            // A new inner adapter is attached on each bind, so the grid shows this item's slides
            // rather than those of the row the holder showed before.
            EvaluateImageAdapter imageAdapter = new EvaluateImageAdapter(R.layout.evaluate_image_item);
            image_rv.setAdapter(imageAdapter);
            imageAdapter.setNewData(slides);
        } else {
            image_rv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets star1_iv to star5_iv for a rating from 0 to 5: as many leading icons as the rating get
     * icon_star_light and the rest get icon_star_gray, so 3 gives three lit and two gray. Any
     * other value, such as 6 or -1, matches no branch and leaves all five icons as they were.
     */
    private void setStar(int star, BaseViewHolder helper) {
        if (star == 0) {
            ((ImageView) helper.getView(R.id.star1_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            ((ImageView) helper.getView(R.id.star2_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            ((ImageView) helper.getView(R.id.star3_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            ((ImageView) helper.getView(R.id.star4_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            ((ImageView) helper.getView(R.id.star5_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (star == 1) {
            ((ImageView) helper.getView(R.id.star1_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star2_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            ((ImageView) helper.getView(R.id.star3_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            ((ImageView) helper.getView(R.id.star4_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            ((ImageView) helper.getView(R.id.star5_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (star == 2) {
            ((ImageView) helper.getView(R.id.star1_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star2_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star3_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            ((ImageView) helper.getView(R.id.star4_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            ((ImageView) helper.getView(R.id.star5_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (star == 3) {
            ((ImageView) helper.getView(R.id.star1_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star2_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star3_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star4_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            ((ImageView) helper.getView(R.id.star5_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (star == 4) {
            ((ImageView) helper.getView(R.id.star1_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star2_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star3_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star4_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star5_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (star == 5) {
            ((ImageView) helper.getView(R.id.star1_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star2_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star3_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star4_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            ((ImageView) helper.getView(R.id.star5_iv)).setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
        }
    }

    /**
     * Runs on ON_DESTROY of a lifecycle owner this adapter has been added to as an observer; the
     * body does nothing.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }
}
