/*
 * Base fragment that inflates a subclass layout, binds views with ButterKnife, creates and
 * attaches a presenter, then calls init once the view exists. While there is no login token, it
 * registers itself in the application-wide fragmentBeforeLoginList. On a later resume with a
 * token, it leaves that list and calls refreshAfterLogin. Most IBaseView callbacks and UI helpers
 * are forwarded to the hosting BaseActivity when there is one, and do nothing otherwise.
 * Exceptions thrown in lifecycle hooks are passed to MyApplication.setError instead of
 * propagating.
 */
package com.obmetia.songfu.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.NoReadBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.bean.SinglePageBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.ui.ShareDialog;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.utils.WeChatShareUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Map;

public abstract class BaseFragment<T extends BasePresenter, V extends IBaseView> extends Fragment implements IBaseView {

    /**
     * Takes its value from BaseActivity, so it equals that class's simple name rather than this
     * fragment's.
     */
    public static final String TAG = BaseActivity.class.getSimpleName();


    protected View parentView;
    /**
     * 记录加载框
     */
    private Dialog dialog;

    public abstract int getLayoutResId();

    protected Context mContext;

    /**
     * Set only when the host is a BaseActivity, and cleared in onDetach, so every forwarding
     * method below checks it for null before use.
     */
    private BaseActivity mActivity;

    protected T presenter;

    protected Unbinder unbinder;

