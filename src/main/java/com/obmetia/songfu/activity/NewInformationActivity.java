/*
 * Hosts three fragments stacked in replace_fl and switches among them from a bottom radio group: a
 * news fragment, the fragment produced by KsContentPage, and a publish fragment. init loads the
 * content page first, adds all three fragments in one transaction, sizes the tab icons and
 * installs the tab listener. After that, each tab switch shows one fragment and hides the rest
 * through showFragmentAt, which indexes fragments in that add order. The shop tab shows the
 * content fragment with a white back icon and a dark status bar, and the me tab finishes the
 * activity. The intent extra "position" picks the starting tab.
 */
package com.obmetia.songfu.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.fragment.NewsForJSFragment;
import com.obmetia.songfu.fragment.PublishFragment;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

public class NewInformationActivity extends BaseActivity< BasePresenter<IBaseView>,IBaseView> implements IBaseView{
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.replace_fl)
    public FrameLayout mReplaceFl;
    @BindView(R.id.publish_rb)
    public RadioButton mPublishRb;
    @BindView(R.id.home_rb)
    public RadioButton mHomeRb;
    @BindView(R.id.shop_rb)
    public RadioButton mShopRb;
    @BindView(R.id.me_rb)
    public RadioButton mMeRb;
    @BindView(R.id.switch_rg)
    public RadioGroup mSwitchRg;

    @BindView(R.id.view)
    public View mView;
    /**
     * Created in loadContentPage2. init reads its fragment right afterwards, so loadContentPage2
     * must run first.
     */
    public KsContentPage contentPage;
    /**
     * init fixes the index order: 0 news, 1 content page, 2 publish. showFragmentAt callers and
     * refreshFromSchema rely on it.
     */
    public ArrayList<Fragment> fragments;
    public int initialPosition;
    public FragmentManager fragmentManager;
    public NewsForJSFragment newsFragment;
    public Fragment contentFragment;
    public PublishFragment publishFragment;
    public RadioButton[] tabButtons;


    @Override
    public BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>();
    }



    public void initView() throws Exception {


    }

    public void initListener() throws Exception {


    }

    public void loadData() throws Exception {

    }

    @Override
    public void init() throws Exception {
        super.init();
        loadContentPage2();
        // A missing extra defaults to 0, the news tab.
        initialPosition= getIntent().getIntExtra("position",0);

        fragments = new ArrayList<>();

        newsFragment = new NewsForJSFragment();
        fragments.add(newsFragment);

        contentFragment = contentPage.getFragment();
        fragments.add(contentFragment);
        publishFragment = new PublishFragment();

        fragments.add(publishFragment);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction T = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            T.add(R.id.replace_fl, fragments.get(i));
        }
        // After this commit all three fragments are added and none is hidden; the first
        // showFragmentAt call hides all but one.
        T.commit();
        initTabButtons();
        applyTopBarState(View.GONE, 0);
        mSwitchRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                try {
                    // Every tab change hides the back icon first. Only the shop branch turns it
                    // back on, after showing the content fragment.
                    applyTopBarState(View.GONE, 0);
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.home_rb:
                            StatusBarUtil.setLightMode(NewInformationActivity.this);
                            showFragmentAt(0);
                            break;
                        case R.id.publish_rb:
                            StatusBarUtil.setLightMode(NewInformationActivity.this);
                            showFragmentAt(2);

                            break;
                        case R.id.me_rb:
                            // Selecting the me tab closes this screen instead of showing a
                            // fragment.
                            finishActivity();
                            break;
                        case R.id.shop_rb:
                            StatusBarUtil.setDarkMode(NewInformationActivity.this);
                            // Passing null skips refreshBySchema and just shows fragment 1.
                            refreshFromSchema(null);
                            applyTopBarState(View.VISIBLE, R.drawable.icon_back_white);
                            break;
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }
        });
        // Position 0 shows news directly. Position 1 checks the shop button, which fires the
        // listener above and runs its shop branch. Any other value leaves the three fragments as
        // committed, with none hidden.
        if (initialPosition==0) {
            showFragmentAt(initialPosition);
        } else if (initialPosition==1) {
            mShopRb.setChecked(true);
        }
    }
    @OnClick({R.id.back_img})
    public void onClick(View V) {
        // Repeated taps inside NoDoubleClickUtils' double-click window are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // back_img is the only view bound to this handler, and tapping it finishes the activity.
        if (V.getId() == R.id.back_img) {
            finishActivity();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newinfomation);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }




    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Light mode is set on every start, even when the shop tab, which switched to dark mode,
        // is checked.
        StatusBarUtil.setLightMode(this);
    }


    public void onFailure(String code, String message) {

    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * Shows the fragment at position and hides every other one in a single transaction. Example:
     * position 1 shows the content fragment and hides news (0) and publish (2).
     */
    private void showFragmentAt(int position) {
        // Returns early if called before init assigns fragmentManager.
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction fT = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                fT.show(fragment);
            } else {
                if (fragment != null) {
                    // hide alone does not move a fragment's lifecycle, so onPause is called on
                    // each hidden fragment directly.
                    fragment.onPause();
                }
                fT.hide(fragment);
            }
        }
        // commitAllowingStateLoss lets a tab switch go through even after onSaveInstanceState has
        // run, where commit would throw.
        fT.commitAllowingStateLoss();
    }


    /**
     * i is a View visibility constant, and i2 is a drawable resource id used only when i is not
     * GONE. For GONE only the icon is hidden. Otherwise replace_fl's below rule is removed first,
     * then the icon is shown with the given drawable.
     */
    private void applyTopBarState(int i, int i2) {
        if (i == View.GONE) {
            mBackImg.setVisibility(i);
        } else {
            setReplaceTopRule(false);
            mBackImg.setVisibility(i);
            mBackImg.setImageDrawable(getResources().getDrawable(i2));
        }
    }

    private void setReplaceTopRule(boolean z) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mReplaceFl.getLayoutParams();
        if (z) {
            // Rule 3 is RelativeLayout.BELOW. true places replace_fl under back_img, and false
            // removes that rule so the frame starts at the top of its parent.
            layoutParams.addRule(3, R.id.back_img);
        } else {
            layoutParams.removeRule(3);
        }
    }
    private void loadContentPage2() {
        // 创建场景
        KsScene scene = new KsScene.Builder(90009005L)
                .build();
        // 加载联盟内容页
        contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        // Listeners are registered right after loading, before the content fragment is added or
        // shown.
        registerPageListeners(contentPage);
    }

    private void initTabButtons() {
        // Order is home, publish, shop, me.
        tabButtons = new RadioButton[]{mHomeRb, mPublishRb, mShopRb, mMeRb};
        for (RadioButton radioButton : tabButtons) {
            // Index 1 of getCompoundDrawables is the top drawable, which setTabIcon resizes and
            // puts back as the top drawable.
            setTabIcon(radioButton.getCompoundDrawables()[1], radioButton);
        }
        for (int i = 0; i < tabButtons.length; i++) {
            RadioButton radioButton = tabButtons[i];
            setTabIcon(radioButton.getCompoundDrawables()[1], radioButton);
        }
    }

    private void setTabIcon(Drawable drawable, RadioButton radioButton) {
        // Each icon gets a square of 41 by 41 AutoSize mm units, converted to pixels through
        // mContext. setCompoundDrawables uses these bounds as given, unlike the intrinsic-bounds
        // variant.
        drawable.setBounds(new Rect(0, 0, AutoSizeUtils.mm2px(mContext, 41), AutoSizeUtils.mm2px(mContext, 41)));
        radioButton.setCompoundDrawables(null, drawable, null, null);
    }

    private void registerPageListeners(KsContentPage ksContentPage) {
        // Page events go to logItemEvent tagged with the event name, and video events go to
        // reportVideoEvent with a matching label.
        ksContentPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                logItemEvent(contentItem, "Enter");
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                logItemEvent(contentItem, "Leave");
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                logItemEvent(contentItem, "Pause");
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                logItemEvent(contentItem, "Resume");
            }
        });
        ksContentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                reportVideoEvent("PlayCompleted");
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i2) {
                reportVideoEvent("PlayError");
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                reportVideoEvent("PlayPaused");
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                reportVideoEvent("PlayResume");
            }

            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                reportVideoEvent("PlayStart");
            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void logItemEvent(KsContentPage.ContentItem contentItem, String str) {
        int materialType = contentItem.materialType;

    }

    private void refreshFromSchema(JSONObject data) {
        // Returns without showing anything when the content page produced no fragment.
        if (contentFragment == null) {
            return;
        }
        if (data != null) {
            // Only a non-null data object triggers a refresh, using its mediaShareUrl value as the
            // schema.
            contentPage.refreshBySchema(data.optString("mediaShareUrl"));
        }
        showFragmentAt(1);
    }

    @SuppressLint("SetTextI18n")
    private void reportVideoEvent(String str) {
    }}
