/*
 * Shows the user's score in a list header and pages through score records in a two-column grid,
 * loading the next page as the user scrolls near the end. init styles the toolbar, builds the list
 * and header, then asks the presenter for the user info and for page 1. The presenter answers
 * through getUserInfo, getScoreRecordSuccess and getScoreRecordFail. These share page and isOnNext
 * with the scroll listener: the flag blocks overlapping page requests, and the page counter is
 * rolled back whenever a later page fails or comes back empty.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.ScoreListAdapter;
import com.obmetia.songfu.bean.ScoreListBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.ScorePresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.view.ScoreView;

import java.util.List;

public class ScoreActivity extends BaseActivity<ScorePresenter<ScoreView>, ScoreView> implements ScoreView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.title_ll)
    RelativeLayout mToolbarRl;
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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ScoreListAdapter mScoreListAdapter;
    private GridLayoutManager mGridLayoutManager;
    private String mName;

    private List<ScoreListBean.ItemsBean> mList;
    /**
     * Score text inside the inflated header; it is set in initRecyclerview before any presenter
     * call, so getUserInfo can write to it.
     */
    private TextView mScore_tv;
    private int page;
    /**
     * True while a next-page request is in flight, which keeps the scroll listener from firing a
     * second request for the same page.
     */
    private boolean isOnNext;
    /**
     * Inflated once, the first time the list is empty, and shown as a second header beneath the
     * score header.
     */
    private View mNothingView;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        ButterKnife.bind(this);
    }

    @Override
    protected ScorePresenter<ScoreView> createPresenter() {
        return new ScorePresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        page = 1;
        mClickTv.setVisibility(View.VISIBLE);
        mClickTv.setText(getString(R.string.score_right_rule));
        mClickTv.setTextColor(getResources().getColor(R.color.white));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        mToolbarTitle.setText(getString(R.string.score_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarRl.setBackground(getResources().getDrawable(R.drawable.score_top1_bg));
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_white));
        // Must run before the presenter calls, because their callbacks use the adapter and
        // mScore_tv, which are created here.
        initRecyclerview();
        presenter.getUserInfo();
        presenter.getScoreRecord(page);
    }

    private void initRecyclerview() {
        mScoreListAdapter = new ScoreListAdapter(R.layout.score_list_item);
        mGridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(15);
        // The adapter is bound to the RecyclerView rather than just set on it, because the header
        // views added below are managed through the adapter.
        mScoreListAdapter.bindToRecyclerView(mRecyclerView);
        mScoreListAdapter.setOnItemChildClickListener(this);

        View header = View.inflate(mContext, R.layout.score_top_header, null);
        mScore_tv = header.findViewById(R.id.score_tv);
        // Added at index 0 so the score header stays above any empty-state header, which is later
        // added at index 1.
        mScoreListAdapter.addHeaderView(header, 0);
        mScoreListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // 接近列表末尾时加载下一页
                    int position = mGridLayoutManager.findLastVisibleItemPosition();
                    // This matches the target position or any later one, so a fling past it still
                    // requests.
                    if (position >= mScoreListAdapter.getData().size() - 3) {
                        // Paging starts only once more than 9 records are loaded, so a first page
                        // of 9 or fewer records never triggers a next-page request.
                        if (mScoreListAdapter.getData().size() > 9) {
                            if (!isOnNext) {
                                isOnNext = true;
                                page++;
                                presenter.getScoreRecord(page);
                            }

                        }

                    }
                } catch (Exception e) {
                    // Any exception thrown in the scroll callback is passed to
                    // MyApplication.setError, so it does not propagate out of the scroll listener.
                    MyApplication.setError(e);
                }

            }
        });

    }


    @OnClick({R.id.back_img, R.id.click_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_tv:// 积分规则
            {
                // Opens the score-rules page, with its type and title passed as string-resource
                // extras.
                startActivity(new Intent(mContext, SinglePageActivity.class).putExtra("type", getString(R.string.singlePage_type4)).putExtra("title", getString(R.string.score_right_rule)));
                break;
            }
            case R.id.back_img:
                finishActivity();
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
    }


    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String errCode, String msg) {

    }

    @Override
    public void getUserInfo(UserInfoBean bean) {

        // Guards against the header not having been built yet; the text is whatever
        // MyUtil.isNotEmptyString returns for the score.
        if (mScore_tv != null) {
            mScore_tv.setText(MyUtil.isNotEmptyString(bean.getScore()));

        }
    }

    @Override
    public void getScoreRecordSuccess(ScoreListBean bean) {
        // Cleared first so that scrolling can request another page even when this response adds
        // nothing.
        isOnNext = false;
        mList = bean.getItems();

        setPageData();
        // The empty-state header is added only when the list has no records after the merge, and
        // the null check keeps it from being inflated or added twice.
        if (mScoreListAdapter.getData().size() == 0) {
            if (mNothingView == null) {
                mNothingView = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
                TextView tv = (TextView) mNothingView.findViewById(R.id.nothing_tv);
                ImageView iv = (ImageView) mNothingView.findViewById(R.id.nothing_iv);
                tv.setText(getString(R.string.nothing_common));
                tv.setTextColor(getResources().getColor(R.color.gray_nomal));
                mScoreListAdapter.addHeaderView(mNothingView, 1);
            }
        }
    }

    private void setPageData() {
        // On page 1 the response replaces the data; on later pages it is appended.
        if (page == 1) {// 如果是第一页

            // A null or empty first page clears the existing records, so a reload with no results
            // leaves an empty list.
            if (mList == null) {
                mScoreListAdapter.getData().clear();
                mScoreListAdapter.notifyDataSetChanged();

            } else {
                if (mList.size() == 0) {
                    mScoreListAdapter.getData().clear();
                    mScoreListAdapter.notifyDataSetChanged();

                } else {
                    mScoreListAdapter.setNewData(mList);
                }
            }

        } else {

            if (mList == null) {
                // A null or empty later page means there is nothing more to load, so the counter
                // steps back. For example, an empty page 4 leaves page at 3, and the next near-end
                // scroll asks for 4 again.
                if (page != 1) {
                    page--;
                }
                return;
            }
            if (mList.size() == 0) {
                if (page != 1) {
                    page--;
                }
                return;
            }
            // Appends into the adapter's own list and then notifies, keeping the records already
            // shown.
            mScoreListAdapter.getData().addAll(mList);
            mScoreListAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void getScoreRecordFail() {
        // Clearing the flag and undoing the increment lets the next scroll retry the same page;
        // page 1 is left as it is so it never drops below 1.
        isOnNext = false;
        if (page != 1) {
            page--;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Child clicks are not handled in this screen, so the method returns false for every view.
        return false;
    }
}
