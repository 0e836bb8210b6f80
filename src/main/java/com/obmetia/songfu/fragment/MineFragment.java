/*
 * Builds and drives the "Mine" profile tab. On init it fills three four-column icon grids: order
 * states, personal features and life features. Each tap on a grid item or header view is routed to
 * an activity, usually only after a login check. When the host calls onResume_BaseActivity with an
 * authorization token present, the presenter is asked for user info. Its answer arrives in
 * getUserInfo, which fills the avatar, nickname, order counts and tag icons, stores the bean for
 * the agency and shop buttons, and caches profile fields in preferences. The customer-service
 * phone is read from preferences "user"/"kfPhone" or fetched through presenter.getConfigs, whose
 * callback getConfigsSuccess stores it for the service button to dial.
 */
package com.obmetia.songfu.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.AddressActivity;
import com.obmetia.songfu.activity.AgencyActivity;
import com.obmetia.songfu.activity.CollectActivity;
import com.obmetia.songfu.activity.DistributeActivity;
import com.obmetia.songfu.activity.InvoiceActivity;
import com.obmetia.songfu.activity.LoginActivity;
import com.obmetia.songfu.activity.MainActivity;
import com.obmetia.songfu.activity.MyContactActivity;
import com.obmetia.songfu.activity.MyFilmActivity;
import com.obmetia.songfu.activity.MyFriendActivity;
import com.obmetia.songfu.activity.MyHealthActivity;
import com.obmetia.songfu.activity.MyLeaveActivity;
import com.obmetia.songfu.activity.MyLifeActivity;
import com.obmetia.songfu.activity.MyManageMoneyActivity;
import com.obmetia.songfu.activity.MyPublishActivity;
import com.obmetia.songfu.activity.MySpaceActivity;
import com.obmetia.songfu.activity.MyStudyActivity;
import com.obmetia.songfu.activity.MyWorkActivity;
import com.obmetia.songfu.activity.OrderAllActivity;
import com.obmetia.songfu.activity.PersonSettingActivity;
import com.obmetia.songfu.activity.ScoreActivity;
import com.obmetia.songfu.activity.SettingActivity;
import com.obmetia.songfu.activity.ShopFocusActivity;
import com.obmetia.songfu.activity.ShopsIntoActivity;
import com.obmetia.songfu.activity.VipActivity;
import com.obmetia.songfu.activity.WalletActivity;
import com.obmetia.songfu.activity.WebviewActivity;
import com.obmetia.songfu.adapter.MineAboutAdapter;
import com.obmetia.songfu.adapter.MineOrderAdapter;
import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.MineAboutBean;
import com.obmetia.songfu.bean.MineOrderBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.MinePresenter;
import com.obmetia.songfu.ui.badgeview.QBadgeView;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.MineView;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MineFragment extends BaseFragment<MinePresenter<MineView>, MineView> implements OnRefreshLoadMoreListener, MineView, BaseQuickAdapter.OnItemChildClickListener {
    private boolean isFirst;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.msg_iv)
    ImageView mMsgIv;
    @BindView(R.id.setting_iv)
    ImageView mSettingIv;
    @BindView(R.id.redPoint_v)
    View mRedPointV;
    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.head_fl)
    FrameLayout mHeadFl;
    @BindView(R.id.mine_item_order_rv)
    RecyclerView mMineItemOrderRv;
    @BindView(R.id.mine_item_about_rv)
    RecyclerView mMineItemAboutRv;
    @BindView(R.id.mine_item_aboutLive_rv)
    RecyclerView mMineItemAboutLiveRv;

    @BindView(R.id.mine_item_orderTitle_tv)
    TextView mMineItemOrderTitleTv;
    @BindView(R.id.mine_item_orderRight_iv)
    ImageView mMineItemOrderRightIv;

    @BindView(R.id.mine_item_about_tv)
    TextView mMineItemAboutTv;
    @BindView(R.id.mine_item_aboutLive_tv)
    TextView mMineItemAboutLiveTv;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.service_iv)
    ImageView mServiceIv;
    @BindView(R.id.scroll_sl)
    NestedScrollView mScrollSl;
    @BindView(R.id.mine_item_order_rl)
    RelativeLayout mMineItemOrderRl;
    @BindView(R.id.mine_item_about_rl)
    RelativeLayout mMineItemAboutRl;
    @BindView(R.id.mine_item_aboutLive_rl)
    RelativeLayout mMineItemAboutLiveRl;
    @BindView(R.id.mine_item_two_ll)
    LinearLayout mMineItemTwoLl;
    @BindView(R.id.mine_agency_ll)
    LinearLayout mMineAgencyLl;
    @BindView(R.id.mine_shops_ll)
    LinearLayout mMineShopsLl;
    RelativeLayout mMineWaitEvaluateRl;
    @BindView(R.id.mine_vip_ll)
    LinearLayout mMineVipLl;
    @BindView(R.id.intoOrder_tv)
    TextView mIntoOrderTv;
    @BindView(R.id.intoOrder_v)
    View mIntoOrderV;
    @BindView(R.id.cart_right_iv)
    ImageView mCartRightIv;
    @BindView(R.id.name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.tag_ll)
    LinearLayout mTagLl;
    @BindView(R.id.vip_tv)
    TextView mVipTv;
    @BindView(R.id.shopApply_tv)
    TextView mShopApplyTv;
    private int mLevelId;
    private MineOrderAdapter mMineOrderAdapter;
    private MineAboutAdapter mMineAboutAdapter;
    private MineAboutAdapter mMineAboutLiveAdapter;
    private QBadgeView mQBadgeView;
    /**
     * Set only in getUserInfo and null until the first user-info callback. While it is null, the
     * agency and shop buttons do nothing even for a logged-in user.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Customer-service number. It comes from the preferences cache in initView or from
     * getConfigsSuccess, and stays null until one of them supplies it.
     */
    private String mKfPhone;

    /**
     * Returns the fragment's layout and also raises isFirst, so the flag is true from the moment
     * the base class asks for the layout.
     */
    @Override
    public int getLayoutResId() {
        isFirst = true;
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter<MineView> createPresenter() {
        return new MinePresenter<MineView>();
    }

    @Override
    protected void init() {
        initView();
    }

    /**
     * Builds all three grids before anything else. getUserInfo reads the order adapter's data
     * list, so initOrderRv must have run before user info arrives.
     */
    private void initView() {
        mLevelId = 0;
        // The tag row starts hidden and is shown only after getUserInfo has added at least one
        // icon to it.
        mTagLl.setVisibility(View.GONE);

        initOrderRv();
        initAboutRv();
        initAboutLiveRv();

        // A null result means no number has been cached yet. The configs request then fills
        // mKfPhone through getConfigsSuccess.
        mKfPhone = PreferencesUtil.readPreferences(mContext, "user", "kfPhone");
        if (mKfPhone==null){//请求kf号码
            presenter.getConfigs();
        }
    }

    /**
     * Order grid with four fixed items whose counts start at 0. getUserInfo later overwrites each
     * count by its index in the list.
     */
    private void initOrderRv() {
        mMineOrderAdapter = new MineOrderAdapter(R.layout.mine_order_item);
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mMineItemOrderRv.setLayoutManager(myGridLayoutManager);
        mMineItemOrderRv.setHasFixedSize(true);
        // Nested scrolling is off so the grid moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        mMineItemOrderRv.setNestedScrollingEnabled(false);
        mMineItemOrderRv.setItemViewCacheSize(15);
        mMineOrderAdapter.bindToRecyclerView(mMineItemOrderRv);

        mMineOrderAdapter.setOnItemChildClickListener(this);
        // Registers the adapter as an observer of this fragment's lifecycle, so it receives the
        // fragment's lifecycle events.
        getLifecycle().addObserver(mMineOrderAdapter);

        // Every tap is dropped unless judgeIsLogin passes. The position itself becomes the
        // "status" extra as a string, so tapping the third item sends "2". A position outside 0..3
        // opens nothing.
        mMineOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!judgeIsLogin())
                    return;
                if (position == 0) {//待付款
                    startActivity(new Intent(mContext, OrderAllActivity.class).putExtra("status", String.valueOf(position)));
                } else if (position == 1) {//待发货
                    startActivity(new Intent(mContext, OrderAllActivity.class).putExtra("status", String.valueOf(position)));
                } else if (position == 2) {//待收货
                    startActivity(new Intent(mContext, OrderAllActivity.class).putExtra("status", String.valueOf(position)));
                } else if (position == 3) {//待评价
                    startActivity(new Intent(mContext, OrderAllActivity.class).putExtra("status", String.valueOf(position)));
                }
            }
        });

        // List order defines the meaning of each index, both for the click branches above and for
        // the count mapping in getUserInfo: 0 pay, 1 delivery, 2 receiving, 3 comment.
        ArrayList<MineOrderBean> mineOrderBeans = new ArrayList<>();
        mineOrderBeans.add(new MineOrderBean(getString(R.string.mine_order_waitpay), R.drawable.icon_my_order_01, 0));
        mineOrderBeans.add(new MineOrderBean(getString(R.string.mine_order_waitSend), R.drawable.icon_my_order_02, 0));
        mineOrderBeans.add(new MineOrderBean(getString(R.string.mine_order_waitReceive), R.drawable.icon_my_order_03, 0));
        mineOrderBeans.add(new MineOrderBean(getString(R.string.mine_order_waitEvaluate), R.drawable.icon_my_order_04, 0));

        mMineOrderAdapter.setNewData(mineOrderBeans);
    }

    /**
     * Eight-item grid, two rows of four, for personal features. Each click branch is keyed purely
     * by position, so reordering the list below requires reordering the branches to match.
     */
    private void initAboutRv(){
        mMineAboutAdapter = new MineAboutAdapter(R.layout.mine_aboutrv_item);
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mMineItemAboutRv.setLayoutManager(myGridLayoutManager);
        mMineItemAboutRv.setHasFixedSize(true);
        mMineItemAboutRv.setNestedScrollingEnabled(false);
        mMineItemAboutRv.setItemViewCacheSize(15);
        mMineAboutAdapter.bindToRecyclerView(mMineItemAboutRv);

        mMineAboutAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mMineAboutAdapter);

        mMineAboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!judgeIsLogin())
                    return;
                if (position == 0) {//关注店铺
                    jumPage(ShopFocusActivity.class, null);
                } else if (position == 1) {//我的收藏
                    jumPage(CollectActivity.class, null);
                } else if (position == 2) {//我的点赞
                    // Praise and publish both open MyPublishActivity. Only the "name" extra
                    // differs, carrying the item's own string label.
                    startActivity(new Intent(mContext, MyPublishActivity.class).putExtra("name", getString(R.string.mine_about_praise)));
                } else if (position == 3) {//我的分销
                    jumPage(DistributeActivity.class, null);
                } else if (position == 4) {//我的账单
                    jumPage(InvoiceActivity.class, null);
                } else if (position == 5) {//我的发表
                    startActivity(new Intent(mContext, MyPublishActivity.class).putExtra("name", getString(R.string.mine_about_publish)));
                } else if (position == 6) {//我的地址
                    // Opens the address screen with extra "type" set to 1.
                    startActivity(new Intent(mContext, AddressActivity.class).putExtra("type", 1));
                } else if (position == 7) {//我的积分
                    jumPage(ScoreActivity.class, null);
                }
            }
        });

        // The index in this list is the position tested in the click handler above, so index 6 is
        // the address item.
        ArrayList<MineAboutBean> mineOrderBeans = new ArrayList<>();
        mineOrderBeans.add(new MineAboutBean(getString(R.string.mine_about_foucusShops), R.drawable.icon_my_21));
        mineOrderBeans.add(new MineAboutBean(getString(R.string.mine_about_collect), R.drawable.icon_my_02));
        mineOrderBeans.add(new MineAboutBean(getString(R.string.mine_about_praise), R.drawable.icon_my_03));
        mineOrderBeans.add(new MineAboutBean(getString(R.string.mine_about_sales), R.drawable.icon_my_04));
        mineOrderBeans.add(new MineAboutBean(getString(R.string.mine_about_bill), R.drawable.icon_my_05));
        mineOrderBeans.add(new MineAboutBean(getString(R.string.mine_about_publish), R.drawable.icon_my_06));
        mineOrderBeans.add(new MineAboutBean(getString(R.string.mine_about_address), R.drawable.icon_my_07));
        mineOrderBeans.add(new MineAboutBean(getString(R.string.mine_about_score), R.drawable.icon_my_08));

        mMineAboutAdapter.setNewData(mineOrderBeans);
    }

    /**
     * Twelve-item grid, three rows of four, for the life features. It shares the same item layout
     * and the same position-keyed click scheme as initAboutRv.
     */
    private void initAboutLiveRv(){
        mMineAboutLiveAdapter = new MineAboutAdapter(R.layout.mine_aboutrv_item);
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mMineItemAboutLiveRv.setLayoutManager(myGridLayoutManager);
        mMineItemAboutLiveRv.setHasFixedSize(true);
        mMineItemAboutLiveRv.setNestedScrollingEnabled(false);
        mMineItemAboutLiveRv.setItemViewCacheSize(15);
        mMineAboutLiveAdapter.bindToRecyclerView(mMineItemAboutLiveRv);

        mMineAboutLiveAdapter.setOnItemChildClickListener(this);
        getLifecycle().addObserver(mMineAboutLiveAdapter);

        mMineAboutLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // As in the other grids, a tap is ignored unless judgeIsLogin passes, before any
                // position is checked.
                if (!judgeIsLogin())
                    return;
                if (position == 0) {//我的好友
                    jumPage(MyFriendActivity.class, null);
                } else if (position == 1) {//我的资讯

                } else if (position == 2) {//我的内容
                    jumPage(MyContactActivity.class, null);
                } else if (position == 3) {//我的健康
                    jumPage(MyHealthActivity.class, null);
                } else if (position == 4) {//我的学习
                    jumPage(MyStudyActivity.class, null);
                } else if (position == 5) {//我的工作
                    jumPage(MyWorkActivity.class, null);
                } else if (position == 6) {//我的影视
                    jumPage(MyFilmActivity.class, null);
                } else if (position == 7) {//我的生活
                    jumPage(MyLifeActivity.class, null);
                } else if (position == 8) {//我的空间
                    jumPage(MySpaceActivity.class, null);
                } else if (position == 9) {//我的钱包
                    jumPage(WalletActivity.class, null);
                } else if (position == 10) {//我的理财
                    jumPage(MyManageMoneyActivity.class, null);
                } else if (position == 11) {//请假条
                    jumPage(MyLeaveActivity.class, null);
                }
            }
        });

        // Position 11 is the last item, so the list must keep exactly this order to match the
        // branches in the click handler.
        ArrayList<MineAboutBean> mineAboutBeans = new ArrayList<>();
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_friend), R.drawable.icon_my_09));
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_information), R.drawable.icon_my_22));
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_content), R.drawable.icon_my_11));
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_health), R.drawable.icon_my_12));
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_learn), R.drawable.icon_my_13));
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_work), R.drawable.icon_my_14));
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_films), R.drawable.icon_my_15));
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_live), R.drawable.icon_my_16));
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_space), R.drawable.icon_my_17));
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_money), R.drawable.icon_my_18));
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_manage), R.drawable.icon_my_19));
        mineAboutBeans.add(new MineAboutBean(getString(R.string.mine_aboutLive_leave), R.drawable.icon_my_20));

        mMineAboutLiveAdapter.setNewData(mineAboutBeans);
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * Returns the same instance, so a caller can create and configure the fragment in one
     * expression.
     */
    public MineFragment setData() {
        return this;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRequestData();
    }

    /**
     * Switches the host activity's status bar through StatusBarUtil.setDarkMode. It reads
     * getActivity, so it needs the fragment to be attached.
     */
    public void setChecked() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    /**
     * ButterKnife binds every listed view id to this one method. A single NoDoubleClickUtils check
     * at the top drops rapid repeat taps across all of them.
     */
    @OnClick({2131296842, R.id.msg_iv, R.id.setting_iv, R.id.head_fl, R.id.mine_agency_ll
            , R.id.mine_shops_ll, R.id.mine_vip_ll, R.id.service_iv
            , R.id.intoOrder_v, R.id.name_ll})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.msg_iv:
                // The message icon starts no activity. It asks MainActivity to check tab index 2,
                // and does nothing when the host is another activity.
                if (getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).setRadiubgCheck(2);
                break;
            case R.id.setting_iv:
                jumPage(SettingActivity.class, null);
                break;
            case R.id.head_fl:
            case R.id.name_ll:
                // Avatar and name choose their destination by whether an authorization token
                // exists. They skip judgeIsLogin, so a logged-out user goes straight to
                // LoginActivity.
                if (StringUtil.isNotEmpty(MyApplication.getAuthorization())) {
                    jumPage(PersonSettingActivity.class, null);
                } else {
                    jumPage(LoginActivity.class, null);
                }
                break;
            case R.id.mine_agency_ll:
                if (judgeIsLogin() && mUserInfoBean != null) {
                    // mUserInfoBean is set only in getUserInfo, so this branch does nothing until
                    // user info has loaded after login. Status 1 and 3 only show a toast. Every other
                    // value opens AgencyActivity carrying that status.
                    int agent_status = mUserInfoBean.getAgent();
                    if (agent_status==1){//1为通过申请
                        toastCommon(getString(R.string.agencyApply_pass),0,0);
                        return;
                    }else if (agent_status==3){
                        toastCommon(getString(R.string.agencyApply_freeze),0,0);
                        return;
                    }
                    startActivity(new Intent(mContext, AgencyActivity.class).putExtra("status", agent_status));
                }
                break;
            case R.id.mine_shops_ll:
                // Shop status 1 opens a web page whose URL is the shop_login string resource.
                // Every other status opens ShopsIntoActivity with that status as the extra.
                if (judgeIsLogin() && mUserInfoBean != null) {
                    int shop_status = mUserInfoBean.getShop_status();
                    if (shop_status==1){
                        startActivity(new Intent(mContext,WebviewActivity.class).putExtra("url",getString(R.string.shop_login)));
                        return;
                    }
                    startActivity(new Intent(mContext, ShopsIntoActivity.class).putExtra("status", shop_status));
                }
                break;
            case R.id.mine_vip_ll:
                // The VIP screen needs only a login check, not loaded user info.
                if (judgeIsLogin()) {
                    jumPage(VipActivity.class, null);
                }
                break;
            case R.id.intoOrder_v:
                if (judgeIsLogin())
                    startActivity(new Intent(mContext, OrderAllActivity.class).putExtra("status", ""));
                break;
            case R.id.service_iv://联系客服
                // With a cached number, the phone is dialed only once CALL_PHONE is granted.
                // Otherwise the permission is requested with code 1 and dialing continues in
                // onRequestPermissionsResult. Without a number, configs are requested, so the user
                // must tap again after getConfigsSuccess has stored one.
                if (StringUtil.isNotEmpty(mKfPhone)){
                    if(ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE},1);
                        return;
                    }
                    call(mKfPhone);
                }else {
                    presenter.getConfigs();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks only at the first result and ignores the request code. A denial shows a toast; any
     * other outcome, including an empty permissions array, calls call with the current mKfPhone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            MyApplication.showCommonToast(getString(R.string.phone_permission_hint),0,0);
        }else {
            call(mKfPhone);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call; "400"
     * becomes the URI "tel:400". Any exception thrown while starting the activity, such as no app
     * handling the intent, is passed to MyApplication.setError instead of propagating.
     */
    public void call(String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL,  Uri.parse("tel:" + phone));
            // NEW_TASK puts the dialer in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    /**
     * Every adapter's child-click listener ends here. It always returns false.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.city_cb:
                break;
        }
        return false;
    }

    public void onPause_BaseActivity() throws Exception {

    }

    /**
     * Each call re-runs loginAfterOperate, so the header follows login state every time the host
     * forwards its resume.
     */
    public void onResume_BaseActivity() throws Exception {
        loginAfterOperate();
    }

    /**
     * Without a token, only the nickname and VIP text are reset to placeholders; avatar, counts
     * and tags keep whatever was last shown. With a token, it requests user info, which returns
     * through getUserInfo, and refreshes the unread red point.
     */
    private void loginAfterOperate() {
        if (StringUtil.isEmpty(MyApplication.getAuthorization())) {
            mNicknameTv.setText(getString(R.string.withoutLogin));
            mVipTv.setText(getString(R.string.nothing));
        } else {
            // Guards against this running before the base class has created the presenter.
            if (presenter != null) {
                presenter.getUserInfo();
            }
            setNoRead(mRedPointV);
        }
    }

    private void getRequestData() {

    }

    /**
     * A null view falls back to the red-point view in the title bar before delegating to the base
     * implementation.
     */
    @Override
    public void setNoRead(View view) {
        super.setNoRead(view == null ? mRedPointV : view);
    }

    @Override
    public void showErrorMessage(String message, String className) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Presenter callback with the logged-in user's data. It updates the header, order counts, tag
     * icons and shop label, then caches profile fields in the "user" preferences file. It reads
     * the order adapter and the tag row, so the grids and bound views must already exist.
     */
    @Override
    public void getUserInfo(UserInfoBean userBean) {
        mUserInfoBean = userBean;
        Glide.with(mContext).load(MyUtil.isNotEmptyString(userBean.getAvatar())).into(mHeadIv);
        mNicknameTv.setText(userBean.getName());

        List<MineOrderBean> orderBeans = mMineOrderAdapter.getData();
        UserInfoBean.OrderBean orderBean = userBean.getOrder();
        // Copies counts by index: pay to 0, delivery to 1, receiving to 2, comment to 3. A single
        // notifyDataSetChanged afterwards redraws all four items.
        for (int i = 0; i < orderBeans.size(); i++) {
            if (i == 0) {
                orderBeans.get(i).setNumber(orderBean.getPay());
            } else if (i == 1) {
                orderBeans.get(i).setNumber(orderBean.getDelivery());
            } else if (i == 2) {
                orderBeans.get(i).setNumber(orderBean.getReceiving());
            } else if (i == 3) {
                orderBeans.get(i).setNumber(orderBean.getComment());
            }
        }
        mMineOrderAdapter.notifyDataSetChanged();

        // The tag row is rebuilt from scratch, so repeated callbacks do not stack icons. Each icon
        // is 40 by 40 in AutoSize mm units, with an 8 mm right margin.
        mTagLl.removeAllViews();
        LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.mm2px(mContext, 40), AutoSizeUtils.mm2px(mContext, 40));
        LayoutParams.setMargins(0, 0, AutoSizeUtils.mm2px(mContext, 8), 0);

        //0:非会员；1银牌；2金牌；3钻石
        int vipIvName = userBean.getGrade();
        // A grade outside 0..3 adds no VIP icon and shows the "nothing" text instead of a VIP
        // label.
        if (vipIvName == 0) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_no));
            mTagLl.addView(iv, LayoutParams);
            mVipTv.setText(getString(R.string.vip_type0));
        } else if (vipIvName == 1) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_silver));
            mTagLl.addView(iv, LayoutParams);
            mVipTv.setText(getString(R.string.vip_type1));
        } else if (vipIvName == 2) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_gold));
            mTagLl.addView(iv, LayoutParams);
            mVipTv.setText(getString(R.string.vip_type2));
        } else if (vipIvName == 3) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_diamond));
            mTagLl.addView(iv, LayoutParams);
            mVipTv.setText(getString(R.string.vip_type3));
        }else {
            mVipTv.setText(getString(R.string.nothing));
        }

        // Only shop status 1 adds a shop icon, and only agent 1 adds an agent icon. So the row
        // holds at most three icons; grade 2 with shop 1 and agent 0 shows gold then shop.
        int shop_status = userBean.getShop_status();
        if (shop_status==1){//已开店
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.me_icon_shop));
            mTagLl.addView(iv, LayoutParams);
        }

        int agent = userBean.getAgent();
        if (agent==1){//是代理
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.me_icon_daili));
            mTagLl.addView(iv, LayoutParams);
        }

        // The row is empty only when the grade is outside 0..3 and neither the shop nor the agent
        // icon was added.
        if (mTagLl.getChildCount()==0)
            mTagLl.setVisibility(View.GONE);
        else
            mTagLl.setVisibility(View.VISIBLE);

        //开店
        if (mUserInfoBean.getShop_status() == 1) {
            // Uses the same status-1 test as the mine_shops_ll click, so the label matches what a
            // tap will open.
            mShopApplyTv.setText(getString(R.string.mine_shop_login));
        } else {
            mShopApplyTv.setText(getString(R.string.mine_shop));
        }

        PreferencesUtil.writePreferences(mContext, "user", "nickname", userBean.getName());
        // The key "name" receives the mobile number, while the display name is stored under
        // "nickname".
        PreferencesUtil.writePreferences(mContext, "user", "name", userBean.getMobile());
        PreferencesUtil.writePreferences(mContext, "user", "avatar", userBean.getAvatar());
        // Numeric fields are stored as strings via String.valueOf, so readers must parse them
        // back.
        PreferencesUtil.writePreferences(mContext,"user", "shop_status", String.valueOf(userBean.getShop_status()));
        PreferencesUtil.writePreferences(mContext,"user", "talent", String.valueOf(userBean.getTalent()));
        PreferencesUtil.writePreferences(mContext,"user", "agent_code", String.valueOf(userBean.getAgent_code()));
        PreferencesUtil.writePreferences(mContext,"user", "invite_code", String.valueOf(userBean.getInvite_code()));
        PreferencesUtil.writePreferences(mContext,"user", "money", userBean.getMoney());
    }

    @Override
    public void getConfigsSuccess(ConfigsBean configsBean) {
        super.getConfigsSuccess(configsBean);
        String kf_phone = configsBean.getKf_phone();
        //写入文件
        PreferencesUtil.writePreferences(mContext,"user","kfPhone",kf_phone);
        mKfPhone = configsBean.getKf_phone();
    }

    /**
     * After the base reset, the page scrolls back to its top.
     */
    @Override
    public void resetListStatus() {
        super.resetListStatus();
        mScrollSl.scrollTo(0,0);
    }
}
