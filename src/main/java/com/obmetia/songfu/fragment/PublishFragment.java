/*
 * Hosts a two-tab pager of post lists with a search box and title bar buttons. The pages are built
 * lazily: getLayoutResId marks the first load, the first onResume only clears that mark, and later
 * resumes call lazyLoad, which runs initView once while the inherited prepared and visible flags
 * are both set. initView creates the pages, wires the tab strip, sizes the titles and installs the
 * search listeners. Typed text is kept without spaces in mKeyword and sent to the current page on
 * the search key; switching tabs with no keyword clears an old search on the newly shown page.
 */
package com.obmetia.songfu.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.PublishActivity;
import com.obmetia.songfu.adapter.TabViewPagerAdapter;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.BaseRxLazyFragment;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PublishFragment extends BaseRxLazyFragment<BasePresenter<IBaseView>, IBaseView> implements IBaseView {

    @BindView(R.id.msg_iv)
    ImageView mMsgIv;
    @BindView(R.id.msg_fl)
    FrameLayout msg_fl;
    @BindView(R.id.tl_7)
    SlidingTabLayout mTl7;
    @BindView(R.id.vp)
    ViewPager mTabViewpager;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.publish_iv)
    ImageView mPublishIv;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.operate_tv)
    TextView mOperateTv;
    /**
     * 是否为首次加载
     */
    private boolean isFirst;
    /**
     * 搜索关键字
     */
    private String mKeyword;
    @BindView(R.id.redPoint_v)
    View mRedPointV;
    @BindView(R.id.search_ll)
    LinearLayout mSearchLl;
    /**
     * ViewPager当前标签页
     */
    private int mPoistion;
    /**
     * 所有页面
     */
    private ArrayList<BaseFragment> mList;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Order matters: setText fires the text watcher, which stores the new text as the keyword, so
     * mKeyword is cleared only afterwards to leave no search term.
     */
    public void setReset() {
        mInputEt.setText(getString(R.string.nothing));
        mKeyword = null;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void refreshAfterLogin() {
    }

    @Override
    public int getLayoutResId() {
        // Runs when the layout is inflated, so every fresh view starts with the first-resume skip
        // in onResume.
        isFirst = true;
        return R.layout.fragment_publish;
    }

    private void initView() {
        // Builds the pages only once. Later calls reuse them and attach them to the current pager.
        if (mList == null) {
            // The list is kept across calls; when pages already exist, the same two fragments are
            // handed to a new adapter.
            mList = new ArrayList<>();
        }
        //不能改，tab的位置与页面对应与此相关
        ArrayList<String> resId = new ArrayList<>();
        {
            // Index 0 and 1 must match the two titles below and the two entries of resId, so all
            // three lists have to stay the same length.
            if (mList.isEmpty()) {
                mList.add(new ShowNewSFragment().setData(1));
                mList.add(new ShowNewSFragment().setData(2));
            }
            //显示消息图标、返回按钮
            msg_fl.setVisibility(View.VISIBLE);
            mBackImg.setVisibility(View.VISIBLE);
            resId.add(getString(R.string.nothing));
            resId.add(getString(R.string.nothing));
        }
        //标签标题
        String[] title =
                {getString(R.string.comment_recommand), getString(R.string.comment_publish)};
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager fragmentManager = getChildFragmentManager();
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(mList, fragmentManager, resId);
        mTabViewpager.setAdapter(adapter);
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored so that setSearch and resetChild address the page now on screen.
                mPoistion = position;
                setLarge(mPoistion);
                resetChild();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // initView always starts on the first tab; an earlier selection is not restored.
        mPoistion = 0;
        // With only two pages, a limit of four keeps both alive, so switching tabs does not
        // rebuild either list.
        mTabViewpager.setOffscreenPageLimit(4);
        // The titles are attached here, so the title views that setLarge edits exist only after
        // this call.
        mTl7.setViewPager(mTabViewpager, title);
        //设置初始选中的项
        mTabViewpager.setCurrentItem(mPoistion);
        // Sizes the titles for the initial tab explicitly instead of relying on the selection
        // listener.
        setLarge(mPoistion);
        //初始化搜索
        initSearchListener();
    }

    /**
     * 设置标签大小
     *
     * @param position 选中项
     */
    private void setLarge(int position) {
        // Every title gets zero padding and side margins of 30 mm and 15 mm converted to pixels;
        // only the text size differs, 40 mm for the selected index and 32 mm for the rest. With
        // position 1, title 0 shows at 32 and title 1 at 40.
        for (int i = 0; i < mList.size(); i++) {
            TextView titleView = mTl7.getTitleView(i);
            titleView.setPadding(0, 0, 0, 0);
            // The cast requires each title view to sit in a RelativeLayout, otherwise it throws
            // ClassCastException; the params object is changed in place.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.setMargins(AutoSizeUtils.mm2px(mContext, 30), 0, AutoSizeUtils.mm2px(mContext, 15), 0);
            if (i == position) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 40);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
            }
        }
    }

    /**
     * 设置搜索监听事件
     */
    private void initSearchListener() {
        //EditText监听
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only plain spaces are stripped: the box can show "a b" while the keyword
                    // holds "ab".
                    mKeyword = s.toString()
                            .replace(" ", "");
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //监听确定事件
        mInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    // 判断是否是搜索或“Enter”键
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            //隐藏软键盘
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        //开始搜索
                        setSearch(null);
                        // Returning true consumes the action, so the default handling of the key
                        // does not run as well.
                        return true;
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
                // Any other action, or an exception in the branch above, is left to default
                // handling.
                return false;
            }
        });
    }

    /**
     * 根据关键字搜索
     *
     * @param keyword 关键字
     */
    private void setSearch(String keyword) {
        // Only a non-empty keyword is written into the box, with the cursor moved to its end and
        // the keyboard hidden. The request afterwards always uses mKeyword, not the parameter, and
        // casts the current page to ShowNewSFragment.
        if (!StringUtil.isEmpty(keyword)) {
            mInputEt.setText(MyUtil.isNotEmptyString(keyword));
            mInputEt.setSelection(mInputEt.getText().length());
            // The focused view supplies the window token, so the keyboard is hidden only when
            // something has focus.
            if (getActivity().getCurrentFocus() != null) {
                //隐藏软键盘
                InputMethodManager imm =
                        (InputMethodManager) mInputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        //关键字不变，未首次加载出来，点击也应该能加载数据
        ((ShowNewSFragment) mList.get(mPoistion)).getRequestData(
                mKeyword);
    }

    @OnClick({R.id.publish_iv, R.id.msg_iv, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish_iv:
                //跳转到发布页面
                jumPage(PublishActivity.class, null);
                break;
            case R.id.msg_iv:
                // The result code is set before finishing, so the caller receives it along with
                // the result.
                BaseActivity activity = ((BaseActivity) getActivity());
                activity.setResult(7);
                activity.finishActivity();
                break;
            case R.id.back_img:
                ((BaseActivity) getActivity()).finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips loading on the first resume after inflation; every later resume calls lazyLoad,
        // which returns at once unless the inherited prepared flag is set again.
        if (isFirst) {
            //清除判断首次加载的标记
            isFirst = false;
        } else {
            //加载页面
            lazyLoad();
        }
        //消息提醒
        setNoRead(mRedPointV);
    }

    @Override
    public  void setNoRead(View view) {
        // A null argument falls back to this fragment's red dot view.
        super.setNoRead(view == null ? mRedPointV : view);
    }

    /**
     * 切换时重置搜索条件
     */
    private void resetChild() {
        //进行搜索了，不能重置
        if (StringUtil.isEmpty(mKeyword)) {
            //数据已初始完成
            if (mList == null || mList.size() <= 0) {
                return;
            }
            ShowNewSFragment fragment = (ShowNewSFragment) mList.get(mPoistion);
            // Only a page still holding an old keyword is reloaded with null, which clears its
            // search results; a page without one is left alone.
            if (StringUtil.isNotEmpty(fragment.mKeyword)) {
                //重置搜索结果
                fragment.getRequestData(null);
            }
        }
    }

    @Override
    public void lazyLoad() {
        try {
            // Both inherited flags must be true. Clearing isPrepared after initView makes later
            // calls return here, so pages and listeners are set up once per preparation.
            if (!isPrepared || !isVisible) {
                return;
            }
            //初始化
            initView();
            //设置标志位，只在第一次加载
            isPrepared = false;
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    @Override
    public void resetListStatus() {
        super.resetListStatus();
        //未初始化
        if (mList == null || mList.size() == 0) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            ((ShowNewSFragment) mList.get(i)).resetListStatus();
        }
        // The search box and keyword are cleared after the pages, so the next search starts empty.
        setReset();
    }
}
