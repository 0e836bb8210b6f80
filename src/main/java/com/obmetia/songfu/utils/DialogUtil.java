/*
 * Builds a centred loading dialog with an optional message. The dialog is shown before its window
 * is configured, so the caller receives a dialog that is already visible.
 */
package com.obmetia.songfu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obmetia.songfu.R;

public class DialogUtil {
    /**
     * 创建加载圈提示框
     */
    public static Dialog createLoadingDialog(Activity context, String msg, DialogInterface.OnCancelListener listener) {
        Dialog loadingDialog = new Dialog(context, R.style.NoBackGroundDialog);// 创建自定义样式dialog
        loadingDialog.show();//确保下面操作是有效的
        loadingDialog.setCanceledOnTouchOutside(false);
        // Without a listener, the dialog can still be cancelled, but no code is notified.
        if (listener != null) {
            loadingDialog.setOnCancelListener(listener);
        }

        Window dialogWindow = loadingDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The cast applies to the screen width before the integer multiply and divide. For
        // example, 1080 gives 720 and 1000 gives 666.
        dialogWindow.setLayout((int) ScreenUtil.getWidth(context) * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 得到加载view
        View v = context.getLayoutInflater().inflate(R.layout.loading_dialog, null);
        // 加载布局
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 设置加载信息
        if (!TextUtils.isEmpty(msg)) {
            // A null or empty msg leaves the text defined in the layout.
            tipTextView.setText(msg);// 设置加载信息
        }
        dialogWindow.setContentView(v);// 设置布局
        return loadingDialog;
    }


}
