/*
 * Shows a horizontal strip of news category tabs above a ViewPager of NewsForJSChildFragment pages
 * and keeps the two in step. init builds the strip and an empty pager, then asks NewsPresenter for
 * the category names, which come back through showClassify and become tabs and pages. Tapping a
 * tab moves the pager. Each page change marks the matching tab, scrolls the strip to it and tells
 * that page's fragment it was selected. The title bar buttons close the host activity, open search
 * or show a toast.
 */
package com.obmetia.songfu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.activity.SearchActivity;
import com.obmetia.songfu.adapter.NewsClassifyAdapter;
import com.obmetia.songfu.adapter.TabViewPagerAdapter;
import com.obmetia.songfu.bean.NewsListBean;
import com.obmetia.songfu.bean.SelectCommonBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseFragment;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.NewsPresenter;
import com.obmetia.songfu.view.NewsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsForJSFragment extends BaseFragment<NewsPresenter<NewsView>, NewsView> implements NewsView {

  @BindView(R.id.statusBarView)
  public StatusBarView mStatusBarView;
  @BindView(R.id.back_img)
  public ImageView mBackImg;
  @BindView(R.id.search_tv)
  public TextView mSearchTv;
  @BindView(R.id.scan_iv)
  public ImageView mScanIv;
  @BindView(R.id.msg_iv)
  public ImageView mMsgIv;
  @BindView(R.id.redPoint_v)
  public View mRedPointV;
  @BindView(R.id.home_title_bar_bg_view)
  public LinearLayout mHomeTitleBarBgView;
  @BindView(R.id.recyclerView)
  public RecyclerView mRecyclerView;
  @BindView(R.id.more_iv)
  public ImageView mMoreIv;
  @BindView(R.id.vp)
  public ViewPager mTabViewpager;
  @BindView(R.id.list_rv)
  public RecyclerView mListRv;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout mRefreshLayout;

  public int currentIndex;
  /**
   * Tab models for classifyAdapter. Index i here matches index i in fragments, because addTabs
   * appends to both lists or to neither.
   */
  public ArrayList<SelectCommonBean> selectList;
  public NewsClassifyAdapter classifyAdapter;
  public GridLayoutManager layoutManager;
  public TabViewPagerAdapter pagerAdapter;
  /**
   * Pages behind pagerAdapter. addTabs fills this same list in place, so initViewPager must create
   * it before showClassify runs.
   */
  public ArrayList<BaseFragment> fragments;

  @Override
  public void showNewsList(List<NewsListBean.ResultBean.ListBean> list) {

  }

  @Override
  public void showEmpty() {

  }

  @Override
  public void hideEmpty() {

  }


  @Override
  public NewsPresenter<NewsView> createPresenter() {
    return new NewsPresenter<>();
  }

  private void initList() {
    classifyAdapter = new NewsClassifyAdapter(R.layout.news_classify_item);
    // A span count of 1 in horizontal orientation gives a single row of tabs that scrolls
    // sideways.
    layoutManager=new GridLayoutManager(mContext,1,GridLayoutManager.HORIZONTAL,false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setItemViewCacheSize(15);

    classifyAdapter.bindToRecyclerView(mRecyclerView);
    classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tab position is also the page position, since tabs and pages are added in the same
        // order. The pager's page listener then updates the tab selection.
        mTabViewpager.setCurrentItem(position);
      }
    });
    initViewPager();
  }

  private void initViewPager() {
    fragments = new ArrayList<>();
    pagerAdapter = new TabViewPagerAdapter(fragments, getChildFragmentManager(),null);
    mTabViewpager.setAdapter(pagerAdapter);
    // Keeps up to 30 pages on each side of the current one alive, so category fragments already
    // created are not destroyed while swiping.
    mTabViewpager.setOffscreenPageLimit(30);
    mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {

        updateSelection(position);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  private void updateSelection(int position) {
    // Marks only the tab at position as selected and scrolls the strip to it. notifyDataSetChanged
    // then redraws the selected state of every tab.
    List<SelectCommonBean> list = classifyAdapter.getData();
    for(int i=0;i<list.size();i++){
      if(position==i){
        list.get(i).setSelect(true);
        mRecyclerView.scrollToPosition(i);
      }else{
        list.get(i).setSelect(false);
      }

    }
    classifyAdapter.notifyDataSetChanged();

    // position must be a valid index into fragments. This holds as long as pages are added only by
    // addTabs.
    BaseFragment fragment=fragments.get(position);
    if(fragment instanceof NewsForJSChildFragment){
      ((NewsForJSChildFragment)fragment).selectPosition(position);
    }
  }



  @Override
  public int getLayoutResId() {
    return R.layout.fragment_news_for_js;
  }

  @Override
  public void init() {
    initView();
  }

  public void initView() {
    currentIndex=0;
    // selectList must exist before initList and the classify load, because addTabs appends to it.
    selectList= new ArrayList<>();
    initList();
    presenter.loadClassify();
  }

  public void initData() {

  }

  public void initListener() {

  }

  @Override
  protected void refreshAfterLogin() {

  }

  @Override
  public void showClassify(List<String> classifyList) {
    addTabs(classifyList);

  }

  public void addTabs(List<String> classifyList){

    // The loop removes from the list while walking it. After the excluded name is removed, i--
    // makes the loop look again at the element that shifted into slot i. Example: [excluded, A, B]
    // gives tab A (index 0, selected) and tab B (index 1). The caller's list is changed too.
    for(int i=0;i<classifyList.size();i++){
      String name=classifyList.get(i);
      if("\u65b0\u95fb".equals(name)){
        classifyList.remove(i);
        i--;
      }
      else
      {
        NewsForJSChildFragment fragment = new NewsForJSChildFragment().withArgs(name,i);
        // The first kept name becomes the selected tab and page, even when the excluded name came
        // before it.
        if(i==0){
          selectList.add(new SelectCommonBean(name,true));
          fragment.selectPosition(0);
        }
        else{
          selectList.add(new SelectCommonBean(name,false));
        }
        fragments.add(fragment);

      }

    }
    // Tabs and pages are appended, not replaced, so a second call adds to the ones already there.
    // Both adapters are refreshed once, after the loop.
    classifyAdapter.setNewData(selectList);
    pagerAdapter.notifyDataSetChanged();
  }

  @OnClick({R.id.back_img, R.id.search_tv, R.id.scan_iv})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_img:
        ((BaseActivity)getActivity()).finishActivity();
        break;
      case R.id.search_tv:
        startActivity(new Intent(mContext, SearchActivity.class));
        break;
      case R.id.scan_iv:
        toastCommon(getString(R.string.under_development), 0, 0);
        break;
    }
  }
}
