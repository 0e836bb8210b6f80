/*
 * Collects independent static helpers: text decoding, masking, filtering and number formatting;
 * time and duration formatting; bitmap frame extraction, rotation and JPEG saving; WebView
 * rich-text loading; status bar sizing; soft keyboard hiding; location permission requests; and
 * intents for the home screen and dialer. Callers use each method on its own, with no required
 * order between calls. A few methods build on others: hideInputWhenTouchOtherView relies on
 * isTouchView and isShouldHideInput, fitsSystemWindows on calcStatusBarHeight, and numberChange
 * passes its output through isNotEmptyString.
 */
package com.obmetia.songfu.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import com.obmetia.songfu.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class MyUtil {


    public static String uniDecode(String uniString) {
        if (uniString == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        int orignLen = uniString.length();

        for (int i = 0; i < orignLen; i++) {
            char currentChar = uniString.charAt(i);

            if (currentChar == '\\') {
                // An escape needs the backslash plus five more chars, so a backslash among the
                // last five positions is copied literally.
                boolean notEnoughCharactersExistToBeAValidUnicodeEscape = i >= orignLen - 5;

                if (notEnoughCharactersExistToBeAValidUnicodeEscape
                        || ((uniString.charAt(i + 1) != 'u') && (uniString
                        .charAt(i + 1) != 'U'))) {
                    sb.append(uniString.charAt(i));
                } else {
                    try {
                        // If the four chars aren't valid hex, parseInt throws and only the
                        // backslash is copied; the loop then goes on and copies the 'u' as plain
                        // text.
                        String hexVal = uniString.substring(i + 2, i + 6);
                        int cp = Integer.parseInt(hexVal, 16);
                        sb.append((char) cp);
                        // Skips the 'u' and the four hex digits; together with the loop's own i++,
                        // all six chars of the escape are consumed.
                        i += 5;
                    } catch (NumberFormatException nfe) {

                        sb.append(uniString.charAt(i));
                    }
                }
            } else {
                sb.append(uniString.charAt(i));
            }
        }

        return sb.toString();
    }


    /**
     * 常量
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    private final static int CAMERA_OK = 100;

    private static final int MIN_CLICK_DELAY_TIME = 500;

    private static String lastClickClaasName = "";

    private static long lastClickTime;

    /*
    获取媒体第一帧
     */
    public static Bitmap getBitmapFormUrl(String url) {
        // Loads the media at url and returns a frame from it, or null when setting the source or
        // extracting throws; release runs in finally on both paths.
        MediaMetadataRetriever catchList = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                // From API 14 the header-map overload is used, here with an empty map, so no extra
                // request headers are sent.
                catchList.setDataSource(url, new HashMap<String, String>());
            } else {
                catchList.setDataSource(url);
            }
            return catchList.getFrameAtTime();
        } catch (Exception ex) {
            // 读取失败时返回 null
        } finally {
            try {
                catchList.release();
            } catch (IllegalArgumentException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 排序后去掉最小两个和最大三个值再求平均
     */
    public static Float getAverage(float[] arrData) {
        // Sorts arrData in place, so the caller's array comes back reordered, then averages
        // indices 2 to length-4: with the ten values 1..10 it sums 3+4+5+6+7=25 and divides by
        // 10-5=5, giving 5.0. The array must hold more than five values for the divisor to be
        // positive.
        float avg = 0;
        float sum = 0;
        Arrays.sort(arrData);
        for (int i = 2; i < arrData.length - 3; i++) {
            sum += arrData[i];
        }
        avg = sum / (float) (arrData.length - 5);
        return avg;
    }

    /**
     * 作用:传入一个bitmap对象,转出按出现矩阵翻转后的bitmap对象
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        if (bitmap == null) {
            return null;
        }
        // Rotates about the origin; createBitmap works out the new bounds, so a 90-degree turn
        // swaps width and height.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.setRotate(rotate);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);
        // createBitmap can hand back the same object when the matrix changes nothing, such as a
        // 0-degree rotation; recycling it then would destroy the result, so it is returned
        // untouched.
        if (rotated.equals(bitmap)) {
            return rotated;
        }
        // Otherwise the source is recycled, so callers must stop using the bitmap they passed in.
        bitmap.recycle();
        return rotated;
    }

    /**
     * 画出富文本
     */
    public static void setWebviewLoadRichText(WebView webview, String text) {
        // Clears the cache and back history so content from an earlier load is neither reused nor
        // reachable by back navigation.
        webview.clearCache(true);
        webview.clearHistory();
        WebSettings setting = webview.getSettings();
        setting.setSupportZoom(false);//不需要缩放支持
        setting.setJavaScriptEnabled(true);
        // JavaScript is enabled for the loaded HTML; the markup first passes through
        // StringUtil.changeImageWidth.
        text = StringUtil.changeImageWidth(text);

        // With a null base URL the HTML is loaded as a standalone document in utf-8.
        webview.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);

    }

    public static void fitsSystemWindows(boolean isTranslucentStatusBar, View view) {
        // Only a translucent status bar changes anything; the view's layout height then becomes
        // the status bar height in pixels, so it acts as a spacer of that height.
        if (isTranslucentStatusBar) {
            view.getLayoutParams().height = calcStatusBarHeight(view.getContext());
        }
    }

    /**
     * @describe 获取状态栏高度
     */
    public static int calcStatusBarHeight(Context context) {
        // Reads the resource id of the platform's internal status_bar_height dimension by
        // reflection, then turns it into pixels for this context's density; any failure along the
        // way is printed and -1 is returned.
        int height = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int statusHeight = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            height = context.getResources().getDimensionPixelSize(statusHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /*
    获取系统时间(当前时区时间)
     */
    public static String getCurrentZoneTime(String gmTime){

        try {
            // Parses the yyyyMMddHHmmss input as Asia/Shanghai (UTC+8) time, then formats the same
            // instant in the device's default zone with the same pattern, so on a UTC device the
            // hour comes out 8 lower. Parse failures go to MyApplication.setError and yield an
            // empty string.
            SimpleDateFormat f=new SimpleDateFormat("yyyyMMddHHmmss");
            f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date time=f.parse(gmTime);
            SimpleDateFormat tempDate = new SimpleDateFormat("yyyyMMddHHmmss");
            return tempDate.format(time);
        }catch ( Exception e){
            MyApplication.setError(e);
        }
        return "";
    }
    /**
     * 判断是否为手机号码
     *
     * @param str
     * @return boolean
     */
    public static boolean isPhoneNumber(String str) {
        if (str == null) {
            return false;
        }
        // Pattern.matches must match the whole string, so only strings of exactly 11 digits
        // starting with 1 pass.
        String LENGTH_REG = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
        Pattern p = Pattern
                .compile(LENGTH_REG);
        return Pattern.matches(LENGTH_REG, str);
    }

    /**
     * Reports whether the Wi-Fi radio is switched on, not whether a network is connected; the
     * system service is taken from the application context.
     */
    public static boolean isWiFiActive(Context inContext) {
        Context context = inContext.getApplicationContext();

        WifiManager wiFiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        return wiFiManager.isWifiEnabled();

    }

    /*
        判断是否全英文
     */
    public static boolean isEnglish(String charaString) {
        // A whole-string match of ASCII letters only; the * also lets an empty string return true.
        return charaString.matches("^[a-zA-Z]*");
    }

    /**
     * 时间戳转换
     *
     * @param timestamp
     * @return
     */
    public static String timestamp2Date(String timestamp, SimpleDateFormat simpleDateFormat) {
        // A 13-char value is read as epoch milliseconds and anything else as seconds, which are
        // multiplied by 1000L after parsing so the product can't overflow int. A seconds value
        // must fit in an int, or parseInt throws NumberFormatException.
        if (timestamp.length() == 13) {
            return simpleDateFormat.format(new Date(Long.parseLong(timestamp)));
        } else {
            return simpleDateFormat.format(new Timestamp(Integer.parseInt(timestamp) * 1000L));
        }
    }


    /**
     * 关闭软键盘
     */

    public static void closeKeyboard(Activity activity) {
        // peekDecorView returns null before the window's decor exists, and then there is nothing
        // to hide the keyboard from.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 请求定位权限
     */

    public static boolean requestPosition(Activity activity) {
        // Below Android 6.0 permissions are granted at install, so true is returned at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int coarseLocationPermissionCheck = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int fineLocationPermissionCheck = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);

            // Either coarse or fine location counts as granted. Only when both are missing are
            // both requested with code 100; the answer arrives later in the activity's
            // onRequestPermissionsResult, so false here means not yet granted.
            if (coarseLocationPermissionCheck != PackageManager.PERMISSION_GRANTED && fineLocationPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                // 定位权限均未授予
                activity.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * 去桌面
     *
     * @param context
     */
    public static void goToDesktop(Context context) {
        // Starts the home screen, which sends the app to the background; no FLAG_ACTIVITY_NEW_TASK
        // is added, so this expects an Activity context, unlike call below.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }

    /**
     * 字符串过滤
     *
     * @param str
     * @return
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str) throws PatternSyntaxException {

// 清除掉所有特殊字符

        String regEx = "[^A-Za-z0-9\\u4e00-\\u9fa5]";
        // Removes every char that isn't an ASCII letter, digit or CJK ideograph in the 4e00 to
        // 9fa5 range, spaces included: "a-b 中!" becomes "ab中".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Returns the versionName of this app's own package; flag 0 asks for no extra package details.
     */
    public static String getVersionName(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }

    /**
     * 毫秒时长转换为 时:分:秒
     *
     * @return
     */
    public static String getMediaTime(int duration) {

        // Splits milliseconds into hours, minutes and seconds by integer division and drops
        // leftover ms: 3,725,000 gives 1 h, the remaining 125,000 ms give 2 min, and the remaining
        // 5,000 ms give 5 s, so "01:02:05". Each part is zero-padded to two digits; hours of 100
        // or more print in full.
        int hour = duration / (1000 * 60 * 60);


        int minute = (duration - hour * (1000 * 60 * 60)) / (1000 * 60);


        int second = (duration - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;


        String hourText, minuteText, secondText;


        hourText = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);


        minuteText = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);


        secondText = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);


        return hourText + ":" + minuteText + ":" + secondText;

    }

    /**
     * 文件名替换
     */
    public static String subStringNotPdf(String s) {
        // Replaces whatever follows the last dot with "pdf", so "report.docx" gives "report.pdf",
        // and null or dotless input gives an empty string. The last dot anywhere in the string is
        // used, so "dir.v1/file" gives "dir.pdf".
        if (s != null && s.contains(".")) {
            return s.substring(0, s.lastIndexOf(".")) + ".pdf";
        }
        return "";
    }

    /**
     * 方法名: isImage
     */
    public static boolean isImage(String filepath) {
        // Takes the text after the last dot as the extension; with no dot the whole string is
        // compared, so a bare "png" counts too.
        if (filepath.contains(".")) {
            filepath = filepath.substring(filepath.lastIndexOf(".") + 1);
        }
        //将字符串变成大写字母
        StringBuffer resGestureType = new StringBuffer();
        char[] temp = filepath.toCharArray();
        for (int j = 0; j < filepath.length(); j++) {
            //如果是字符a~z则大写
            if (temp[j] >= 97) {
                String str = "" + temp[j];
                resGestureType.append(str.toUpperCase());
            } else {
                resGestureType.append("" + temp[j]);
            }
        }
        return "PNG".contentEquals(resGestureType) || "JPG".contentEquals(resGestureType)
                || "JPEG".contentEquals(resGestureType) || "GIF".contentEquals(resGestureType)
                || "BMP".contentEquals(resGestureType) || "WBMP".contentEquals(resGestureType);

    }

    /**
     * 方法名: call
     * 入参:@param phone
     * 出参:@param context
     * 返回: void
     * 拨号
     */
    public static void call(String phone, Context context) {
        // ACTION_DIAL opens the dialer with the number filled in but doesn't place the call;
        // NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 点击空白区域 隐藏键盘
     *
     * @param activity
     * @param ev
     * @param excludeViews
     */
    public static final void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<View> excludeViews) {
        /** 注意，ev.getRawX()是获取的相对于手机屏幕左上角的横坐标；和ev.getX()是不一样的，后者是相对于当前控件左上角的。*/

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            /** 点击在排除的控件上时，不隐藏软键盘。*/

            if (excludeViews != null && !excludeViews.isEmpty()) {

                // A touch on any excluded view returns early and keeps the keyboard open; only
                // ACTION_DOWN events are looked at.
                for (int i = 0; i < excludeViews.size(); i++) {

                    if (isTouchView(excludeViews.get(i), ev)) return;

                }

            }

            /** 点击输入控件外部，则需要隐藏输入法面板*/

            View v = activity.getCurrentFocus();

            // isShouldHideInput is false for a null focus, so v is non-null by the time its window
            // token is read below.
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {

                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }

            }

        }

    }

    /**
     * @describe 是否点击在view上面
     */
    public static final boolean isTouchView(View targetView, MotionEvent event) {

        // A null view or event counts as not touched.
        if (targetView == null || event == null) {

            return false;

        }

        int[] location = new int[]{0, 0};

        targetView.getLocationInWindow(location);
        int targetX = location[0];
        int targetY = location[1];
        int targetBottomY = targetY + targetView.getHeight();
        int targetRightX = targetX + targetView.getWidth();
        // Strict inequalities mean a touch exactly on an edge counts as outside the view.
        if (event.getRawX() > targetX && event.getRawX() < targetRightX
                && event.getRawY() > targetY && event.getRawY() < targetBottomY) {

            //在view上
            return true;
        } else {
            //不在view上
            return false;
        }

    }

    /**
     * Hide only when the focused view is an EditText and the touch falls outside it; any other
     * focused view, or none, leaves the keyboard as it is.
     */
    public static final boolean isShouldHideInput(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {

            return !isTouchView(v, event);

        }

        return false;

    }

    /**
     * 隐藏手机号码中间四位
     **/
    public static String settingphone(String phone) {
        if (null == phone) {
            return "";
        }
        // Strings under 8 chars come back as they are. In longer ones each run of 11 digits is
        // masked in the middle, so "12345678901" becomes "123****8901"; a string without such a
        // run is returned unchanged.
        int length = phone.length();
        if (length < 8) {
            return phone;
        }

        String resultPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

        return resultPhone;
    }

    /**
     * 只保留首尾字符，中间用*代替
     **/
    public static String changeNumber(String num) {
        if (null == num) {
            return "";
        }
        // Keeps the first and last char and stars everything between, so "abcde" gives "a***e";
        // under 3 chars nothing is hidden.
        int length = num.length();
        if (length < 3) {
            return num;
        }
        int stars = length - 2;
        StringBuffer sb = new StringBuffer();

        sb.append(num.substring(0, 1));
        for (int i = 0; i < stars; i++) {
            sb.append("*");
        }
        sb.append(num.substring(num.length() - 1));
        return sb.toString();
    }

    /**
     * 万
     */
    public static String numberChange(int num) {
        // Above 9999 the value is shown in units of 10,000 with one decimal, rounded down: 12,345
        // becomes 1.2345 and then "1.2万", and 10,000 gives "1.0万" because the pattern forces the
        // decimal. Smaller values print as plain integers.
        if (num > 9999) {
            DecimalFormat decimalFormat = new DecimalFormat("######0.0");
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            return isNotEmptyString(decimalFormat.format(num / 10000.0)) + "万";
        } else {
            return isNotEmptyString(num + "");
        }
    }

    /**
     * EditText 限制
     */
    public static void setEditLimit(final Context context, final EditText editText, final double contentLimit, final String toastString) {
        // After every edit the whole text is checked against contentLimit, and toastString is
        // shown when the limit is exceeded.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Empty text counts as 0; any other non-numeric text is left unchecked.
                if ("".equals(content)) {
                    content = "0";
                }
                Double aDouble;
                try {
                    aDouble = Double.valueOf(content);
                } catch (NumberFormatException e) {
                    return;
                }
                // When the limit is exceeded, the text is cut back to what came before the edit
                // position start, so an insert in the middle also drops what followed it. With
                // limit 100 and text "10", typing "5" gives "105", which is over 100, so the text
                // resets to "10". setText fires this watcher again, but the shortened value
                // passes.
                if (contentLimit < aDouble) {
                    Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
                    content = content.substring(0, start);
                    editText.setText(content);
                    // Puts the cursor back at the end after setText has replaced the text.
                    editText.setSelection(editText.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 质量压缩方法
     *
     * @param image
     * @param file
     * @param compress
     */

    public static void qualityCompressBitmap(Bitmap image, File file,int compress) {

        // Encodes the bitmap as JPEG at quality compress (0 to 100) in memory, then writes the
        // bytes to file, replacing any existing content; a null image writes nothing.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if (image == null) {
            return;
        }
        image.compress(Bitmap.CompressFormat.JPEG, compress, baos);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            os.write(baos.toByteArray());
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Write errors are only printed; the stream is closed in finally whenever it was
            // opened.
            if (os != null) {
                try {
                    os.close();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Maps null to an empty string; any other string passes through unchanged.
     */
    public static String isNotEmptyString(String str) {
        return str == null ? "" : str;
    }
}
