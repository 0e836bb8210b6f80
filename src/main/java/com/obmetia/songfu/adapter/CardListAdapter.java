/*
 * Binds card list entries into a grid in which position 0 is always drawn as an "add card" tile
 * and every later position shows a saved card. The add tile gets a white rounded background, shows
 * the add layout and hides the content layout. A card gets the card background image, and its
 * name, real name and number are shown. The constructor registers the adapter as its own span size
 * lookup, and getSpanSize gives every position 4 spans. The ON_DESTROY handler does nothing.
 */
package com.obmetia.songfu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.CardListBean;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.BaseViewHolder;
import com.obmetia.songfu.utils.MyUtil;

public class CardListAdapter extends BaseQuickAdapter<CardListBean.ItemsBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public CardListAdapter(int layoutResId) {
        super(layoutResId);
        // Registering itself here is what makes the base adapter consult getSpanSize below.
        setSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean.ItemsBean item, int position) {
        TextView title_tv = helper.getView(R.id.title_tv);
        TextView name_tv = helper.getView(R.id.name_tv);
        TextView number_tv = helper.getView(R.id.number_tv);
        RelativeLayout all_ll = helper.getView(R.id.all_ll);
        LinearLayout add_ll = helper.getView(R.id.add_ll);
        RelativeLayout content_rl = helper.getView(R.id.content_rl);

        // The first position is the "add card" entry
        if (position == 0) {
            // Background and both visibilities are set in each branch because holders are
            // recycled, so a card holder reused at position 0 must lose its card look.
            all_ll.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_white_16));
            add_ll.setVisibility(View.VISIBLE);
            content_rl.setVisibility(View.GONE);
        } else {
            all_ll.setBackground(mContext.getResources().getDrawable(R.drawable.img_cardbg));
            add_ll.setVisibility(View.GONE);
            content_rl.setVisibility(View.VISIBLE);


            title_tv.setText(MyUtil.isNotEmptyString(item.getName()));
            name_tv.setText(MyUtil.isNotEmptyString(item.getRealname()));
            // The raw number goes through MyUtil.changeNumber first, and only the result is passed
            // to isNotEmptyString before display.
            number_tv.setText(MyUtil.isNotEmptyString(MyUtil.changeNumber(item.getNumber())));
        }

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every item, the add tile included, asks for 4 spans; how wide that is depends on the
        // span count of the GridLayoutManager set up by the caller.
        return 4;
    }

    // ***************** Lifecycle *******************
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {

    }
}
