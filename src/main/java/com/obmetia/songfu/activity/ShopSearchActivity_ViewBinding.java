/*
 * Binds the views of the ShopSearchActivity layout into the activity's fields, wires four of them
 * to the activity's one onClick method, and undoes both in unbind. The two-argument constructor
 * does all the work. The one-argument form only picks the window's decor view as the root to
 * search. Each lookup fails at once if an id is missing or the view has the wrong type, so the
 * layout and the field types must stay in step. Because every listener calls the same onClick, the
 * activity has to tell clicks apart by the clicked view's id.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.ui.ParaLabelLayoutView;
import com.scrollablelayout.ScrollableLayout;

/**
 * Keeps the target plus one reference per clickable view, so unbind can detach exactly the
 * listeners this constructor attached.
 */
public class ShopSearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is how a second unbind call is detected.
     */
    private ShopSearchActivity target;

    /**
     * The four views that get click listeners, held only so unbind can remove those listeners; the
     * names are used as they stand.
     */
    private View view7f090283;
    private View view7f09044a;
    private View view7f090124;
    private View view7f0900a6;

    public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
        // Searching from the decor view means the activity's content view must already be set when
        // this constructor runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        // When a view is both stored in a field and given a listener, it is found once with
        // findRequiredView and then cast. The description names both uses so that a failure
        // message points at either one.
        view = Utils.findRequiredView(source, R.id.input_et, "field 'mInputEt' and method 'onClick'");
        target.mInputEt = Utils.castView(view, R.id.input_et, "field 'mInputEt'", EditText.class);
        view7f090283 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
        target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
        view7f09044a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, these views are only stored, with no listener, so unbind just nulls their
        // fields.
        target.mSearchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'mSearchRl'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mHistoryTitleTv = Utils.findRequiredViewAsType(source, R.id.history_title_tv, "field 'mHistoryTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clearHistory_ll, "field 'mClearHistoryLl' and method 'onClick'");
        target.mClearHistoryLl = Utils.castView(view, R.id.clearHistory_ll, "field 'mClearHistoryLl'", LinearLayout.class);
        view7f090124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mHistoryLable = Utils.findRequiredViewAsType(source, R.id.history_lable, "field 'mHistoryLable'", ParaLabelLayoutView.class);
        target.mSearchHistoryRl = Utils.findRequiredViewAsType(source, R.id.search_history_rl, "field 'mSearchHistoryRl'", RelativeLayout.class);
        target.mNothingIv = Utils.findRequiredViewAsType(source, R.id.nothing_iv, "field 'mNothingIv'", ImageView.class);
        target.mNothingTv = Utils.findRequiredViewAsType(source, R.id.nothing_tv, "field 'mNothingTv'", TextView.class);
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'mRefreshBtn'", Button.class);
        target.mNothingOriginalRl = Utils.findRequiredViewAsType(source, R.id.nothing_original_rl, "field 'mNothingOriginalRl'", RelativeLayout.class);
        target.mShopsTitleTv = Utils.findRequiredViewAsType(source, R.id.shops_title_tv, "field 'mShopsTitleTv'", TextView.class);
        target.mCartTitleLl = Utils.findRequiredViewAsType(source, R.id.cart_title_ll, "field 'mCartTitleLl'", LinearLayout.class);
        target.mTopAllLl = Utils.findRequiredViewAsType(source, R.id.top_all_ll, "field 'mTopAllLl'", LinearLayout.class);
        target.mNothingRv = Utils.findRequiredViewAsType(source, R.id.nothing_rv, "field 'mNothingRv'", RecyclerView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollableLayout.class);
        // back_img gets a listener but no field, so this stored reference is the only handle
        // unbind has to detach it.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopSearchActivity target = this.target;
        // A second unbind throws instead of doing nothing, so callers must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any later call already sees the cleared
        // state.
        this.target = null;

        target.mStatusBarView = null;
        target.mInputEt = null;
        target.mSearchTv = null;
        target.mSearchRl = null;
        target.mRecyclerView = null;
        target.mHistoryTitleTv = null;
        target.mClearHistoryLl = null;
        target.mHistoryLable = null;
        target.mSearchHistoryRl = null;
        target.mNothingIv = null;
        target.mNothingTv = null;
        target.mRefreshBtn = null;
        target.mNothingOriginalRl = null;
        target.mShopsTitleTv = null;
        target.mCartTitleLl = null;
        target.mTopAllLl = null;
        target.mNothingRv = null;
        target.mScroll = null;

        // Each anonymous listener captures target, so leaving the listeners on the views would
        // keep the activity reachable through its views after unbind.
        view7f090283.setOnClickListener(null);
        view7f090283 = null;
        view7f09044a.setOnClickListener(null);
        view7f09044a = null;
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
    }
}
