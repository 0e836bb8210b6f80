/*
 * Full-screen image viewer that opens on a chosen picture from a list of paths passed in the
 * Intent. onCreate turns each path into a thumbnail ImageView and a Uri with the same index, then
 * calls show(). show() builds a fresh ImageWatcher overlay, attaches it to the decor view and
 * animates from the chosen thumbnail. Exit clicks, a state change with tag 4, or back handling by
 * the watcher finish the activity. A download path saves a picture on a worker thread and reports
 * back through mhandler, whose pending messages are dropped in finish_BaseActivity.
 */
package com.obmetia.songfu.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obmetia.songfu.LiveService;
import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.ui.CustomLoadingUIProvider;
import com.obmetia.songfu.ui.GlideSimpleLoader;
import com.obmetia.songfu.utils.FileUtil;
import com.obmetia.songfu.utils.StatusBarUtil;
import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description：显示图片   loader使用GlideSimpleLoader
 */
public class ImageListShowActivity extends BaseActivity implements IBaseView {
    /**
     * Tags the watcher overlay so removeExistingOverlayInView can find a watcher attached earlier.
     */
    private int VIEW_IMAGE_WATCHER_ID = R.id.view_image_watcher;
    private ImageWatcher mImageWatcher;
    private ImageWatcher.Loader loader;
    private ViewGroup activityDecorView;
    private LiveService mRetrofitService;
    private FrameLayout.LayoutParams lpChildImage = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    );
    /**
     * Keys run from 0 to n-1 and match the positions in imageUriList, so the watcher can pair each
     * thumbnail with its full-size Uri.
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();
    public ArrayList<Uri> imageUriList = new ArrayList<>();//图片uri数组，  用于预览图
    public ArrayList<String> imageMsgList;//图片地址数组，  用于预览图
    /**
     * Set in onCreate and used by Glide and the message handler. It is null until onCreate runs.
     */
    private Context mContext;

    @Override
    protected void onStart() {
        super.onStart();
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any failure in setup, such as a missing "imageList" extra making imageMsgList null, is
        // passed to MyApplication.setError, and the activity stays open without a viewer.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_imagelistshow);

            RelativeLayout all_rl = (RelativeLayout) findViewById(R.id.all_rl);
            activityDecorView = (ViewGroup) getWindow().getDecorView();
            mContext = this;
            Intent intent = getIntent();
            //当前的选中项
            int currentItem = intent.getIntExtra("currentItem", 0);
            //图片数组   预览状态使用
            imageMsgList = intent.getStringArrayListExtra("imageList");
            // Clearing the index map, the Uri list and the container before the loop keeps
            // positions starting at 0 with no leftover entries.
            mVisiblePictureList.clear();
            imageUriList.clear();
            all_rl.removeAllViews();
            //往里存放图片控件和图片路径
            for (int i = 0; i < imageMsgList.size(); i++) {
                String path = imageMsgList.get(i);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The thumbnails live in all_rl so the watcher has on-screen views to expand from
                // and shrink back to.
                all_rl.addView(imageView);
                mVisiblePictureList.put(i, imageView);
                imageView.setBackgroundResource(R.drawable.default_picture);
                if (path.length() > 6 && path.substring(0, 5).contains("http")) {
                    Glide.with(mContext).load(path).into(imageView);
                } else {
                    // 本地图片加上file://前缀
                    path = "file://" + path;
                    Glide.with(mContext).load(path).into(imageView);
                }
                // The Uri is added at the same index as the thumbnail, and local paths keep the
                // prefix added above.
                imageUriList.add(Uri.parse(path));
            }

            loader = new GlideSimpleLoader();
            // If currentItem has no entry in the map (for example 5 with three images),
            // SparseArray.get returns null and that null becomes the start view.
            show(mVisiblePictureList.get(currentItem), mVisiblePictureList, imageUriList);
        } catch (Exception exception) {
            MyApplication.setError(exception);
        }
    }

    /**
     * 参数如下：
     *
     * @param clickTargetImageView 默认从这个ImageView射出展开，也是收回的终点
     * @param imageArray           需要预览的ImageView数组(用于退出图片预览时使用) 已加载下来的
     * @param imageUrlList         加载实际图片需要的全部图片uri
     */
    public void show(ImageView clickTargetImageView, SparseArray<ImageView> imageArray, List<Uri> imageUrlList) {
        // A new watcher is built on each call, and initView removes any earlier one first.
        initView();
        mImageWatcher.show(clickTargetImageView, imageArray, imageUrlList);
    }

    private void initView() {
        mImageWatcher = new ImageWatcher(this);
        mImageWatcher.setOnClickExitListener(new ImageWatcher.onClickExitListener() {
            @Override
            public void onItemClickListener() {
                // A click on the exit target closes the whole activity, not just the overlay.
                finishActivity();
            }
        });
        mImageWatcher.setId(VIEW_IMAGE_WATCHER_ID);

        // The loader must already be set, as onCreate does before calling show(), or the watcher
        // gets null.
        mImageWatcher.setLoader(loader);
        mImageWatcher.setDetachAffirmative();
        mImageWatcher.setTranslucentStatus(5);
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);

        mImageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView pictureView, Uri pictureUri, int currentItem) {
                //pictureView 当前图片控件 pictureUri 图片路径 currentItem当前索引
            }
        });
        //设置加载样式
        mImageWatcher.setLoadingUIProvider(new CustomLoadingUIProvider());

        //状态监听
        mImageWatcher.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {

            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {

            }

            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {
                // Only state tag 4 finishes the activity, and every other tag is ignored.
                switch (actionTag) {
                    case 4:
                        finishActivity();
                        break;
                }
            }

        });
        // Removing any earlier overlay with the same id before adding the new one keeps a single
        // watcher above the layout.
        removeExistingOverlayInView(activityDecorView);
        activityDecorView.addView(mImageWatcher);
    }

    @Override
    public void onBackPressed() {
        // The normal back behaviour runs only when the watcher exists and reports that it did not
        // use the press.
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 使用图片查看器后，返回键需要做些操作，所以把onBackPressed一些操作交给图片查看器来处理
     *
     * @return true表示图片查看器正在查看，处理了一些操作，复写的地方应该return
     */
    public boolean handleBackPressed() {
        return mImageWatcher != null && mImageWatcher.handleBackPressed();
    }

    private void removeExistingOverlayInView(ViewGroup viewGroup) {
        // Walks the whole view tree depth first, removing each child with the watcher id and
        // descending into every ViewGroup.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() == VIEW_IMAGE_WATCHER_ID) {
                viewGroup.removeView(child);
            }
            if (child instanceof ViewGroup) {
                removeExistingOverlayInView((ViewGroup) child);
            }
        }
    }


    private void getFile(String file_path) {
        // Retrofit delivers this callback on the main thread, so the body is read and written to
        // disk on a new thread.
        mRetrofitService.downLoadFile(file_path).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The file is named with the current time in milliseconds plus ".jpg",
                            // for example 1700000000000.jpg, in the downloads directory chosen by
                            // FileUtil.
                            File file = FileUtil.createFile(response.body().bytes(),
                                    System.currentTimeMillis() + ".jpg",
                                    Environment.DIRECTORY_DOWNLOADS);
                            {
                                Message message = Message.obtain();
                                // Code 2 matches the only case mhandler handles, which hands the
                                // File back to the main thread.
                                message.what = 2;
                                message.obj = file;
                                mhandler.sendMessage(message);
                            }
                        } catch (IOException e) {
                            MyApplication.setError(e);
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    // On network failure the user sees the save_fail toast, and nothing is
                    // written.
                    MyApplication.showToast(getString(R.string.save_fail));
                } catch (Exception exception) {
                    MyApplication.setError(exception);
                }
            }
        });
    }


    private WeakHandler mhandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 2:// 判断是否下载成功
                        File file = (File) msg.obj;
                        // A null file skips the media scan and the success toast.
                        if (file != null) {
                            // The media scanner broadcast makes the saved picture show up in
                            // gallery apps.
                            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            MyApplication.showToast(mContext.getString(R.string.save_succ));
                        }
                        break;
                }
            } catch (Exception exception) {
                MyApplication.setError(exception);
            }
            return false;
        }
    });


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showErrorMessage(String flag, String msg) {

    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Dropping queued messages stops a download that finishes late from sending a broadcast or
        // toast after the activity has closed.
        mhandler.removeCallbacksAndMessages(null);
    }
}
