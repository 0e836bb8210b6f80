/*
 * Downloads one file per start request into FileUtil's download directory and shows its progress
 * in a single notification. onStartCommand checks the file name from the intent, prepares the
 * notification channel and builder, deletes any old copy and asks the presenter to download. The
 * presenter streams the body on a worker thread and calls back through the DownloadListener
 * methods here, which update or cancel the notification and stop the service when done. A static
 * isDownloading flag, set once writing starts, makes later start requests only show a hint.
 * Tapping the notification opens the saved file as a PDF.
 */
package com.obmetia.songfu.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.utils.FileUtil;
import com.netease.nim.uikit.common.util.log.LogUtil;

import java.io.File;

public class DownloadService extends BaseService implements DownloadListener {

    /**
     * Intent extra keys that callers use to pass the target file name and the URL to fetch.
     */
    public static final String KEY_FILE_NAME = "File_Name";
    public static final String KEY_DOWN_URL = "Down_Url";

    public static final int DOWN_SUCCESS = 0x1001;  //下载成功
    public static final int DOWN_LOADING = 0x1002;  //下载中
    public static final int DOWN_ERROR = 0x1003;  //下载出错
    public static final int DOWN_START = 0x1004;  //开始下载

    private final int NotificationID = 1;  //同一个ID的通知会覆盖前面的通知

    protected static final String CHANNEL_ID = "download_apk_notification";    //通知渠道ID

    private File mFile;
    /**
     * Static, so the value is shared by all instances of the service.
     */
    private static String down_url;  //下载路径
    private String downloadApkPath;
    private String file_name;

    /**
     * Set by onDownloadStart on the download thread and cleared on finish or error.
     */
    public static boolean isDownloading = false;

    private NotificationManager notificationManager;   //通知管理
    private Notification notification;  //通知信息
    private NotificationCompat.Builder builder;
    private int percent = 0;   //通知进度

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter is enough because its download reports to the attached view, which
        // is this service acting as a DownloadListener.
        return new BasePresenter();
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // While a download runs, a new start only shows a hint; the new intent's extras are
        // ignored.
        if (isDownloading) {
            toastCommon(getString(R.string.downloading_hint), 0, 0);
            return super.onStartCommand(intent, flags, startId);
        }
        // A null intent keeps the previous file name and URL; on a first start both are still null
        // and the name check below stops the service.
        if (intent != null) {
            file_name = intent.getStringExtra(KEY_FILE_NAME);
            down_url = intent.getStringExtra(KEY_DOWN_URL);
        }
        LogUtil.d(TAG, "KEY_FILE_NAME = " + file_name);
        LogUtil.d(TAG, "KEY_DOWN_URL = " + down_url);
        // Only a bare file name is accepted, so the file is created directly in the download
        // directory; anything else stops the service before any notification or request.
        if (!isPlainFileName(file_name)) {
            LogUtil.e(TAG, " =DOWN_ERROR= ");
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // Manager and builder must exist before the download starts, because the listener
        // callbacks use both.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //******适配 ANDROID 8 通知********************************************************************************
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel(notificationManager);
        }
        // Built after file_name is set, because both the title and the tap intent include the
        // name.
        builder = getNotificationBuilder();
        mFile = new File(FileUtil.getDownDirs(), file_name);
        // Any existing file with the same name is deleted so the download writes a fresh copy.
        if (mFile.exists()) {
            mFile.delete();
        }
        presenter.download(down_url, mFile);

        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDownloadStart() {
        toastCommon(getString(R.string.download_start), 0, 0);
        isDownloading = true;
        notification = builder.build();
        notificationManager.notify(NotificationID, notification);
        LogUtil.e(TAG, " =DOWN_START= ");
    }

    @Override
    public void onDownloadProgress(int paramInt) {
        // Rebuilds and re-posts the same notification for every chunk read; e.g. paramInt 25 shows
        // the bar at 25 of 100 and the text 下载进度:25%.
        builder.setProgress(100, paramInt, false);
        builder.setContentText("下载进度:" + paramInt + "%");
        notification = builder.build();
        notificationManager.notify(NotificationID, notification);
        LogUtil.e(TAG, " =DOWN_LOADING= " + paramInt + "%");
    }

    @Override
    public void onDownloadFinish(File name) {
        // Fills the bar and leaves the notification showing, then clears the flag and stops the
        // service.
        builder.setProgress(100, 100, false);
        builder.setContentText("Download Success");
        notificationManager.notify(NotificationID, builder.build());
        LogUtil.e(TAG, " =DOWN_SUCCESS= ");
        isDownloading = false;
        stopSelf();
    }

    @Override
    public void onDownloadError(String paramString) {
        isDownloading = false;
        // On error the notification is removed entirely and the service stops.
        builder.setAutoCancel(true);
        notificationManager.cancel(NotificationID);
        LogUtil.e(TAG, " =DOWN_ERROR= ");
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static final String TAG = "downFileTag";

    /**
     * Rejects null, empty, "." and "..", any path separator, and any name File would not keep as
     * its own last segment; e.g. report.pdf passes while ../a.pdf and docs/a.pdf fail.
     */
    private static boolean isPlainFileName(String name) {
        if (name == null || name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return false;
        }
        return name.indexOf('/') < 0 && name.indexOf('\\') < 0
                && name.indexOf(File.separatorChar) < 0
                && new File(name).getName().equals(name);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager notificationManager) {
        String channelName = "download apk default channel.";   //通道名字
        int importance = NotificationManager.IMPORTANCE_HIGH;  //重要性，影响alert行为，高重要性将弹出通知
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
        notificationChannel.canBypassDnd();
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);
        notificationChannel.shouldShowLights();
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);  //设置在锁屏显示
        notificationChannel.setShowBadge(true);
        notificationChannel.setBypassDnd(true);   //设置绕过免打扰模式
        notificationManager.createNotificationChannel(notificationChannel);   //创建通道
    }

    public NotificationCompat.Builder getNotificationBuilder() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + FileUtil.getDownDirs() + "/" + file_name), "application/pdf");

        // Starts at 0% with a determinate bar; setOnlyAlertOnce stops the frequent progress
        // re-posts from alerting again after the first.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getContext(), CHANNEL_ID)
                .setWhen(System.currentTimeMillis())   //设置时间
                .setContentTitle(file_name + " 下载中...")          //消息标题
                .setSmallIcon(R.mipmap.ic_launcher)   //消息的小图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)) //消息的大图标
                .setColor(getResources().getColor(R.color.login_code))
                .setDefaults(NotificationCompat.DEFAULT_ALL)   //设置默认风格，使用当前手机默认设置
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT) // 设置该通知优先级
                .setAutoCancel(true) //点击消息后自动从通知栏移除
                .setContentIntent(PendingIntent.getActivity(
                        mContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT))

                .setContentText("下载进度: 0%")
                .setProgress(100, 0, false);   //可以更新进度，也可以使用setProgress(0, 0, true)使进度条不精确

        return builder;
    }

}
