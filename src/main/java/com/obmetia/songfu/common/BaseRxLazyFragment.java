/*
 * Adds lazy loading to BaseFragment: lazyLoad runs once the view is created and again each time
 * the fragment becomes visible, through either show/hide or the user-visible hint. isPrepared and
 * isVisible record those states for subclasses to check.
 */
package com.obmetia.songfu.common;

import android.os.Bundle;
import android.view.View;

import com.obmetia.songfu.MyApplication;

public abstract class BaseRxLazyFragment<T extends BasePresenter, V extends IBaseView> extends BaseFragment<T,V> {

    protected boolean isPrepared;

    public boolean isVisible;

    //视图创建后及fragment可见的时候加载
    public abstract void lazyLoad();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any exception from view setup or from the first lazyLoad goes to MyApplication.setError
        // instead of propagating.
        try {
            super.onViewCreated(view, savedInstanceState);
            isPrepared = true;
            lazyLoad();
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    //    fragment显示或隐藏的时候
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    //    setUserVisibleHint间接影响fragment可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    //Fragment可见的时候调用lazyLoad
    protected void onVisible() {
        // lazyLoad is not gated on isPrepared here, so a visibility change before onViewCreated
        // still calls it; implementations that touch views should check isPrepared themselves.
        lazyLoad();
    }

    //Fragment不可见的时候调用
    protected void onInvisible() {
    }
}
