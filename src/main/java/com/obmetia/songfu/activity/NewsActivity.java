/*
 * Shows a horizontal news feed from the KsAdSDK library. init asks the SDK's load manager for a
 * feed page, takes that page's fragment, adds it into the replace_fl frame, places the frame below
 * the back icon and swaps in a different back drawable. A back tap, filtered by
 * NoDoubleClickUtils, finishes the activity. The other lifecycle overrides only delegate to
 * BaseActivity.
 */
package com.obmetia.songfu.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsHorizontalFeedPage;
import com.kwad.sdk.api.KsScene;

public class NewsActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView {
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.replace_fl)
    public FrameLayout mReplaceFl;
    /**
     * Set by loadFeedPage; init reads its fragment, so loadFeedPage has to run first.
     */
    public KsHorizontalFeedPage feedPage;
    public FragmentManager fragmentManager;
    /**
     * Fragment supplied by the feed page and added to replace_fl in init.
     */
    public Fragment contentFragment;
    @Override
    public void init() throws Exception {
        super.init();
        // Must come before feedPage.getFragment(), because feedPage stays null until this call
        // sets it.
        loadFeedPage();
        //创建Fragment
        contentFragment = feedPage.getFragment();
        //添加到Activity中
        fragmentManager = getSupportFragmentManager();
        // add and show go into one transaction, and commit only schedules it, so the fragment is
        // not yet attached when init returns.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.replace_fl, contentFragment);
        transaction.show(contentFragment);
        transaction.commit();
        // Adds the BELOW rule so the feed frame starts under the back icon rather than at the top
        // of the parent.
        setBackRuleVisible(true);
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_b));
    }
    /**
     * Builds a scene from a fixed id and loads the horizontal feed page for it; each call replaces
     * any earlier feedPage.
     */
    private void loadFeedPage() {
        // horizontal news feed page for the fixed content scene
        KsScene kwaiScene = new KsScene.Builder(4000000302L).build();
        feedPage = KsAdSDK.getLoadManager().loadHorizontalNewsFeedPage(kwaiScene);
    }
    @Override
    public void onStart_BaseActivity() throws Exception {
        super.onStart_BaseActivity();
    }

    @Override
    public void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
    }

    @Override
    public void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }

    @SuppressLint("SetTextI18n")
    private void bindContentItem(KsContentPage.ContentItem contentItem, String position) {

        int materialType = contentItem.materialType;
    }
    @SuppressLint("SetTextI18n")
    private void showNotice(String content) {
            return;
    }
    /**
     * For example, visible=true adds BELOW back_img to mReplaceFl's params, and false removes that
     * rule so the frame falls back to its other rules. The cast assumes the frame's parent is a
     * RelativeLayout; params from any other parent would throw ClassCastException.
     */
    private void setBackRuleVisible(boolean visible) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mReplaceFl.getLayoutParams();
        if (!visible) {
            layoutParams.removeRule(RelativeLayout.BELOW);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.back_img);
        }
    }
    @Override
    public BasePresenter<IBaseView> createPresenter() {
        // Plain presenter with no screen-specific logic.
        return new BasePresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before statusBarView, back_img or replace_fl can be looked up.
        setContentView(R.layout.activity_news);
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils counts as a double click are ignored, so finishActivity()
        // runs only once per tap burst.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.back_img) {
            finishActivity();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
