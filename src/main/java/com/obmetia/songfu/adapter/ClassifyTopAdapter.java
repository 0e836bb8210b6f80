/*
 * Binds the top category tabs: each tab's checkbox takes its checked state from the item, its
 * title text comes from the item's content, and the title is colored baseColor when checked or
 * home_iconList when not. After that, setDescribe gives the checkbox a fixed description string
 * chosen by position alone, so the first five tabs each have their own description. The ON_DESTROY
 * handler does nothing.
 */
package com.obmetia.songfu.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ClassifyTopTagBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class ClassifyTopAdapter extends BaseQuickAdapter<ClassifyTopTagBean, BaseViewHolder> implements LifecycleObserver {

    public ClassifyTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyTopTagBean item, int position) {

        CheckBox title_cb = helper.getView(R.id.title_cb);
        TextView title_tv = helper.getView(R.id.title_tv);

        // Read once and used for both the checkbox and the title color, so the two always agree.
        boolean isCheck = item.getCheck();

        title_cb.setChecked(isCheck);

        title_tv.setText(MyUtil.isNotEmptyString(item.getContent()));

        if (isCheck) {
            title_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        } else {
            title_tv.setTextColor(mContext.getResources().getColor(R.color.home_iconList));
        }

        setDescribe(title_cb, position);
    }

    /**
     * Positions 0 to 4 map to classify_top_describe_type1 to type5 in order, for example position
     * 2 gets type3; position 5 or later sets no text, so a recycled checkbox keeps whatever
     * description it showed before.
     */
    private void setDescribe(CheckBox title_cb, int position) {

        if (position == 0) {
            title_cb.setText(mContext.getString(R.string.classify_top_describe_type1));
        } else if (position == 1) {
            title_cb.setText(mContext.getString(R.string.classify_top_describe_type2));
        } else if (position == 2) {
            title_cb.setText(mContext.getString(R.string.classify_top_describe_type3));
        } else if (position == 3) {
            title_cb.setText(mContext.getString(R.string.classify_top_describe_type4));
        } else if (position == 4) {
            title_cb.setText(mContext.getString(R.string.classify_top_describe_type5));
        }
    }


    // ***************** Lifecycle *******************

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
