/*
 * Shows one published post and its comments for an id taken from the intent's "id" extra, or from
 * the "id" query parameter of the intent's data URI when that is present. The presenter fetches
 * the post and the first comment page, and its callbacks fill in author, title, time, content,
 * images, praise state and comment count. Comments go to PublishCommentDialog page by page, and
 * the dialog's paging and posting calls come back here. The fields page, isOnNext and
 * isReloadPending together allow one next-page request at a time, and they make a reload after a
 * new comment wait for any page already in flight. Praise toggles through the presenter and is
 * counted locally on success, and on finish the current post bean is handed back to the caller.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.EvaluateImageAdapter;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.PublishCommentBean;
import com.obmetia.songfu.bean.PublishDetailBean;
import com.obmetia.songfu.bean.ShareInfoBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.PublishDetailPresenter;
import com.obmetia.songfu.ui.PublishCommentDialog;
import com.obmetia.songfu.ui.ShareDialog;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.WeChatShareUtil;
import com.obmetia.songfu.view.PublishDetailView;
import com.bumptech.glide.Glide;
import com.minminaya.widget.GeneralRoundFrameLayout;

import java.util.List;

/**
 * 动态详情页
 */
public class PublishDetailActivity extends BaseActivity<PublishDetailPresenter<PublishDetailView>, PublishDetailView> implements PublishDetailView,
        PublishCommentDialog.OnCommentClickListener, BaseQuickAdapter.OnItemChildClickListener, ShareDialog.OnShareClickListener {

    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.evaluate_icon_iv)
    ImageView mEvaluateIconIv;
    @BindView(R.id.evaluate_icon_gf)
    GeneralRoundFrameLayout mEvaluateIconGf;
    @BindView(R.id.evaluate_name_tv)
    TextView mEvaluateNameTv;
    @BindView(R.id.evaluate_time_tv)
    TextView mEvaluateTimeTv;
    @BindView(R.id.tag_iv)
    ImageView mTagIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.evaluate_content_tv)
    TextView mEvaluateContentTv;
    @BindView(R.id.evaluate_image_rv)
    RecyclerView mEvaluateImageRv;
    @BindView(R.id.share_ll)
    LinearLayout mShareLl;
    @BindView(R.id.comment_tv)
    TextView mCommentTv;
    @BindView(R.id.comment_ll)
    LinearLayout mCommentLl;
    @BindView(R.id.praise_iv)
    ImageView mPraiseIv;
    @BindView(R.id.praise_tv)
    TextView mPraiseTv;
    @BindView(R.id.praise_ll)
    LinearLayout mPraiseLl;
    @BindView(R.id.operate_ll)
    LinearLayout mOperateLl;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.information_sl)
    NestedScrollView mInformationSl;

    /**
     * Grid manager for the image list, created only when the post has images.
     */
    private MyGridLayoutManager mGridLayoutManager;
    private EvaluateImageAdapter mAdapter;
    /**
     * The last loaded post, or null until getMessagesSuccess runs; praise, share and the finish
     * result all read it.
     */
    private PublishDetailBean mDataBean;
    /**
     * The items from the most recent comment response, not a running list of every page.
     */
    private List<PublishCommentBean.ItemsBean> mList;
    /**
     * Comment page number, starting at 1; it goes back down by one when a later page fails or
     * comes back empty, so the next scroll asks for the same page again.
     */
    private int page;
    private int mId;
    @BindView(R.id.publish_iv)
    ImageView mPublishIv;
    /**
     * True while a next-page request started by onNextPage has not yet answered.
     */
    private boolean isOnNext;
    /**
     * Set when a comment is posted while a next-page request is in flight; the answer to that
     * request is then dropped and page 1 is reloaded instead.
     */
    private boolean isReloadPending;
    private PublishCommentDialog mPublishCommentDialog;
    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publishdetail);
        ButterKnife.bind(this);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);//这个也设置为全屏
        // Asks for the soft keyboard to be shown when this window takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//设置显示键盘
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mBackImg.setVisibility(View.VISIBLE);
        // Defaults to -1 when the extra is absent; a data URI with an "id" parameter overrides it.
        mId = getIntent().getIntExtra("id", -1);
        Uri uri = getIntent().getData();
        if (uri != null) {
            String id = uri.getQueryParameter("id");
            if (id != null) {
                // For a query of id=42, mId becomes 42; a value that is not a number makes
                // Integer.valueOf throw NumberFormatException out of init.
                mId = Integer.valueOf(id);
            }
        }
        // The post and the first comment page are both requested here; getTopicCommentsSuccess
        // checks mDataBean for null, so the comment total may arrive before the post.
        presenter.getTopic(mId);
        // The dialog must exist before request(), because the comment callbacks write into it.
        mPublishCommentDialog = new PublishCommentDialog(mContext);
        mPublishCommentDialog.setOnCommentClickListener(this);
        request();
    }

    /**
     * Resets paging and loads the first comment page; used at start and after posting a comment.
     */
    private void request() {
        page = 1;
        presenter.getTopicComments(mId, page);
    }

    @Override
    protected PublishDetailPresenter createPresenter() {
        return new PublishDetailPresenter();
    }

    @Override
    public void showErrorMessage(String msg, String url) {

    }

    @OnClick({R.id.back_img, R.id.share_ll, R.id.comment_ll, R.id.praise_ll, R.id.publish_iv})
    public void onClick(View view) {
        //防止快速点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.share_ll:
                // Creates the shared share helper once; wechat_friend and wechat_circle pass it to
                // setShareTo.
                if (WeChatShareUtil.weChatShareUtil == null) {
                    WeChatShareUtil.weChatShareUtil = WeChatShareUtil.getInstance(mContext);
                }
                // This activity receives the dialog's friend, circle and cancel callbacks.
                shareDialog(true).setOnShareClickListener(this);
                break;
            case R.id.comment_ll:
                mPublishCommentDialog.show();
                break;
            case R.id.praise_ll:
                // Taps are ignored until the post has loaded, because its id and current praise
                // state come from mDataBean.
                if (mDataBean == null) {
                    break;
                }
                // Sends the opposite of the current state: a praised post sends false, which
                // withdraws the praise.
                if (mDataBean.isIs_praise()) {
                    presenter.praise(mDataBean.getId(), false);
                } else {
                    presenter.praise(mDataBean.getId(), true);
                }
                break;
            case R.id.publish_iv:
                jumPage(PublishActivity.class, null);
                break;
        }
    }

    @Override
    public void getMessagesSuccess(PublishDetailBean dataBean) {
        // Kept for praise toggling, sharing and the result passed back on finish.
        mDataBean = dataBean;
        PublishDetailBean.UserBean user = dataBean.getUser();
        if (user != null) {
            Glide.with(mContext).load(user.getAvatar()).into(mEvaluateIconIv);
            mEvaluateNameTv.setText(user.getName());
            //1 店铺，其余为用户
            if (user.getIdentity() == 1) {
                Glide.with(mContext).load(R.drawable.shownews_dainpu).into(mTagIv);
            } else {
                Glide.with(mContext).load(R.drawable.shownews_yonghu).into(mTagIv);
            }
        }

        mTitleTv.setText(MyUtil.isNotEmptyString(dataBean.getTitle()));

        mEvaluateTimeTv.setText(MyUtil.isNotEmptyString(dataBean.getCreated_at()));

        mEvaluateContentTv.setText(MyUtil.isNotEmptyString(dataBean.getContent()));
        // Replaced by the total from the comment responses whenever one arrives.
        mCommentTv.setText(String.valueOf(dataBean.getComment_num()));

        setPraise();

        List<String> images = dataBean.getSlides();
        //数据处理
        if (images == null || images.size() == 0) {
            mEvaluateImageRv.setVisibility(View.GONE);
        } else {
            mEvaluateImageRv.setVisibility(View.VISIBLE);
            //这个是设置列数的Manager
            mGridLayoutManager = new MyGridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);
            mEvaluateImageRv.setLayoutManager(mGridLayoutManager);
            // A new adapter is made on every post load, replacing any earlier one.
            mAdapter = new EvaluateImageAdapter(R.layout.newsdetail_image_item);
            mEvaluateImageRv.setAdapter(mAdapter);
            mAdapter.setNewData(images);
        }


    }

    /**
     * Reads mDataBean without a null check, so callers call it only after the post has loaded.
     */
    private void setPraise() {
        mPraiseTv.setText(String.valueOf(mDataBean.getPraise()));
        if (mDataBean.isIs_praise()) {
            Glide.with(mContext).load(R.drawable.icon_dianzan_on).into(mPraiseIv);
        } else {
            Glide.with(mContext).load(R.drawable.shownews_dianzan).into(mPraiseIv);
        }
    }

    /**
     * 点赞成功
     *
     * @param bean
     * @param isPraise true 点赞 false 取消点赞
     */
    @Override
    public void praiseSuccess(EmptyBean bean, boolean isPraise) {
        if (mDataBean == null) {
            return;
        }
        // Updates the local copy without refetching: a count of 5 that was not praised becomes 6
        // and praised after a true result, and goes back to 5 after a false one.
        if (isPraise) {
            mDataBean.setIs_praise(true);
            mDataBean.setPraise(mDataBean.getPraise() + 1);
        } else {
            mDataBean.setIs_praise(false);
            mDataBean.setPraise(mDataBean.getPraise() - 1);
        }
        setPraise();
    }

    @Override
    public void praiseFail() {
    }

    @Override
    public void getTopicCommentsSuccess(PublishCommentBean dataBean) {
        // A comment was posted while this page was loading, so this page is dropped and page 1 is
        // loaded again.
        if (isReloadPending) {
            isReloadPending = false;
            isOnNext = false;
            request();
            return;
        }
        //设置评论数
        int total = dataBean.getMeta().getTotal();
        if (mDataBean != null) {
            mDataBean.setComment_num(total);
        }
        mCommentTv.setText(String.valueOf(total));
        //允许继续加载下一页
        isOnNext = false;
        mList = dataBean.getItems();
        // Page 1 replaces the dialog's data and later pages are appended; a null page 1 leaves the
        // dialog as it was.
        if (page == 1) {
            if (mList == null) {
                return;
            }
            mPublishCommentDialog.setData(PublishDetailActivity.this, mList, dataBean.getMeta().getTotal());
        } else {
            // An empty later page means the end was reached; for example, an empty page 3 sets
            // page back to 2, so the next scroll asks for page 3 again.
            if (mList == null || mList.size() == 0) {
                if (page != 1) {
                    page--;
                }
                return;
            }
            mPublishCommentDialog.addData(mList);
        }
    }

    @Override
    public void getTopicCommentsFail() {
        // The in-flight flag is cleared first, so a pending reload or a later scroll can start a
        // request.
        isOnNext = false;
        if (isReloadPending) {
            isReloadPending = false;
            request();
            return;
        }
        // Undoes the page++ from onNextPage so that the failed page is requested again.
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void commentSuccess(EmptyBean bean) {
        // Reloads from page 1, after any pending next page, so the new comment and the new total appear.
        if (isOnNext) {
            isReloadPending = true;
        } else {
            request();
        }
        // The dialog is told about the success at once, without waiting for the reload.
        mPublishCommentDialog.setCommentSuccess();
    }

    @Override
    public void onNextPage(PublishCommentDialog publishCommentDialog) {
        // Allows one next-page request at a time; page is raised before the request, and the empty
        // and fail handlers lower it again.
        if (isOnNext) {
            return;
        }
        isOnNext = true;
        page++;
        presenter.getTopicComments(mId, page);
    }

    @Override
    public void setComment(String content) {
        // Uses mId rather than mDataBean, so a comment can be posted before the post details
        // arrive.
        presenter.comment(mId, content);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void wechat_friend(ShareDialog shareDialog) {
        // Any exception here, including a null post or null share info, is caught and printed;
        // wechat_circle checks for nulls up front instead.
        try {
            ShareInfoBean shareInfo = mDataBean.getShare_info();
            // The fourth argument is true for a friend share and false for the circle share; the
            // description is passed empty.
            setShareTo(shareInfo.getTitle(), "", shareInfo.getUrl(), true, WeChatShareUtil.weChatShareUtil, shareInfo.getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void wechat_circle(ShareDialog shareDialog) {
        if (mDataBean == null || mDataBean.getShare_info() == null) {
            return;
        }
        ShareInfoBean shareInfo = mDataBean.getShare_info();
        setShareTo(shareInfo.getTitle(), "", shareInfo.getUrl(), false, WeChatShareUtil.weChatShareUtil, shareInfo.getIcon());
    }

    @Override
    public void cancel(ShareDialog shareDialog) {
        shareDialog.cancel();
    }

    //finish时将值传给上一个activity
    @Override
    protected void finish_BaseActivity() throws Exception {
        // The launching intent is reused with "data" set to the current post, which is null if the
        // post never loaded, and it is returned with result code 1.
        super.finish_BaseActivity();
        Intent intent = getIntent();
        intent.putExtra("data", mDataBean);
        setResult(1, intent);
    }
}
