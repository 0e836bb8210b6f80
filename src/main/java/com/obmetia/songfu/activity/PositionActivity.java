/*
 * Shows a city picker. The presenter delivers a list of cities, and getCities trims each name,
 * tags it with an uppercase first letter taken from PinyinUtils, sorts the list, keeps it as a
 * full backup and hands it to PositionAdapter. Typing in the search box filters that backup by
 * substring. Tapping a letter in the side index scrolls to the first city tagged with it, and a
 * floating header above the list follows the section of the top visible row. Tapping a city shows
 * its name in mShowCityTv. On finishing, the activity either returns that text as a result or, for
 * the unlimited choice, calls setLocationAndCity.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.LetterAdapter;
import com.obmetia.songfu.adapter.PositionAdapter;
import com.obmetia.songfu.bean.CityBean;
import com.obmetia.songfu.bean.PositionBean;
import com.obmetia.songfu.bean.ProvinceSortModel;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.MyGridLayoutManager;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.PositionPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PinyinComparator2;
import com.obmetia.songfu.utils.PinyinUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.PositionView;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the PositionView for PositionPresenter, receiving the city list in getCities and errors
 * in showErrorMessage.
 */
public class PositionActivity extends BaseActivity<PositionPresenter<PositionView>, PositionView> implements PositionView {


    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.country_lvcountry)
    RecyclerView mRecyclerView;
    @BindView(R.id.letter_rv)
    RecyclerView letter_rv;
    @BindView(R.id.top_char)
    TextView xuanfaText;
    @BindView(R.id.top_layout)
    LinearLayout xuanfuLayout;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.search_rl)
    RelativeLayout mSearchRl;
    @BindView(R.id.show_tv)
    TextView mShowTv;
    @BindView(R.id.show_city_tv)
    TextView mShowCityTv;
    @BindView(R.id.show_ll)
    LinearLayout mShowLl;
    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.location_iv)
    ImageView mLocationIv;
    @BindView(R.id.location_tv)
    TextView mLocationTv;
    @BindView(R.id.unlimited_tv)
    TextView mUnlimitedTv;

    /**
     * Names from the latest getCities call with any trailing 市 removed; the list is reused and
     * cleared on each call.
     */
    private ArrayList<String> mCityList;
    private PositionAdapter mPositionAdapter;

    private List<ProvinceSortModel> mSortModelBackup;//备份数据 用来搜索 还原的
    /**
     * Scratch list rebuilt on every keystroke with the backup entries whose name contains the
     * keyword.
     */
    private List<ProvinceSortModel> mSortModelSearch;
    private boolean isClick;

    MyGridLayoutManager mGridLayoutManager;

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private PinyinComparator2 pinyinComparator;
    //-1 读取已保存的城市 1 选择城市并返回结果
    private int mType;

    private LetterAdapter mLetterAdapter;

    /**
     * Set only by the unlimited button; finish_BaseActivity reads it and swaps the shown city for
     * the unlimited string.
     */
    private boolean unlimited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);
        // Binding must come after setContentView, because the generated binding looks views up
        // under the window's decor view and throws for any missing required view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_img, R.id.unlimited_tv, R.id.location_iv, R.id.location_tv, R.id.show_city_tv})
    public void onClick(View view) {
        // A repeated tap reported by NoDoubleClickUtils is ignored before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.back_img:
            case R.id.show_city_tv:
                finishActivity();
                break;
            case R.id.unlimited_tv:
                unlimited = true;
                finishActivity();
                break;
            case R.id.location_iv:
            case R.id.location_tv:
                locationOperate();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
        // The location client may be null here, hence the check before destroying it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mBackImg.setVisibility(View.VISIBLE);
        mBackImg.setImageResource(R.drawable.icon_back_b);
        mToolbarTitle.setTextColor(getResources().getColor(R.color.black));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarTitle.setText(getString(R.string.position_title));

        // Page counter starts at zero; showErrorMessage only decrements it while it is above zero.
        page = 0;
        Intent intent = getIntent();
        // A missing type extra reads as -1, the saved-city mode.
        mType = intent.getIntExtra("type", -1);
        if (mType == -1) {
            // Mode -1 shows the city saved under key City in the user preferences, and mode 1
            // shows the city passed by the caller; any other value leaves the text as it is.
            String city = PreferencesUtil.readPreferences(mContext, "user", "City");
            mShowCityTv.setText(MyUtil.isNotEmptyString(city));
        }else if(mType==1){
            //如果是选择城市,则显示原有城市
            String city = intent.getStringExtra("city");
            mShowCityTv.setText(MyUtil.isNotEmptyString(city));
        }

        // The adapters must exist before the text watcher and the city callback use them, and both
        // lists must exist before getCities fills the backup.
        initRecyclerView();
        initEdit();
        mSortModelBackup = new ArrayList<>();
        mSortModelSearch = new ArrayList<>();
        // The city list comes back through getCities(CityBean) below, the PositionView callback.
        presenter.getCities();
    }

    private String mKeyword;

    private void initEdit() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Spaces are stripped before matching, so typing 日 照 searches for 日照; a
                    // keyword that is empty after stripping restores the full backup.
                    mKeyword = s.toString().replace(" ", "");
                    mSortModelSearch.clear();
                    if (StringUtil.isEmpty(mKeyword)) {
                        mPositionAdapter.getData().clear();
                        mPositionAdapter.addData(mSortModelBackup);
                    } else {
                        // Plain substring match over the sorted backup, so results keep the pinyin
                        // order; for example, keyword 州 keeps every name containing 州.
                        for (int i = 0; i < mSortModelBackup.size(); i++) {
                            if (mSortModelBackup.get(i).getName().contains(mKeyword)) {
                                mSortModelSearch.add(mSortModelBackup.get(i));
                            }
                        }
                        // Adapter data is cleared and refilled; the backup is a separate list, so
                        // clearing the adapter's data never empties it.
                        mPositionAdapter.getData().clear();
                        mPositionAdapter.addData(mSortModelSearch);
                    }
                } catch (Exception e) {
                    // Exceptions go to MyApplication.setError instead of escaping the text
                    // callback.
                    MyApplication.setError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private int page;
    private int lastFirstVisibleItem;

    private void initRecyclerView() {

        mPositionAdapter = new PositionAdapter(R.layout.province_item_layout);
        // One-column grid; the letter index scrolls it with scrollToPositionWithOffset, which puts
        // the target row at the top.
        mGridLayoutManager = new MyGridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mPositionAdapter);
        getLifecycle().addObserver(mPositionAdapter);
        pinyinComparator = new PinyinComparator2();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    RecyclerView.LayoutManager layoutManager =
                            recyclerView.getLayoutManager();
                    //获取终点的index
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager =
                                (LinearLayoutManager) layoutManager;
                        lastFirstVisibleItem = linearManager
                                .findLastVisibleItemPosition();//recyclerView适配器最后一个item序号
                        int firstVisibleItem = linearManager
                                .findFirstVisibleItemPosition();//recyclerView适配器第一个item序号
                        // Nothing to compute on an empty list, for example after a search with no
                        // match.
                        if (mPositionAdapter.getData().size() == 0) return;
                        // The section value is later cast to char for display, so sections act as
                        // character codes; the next section's start position detects an
                        // approaching boundary.
                        int section = mPositionAdapter.getSectionForPosition(firstVisibleItem);
                        int nextSecPosition = mPositionAdapter.getPositionForSection(section + 1);
                        // Resets the header margin to zero and relabels it with the current
                        // section letter.
                        if (firstVisibleItem != lastFirstVisibleItem) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                                    xuanfuLayout.getLayoutParams();
                            params.topMargin = 0;
                            xuanfuLayout.setLayoutParams(params);
                            xuanfaText.setText(String.valueOf((char) section));
                        }
                        // Only when the next section begins directly below the top row can the
                        // header need pushing.
                        if (nextSecPosition == firstVisibleItem + 1) {
                            View childView = recyclerView.getChildAt(0);//recyclerView第一个可见视图
                            if (childView != null) {
                                int headerheight = xuanfuLayout.getHeight();
                                int bottom1 = childView.getBottom();
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                                        xuanfuLayout.getLayoutParams();
                                // Example: with a 60 px header and the top row's bottom at 20 px,
                                // topMargin becomes -40 and the header slides 40 px up; once that
                                // bottom is at least 60 px, the margin returns to 0.
                                if (bottom1 < headerheight) {
                                    params.topMargin = (int) (bottom1 - headerheight);
                                    xuanfuLayout.setLayoutParams(params);
                                } else {
                                    if (params.topMargin != 0) {
                                        params.topMargin = 0;
                                        xuanfuLayout.setLayoutParams(params);
                                    }
                                }
                            }
                        }
                        // Stores the top row position for the comparison on the next scroll.
                        lastFirstVisibleItem = firstVisibleItem;
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }
        });
        mPositionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    isClick = true;
                    // The name is read from the adapter's current data, so in a filtered list the
                    // position indexes the search results, not the backup.
                    String name = mPositionAdapter.getData().get(position).getName();
                    mPositionAdapter.setSelect(position);
                    mShowCityTv.setText(name);
                    getLatlon(name);
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }
        });

        mLetterAdapter = new LetterAdapter(R.layout.letter_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(letter_rv.getContext(),
                LinearLayoutManager.VERTICAL, false);
        letter_rv.setLayoutManager(linearLayoutManager);
        letter_rv.setAdapter(mLetterAdapter);


        // 22 index letters, A to Z without I, O, U and V; cities tagged # or with an omitted
        // letter cannot be reached from the index.
        String[] letters = "A B C D E F G H J K L M N P Q R S T W X Y Z".split(" ");
        List<String> letterList = Arrays.asList(letters);
        mLetterAdapter.setNewData(letterList);
        mLetterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String s = mLetterAdapter.getData().get(position);
                List<ProvinceSortModel> data = mPositionAdapter.getData();
                // Linear scan for the first city with the tapped letter; if the current, possibly
                // filtered, data has none, the list does not move.
                for(int i=0;i<data.size();i++){
                    if(s.equals(data.get(i).getSortLetters())){
                        mGridLayoutManager.scrollToPositionWithOffset(i,0);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void getCities(CityBean cityBean) {
        // One list is reused across calls and cleared so repeated deliveries do not accumulate.
        if (mCityList == null) {
            mCityList = new ArrayList<>();
        } else {
            mCityList.clear();
        }
        List<CityBean.ItemsBean> items = cityBean.getItems();
        for (int i = 0; i < items.size(); i++) {
            String cityName = items.get(i).getName();
            if (cityName.endsWith("市")) {
                //日照市 -->日照
                cityName = cityName.substring(0, cityName.length() - 1);
            }
            mCityList.add(cityName);
        }
        // Names become tagged models, are sorted by PinyinComparator2, copied into the backup used
        // by search, and then shown.
        List<ProvinceSortModel> sortModelList = filledData(mCityList);
        Collections.sort(sortModelList, pinyinComparator);
        mSortModelBackup.clear();
        mSortModelBackup.addAll(sortModelList);
        mPositionAdapter.setNewData(sortModelList);
    }

    @Override
    public void getPositionData(PositionBean positionBean) {

    }

    @Override
    protected PositionPresenter createPresenter() {
        return new PositionPresenter();
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    public void showErrorMessage(String errorMessage, String type) {
        // Keeps page at zero or above.
        if (page != 0) {
            page--;
        }
    }

    /**
     * 汉字转换成拼音
     *
     * @param list
     * @return
     */
    private List<ProvinceSortModel> filledData(List<String> list) {

        // One model per name, in input order; the tag is the upper-cased first character of the
        // getPingYin result, or # when that is not A to Z.
        List<ProvinceSortModel> mSortList = new ArrayList<>();
        try {
            for (int i = 0; i < list.size(); i++) {
                String name = MyUtil.isNotEmptyString(list.get(i));
                ProvinceSortModel sortModel = new ProvinceSortModel();

                sortModel.setName(name);
                //汉字转换成拼音
                String pinyin = PinyinUtils.getPingYin(name);
                // An empty pinyin string makes substring throw; the catch below then returns only
                // the models built so far.
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }

                mSortList.add(sortModel);
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
        return mSortList;
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // The text shown in mShowCityTv at this point is what gets reported.
        String city = mShowCityTv.getText().toString();

        // Mode 1 returns the city to the caller with result code 5 under extra city, reusing the
        // launching intent; the unlimited choice replaces the text with the unlimited string.
        if (mType == 1) {
            if (unlimited) {
                city = getString(R.string.unlimited);
            }
            Intent intent = getIntent();
            intent.putExtra("city", city);
            setResult(5, intent);
        } else {
            // Other modes report only the unlimited choice, as coordinates 0, 0 with the unlimited
            // string; a picked city is not passed on here.
            if (unlimited) {
                setLocationAndCity(0d, 0d, getString(R.string.unlimited));
            }
        }

    }

    @Override
    public void showLocation(String city) {
        // The city given to showLocation replaces whatever mShowCityTv showed.
        super.showLocation(city);
        mShowCityTv.setText(city);
    }
}
