/*
 * Shows the user's balance and opens the recharge, withdraw, balance-detail and withdraw-record
 * screens. init shows the balance cached in preferences. Recharge and withdraw are opened for a
 * result, and when either returns result code 1 the presenter is asked for fresh user info, which
 * comes back through getUserInfo and replaces the shown amount. The ScoreView list callbacks keep
 * a page counter: page 1 replaces the adapter's rows, and later pages append to them.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.ScoreListAdapter;
import com.obmetia.songfu.bean.ScoreListBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.ScorePresenter;
import com.obmetia.songfu.utils.MoneyUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.view.ScoreView;

import java.util.List;

/**
 * Passes itself as the ScoreView, so the presenter's results come back through the callback
 * methods at the bottom of this class.
 */
public class BalanceActivity
        extends BaseActivity<ScorePresenter<ScoreView>, ScoreView>
        implements ScoreView, BaseQuickAdapter.OnItemChildClickListener {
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
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.score_center_ll)
    LinearLayout mScoreCenterLl;
    @BindView(R.id.recharge_tv)
    TextView mRechargeTv;
    @BindView(R.id.withdraw_tv)
    TextView mWithdrawTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.declare_tv)
    TextView mDeclareTv;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.balanceDetail_ll)
    LinearLayout mBalanceDetailLl;
    @BindView(R.id.withdrawRecord_ll)
    LinearLayout mWithdrawRecordLl;

    private String mName;
    private List<ScoreListBean.ItemsBean> mList;        // 列表集合
    private ScoreListAdapter mScoreListAdapter;

    private boolean isOnNext;
    /**
     * One-based page counter: init resets it to 1, and it is lowered by one when a page after the
     * first returns no rows or fails.
     */
    private int page;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Empty-list placeholder, inflated on the first empty result and reused after that.
     */
    private View mNothingView;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // Must follow setContentView, because ButterKnife looks the bound ids up in the layout
        // just set.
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
        //初始化头
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        mToolbarTitle.setText(getString(R.string.balance_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_white));
        // The cached amount is shown until getUserInfo delivers a fresh one; it is passed through
        // MyUtil.isNotEmptyString before it is formatted.
        String u_money = PreferencesUtil.readPreferences(mContext, "user", "money");
        u_money = MyUtil.isNotEmptyString(u_money);
        mScoreTv.setText(MoneyUtil.formatMoney(u_money));
    }

    /**
     * The five ids listed here route to this method; each case below matches one of them.
     */
    @OnClick({R.id.back_img,R.id.recharge_tv, R.id.withdraw_tv, R.id.balanceDetail_ll, R.id.withdrawRecord_ll})
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.balanceDetail_ll:
                jumPage(BalanceDetailActivity.class, null);
                break;
            // Recharge and withdraw both use request code 1, so onActivityResult cannot tell which
            // one returned; a result of 1 from either reloads the balance.
            case R.id.recharge_tv:
                Intent intent = new Intent(mContext, RechargeActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.withdraw_tv:
                Intent  intent1 = new Intent(mContext, WithdrawActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.withdrawRecord_ll:
                jumPage(WithdrawDetailActivity.class, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Compares with the literal 1, which is not Activity.RESULT_OK (-1), so the child
                // screen must finish with result code 1 for the reload to happen.
                if (resultCode == 1) {
                    // The answer does not come back here; it arrives later in
                    // getUserInfo(UserInfoBean), which updates mScoreTv.
                    presenter.getUserInfo();
                }
                break;
        }
    }

    @Override
    protected void refreshAfterLogin() {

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
    public void showErrorMessage(String message, String requestName) {

    }

    @Override
    public void getUserInfo(UserInfoBean data) {
        // Skips the update when the bound TextView field is not set when the response arrives.
        if(mScoreTv!=null){
            mScoreTv.setText(MoneyUtil.formatMoney(data.getMoney()));
        }
    }

    /**
     * Page 1 replaces the list, or clears it when the response has no items; later pages append.
     * Example: with page at 3 and an empty response, page drops to 2 and the rows are kept.
     */
    @Override
    public void getScoreRecordSuccess(ScoreListBean data) {
        isOnNext = false;
        // mList holds only the items of the latest response, not the whole list; the adapter's
        // data is the full list.
        mList = data.getItems();
        //  this.page==1:表示是刷新的数据或者第一次加载，this.page!=1表示当前是上拉加载功能
        if (this.page == 1) {
            // A null list on page 1 empties the current rows. Null or empty, the placeholder below
            // is shown.
            if (mList == null) {
                //如果数据为空，则清除列表数据
                mScoreListAdapter.getData().clear();
                //更新列表
                mScoreListAdapter.notifyDataSetChanged();
            } else {
                // setNewData swaps in the first page as the adapter's whole data set.
                mScoreListAdapter.setNewData(mList);
            }
        } else {
            // A null or empty later page means there are no more rows, so nothing is appended.
            if (mList != null && mList.size() != 0) {
                //将返回的数据添加到原来的集合中
                mScoreListAdapter.getData().addAll(mList);
                //更新列表
                mScoreListAdapter.notifyDataSetChanged();
            } else {
                if (this.page != 1) {
                    this.page--;//没有返回集合，说明已经到底了，不让page加加
                }
                // Returning here skips the placeholder check, so an empty later page never puts
                // the empty view over rows already shown.
                return;
            }
        }
        // 显示缺省页
        if (mScoreListAdapter.getData().size() == 0) {
            // The placeholder is built only the first time an empty list appears; later empty
            // results add the same view again.
            if (mNothingView == null) {
                mNothingView = LayoutInflater.from(mContext).inflate(R.layout.search_nothing, null);
                TextView nothingTv = (TextView) mNothingView.findViewById(R.id.nothing_tv);
                ImageView nothingIv = (ImageView) mNothingView.findViewById(R.id.nothing_iv);
                nothingTv.setText(getString(R.string.nothing_common));
                nothingTv.setTextColor(getResources().getColor(R.color.gray_nomal));
            }
            mScoreListAdapter.addHeaderView(mNothingView, 1);
        }
    }

    /**
     * A failed request leaves the rows as they are; only the page counter is lowered, and only
     * when the failed page was after the first.
     */
    @Override
    public void getScoreRecordFail() {
        isOnNext = false;
        if (this.page != 1) {
            this.page--;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
