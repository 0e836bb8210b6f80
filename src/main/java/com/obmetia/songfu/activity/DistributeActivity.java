/*
 * Builds the distribution-rules screen from locally stored profile values and rich text fetched
 * through the presenter. onCreate inflates the layout and binds the view fields with ButterKnife,
 * and init then reads them. init fills the header from the "user" preferences, chooses a badge
 * from the stored talent value, and requests a single page of rich text. The presenter hands the
 * result to getSinglePageSuccess, which renders it in the WebView. Two rows open other screens and
 * the back image closes this one, all through the debounced onClick.
 */
package com.obmetia.songfu.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.SinglePageBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.bumptech.glide.Glide;

/**
 * 分销规则
 */
public class DistributeActivity extends BaseActivity<BasePresenter<IBaseView>, IBaseView> implements IBaseView {


    /**
     * Each of these fields is null until ButterKnife.bind in onCreate has run, and only some of
     * them are read in this class.
     */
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
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.expert_iv)
    ImageView mExpertIv;
    @BindView(R.id.expert_tv)
    TextView mExpertTv;
    @BindView(R.id.tag_ll)
    LinearLayout mTagLl;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.mine_shops_ll)
    LinearLayout mMineShopsLl;
    @BindView(R.id.mine_agency_ll)
    LinearLayout mMineAgencyLl;
    @BindView(R.id.mine_item_two_ll)
    LinearLayout mMineItemTwoLl;
    @BindView(R.id.meetingDetail_ll)
    WebView mMeetingDetailLl;



    @Override
    protected BasePresenter<IBaseView> createPresenter() {
        // A plain BasePresenter is enough here because the only call made on it is getSinglePage,
        // whose answer comes back through getSinglePageSuccess.
        return new BasePresenter<>();
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribute);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }



    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.mine_about_sales));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        String nickname = PreferencesUtil.readPreferences(mContext, "user", "nickname");
        String avatar = PreferencesUtil.readPreferences(mContext, "user", "avatar");
        String talent = PreferencesUtil.readPreferences(mContext, "user", "talent");
        Glide.with(mContext)
                .load(MyUtil.isNotEmptyString(avatar))
                .into(mHeadIv);
        mNicknameTv.setText(MyUtil.isNotEmptyString(nickname));
        // Comparing from the literal side means a null talent does not throw and simply falls to
        // the last branch. Values "1" and "2" each pick their own icon and label, and any other
        // value hides the whole tag row.
        if ("1".equals(talent)) {
            mExpertIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_01));
            mExpertTv.setText(getString(R.string.distribute_content1));
        } else if ("2".equals(talent)) {
            mExpertIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_02));
            mExpertTv.setText(getString(R.string.distribute_content2));
        } else {
            mTagLl.setVisibility(View.GONE);
        }



        // The page type comes from a string resource, and the content arrives later in
        // getSinglePageSuccess.
        presenter.getSinglePage(getString(R.string.singlePage_type5));
    }



    @OnClick({R.id.back_img, R.id.mine_shops_ll, R.id.mine_agency_ll})
    public void onClick(View view) {
        // This check comes on top of the debouncing listener that the binding class attaches, so a
        // repeated tap that NoDoubleClickUtils flags is dropped before any navigation.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.mine_shops_ll:
                jumPage(InvitationCodeActivity.class, null);
                break;
            case R.id.mine_agency_ll:
                jumPage(TeamActivity.class, null);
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
    public void showErrorMessage(String code, String messaage) {

    }

    @Override
    public void getSinglePageSuccess(SinglePageBean bean) {
        // A null bean leaves the WebView untouched instead of passing null content to MyUtil.
        if (bean == null) {
            return;
        }

        MyUtil.setWebviewLoadRichText(mMeetingDetailLl, bean.getContent());
    }
}
