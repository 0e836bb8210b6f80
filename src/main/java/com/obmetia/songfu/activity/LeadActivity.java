/*
 * Runs a first-launch guide: a privacy dialog appears over a six-page ViewPager of full-screen
 * images, and the last page's start button leads on to login. onCreate builds this in a fixed
 * order: bind views, keep the context, show the dialog, inflate the pages into pageViews, then
 * attach the adapter and page listener that read that list. The dialog's agree button stores
 * "is_guide" in the "user" preferences. The start button stores the app version name under
 * "isfirst" before opening LoginActivity and finishing. The dot row pointView_ll is hidden only on
 * the last page.
 */
package com.obmetia.songfu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.ui.MyDialogHint;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LeadActivity extends BaseActivity<BasePresenter, IBaseView> implements IBaseView {
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public ArrayList<ImageView> dotViews = new ArrayList<>();
    public Context context;
    /**
     * Filled once by initData, and the adapter serves these same View objects, so list order is
     * page order.
     */
    public List<View> pageViews = new ArrayList<>();
    public int[] pageLayoutIds;
    public ArrayList<View> tabViews = new ArrayList<>();
    @BindView(R.id.pointView_ll)
    public LinearLayout pointView_ll;

    private void setupViewPager() {
        // The adapter reads pageViews live, so setupViewPager must run after initData; otherwise
        // getCount would report an empty list when the adapter is set.
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // The page stays in pageViews, so a later instantiateItem for the same position
                // adds that same view back.
                container.removeView(pageViews.get(position));
            }

            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));

                // Only the last page makes start_btn visible; with six pages that is position 5.
                // Every page is inflated from lead_tab, so the other pages' buttons keep whatever
                // visibility the layout gives them.
                if (position == pageViews.size() - 1) {
                    Button btn = (Button) pageViews.get(position).findViewById(
                            R.id.start_btn);
                    btn.setVisibility(View.VISIBLE);
                    // The listener is set again each time the last page is instantiated and
                    // replaces the previous one.
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The current version name is the value stored under isfirst.
                            String isFirst = MyUtil.getVersionName(context);
                            PreferencesUtil.writePreferences(context, "user", "isfirst", isFirst);
                            //进入登录
                            startActivity(new Intent(context, LoginActivity.class));
                            finishActivity();
                        }
                    });

                }

                return pageViews.get(position);
            }

            // instantiateItem returns the page view itself as the key, so identity is enough to
            // match a view to its key.
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Example: moving from position 4 to 5 hides the dots, and swiping back to 4 shows
                // them again.
                if (position == pageViews.size() - 1) {
                    pointView_ll.setVisibility(View.GONE);
                } else {
                    pointView_ll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void refreshAfterLogin() {

    }

    /**
     * All six pages share the lead_tab layout and differ only in their background drawable.
     * Inflating with a null parent leaves them without layout parameters until the pager adds
     * them.
     */
    public void initData() {
        LayoutInflater inflater = LayoutInflater.from(this);

        View first = inflater.inflate(R.layout.lead_tab, null);
        first.setBackgroundResource(R.drawable.lead_1);

        View second = inflater.inflate(R.layout.lead_tab, null);
        second.setBackgroundResource(R.drawable.lead_2);

        View third = inflater.inflate(R.layout.lead_tab, null);
        third.setBackgroundResource(R.drawable.lead_3);

        View forth = inflater.inflate(R.layout.lead_tab, null);
        forth.setBackgroundResource(R.drawable.lead_4);

        View fifth = inflater.inflate(R.layout.lead_tab, null);
        fifth.setBackgroundResource(R.drawable.lead_5);

        View sixth = inflater.inflate(R.layout.lead_tab, null);
        sixth.setBackgroundResource(R.drawable.lead_6);


        //将准备好的页面添加到视图列表中
        pageViews.add(first);
        pageViews.add(second);
        pageViews.add(third);
        pageViews.add(forth);
        pageViews.add(fifth);
        pageViews.add(sixth);
    }


    /**
     * Builds the privacy dialog and attaches one shared listener to its title, content, agree and
     * cancel views. The listener branches on the clicked view's id. The method always returns
     * false, and onCreate ignores the result.
     */
    public boolean showPrivacyDialog() {
        final MyDialogHint centerDialog = new MyDialogHint(LeadActivity.this, R.style.MyDialog);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and content links open SinglePageActivity without dismissing the
                // dialog, so the dialog is still showing when the user returns.
                switch (v.getId()) {
                    case R.id.title_tv:  //隐私政策
                        startActivity(new Intent(context, SinglePageActivity.class)
                                .putExtra("type", getString(R.string.singlePage_type2))
                                .putExtra("title", getString(R.string.personal_ag)));
                        break;
                    case R.id.content_tv: //用户协议
                        startActivity(new Intent(context, SinglePageActivity.class)
                                .putExtra("type", getString(R.string.singlePage_type1))
                                .putExtra("title", getString(R.string.service_ag)));
                        break;
                    case R.id.dialog_button_ok: //同意
                        centerDialog.dismiss();
                        PreferencesUtil.writePreferences(context, "user", "is_guide", getString(R.string.one));
                        break;
                    // Declining dismisses the dialog, clears the activity list through
                    // activityListClear and finishes this activity.
                    case R.id.dialog_button_cancel:
                        centerDialog.dismiss();
                        activityListClear();
                        finishActivity();
                        break;
                }
            }
        };
        // MyDialogHint 在第一次 show() 时才创建视图并设为可取消，所以先 show 再设置
        centerDialog.show();
        // Because it is not cancelable and ignores outside touches, the dialog closes only through
        // its agree or cancel button.
        centerDialog.setCancelable(false);
        centerDialog.setCanceledOnTouchOutside(false);
        centerDialog.setTitle(getString(R.string.personal_ag));
        centerDialog.setContent(getString(R.string.service_ag));
        centerDialog.titleGet().setOnClickListener(listener);
        centerDialog.contentGet().setOnClickListener(listener);
        centerDialog.sureGet().setOnClickListener(listener);
        centerDialog.cancelGet().setOnClickListener(listener);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup goes to MyApplication.setError instead of crashing, so
        // the screen may be left partly built.
        try {
            // Order matters here. ButterKnife.bind needs the content view, context must be set
            // before any listener uses it, and pageViews must be filled before setupViewPager
            // attaches the adapter.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.lead_activity);
            ButterKnife.bind(this);
            context = this;
            showPrivacyDialog();
            initData();
            setupViewPager();
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Light status-bar mode is applied again on every start, not only the first.
        StatusBarUtil.setLightMode(this);
    }


}
