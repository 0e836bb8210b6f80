/*
 * Inflates a layout, passes it to a caller-supplied callback for setup, then shows it in a bottom
 * sheet dialog that is created once and reused. The callback must be set before bindView, and
 * bindView must run before the first showBottomSheetDialog, because the new dialog takes
 * layoutView as its content.
 */
package com.obmetia.songfu.utils;

import android.content.Context;
import android.view.View;

import com.obmetia.songfu.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetViewHelp {

    BottomSheetConvertView bottomSheetConvertView;
    BottomSheetDialog bottomSheetDialog;
    View layoutView;


    public BottomSheetConvertView getBottomSheetConvertView() {
        return bottomSheetConvertView;
    }

    public void setBottomSheetConvertView(BottomSheetConvertView bottomSheetConvertView) {
        this.bottomSheetConvertView = bottomSheetConvertView;
    }


    /**
     * Each call inflates a fresh view, but a dialog that already exists keeps showing the view it
     * was first given.
     */
    public void bindView(Context context, int resId) {
        layoutView = View.inflate(context, resId, null);
        bottomSheetConvertView.convertView(layoutView);
    }


    public void showBottomSheetDialog(Context context) {
        if (bottomSheetDialog == null) {
       bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(layoutView);
       }
        bottomSheetDialog.show();
    }

    public void hide(){
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public void bindDialog(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    public interface BottomSheetConvertView {
        public void convertView(View view);
    }


}
