/*
 * Binds an alphabetically grouped list of ProvinceSortModel entries, highlighting one selected row
 * and showing a letter header above the first row of each letter group. Grouping runs through the
 * SectionIndexer methods: a row's section is the char code of the first character of its sort
 * letters, and a row starts a group when the first index with that character is the row itself.
 * setSelect stores the chosen index and redraws the whole list, so both the old and the new row
 * recolor. getSections returns null, so this interface supplies no section labels.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ProvinceSortModel;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;

public class PositionAdapter extends BaseQuickAdapter<ProvinceSortModel, BaseViewHolder> implements LifecycleObserver, SectionIndexer {

    /**
     * -1 matches no row, so nothing is highlighted until setSelect is called.
     */
    private int selectPosition = -1; //选中的位置

    public PositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelect(int position) {
        selectPosition = position;
        // A full refresh is used because both the previously selected row and the newly selected
        // one need rebinding.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceSortModel item, int position) {
        TextView mTV = helper.getView(R.id.tv_user_item_name);
        TextView tvCatalog = helper.getView(R.id.catalog);
        View lineView = helper.getView(R.id.line_v);//线
        LinearLayout titleLine = helper.getView(R.id.title_ll);
        RelativeLayout topRl = helper.getView(R.id.top_rl);

        // Both branches set a color because a recycled view may still carry the highlight from
        // another row.
        if (selectPosition == position) {
            mTV.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        } else {
            mTV.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        int section = getSectionForPosition(position);//根据position获取该item的首字母
        // Example: for sort letters B, B, C, row 1 maps to section 'B' (66) and
        // getPositionForSection(66) returns 0, so row 1 hides the header and shows the divider
        // line, while rows 0 and 2 show headers.
        if (position == getPositionForSection(section)) {
            lineView.setVisibility(View.GONE);
            titleLine.setVisibility(View.VISIBLE);
            tvCatalog.setText(item.getSortLetters());
        } else {
            lineView.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.GONE);
        }
        tvCatalog.setText(item.getSortLetters());
        mTV.setText(item.getName());
    }

    public int getCount() {
        return getData().size();
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section index is the char value of the first sort letter, so 'A' gives 65; an empty
        // sort string throws here.
        return getData().get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top and returns the first row whose upper-cased first sort letter equals
        // the section, or -1 when no row matches; convert calls this for every bound row, so each
        // bind costs a pass over the data.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getData().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first non-blank character in upper case when it is a letter A–Z, and "#"
     * otherwise: " beijing" gives "B" and "1st" gives "#". A string that is empty after trim
     * throws from substring.
     */
    public String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 监听生命周期onDestroy时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
