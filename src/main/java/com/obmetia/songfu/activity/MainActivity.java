/*
 * Hosts the app's five bottom-tab screens in one container and switches between them with a radio
 * group. init builds the fragments, adds them all in one transaction and shows tab 0. Each tab
 * change goes through showFragment, which hides the other fragments and posts message 2; the
 * handler then stores the new index in the static mPoistion and re-runs onResume. A delayed
 * message 1 fetches user info, unread count and configs, requests permissions and sets a video
 * player option. Presenter callbacks and lifecycle hooks forward work to the fragment mPoistion
 * points at, casting it by index.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.NoReadBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.fragment.BuyCartFragment;
import com.obmetia.songfu.fragment.HomeNewFragment;
import com.obmetia.songfu.fragment.MineFragment;
import com.obmetia.songfu.fragment.MsgHomeFragment;
import com.obmetia.songfu.fragment.ShopHomeFragment;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The index order 0 home, 1 shop, 2 message, 3 cart, 4 mine is shared by mFragmentList, mRbs, the
 * radio listener and every cast on mFragmentList.get(mPoistion), so reordering one means updating
 * all of them.
 */
public class MainActivity extends BaseActivity<BasePresenter, IBaseView> implements IBaseView {
    @BindView(R.id.switch_rg)
    RadioGroup mSwitchRg;
    @BindView(R.id.replace_fl)
    FrameLayout mReplaceFl;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.home_rb)
    RadioButton mHomeRb;
    @BindView(R.id.msg_rb)
    RadioButton mMsgRb;
    @BindView(R.id.shop_rb)
    RadioButton mShopRb;
    @BindView(R.id.cart_rb)
    RadioButton mCartRb;
    @BindView(R.id.me_rb)
    RadioButton mMeRb;
    /**
     * Starts true in init. setRadiuBgChange swaps the home icon only when this value flips, and
     * onClick scrolls home to the top only while it is false.
     */
    private boolean mIsTop;
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragmentList;
    /**
     * Static, so it is shared across instances and outlives this activity. It is set by message 2,
     * 30 ms after showFragment posts it, so for that short window it still holds the previous tab;
     * setmPoistion also writes it.
     */
    private static int mPoistion;
    /**
     * Null until initRadiuButton runs in init, which is why setRadiubgCheck checks it first.
     */
    private RadioButton[] mRbs;
    private MsgHomeFragment mMsgHomeFragment;

    /**
     * 申请权限
     */
    void Request() {
        // Runtime permissions exist only from API 23 (M) and apply only when the app targets 23 or
        // higher; checkPermissions and needPermissions come from the base class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            checkPermissions(needPermissions);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Turns on the video player library's debug logging.
        Debuger.enable();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mIsTop = true;
        mFragmentList = new ArrayList<>();
        // The add order here fixes each tab's index, for example MsgHomeFragment at 2 and
        // BuyCartFragment at 3.
        mFragmentList.add(new HomeNewFragment());
        mFragmentList.add(new ShopHomeFragment());
        mMsgHomeFragment = new MsgHomeFragment();
        mFragmentList.add(mMsgHomeFragment);
        BuyCartFragment buyCartFragment = new BuyCartFragment();
        buyCartFragment.setData(false, false);
        mFragmentList.add(buyCartFragment);
        mFragmentList.add(new MineFragment());
        mFragmentManager = getSupportFragmentManager();

        // All five fragments are added up front and afterwards only shown or hidden, so each keeps
        // its state across tab switches.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            transaction.add(R.id.replace_fl, mFragmentList.get(i));
        }
        transaction.commit();
        // showFragment also posts message 2, which sets mPoistion to 0 after 30 ms.
        showFragment(0, mFragmentList, mFragmentManager);

        initRadiuButton();
        // Reads the group's checked id rather than checkedId. Each case sets light status bar mode
        // and maps its button to a fragment index. The -1 is ignored by visibleRadioButton.
        mSwitchRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.home_rb:
                            StatusBarUtil.setLightMode(MainActivity.this);
                            visibleRadioButton(0, -1);
                            break;
                        case R.id.shop_rb:
                            StatusBarUtil.setLightMode(MainActivity.this);
                            visibleRadioButton(1, -1);
                            break;
                        case R.id.msg_rb:
                            StatusBarUtil.setLightMode(MainActivity.this);
                            visibleRadioButton(2, -1);
                            break;
                        case R.id.cart_rb:
                            StatusBarUtil.setLightMode(MainActivity.this);
                            visibleRadioButton(3, -1);
                            break;
                        case R.id.me_rb:
                            StatusBarUtil.setLightMode(MainActivity.this);
                            visibleRadioButton(4, -1);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }
        });
        // Startup network work is deferred by 500 ms through message 1.
        mHandler.sendEmptyMessageDelayed(1, 500);
    }


    /**
     * Pending messages are cleared in finish_BaseActivity. In both cases exceptions go to
     * MyApplication.setError, and the callback returns false.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1://获取用户信息、配置并申请权限
                        // User info and unread count need an authorization token; configs are
                        // fetched either way.
                        if (StringUtil.isNotEmpty(MyApplication.getAuthorization())) {
                            presenter.getUserInfo();
                            presenter.getNoRead();
                        }
                        presenter.getConfigs();
                        Request();
                        // Replaces the player manager's option list with this single option.
                        VideoOptionModel videoOptionModel =
                                new VideoOptionModel(4, "enable-accurate-seek", 1);
                        List<VideoOptionModel> list = new ArrayList<>();
                        list.add(videoOptionModel);
                        GSYVideoManager.instance().setOptionModelList(list);
                        break;
                    case 2:
                        // Message 2 resets the home icon to its top state, resets the outgoing
                        // tab's list if it is a BaseFragment, then stores the new index from
                        // msg.obj. Example: going from cart to shop sends obj 1; the fragment at 3
                        // is reset, mPoistion becomes 1, then onResume runs.
                        setRadiuBgChange(true);
                        Fragment fragment1 = mFragmentList.get(mPoistion);
                        if (fragment1 instanceof BaseFragment)

                        {
                            ((BaseFragment) fragment1).resetListStatus();
                        }
                        mPoistion = (int) msg.obj;

                        onResume();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });

    /**
     * position must be 0 to 4 to index mRbs. Checking a button fires the group listener, which
     * switches fragments.
     */
    public void setRadiubgCheck(int position) {
        if (mRbs != null) {
            mRbs[position].setChecked(true);
        }
    }

    /**
     * Returns early when the state is unchanged. true loads home_selector and false loads
     * home_bottom_selector for the home button.
     */
    public void setRadiuBgChange(boolean isTop) {
        if (mIsTop == isTop) {
            return;
        }
        mIsTop = isTop;
        if (isTop) {
            setRadiuCompoundDrawables(getResources().getDrawable(R.drawable.home_selector), mHomeRb);
        } else {
            setRadiuCompoundDrawables(getResources().getDrawable(R.drawable.home_bottom_selector), mHomeRb);
        }
    }


    @Override
    protected void refreshAfterLogin() {
    }


    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set first to a 41 by 41 mm
     * square converted to pixels. The left, right and bottom drawables are cleared.
     */
    private void setRadiuCompoundDrawables(Drawable top, RadioButton radioButton) {
        top.setBounds(new Rect(0, 0, AutoSizeUtils.mm2px(mContext, 41), AutoSizeUtils.mm2px(mContext, 41)));
        radioButton.setCompoundDrawables(null, top, null, null);//跟四个方向依次是左上右下
    }

    //认证后回掉userinfo
    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // After the base handling, passes the user's name and avatar to setChatUser and logs into
        // IM with the account id and token.
        super.getUserInfo(userInfoBean);
        setChatUser(userInfoBean.getName(), userInfoBean.getAvatar());
        initIM(userInfoBean);
    }


    //初始化IM
    private void initIM(UserInfoBean data) {
        try {
            // 登录
            NimUIKit.login(new LoginInfo(data.getAccid(), data.getIm_token()), new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        } catch (Exception e) {
            MyApplication.setError(e);
        }

    }

    private void initRadiuButton() {
        // Same order as mFragmentList, so shop is at 1 and msg at 2.
        mRbs = new RadioButton[5];
        mRbs[0] = mHomeRb;
        mRbs[1] = mShopRb;
        mRbs[2] = mMsgRb;
        mRbs[3] = mCartRb;
        mRbs[4] = mMeRb;
        for (int i = 0; i < mRbs.length; i++) {
            // Index 1 of getCompoundDrawables is the top drawable (left, top, right, bottom), and
            // it is resized in place.
            setRadiuCompoundDrawables(mRbs[i].getCompoundDrawables()[1], mRbs[i]);
        }
    }

    @OnClick({R.id.home_rb})
    public void onClick(View view) {
        // Ignores rapid repeat taps.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Tapping home while home is already shown and mIsTop is false scrolls the home fragment
        // to the top.
        if (view.getId() == R.id.home_rb && mPoistion == 0 && mIsTop == false) {
            ((HomeNewFragment) mFragmentList.get(0)).scrollTop();
        }
    }

    //响应点击RadioButton
    public void visibleRadioButton(int position, int radioButtonId) {
        // radioButtonId is not used.
        showFragment(position, mFragmentList, mFragmentManager);
    }

    private void showFragment(int position, List<Fragment> fragments, FragmentManager fragmentManager) {
        // Message.obtain takes a pooled message. The position is boxed into obj and unboxed again
        // in handler case 2.
        Message message = Message.obtain();
        message.what = 2;
        message.obj = position;
        mHandler.sendMessageDelayed(message, 30);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                if (fragment != null) {
                    fragment.onPause();
                }
                transaction.hide(fragment);
            }
        }
        // commitAllowingStateLoss does not throw if the state is already saved, but the change can
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void addCartSuccess(EmptyBean emptyBean) {
        super.addCartSuccess(emptyBean);
        //调用购物车
        if (mPoistion == 3) {
            ((BuyCartFragment) mFragmentList.get(mPoistion)).getRequestData();
        }
    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
        //释放所有
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
        //如果是商城
        if (mPoistion == 1) {
            ((ShopHomeFragment) mFragmentList.get(mPoistion)).onPause_BaseActivity();
        }
    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
        // Forwards resume to the current tab's fragment. Home at 0 gets only a cast and no call.
        // Afterwards the unread count is refreshed when logged in.
        if (mPoistion == 0) {
            //首页
            HomeNewFragment homeFragment = (HomeNewFragment) mFragmentList.get(mPoistion);
        } else if (mPoistion == 1) {
            //商店
            ((ShopHomeFragment) mFragmentList.get(mPoistion)).onResume_BaseActivity();
        } else if (mPoistion == 2) {
            //消息
            ((MsgHomeFragment) mFragmentList.get(mPoistion)).onResume_BaseActivity();
        } else if (mPoistion == 3) {
            //购物车
            ((BuyCartFragment) mFragmentList.get(mPoistion)).onResume_BaseActivity();
        } else if (mPoistion == 4) {
            //我的
            ((MineFragment) mFragmentList.get(mPoistion)).onResume_BaseActivity();
        }
        loginAfterOperate();
    }

    private void loginAfterOperate() {
        if (StringUtil.isNotEmpty(MyApplication.getAuthorization())) {
            presenter.getNoRead();
        }

    }

    @Override
    public void showErrorMessage(String msg, String code) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves full-screen video if it is active. Otherwise it sends the user to the home
        // screen instead of finishing this activity. Both paths return true. An exception falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (GSYVideoManager.isFullState(this)) {
                    GSYVideoManager.backFromWindowFull(mContext);
                    return true;
                }
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                return true;
            } catch (Exception e) {

            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getConfigsSuccess(ConfigsBean data) {
        super.getConfigsSuccess(data);
        //客服电话
        String kfPhone = data.getKf_phone();
        // Stores the customer service phone under key kfPhone in the "user" preferences.
        PreferencesUtil.writePreferences(mContext, "user", "kfPhone", kfPhone);

    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Drops pending messages 1 and 2 so they don't run after finish.
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void getNoReadSuccess(NoReadBean data) {
        super.getNoReadSuccess(data);
        // Saves the unread count, then tells the current tab's fragment to refresh with null. The
        // message tab at 2 gets no call.
        PreferencesUtil.writePreferences(mContext, "user", "noRead", data.getNum());
        if (mPoistion == 0) {
            ((HomeNewFragment) mFragmentList.get(mPoistion)).setNoRead(null);
        } else if (mPoistion == 1) {
            ((ShopHomeFragment) mFragmentList.get(mPoistion)).setNoRead(null);
        } else if (mPoistion == 2) {
            MsgHomeFragment msgHomeFragment = (MsgHomeFragment) mFragmentList.get(mPoistion);
        } else if (mPoistion == 3) {
            ((BuyCartFragment) mFragmentList.get(mPoistion)).setNoRead(null);
        } else if (mPoistion == 4) {
            ((MineFragment) mFragmentList.get(mPoistion)).setNoRead(null);
        }

    }

    /**
     * Static access to the shared tab index.
     */
    public static int getmPoistion() {
        return mPoistion;
    }

    public static void setmPoistion(int mPoistion) {
        MainActivity.mPoistion = mPoistion;
    }

    @Override
    public void showLocation(String locationMsg) {
        super.showLocation(locationMsg);
        Log.e(TAG, "showLocation: 1");
        // Forwards to the home fragment at index 0 only when the list exists and has more than one
        // entry.
        if (mFragmentList != null && mFragmentList.size() > 1) {
            ((HomeNewFragment)mFragmentList.get(0)).showLocation(locationMsg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matching request and result codes of 6 select the shop tab, and 7 the message tab.
        // Checking the button fires the group listener and so the fragment switch.
        if (requestCode == 6 && resultCode == 6) {
            mShopRb.setChecked(true);
        }else if (requestCode == 7 && resultCode == 7){
            mMsgRb.setChecked(true);
        }
    }
}
