/*
 * Answers each request with a newly built empty list. Both calls do nothing while no view is
 * attached. The list call also tells the view to show its empty state before handing over the
 * list.
 */
package com.obmetia.songfu.presenter;

import com.obmetia.songfu.bean.NewsListBean;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.view.NewsView;

import java.util.ArrayList;

/**
 * 新闻分类与列表。LiveService 没有新闻接口，应用里也没有新闻数据来源，
 * 所以分类和每一页列表都交给界面一个空列表（列表页同时显示空状态）。
 */
public class NewsPresenter<T extends IBaseView> extends BasePresenter {

    /**
     * 新闻分类
     */
    public void loadClassify() {
        // mView is a reference whose target can already be gone, so both the holder and its target
        // are checked before the cast.
        if (mView == null || mView.get() == null) return;
        ((NewsView) mView.get()).showClassify(new ArrayList<String>());
    }

    /**
     * 新闻列表；空页也要交给界面，刷新/加载更多才会结束
     */
    public void loadNewsList(String category, int page) {
        if (mView == null || mView.get() == null) return;
        ((NewsView) mView.get()).showEmpty();
        ((NewsView) mView.get()).showNewsList(new ArrayList<NewsListBean.ResultBean.ListBean>());
    }
}
