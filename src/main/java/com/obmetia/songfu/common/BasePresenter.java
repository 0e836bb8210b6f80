/*
 * Generic presenter that sends the app's common network requests through one CommonModel and
 * routes each result to a weakly held view. Each request method passes an observer to the model
 * and stores the returned Disposable in a shared CompositeDisposable, so detachView can cancel all
 * pending work at once. attachView must run before any request, because the callbacks dereference
 * mView directly. download is the one path that leaves RxJava: it copies the raw response body to
 * a file on a new thread and reports progress to a DownloadListener. The lifecycle hooks are empty
 * defaults for subclasses.
 */
package com.obmetia.songfu.common;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.NoReadBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.bean.SinglePageBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CommonModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class BasePresenter<T extends IBaseView> implements LifecycleObserver {

    /**
     * Shared model used by every request below; each model call takes an observer and returns the
     * Disposable that is then tracked here.
     */
    protected CommonModel mCommonModel = new CommonModel();
    /**
     * Held weakly so a pending request does not keep a finished view alive; callbacks read it
     * through get().
     */
    protected WeakReference<T> mView;

    /**
     * Created on the first add and set back to null by clearDisposable, so it is null before the
     * first request and after each clear.
     */
    protected CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        if (null == disposables) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void clearDisposable() {
        if (null != disposables) {
            // clear() disposes every tracked subscription, so those observers get no more
            // callbacks; nulling the field makes the next request start a new container.
            disposables.clear();
            disposables = null;
        }
    }


    /**
     * Must be called before any request method, since the guards and callbacks call mView.get()
     * without a null check on mView.
     */
    public void attachView(T mView) {
        this.mView = new WeakReference<T>(mView);
    }

    /**
     * Drops the view reference first, then disposes all in-flight requests, so no result is
     * delivered to a detached view.
     */
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }

        clearDisposable();
    }

    /**
     * 获取公共配置信息
     */
    public void getConfigs() {
        // Success hands the bean to the matching view callback; failure passes the server's code
        // and message to showErrorMessage, which is the pattern most methods below follow.
        addDisposable(mCommonModel.getConfigs(new BaseDisposableObserver<ConfigsBean>() {
            @Override
            public void onHandleSuccess(ConfigsBean mData) {
                mView.get().getConfigsSuccess(mData);

            }

            @Override
            public void onHandleError(String code,String mMessage) {
                mView.get().showErrorMessage(code,mMessage);
            }
        }));
    }

    /**
     * 获取七牛token
     */
    public void getQNToken() {
        addDisposable(mCommonModel.getQNToken(new BaseDisposableObserver<QNTokenBean>() {
            @Override
            public void onHandleSuccess(QNTokenBean mData) {
                mView.get().getQNTokenScuccess(mData);

            }

            @Override
            public void onHandleError(String code,String mMessage) {
                mView.get().showErrorMessage(code,mMessage);

            }
        }));
    }

    /**
     * 上传文件
     *
     * @param uploadFilePart
     */
    public void uploadFile(MultipartBody.Part uploadFilePart,  String path) {
        // Returns silently when the view is gone or no model exists; nothing is uploaded and no
        // callback fires.
        if (mView.get() == null || mCommonModel == null)
            return;
        addDisposable(mCommonModel.uploadFile(new BaseDisposableObserver<UpLoadFileBean>() {
            @Override
            public void onHandleSuccess(UpLoadFileBean mData) {
                // The local path is passed back with the result so the view can tie the uploaded
                // file to its source.
                mView.get().uploadImageSuccess(mData, path);
            }

            @Override
            public void onHandleError(String code,String mMessage) {
                // Failure turns off the loading indicator and reports a bare failure; the code and
                // message are not passed on.
                mView.get().isShowLoading(false);
                mView.get().uploadImageFail();
            }
        }, uploadFilePart));
    }
    /**
     * 获取商品详情
     */
    public void getGoodsDetails(int id){
        // -1 means there is no goods id; the request is skipped and isShowLoading is not called.
        if(id==-1){
            return;
        }
        // Both outcomes turn off the loading indicator before delivering data or the error; the id
        // is sent as a decimal string, e.g. 42 becomes "42".
        addDisposable(mCommonModel.getGoods(new BaseDisposableObserver<GoodsDetailBean>() {
            @Override
            public void onHandleSuccess(GoodsDetailBean mData) {
                mView.get().isShowLoading(false);

                mView.get().getGoodDetailData(mData);
            }

            @Override
            public void onHandleError(String code,String mMessage) {
                mView.get().isShowLoading(false);
                mView.get().showErrorMessage(code,mMessage);
            }
        },String.valueOf(id)));
    }

    /**
     * 获取个人资料
     */
    public void getUserInfo(){
        addDisposable(mCommonModel.getUserInfo(new BaseDisposableObserver<UserInfoBean>() {
            @Override
            public void onHandleSuccess(UserInfoBean mData) {
                mView.get().getUserInfo(mData);
            }

            @Override
            public void onHandleError(String code,String mMessage) {
                mView.get().showErrorMessage(code,mMessage);
            }
        }));
    }
    public void addCart(int id,int num){
        // Same -1 rule as getGoodsDetails; id and quantity are both sent as strings, e.g. id 7 and
        // num 2 become "7" and "2".
        if(id==-1){
            return;
        }
        addDisposable(mCommonModel.addCart(new BaseDisposableObserver<EmptyBean>() {
            @Override
            public void onHandleSuccess(EmptyBean mData) {
                mView.get().isShowLoading(false);

                mView.get().addCartSuccess(mData);
            }

            @Override
            public void onHandleError(String code,String mMessage) {
                mView.get().isShowLoading(false);
                mView.get().showErrorMessage(code,mMessage);
            }
        },String.valueOf(id),String.valueOf(num)));
    }

    /**
     * 第三方登录
     * @param access_token
     * @param type
     */
    public void oauthLogin(String access_token, String type) {
        // Same guard as uploadFile: with no live view the login request is never sent.
        if (mView.get() == null || mCommonModel == null)
            return;
        addDisposable(mCommonModel.oauthLogin(new BaseDisposableObserver<SetPsBean>() {
            @Override
            public void onHandleSuccess(SetPsBean mData) {
                mView.get().oauthLoginSuccess(mData);
            }

            @Override
            public void onHandleError(String code,String mMessage) {
                mView.get().showErrorMessage(code,mMessage);
            }
        }, access_token, type));
    }
    /**
     * 获取单页数据
     * @param group
     */
    public void getSinglePage(String group) {
        if (mView.get() == null || mCommonModel == null)
            return;
        addDisposable(mCommonModel.getSinglePage(new BaseDisposableObserver<SinglePageBean>() {
            @Override
            public void onHandleSuccess(SinglePageBean mData) {
                mView.get().getSinglePageSuccess(mData);
            }

            @Override
            public void onHandleError(String code,String mMessage) {
                mView.get().showErrorMessage(code,mMessage);
            }
        }, group));
    }
    /**
     * 获取未读消息
     */
    public void getNoRead() {
        if (mView.get() == null || mCommonModel == null)
            return;
        addDisposable(mCommonModel.getNoRead(new BaseDisposableObserver<NoReadBean>() {
            @Override
            public void onHandleSuccess(NoReadBean mData) {
                mView.get().getNoReadSuccess(mData);
            }

            @Override
            public void onHandleError(String code,String mMessage) {
                mView.get().showErrorMessage(code,mMessage);
            }
        }));
    }
    /**
     * 下载文件
     */
    public void download(String url, File name) {
        // A plain DisposableObserver receives the raw Response so the body can be streamed to disk
        // instead of parsed into a bean.
        addDisposable(mCommonModel.download(new DisposableObserver<Response<ResponseBody>>() {

            @Override
            public void onNext(Response<ResponseBody> response) {
                // Only a successful response is written; the copy runs on a new thread so the read
                // loop does not block onNext, and the view must implement DownloadListener for the
                // cast to hold.
                if (response.isSuccessful()) {
                    Log.d("download", "server contacted and has file");

                    new Thread(new FileDownloadRun(response, (DownloadListener) mView.get(), name)).start();
                } else {
                    // A non-success status is only logged; no listener callback fires in that
                    // case.
                    Log.d("download", "server contact failed");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Checks the type before casting, so a view that is not a DownloadListener gets no
                // error report.
                if (mView != null && mView.get() instanceof DownloadListener)
                    ((DownloadListener) mView.get()).onDownloadError("" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }, url));
    }

    /**
     * Carries one response, listener and target file to a background thread, so every listener
     * callback from the copy arrives on that thread.
     */
    public class FileDownloadRun implements Runnable {
        DownloadListener mDownloadListener;
        Response<ResponseBody> mResponseBody;
        File mName;

        public FileDownloadRun(Response<ResponseBody> response, DownloadListener downloadListener, File name) {
            mResponseBody = response;
            mDownloadListener = downloadListener;
            mDownloadListener = downloadListener;
            mName = name;
        }

        @Override
        public void run() {
            writeResponseBodyToDisk(mResponseBody.body(), mDownloadListener, mName);
        }
    }

    /**
     * Passes the given city straight to the view without sending any request.
     */
    public void getLocationCity(String city) {
        mView.get().showLocation(city);

    }


    /**
     * Streams the body to the file in 4 KB chunks, reporting start, percent progress, finish or
     * error to the listener when one is given; returns true only when the whole stream was copied.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, DownloadListener listener, File name) {
        try {
            if (listener != null)
                listener.onDownloadStart();

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength() is -1 when the size is unknown, so progress is reported only for
                // a positive size; that check also keeps the division below from dividing by zero.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(name);

                while (true) {
                    int read = inputStream.read(fileReader);

                    // End of stream: finish is reported before the flush and the closes in the
                    // finally block.
                    if (read == -1) {
                        if (listener != null)
                            listener.onDownloadFinish(name);
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    if (listener != null && fileSize > 0)
                        listener.onDownloadProgress((int) (fileSizeDownloaded * 100 / fileSize));

                    Log.d("setting", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();

                return true;
            } catch (IOException e) {
                // A read or write failure is reported to the listener and the method returns
                // false.
                if (listener != null)
                    listener.onDownloadError("" + e.getMessage());
                return false;
            } finally {
                // Both streams are closed whether or not the copy succeeded; an IOException from
                // close skips the listener and falls to the outer catch, which only returns false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * These hooks run when this presenter observes a Lifecycle; all are empty here so subclasses
     * override only the events they need.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onStart(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy(LifecycleOwner owner) {
    }
}
