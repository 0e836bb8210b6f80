/*
 * Shows one shop's details. init reads a shop id from the launching intent and asks the presenter
 * for that shop. The getShopDetail callback then fills in the logo, name, creation time, level
 * badge, score text, five-star row and introduction. The fields are injected by ButterKnife from
 * the layout set in onCreate. Back is the only click handled, and showErrorMessage toasts any
 * non-empty message.
 */
package com.obmetia.songfu.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.ShopDetailBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.ShopHomePresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.ShopHomeView;
import com.bumptech.glide.Glide;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopDetailActivity extends BaseActivity<ShopHomePresenter<ShopHomeView>, ShopHomeView> implements ShopHomeView {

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
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.icon_iv)
    ImageView mIconIv;
    @BindView(R.id.shops_tv)
    TextView mShopsTv;
    @BindView(R.id.detail_iv)
    ImageView mDetailIv;
    @BindView(R.id.level_iv)
    ImageView mLevelIv;
    @BindView(R.id.shop_score_tv)
    TextView mShopScoreTv;
    @BindView(R.id.star1_iv)
    ImageView star1_iv;
    @BindView(R.id.star2_iv)
    ImageView star2_iv;
    @BindView(R.id.star3_iv)
    ImageView star3_iv;
    @BindView(R.id.star4_iv)
    ImageView star4_iv;
    @BindView(R.id.star5_iv)
    ImageView star5_iv;
    @BindView(R.id.star_ll)
    LinearLayout mStarLl;
    @BindView(R.id.shop_scoreShow_tv)
    TextView mShopScoreShowTv;
    @BindView(R.id.shop_time_tv)
    TextView mShopTimeTv;
    @BindView(R.id.shop_timeShow_tv)
    TextView mShopTimeShowTv;
    @BindView(R.id.line_v)
    View mLineV;
    @BindView(R.id.shop_introduce_tv)
    TextView mShopIntroduceTv;
    @BindView(R.id.shop_introduceShow_tv)
    TextView mShopIntroduceShowTv;
    @BindView(R.id.gamedetail_sv)
    NestedScrollView mGamedetailSv;
    /**
     * Shop id taken from the "shopId" intent extra. -1 means the extra was absent.
     */
    private int mShopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopdetail);
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.shopdetail_title));
        // The title size is 32 converted by AutoSizeUtils.mm2px and applied in pixels, so it
        // follows the screen adaptation rather than the sp scale.
        mToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(mContext, 32));
        // Without a "shopId" extra the default -1 skips the request, and every view keeps what the
        // layout defines.
        mShopId = getIntent().getIntExtra("shopId", -1);
        if (mShopId != -1) {
            presenter.getShopDetail(mShopId);
        }
    }

    @Override
    protected ShopHomePresenter<ShopHomeView> createPresenter() {
        // Each activity instance gets its own new presenter typed to ShopHomeView.
        return new ShopHomePresenter<ShopHomeView>();
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * Only back_img is bound, so the default branch is never reached from a bound view.
     */
    @OnClick({R.id.back_img})
    public void onClick(View v) {
        // Repeated taps are filtered here as well as by the binding's debouncing listener. A tap
        // that NoDoubleClickUtils judges a double click does nothing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorMessage(String errorCode, String errorMessage) {
        // Messages that StringUtil reports as empty produce no toast, and the error code is not
        // used.
        if (StringUtil.isNotEmpty(errorMessage)) {
            toastCommon(errorMessage, 0, 0);
        }
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
    }

    @Override
    public void getShopDetail(ShopDetailBean shopDetailBean) {
        Glide.with(mContext).load(shopDetailBean.getLogo()).into(mIconIv);
        mShopsTv.setText(MyUtil.isNotEmptyString(shopDetailBean.getName()));
        mShopTimeShowTv.setText(MyUtil.isNotEmptyString(shopDetailBean.getCreated_at()));
        // The score label becomes visible only once shop data has arrived.
        mShopScoreTv.setVisibility(View.VISIBLE);
        setShopLevel(shopDetailBean.getGrade());
        // The displayed score is the raw score text followed by the shop_score string resource,
        // e.g. "4.6" plus that suffix.
        mShopScoreShowTv.setText(shopDetailBean.getScore() + getString(R.string.shop_score));
        try {
            // The score is parsed as a double and rounded to the nearest whole star count. For
            // example, "4.6" gives 5, "4.4" gives 4 and "2.5" gives 3, since Math.round rounds
            // halves up.
            setStar((int) Math.round(Double.valueOf(shopDetailBean.getScore())));
        } catch (Exception e) {
            // a missing or non-numeric score leaves the stars unchanged
        }
        String introduce = shopDetailBean.getIntroduce();
        // An empty introduction hides both the label and its text, so no heading is left above
        // blank space.
        if (StringUtil.isEmpty(introduce)) {
            mShopIntroduceTv.setVisibility(View.GONE);
            mShopIntroduceShowTv.setVisibility(View.GONE);
        } else {
            mShopIntroduceTv.setVisibility(View.VISIBLE);
            mShopIntroduceShowTv.setVisibility(View.VISIBLE);
            // Only the literal <p> and </p> tags are replaced, by the nothing string resource. Any
            // other markup stays as plain text.
            introduce = introduce.replace("<p>", getString(R.string.nothing)).replace("</p>", getString(R.string.nothing));
            mShopIntroduceShowTv.setText(introduce);
        }

    }

    /**
     * Grades 3, 2 and 1 pick the high, middle and low badge. Any other grade leaves mLevelIv as it
     * was.
     */
    private void setShopLevel(int level) {
        if (level == 3) {
            Glide.with(mContext).load(R.drawable.icon_lv_gao).into(mLevelIv);
        } else if (level == 2) {
            Glide.with(mContext).load(R.drawable.icon_lv_zhong).into(mLevelIv);
        } else if (level == 1) {
            Glide.with(mContext).load(R.drawable.icon_lv_di).into(mLevelIv);
        }
    }

    /**
     * Lights the first level stars and greys the rest, for levels 0 to 5. For example, 3 lights
     * star1 to star3 and greys star4 and star5. A value outside 0 to 5, such as a rounded score of
     * 6 or -1, matches no branch and leaves the previous stars showing.
     */
    private void setStar(int level) {
        if (level == 0) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (level == 1) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (level == 2) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (level == 3) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (level == 4) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_gray));
        } else if (level == 5) {
            star1_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star2_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star3_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star4_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
            star5_iv.setImageDrawable(mContext.getDrawable(R.drawable.icon_star_light));
        }

    }

    /**
     * The follow and unfollow callbacks come from the shared ShopHomeView interface. This screen
     * binds no follow action, so both bodies are empty.
     */
    @Override
    public void shopFollowSuccess(EmptyBean emptyBean) {

    }

    @Override
    public void shopUnFollowSuccess(EmptyBean emptyBean) {

    }
}