    protected abstract void init();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any failure here is reported to MyApplication.setError, and the method still returns
        // whatever parentView holds, which may be null if inflation itself failed.
        try {
            mContext = getContext();
            if (getActivity() instanceof BaseActivity) {
                mActivity = (BaseActivity) getActivity();
            }
            parentView = inflater.inflate(getLayoutResId(), container, false);
            unbinder = ButterKnife.bind(this, parentView);
            // The shared list is created lazily, so the first fragment can register even if
            // nothing has initialised it yet.
            if (MyApplication.fragmentBeforeLoginList == null) {
                MyApplication.fragmentBeforeLoginList = new ArrayList<>();
            }
            // A fragment created without a token is remembered, so that onResume can refresh it
            // once a token appears.
            if (StringUtil.isEmpty(MyApplication.getToken())) {
                MyApplication.fragmentBeforeLoginList.add(this);
            }
            // createPresenter may return null for fragments without a presenter; otherwise the
            // presenter receives this fragment as its view.
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // init runs after onCreateView, so the bound views and the presenter are already in
            // place when subclass code uses them.
            init();
        } catch (Exception e) {
            MyApplication.setError(e);
        }

    }

    /**
     * Starts the given activity with every map entry copied as a String extra; a null or empty map
     * starts it without extras.
     */
    public void jumPage(Class activity, Map<String, String> map) {
        Intent intent = new Intent(mContext, activity);
        if (map != null && map.size() > 0) {
            for (String key : map.keySet()) {
                intent.putExtra(key, map.get(key));
            }
        }
        startActivity(intent);
    }


    protected abstract T createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown runs roughly in reverse of creation. Views are unbound, any loading dialog is
        // dismissed and dropped, the presenter detaches, and the fragment leaves the shared
        // before-login list so the list stops referencing it.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (MyApplication.fragmentBeforeLoginList != null && MyApplication.fragmentBeforeLoginList.size() > 0 && MyApplication.fragmentBeforeLoginList.contains(this)) {
            MyApplication.fragmentBeforeLoginList.remove(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Subclass resume work runs before the login check, while the fragment may still be in
            // the before-login list.
            onResume_BaseFragment();
            // Only a fragment that was registered without a token and now finds one is refreshed.
            // Removing it first means the refresh happens once, not on every later resume.
            if (StringUtil.isNotEmpty(MyApplication.getToken()) && MyApplication.fragmentBeforeLoginList != null && MyApplication.fragmentBeforeLoginList.size() > 0 && MyApplication.fragmentBeforeLoginList.contains(this)) {
                MyApplication.fragmentBeforeLoginList.remove(this);
                refreshAfterLogin();
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    protected abstract void refreshAfterLogin();

    public void resetListStatus() {

    }

    protected void onResume_BaseFragment() throws Exception {

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            onPause_BaseFragment();
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    protected void onPause_BaseFragment() throws Exception {
    }


    /**
     * Lets outside callers trigger the same reload that follows a login, without any change in
     * login state.
     */
    public void refresh() {
                refreshAfterLogin();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the host reference cleared, forwarding calls that arrive after detach do nothing
        // instead of reaching the old activity.
        mActivity = null;
    }

    public void setImageView(ImageView imageView, String url) {
        // Only a null URL is skipped; any other string is handed to Glide for loading into the
        // view.
        if (url == null ) {
            return;
        }
        Glide.with(mContext).load(url).into(imageView);
    }


    @Override
    public void isShowLoading(boolean userLoading) {
        if (mActivity != null) {
            mActivity.isShowLoading(userLoading);
        }
    }

    public boolean judgeIsLogin() {
        if (mActivity != null) {
            return mActivity.judgeIsLogin();
        }
        // Without a BaseActivity host, the fragment reports the user as logged in, so callers that
        // gate on this check go ahead.
        return true;
    }

    @Override
    public void showErrorMessage(String errorCode, String errorTitle) {

    }

    @Override
    public void toastCommon(String message, int position, int time) {
        if (mActivity != null) {
            mActivity.toastCommon(message, position, time);
        }
    }


    @Override
    public void addCartSuccess(EmptyBean emptyBean) {
        if (mActivity != null) {
            mActivity.addCartSuccess(emptyBean);
        }
    }

    @Override
    public void getGoodDetailData(GoodsDetailBean goodsDetailBean) {
        if (mActivity != null) {
            mActivity.getGoodDetailData(goodsDetailBean);
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        if (mActivity != null) {
            mActivity.getUserInfo(userInfoBean);
        }
    }

    @Override
    public void getConfigsSuccess(ConfigsBean configsBean) {
        if (mActivity != null) {
            mActivity.getConfigsSuccess(configsBean);
        }
    }


    public void setChatUser(String userId, String userAvatar) {
        if (mActivity != null) {
            mActivity.setChatUser(userId, userAvatar);
        }
    }

    public ShareDialog shareDialog(boolean isCancel) {
        if (mActivity != null) {
            return mActivity.shareDialog(isCancel);
        }
        // Returns null when there is no BaseActivity host, so callers need to check the result
        // before using the dialog.
        return null;
    }

    public void setShareTo(String shareTo, String shareUrl, String shareBody, boolean shareImageView, WeChatShareUtil weChatShareUtil, final String shareTitle) {
        if (mActivity != null) {
            mActivity.setShareTo(shareTo, shareUrl, shareBody, shareImageView,weChatShareUtil,shareTitle);
        }
    }

    @Override
    public void uploadImageSuccess(UpLoadFileBean bean, String type) {
        if (mActivity != null) {
            mActivity.uploadImageSuccess(bean, type);
        }
    }

    @Override
    public void uploadImageFail() {
        if (mActivity != null) {
            mActivity.uploadImageFail();
        }
    }

    @Override
    public void oauthLoginSuccess(SetPsBean bean) {
        if (mActivity != null) {
            mActivity.oauthLoginSuccess(bean);
        }
    }

    @Override
    public void getNoReadSuccess(NoReadBean bean) {
        if (mActivity != null) {
            mActivity.getNoReadSuccess(bean);
        }
    }

    @Override
    public void getSinglePageSuccess(SinglePageBean bean) {
        if (mActivity != null) {
            mActivity.getSinglePageSuccess(bean);
        }
    }



    public void setNoRead(View view) {
        String noReadCount = PreferencesUtil.readPreferences(mContext, "user", "noRead");
        // The indicator is shown only when the stored user/noRead value is a positive number: for
        // example "3" shows it, while "0" or an empty value hides it. A null view is ignored.
        if (view != null && StringUtil.isNotEmpty(noReadCount) && (Integer.valueOf(noReadCount) > 0)) {
            view.setVisibility(View.VISIBLE);
        } else if (view != null) {
            view.setVisibility(View.GONE);
        }
    }


    @Override
    public void getQNTokenScuccess(QNTokenBean bean) {
        if (mActivity != null) {
            mActivity.getQNTokenScuccess(bean);
        }
    }


    @Override
    public void showLocation(String announcement) {
        if (mActivity != null) {
            mActivity.showLocation(announcement);
        }
    }
}
