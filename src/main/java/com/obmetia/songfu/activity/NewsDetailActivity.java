/*
 * Shows one news item passed in the intent. init reads the serializable "data" extra, fills the
 * title, time and source texts, and loads the item's content into a WebView as rich text.
 * ButterKnife binds the views in onCreate right after the layout is set, and init relies on those
 * fields. On destroy, the WebView's cache, history and form data are cleared, and the WebView is
 * destroyed and dropped.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.NewsListBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.utils.MyUtil;

public class NewsDetailActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView {
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.from_left_tv)
    public TextView mFromLeftTv;
    @BindView(R.id.from_tv)
    public TextView mFromTv;
    @BindView(R.id.time_tv)
    public TextView mTimeTv;
    @BindView(R.id.meetingDetail_ll)
    public WebView mMeetingDetailLl;
    /**
     * Null when the intent carries no "data" extra; init then leaves the content views untouched.
     */
    public NewsListBean.ResultBean.ListBean newsItem;
    @Override
    public BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Must follow setContentView, because binding looks up ids in the decor view and throws if
        // any id is absent.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
        // Skips the teardown when the WebView is absent or already released, so it runs at most
        // once.
        if (mMeetingDetailLl == null) {
            return;
        }
        mMeetingDetailLl.clearCache(true);
        mMeetingDetailLl.clearHistory();
        mMeetingDetailLl.clearFormData();
        // destroy comes last because the WebView must not be used afterwards; the field is nulled
        // next for the same reason.
        mMeetingDetailLl.destroy();
        mMeetingDetailLl = null;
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
    public void init() throws Exception {
        super.init();
        //设置新闻详细标题的粗体显示
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        newsItem = (NewsListBean.ResultBean.ListBean) getIntent().getSerializableExtra("data");
        // The title is set before the null check, so the toolbar is labelled even when there is no
        // item.
        mToolbarTitle.setText(getString(R.string.news_detail_title));
        if (newsItem == null) {
            return;
        }
        mTitleTv.setText(MyUtil.isNotEmptyString(newsItem.getTitle()));
        mTimeTv.setText(MyUtil.isNotEmptyString(newsItem.getTime()));
        // The source line is the R.string.well text followed by the item's source.
        mFromTv.setText(mContext.getString(R.string.well) + MyUtil.isNotEmptyString(newsItem.getSrc()));
        // The item's content goes to MyUtil, which renders it in the WebView.
        MyUtil.setWebviewLoadRichText(mMeetingDetailLl, newsItem.getContent());
    }

    @OnClick({R.id.back_img, R.id.click_tv})
    public void onClick(View view) {
        // click_tv also reaches this method but matches no branch, so a tap on it has no effect.
        if (view.getId() == R.id.back_img) {
            finishActivity();
        }
    }

    @Override
    protected void refreshAfterLogin() {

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
