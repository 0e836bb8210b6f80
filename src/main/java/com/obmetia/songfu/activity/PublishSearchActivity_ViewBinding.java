/*
 * Finds every view the publish-search screen uses under a root view and stores each one in the
 * matching PublishSearchActivity field, then undoes that on request. The constructor looks up each
 * id, checks its widget type and assigns it, and gives three of those views (the input field, the
 * search text and the clear-history row) a debounced click listener that forwards to the
 * activity's onClick. The binding keeps its own references to those three views so that unbind can
 * detach their listeners later. unbind must be called at most once after construction, because a
 * second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.ui.ParaLabelLayoutView;
import com.scrollablelayout.ScrollableLayout;

public class PublishSearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private PublishSearchActivity target;

    /**
     * Views that were given click listeners, kept so unbind can remove those listeners without
     * looking the views up again.
     */
    private View inputEtView;
    private View searchTvView;
    private View clearHistoryLlView;

    /**
     * Binds against the activity window's decor view, so every id is searched across the whole
     * window.
     */
    @UiThread
    public PublishSearchActivity_ViewBinding(PublishSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws, naming the field, if the id is missing or the view has another
     * type, so a layout change that drops or retypes one of these ids fails here at binding time.
     */
    @UiThread
    public PublishSearchActivity_ViewBinding(final PublishSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        // The view is found once and then cast, so the same instance serves both the field and the
        // click listener below.
        view = Utils.findRequiredView(source, R.id.input_et, "field 'mInputEt' and method 'onClick'");
        target.mInputEt = Utils.castView(view, R.id.input_et, "field 'mInputEt'", EditText.class);
        inputEtView = view;
        // The debouncing listener suppresses clicks that follow one another too quickly before
        // passing the click on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick, which has to tell them apart by the
                // view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
        target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
        searchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSearchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'mSearchRl'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mHistoryTitleTv = Utils.findRequiredViewAsType(source, R.id.history_title_tv, "field 'mHistoryTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clearHistory_ll, "field 'mClearHistoryLl' and method 'onClick'");
        target.mClearHistoryLl = Utils.castView(view, R.id.clearHistory_ll, "field 'mClearHistoryLl'", LinearLayout.class);
        clearHistoryLlView = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fields below can
        // still be nulled through it.
        PublishSearchActivity target = this.target;
        // A null target means unbind already ran; a repeated call is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree.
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

        // Each listener captures the activity, so removing it cuts the link from the view back to
        // the activity.
        inputEtView.setOnClickListener(null);
        inputEtView = null;
        searchTvView.setOnClickListener(null);
        searchTvView = null;
        clearHistoryLlView.setOnClickListener(null);
        clearHistoryLlView = null;
    }
}
