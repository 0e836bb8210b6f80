/*
 * Profile screen that shows the avatar, nickname and phone stored in the "user" preferences and
 * refreshes them from the server. Changing the avatar runs a chain of steps: pick an image with
 * PictureSelector, show it locally, upload it with the token fetched in init, then send the
 * returned key to the server and fetch user info again. Each getUserInfo response overwrites the
 * three preference keys and redraws, which keeps the screen and the preferences in step. Nickname
 * and phone are edited in other activities, and the screen redraws and fetches again when they
 * return result code 1.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.UpFileBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.GlideEngine;
import com.obmetia.songfu.presenter.PersonSettingPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.PersonSettingView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 个人资料：头像（相册选图 → 七牛上传 → user/change/avatar）、昵称、手机号。
 * 昵称、手机号在 PersonNickNameActivity、PersonPhoneActivity 修改，返回 1 时刷新。
 */
public class PersonSettingActivity extends BaseActivity<PersonSettingPresenter<PersonSettingView>, PersonSettingView> implements PersonSettingView {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;

    /**
     * 188 is the request code for the gallery result handled in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 188;//相册
    /**
     * Both edit screens share this code; the result code, not the request code, decides whether to
     * refresh.
     */
    private static final int REQUEST_CHANGE = 1;//修改昵称、手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personsetting);
    }

    @Override
    protected PersonSettingPresenter<PersonSettingView> createPresenter() {
        return new PersonSettingPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText("个人资料");
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Cached values are shown first, so the screen is not blank while getUserInfo is in
        // flight.
        showUser();
        presenter.getUserInfo();
        //获取七牛云token，上传头像时使用
        presenter.getQNToken();
    }

    /**
     * 显示 "user" 偏好中的资料（MineFragment 写入：nickname 昵称，name 手机号，avatar 头像）
     */
    private void showUser() {
        String avatar = MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(mContext, "user", "avatar"));
        // An empty avatar key leaves the current image in place instead of loading an empty path.
        if (StringUtil.isNotEmpty(avatar)) {
            setImage(avatar, mHeadIv);
        }
        mNicknameTv.setText(MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(mContext, "user", "nickname")));
        mPhoneTv.setText(MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(mContext, "user", "name")));
    }

    @OnClick({R.id.back_img, R.id.head_ll, R.id.nickname_ll, R.id.phone_ll})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.head_ll:
                // Opens a single-selection gallery of images with a camera entry, no cropping and
                // compression turned on; the chosen file comes back through onActivityResult with
                // REQUEST_PICTURE.
                isStopAntoSize(true);
                //打开相册选择头像
                PictureSelector.create(PersonSettingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(0)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(4)
                        .isCamera(true)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(REQUEST_PICTURE);
                break;
            case R.id.nickname_ll:
                startActivityForResult(new Intent(mContext, PersonNickNameActivity.class), REQUEST_CHANGE);
                break;
            case R.id.phone_ll:
                startActivityForResult(new Intent(mContext, PersonPhoneActivity.class), REQUEST_CHANGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled pick, where the result is not RESULT_OK, does nothing.
            if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                if (localMediaList == null || localMediaList.size() == 0) {
                    return;
                }
                String path = localMediaList.get(0).getPath();
                // From API 29 on, the path from getAndroidQToPath is used in place of getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = localMediaList.get(0).getAndroidQToPath();
                }
                // The picked image is shown before the upload; if the server update fails,
                // uploadImageFail redraws from the stored preferences, which puts the old avatar
                // back.
                setImage(path, mHeadIv);
                // 先传七牛，onUpFileSuccess 中再提交 user/change/avatar
                uploadFile(path);
            } else if (requestCode == REQUEST_CHANGE && resultCode == 1) {
                // Result code 1 equals RESULT_FIRST_USER and differs from RESULT_OK (-1), so only
                // this custom code triggers a refresh.
                showUser();
                presenter.getUserInfo();
            }
        } catch (Exception e) {
            // Any failure here is logged, and the screen stays as it was.
            MyApplication.setError(e);
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userBean) {
        // 与 MineFragment 相同的键
        PreferencesUtil.writePreferences(mContext, "user", "nickname", userBean.getName());
        // The "name" key holds the mobile number, while the display name is stored under
        // "nickname".
        PreferencesUtil.writePreferences(mContext, "user", "name", userBean.getMobile());
        PreferencesUtil.writePreferences(mContext, "user", "avatar", userBean.getAvatar());
        showUser();
    }

    @Override
    public void getQNTokenScuccess(QNTokenBean qnTokenBean) {
        super.getQNTokenScuccess(qnTokenBean);
        // mToken is an inherited field; init requests it early so that it is normally set before
        // an avatar upload starts.
        mToken = qnTokenBean.getToken();
    }

    @Override
    public void onUpFileSuccess(UpFileBean upFileBean) {
        super.onUpFileSuccess(upFileBean);
        if (upFileBean == null || upFileBean.getData() == null) {
            return;
        }
        // The storage key of the uploaded file, not a URL, is sent as the multipart field
        // "avatar".
        presenter.uploadImage(MultipartBody.Part.createFormData("avatar", upFileBean.getData().getKey()));
    }

    @Override
    public void uploadImageSuccess(EmptyBean emptyBean) {
        toastCommon(getString(R.string.save_succ), 0, 0);
        // Fetching user info again replaces the local preview with the avatar the server now
        // reports.
        presenter.getUserInfo();
    }

    @Override
    public void uploadImageFail() {
        toastCommon(getString(R.string.upFile_fail), 0, 0);
        showUser();
    }

    @Override
    public void getMsg(EmptyBean emptyBean) {
    }

    @Override
    public void setNameSuccess(EmptyBean emptyBean) {
    }

    @Override
    public void setNameFail() {
    }

    /**
     * Left empty, so presenter errors reported here show no message on this screen.
     */
    @Override
    public void showErrorMessage(String code, String msg) {
    }

    @Override
    protected void refreshAfterLogin() {

    }
}
