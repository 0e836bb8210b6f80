/*
 * Shows a bottom sheet with two share targets and a cancel option, and passes each tap to the
 * OnShareClickListener together with the dialog so the listener can close it.
 */
package com.obmetia.songfu.ui;

import android.content.Context;
import android.view.View;

import com.obmetia.songfu.R;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ShareDialog extends BottomSheetDialog implements View.OnClickListener {

    private OnShareClickListener onShareClickListener;

    public ShareDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.wx_ll).setOnClickListener(this);
        findViewById(R.id.pyq_ll).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A rapid repeat tap is dropped before any case is handled, so one tap gives at most one
        // callback.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.wx_ll:
                onShareClickListener.wechat_friend(this);
                break;
            case R.id.pyq_ll:
                onShareClickListener.wechat_circle(this);
                break;
            case R.id.cancel_tv:
                onShareClickListener.cancel(this);
                break;
        }
    }
    public OnShareClickListener getOnShareClickListener() {
        return onShareClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * The dialog never closes itself on any option, including cancel_tv; each callback receives
     * the dialog to do so.
     */
    public interface OnShareClickListener {
        void wechat_friend(ShareDialog dialog);

        void wechat_circle(ShareDialog dialog);

        void cancel(ShareDialog dialog);
    }
}
