/*
 * Binds the views of SearchActivity's layout into the activity's fields and sends taps on six of
 * those views to the activity's single onClick method. The constructor looks up every id under a
 * root view and casts each view to its field type. For each clickable view it keeps a private
 * reference and attaches a debouncing listener. unbind reverses this: it nulls the activity's
 * fields and detaches the stored listeners, and it may run only once per binding.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.ui.ParaLabelLayoutView;
import com.scrollablelayout.ScrollableLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets it to null, and that null is also the sign
     * that the bindings have already been cleared.
     */
    private SearchActivity target;

    /**
     * Each of the six private View fields holds a view that was given a click listener, so that
     * unbind can remove the listener later.
     */
    private View view7f090283;

    private View view7f09044a;

    private View view7f090257;

    private View view7f090121;

    private View view7f090124;

    private View view7f0900a6;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the first required lookup throws.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id throws, and the quoted field or method text appears
     * in the message. A clickable view is fetched once, cast for its field, stored for unbind and
     * given a listener that forwards to target.onClick. The activity therefore tells the sources
     * apart by view id.
     */
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        view = Utils.findRequiredView(source, R.id.input_et, "field 'mInputEt' and method 'onClick'");
        target.mInputEt = Utils.castView(view, R.id.input_et, "field 'mInputEt'", EditText.class);
        view7f090283 = view;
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
        target.mSearchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'mSearchRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.hot_tv, "field 'mHotTv' and method 'onClick'");
        target.mHotTv = Utils.castView(view, R.id.hot_tv, "field 'mHotTv'", TextView.class);
        view7f090257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.classify_tv, "field 'mClassifyTv' and method 'onClick'");
        target.mClassifyTv = Utils.castView(view, R.id.classify_tv, "field 'mClassifyTv'", TextView.class);
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mClassifyLl = Utils.findRequiredViewAsType(source, R.id.classify_ll, "field 'mClassifyLl'", LinearLayout.class);
        target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mTabViewpager'", ViewPager.class);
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
        // mView, mHotV and mClassifyV are declared as plain View, so they are fetched without a
        // cast.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mHotV = Utils.findRequiredView(source, R.id.hot_v, "field 'mHotV'");
        target.mClassifyV = Utils.findRequiredView(source, R.id.classify_v, "field 'mClassifyV'");
        target.mShopsTitleTv = Utils.findRequiredViewAsType(source, R.id.shops_title_tv, "field 'mShopsTitleTv'", TextView.class);
        target.mCartTitleLl = Utils.findRequiredViewAsType(source, R.id.cart_title_ll, "field 'mCartTitleLl'", LinearLayout.class);
        target.mNothingRv = Utils.findRequiredViewAsType(source, R.id.nothing_rv, "field 'mNothingRv'", RecyclerView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollableLayout.class);
        // back_img has no field in the activity and is looked up only to attach the click
        // listener, so this binding holds its only reference.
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
        // Copying target to a local and nulling the field before clearing anything makes a second
        // unbind throw instead of repeating the work.
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarView = null;
        target.mInputEt = null;
        target.mSearchTv = null;
        target.mSearchRl = null;
        target.mHotTv = null;
        target.mClassifyTv = null;
        target.mClassifyLl = null;
        target.mTabViewpager = null;
        target.mHistoryTitleTv = null;
        target.mClearHistoryLl = null;
        target.mHistoryLable = null;
        target.mSearchHistoryRl = null;
        target.mView = null;
        target.mHotV = null;
        target.mClassifyV = null;
        target.mShopsTitleTv = null;
        target.mCartTitleLl = null;
        target.mNothingRv = null;
        target.mScroll = null;

        // Each listener captures target, so removing it stops clicks from reaching the activity
        // once the bindings are cleared.
        view7f090283.setOnClickListener(null);
        view7f090283 = null;
        view7f09044a.setOnClickListener(null);
        view7f09044a = null;
        view7f090257.setOnClickListener(null);
        view7f090257 = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
    }
}
