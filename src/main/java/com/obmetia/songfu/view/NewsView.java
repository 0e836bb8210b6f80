/*
 * Callbacks through which the news pages show or hide the empty state, receive news items and
 * receive the category names.
 */
package com.obmetia.songfu.view;

import com.obmetia.songfu.bean.NewsListBean;
import com.obmetia.songfu.common.IBaseView;

import java.util.List;

/**
 * 新闻分类与新闻列表（NewsForJSFragment / NewsForJSChildFragment）
 */
public interface NewsView extends IBaseView {
    void showEmpty();
    void hideEmpty();
    void showNewsList(List<NewsListBean.ResultBean.ListBean> list);
    void showClassify(List<String> classifyList);
}
