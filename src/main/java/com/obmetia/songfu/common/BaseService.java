/*
 * Base Service that acts as its own view: it builds a presenter through createPresenter, attaches
 * itself on create and detaches on destroy, and gives empty defaults for every view callback so
 * subclasses override only what they use. Toasts are posted to the main looper, so presenter
 * callbacks that run on worker threads can still show messages. Binding is not supported; onBind
 * returns null.
 */
package com.obmetia.songfu.common;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.bean.NoReadBean;
import com.obmetia.songfu.bean.QNTokenBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.bean.SinglePageBean;
import com.obmetia.songfu.bean.UpLoadFileBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.utils.StringUtil;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class BaseService<T extends BasePresenter,V extends IBaseView> extends Service implements IBaseView{




    /**
     * May be null if createPresenter returns null; each use in this class checks for that.
     */
    protected T presenter;
    protected Context mContext;

    /**
     * Bound to the main looper in onCreate, so every posted toast is built on the UI thread.
     */
    private Handler mHandler;
    /**
     * Created once and reused for every message.
     */
    private Toast mToast;


    protected abstract T createPresenter() ;

    @Override
    public void onCreate() {
        super.onCreate();

        mContext=getBaseContext();
        mHandler = new Handler(Looper.getMainLooper());

        // Order matters: the context and handler exist before the presenter is attached, so any
        // callback it triggers can already toast.
        presenter=createPresenter();
        if(presenter!=null){
            presenter.attachView(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching disposes in-flight requests; pending toasts are then removed, which happens
        // only when a presenter exists.
        if (presenter != null)
            presenter.detachView();

        if(presenter!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    @Override
    public void toastCommon(final String msg, final int corner, final int yoffset) {
        // Callable from any thread; the toast is built and shown on the main thread through the
        // handler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                toast(msg, corner, yoffset);
            }
        });
    }

    private void toast(String msg, int corner, int yoffset) {
        // Empty messages are dropped before any layout is inflated.
        if(StringUtil.isEmpty(msg))
            return;
        if (mToast == null) {
            mToast = new Toast(mContext);
        }
        // yoffset is in AutoSize mm units and converted to pixels; the toast stays centred
        // horizontally.
        mToast.setGravity(Gravity.CENTER, 0, AutoSizeUtils.mm2px(mContext, yoffset));
        // A new layout is inflated on each call and its container widened to 414 mm units before
        // it is set on the shared toast.
        View v = LayoutInflater.from(mContext).inflate(R.layout.toast_common, null);
        TextView toastTv = (TextView) v.findViewById(R.id.toast_tv);
        LinearLayout toastLl=v.findViewById(R.id.toast_ll);
        LinearLayout.LayoutParams mLp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mLp.width=AutoSizeUtils.mm2px(mContext,414);
        toastLl.setLayoutParams(mLp);
        toastTv.setText(msg);
        mToast.setView(v);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }






    /**
     * Empty defaults: a service has no screen, so these view callbacks ignore their data unless a
     * subclass overrides them.
     */
    @Override
    public void showLocation(String location) {

    }

    @Override
    public void showErrorMessage(String code, String error) {

    }

    @Override
    public void getQNTokenScuccess(QNTokenBean bean) {

    }

    @Override
    public void uploadImageSuccess(UpLoadFileBean mData, String path) {

    }

    @Override
    public void addCartSuccess(EmptyBean mData) {
    }

    @Override
    public void uploadImageFail() {

    }

    @Override
    public void getGoodDetailData(GoodsDetailBean data) {

    }

    @Override
    public void getUserInfo(UserInfoBean mData) {

    }

    @Override
    public void getConfigsSuccess(ConfigsBean mData) {

    }

    @Override
    public void oauthLoginSuccess(SetPsBean mData) {

    }

    @Override
    public void getSinglePageSuccess(SinglePageBean mData) {

    }

    @Override
    public void getNoReadSuccess(NoReadBean mData) {

    }

    @Override
    public void isShowLoading(boolean isShow) {

    }
}
