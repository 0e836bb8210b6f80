/*
 * Builds the feed of a user's posts: author row, title, time, text, comment and like counts, an
 * image grid, and click targets for share, comment, like and an optional operate button. When a
 * post has no author object, the author row falls back to the logged-in user's nickname, avatar
 * and shop status from preferences. Long text is split by measuring it with a StaticLayout, and a
 * posted check of the second TextView's ellipsis decides whether the "all" label shows. The host
 * sets isShowOperate through setShowOperate and handles taps through the child click ids
 * registered at the end of convert.
 */
package com.obmetia.songfu.adapter;

import android.text.Layout;
import android.text.StaticLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.bumptech.glide.Glide;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShowNewsAdapter extends BaseQuickAdapter<PublishDetailBean, BaseViewHolder> implements LifecycleObserver {

    /**
     * These three are read from the "user" preferences on first need and then cached for the life
     * of the adapter, so later preference changes are not picked up.
     */
    private String mShop_status;
    private String mNickname;
    private String mAvatar;
    private boolean isShowOperate = false;

    public ShowNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishDetailBean item, int position) {
        PublishDetailBean.UserBean user = item.getUser();
        // A present user object draws its own avatar, name and tag; identity 1 selects the shop
        // tag and any other value the user tag.
        if (user != null) {
            Glide.with(mContext).load(user.getAvatar()).into((ImageView) helper.getView(R.id.evaluate_icon_iv));
            ((TextView) helper.getView(R.id.evaluate_name_tv)).setText(user.getName());
            if (user.getIdentity() == 1) {
                Glide.with(mContext).load(R.drawable.shownews_dainpu).into((ImageView) helper.getView(R.id.tag_iv));
            } else {
                Glide.with(mContext).load(R.drawable.shownews_yonghu).into((ImageView) helper.getView(R.id.tag_iv));
            }
        } else {
            if (mShop_status == null) {
                mShop_status = PreferencesUtil.readPreferences(mContext, "user", "shop_status");
            }
            if (mNickname == null) {
                mNickname = PreferencesUtil.readPreferences(mContext, "user", "nickname");
            }
            if (mAvatar == null) {
                mAvatar = PreferencesUtil.readPreferences(mContext, "user", "avatar");
            }
            Glide.with(mContext).load(mAvatar).into((ImageView) helper.getView(R.id.evaluate_icon_iv));
            ((TextView) helper.getView(R.id.evaluate_name_tv)).setText(MyUtil.isNotEmptyString(mNickname));
            // Uses the same rule as the user branch: shop status 1 shows the shop tag.
            if (Integer.valueOf(mShop_status) == 1) {
                Glide.with(mContext).load(R.drawable.shownews_dainpu).into((ImageView) helper.getView(R.id.tag_iv));
            } else {
                Glide.with(mContext).load(R.drawable.shownews_yonghu).into((ImageView) helper.getView(R.id.tag_iv));
            }
        }
        TextView evaluateContentTv = helper.getView(R.id.evaluate_content_tv);
        TextView leaveTv = helper.getView(R.id.leave_tv);
        LinearLayout moreLl = helper.getView(R.id.more_ll);
        TextView allTv = helper.getView(R.id.all_tv);
        String content = MyUtil.isNotEmptyString(item.getContent());
        ((TextView) helper.getView(R.id.title_tv)).setText(MyUtil.isNotEmptyString(item.getTitle()));
        ((TextView) helper.getView(R.id.evaluate_time_tv)).setText(MyUtil.isNotEmptyString(item.getCreated_at()));
        evaluateContentTv.setText(content);
        ((TextView) helper.getView(R.id.comment_tv)).setText(String.valueOf(item.getComment_num()));
        ((TextView) helper.getView(R.id.praise_tv)).setText(String.valueOf(item.getPraise()));
        //computeTextViewLinenum
        int wpx = AutoSizeUtils.mm2px(mContext, 690);
        Log.e(TAG, "convert: " + wpx + "   position: " + position);
        // The text is measured at the 690mm design width rather than the view's real width, so the
        // split works before the row is laid out.
        StaticLayout layout = new StaticLayout(content, evaluateContentTv.getPaint(), wpx, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);//desired(layout,tv_content)计算tv_content内容所占行数
        if (layout.getLineCount() > 1) {
            // getLineEnd(0) is the character index where the first line stops; for example, if it
            // is 18, leaveTv gets content from index 18 on, and the "more" block is shown.
            int lineEnd = layout.getLineEnd(0);
            String s = content.substring(0, lineEnd);
            int length = s.length();
            leaveTv.setText(content.substring(length));
            moreLl.setVisibility(View.VISIBLE);
        } else {
            moreLl.setVisibility(View.GONE);
        }
        // The check is posted because leaveTv only has a Layout after it is measured; if getLayout
        // is still null, the runnable returns and allTv keeps whatever visibility the recycled
        // holder had.
        leaveTv.post(new Runnable() {
            @Override
            public void run() {
                Layout viewLayout = leaveTv.getLayout();
                if (viewLayout == null)
                    return;
                int lines = leaveTv.getLineCount();
                int ellipsisCount = viewLayout.getEllipsisCount(lines - 1);
                // A non-zero ellipsis count on the last visible line means the rest of the text
                // was cut off, so the full-text label is shown; INVISIBLE keeps its space in the
                // row.
                if (ellipsisCount > 0) {
                    allTv.setVisibility(View.VISIBLE);
                } else {
                    allTv.setVisibility(View.INVISIBLE);
                }
            }
        });
        if (item.isIs_praise()) {
            Glide.with(mContext).load(R.drawable.icon_dianzan_on).into((ImageView) helper.getView(R.id.praise_iv));
        } else {
            Glide.with(mContext).load(R.drawable.shownews_dianzan).into((ImageView) helper.getView(R.id.praise_iv));
        }
        RecyclerView evaluateImageRv = helper.getView(R.id.evaluate_image_rv);

        List<String> slides = item.getSlides();
        if (slides != null && slides.size() != 0) {
            evaluateImageRv.setVisibility(View.VISIBLE);
            // A new four-column layout manager and a new image adapter are created on every bind,
            // so recycled rows never reuse another post's images.
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
            evaluateImageRv.setLayoutManager(layoutManager);
            EvaluateImageAdapter evaluateImageAdapter = new EvaluateImageAdapter(R.layout.shownews_image_item);
            evaluateImageRv.setAdapter(evaluateImageAdapter);
            evaluateImageAdapter.setNewData(slides);
        } else {
            evaluateImageRv.setVisibility(View.GONE);
        }
        // Visibility is only ever set to VISIBLE here.
        if (isShowOperate) {
            helper.getView(R.id.operate_iv).setVisibility(View.VISIBLE);
        }
        // These ids are reported to the host's item-child click listener, which tells share,
        // comment, like and operate taps apart.
        helper.addOnClickListener(R.id.share_ll);
        helper.addOnClickListener(R.id.comment_ll);
        helper.addOnClickListener(R.id.praise_ll);
        helper.addOnClickListener(R.id.operate_iv);
    }

    public void setShowOperate(boolean showOperate) {
        isShowOperate = showOperate;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
    }
}
