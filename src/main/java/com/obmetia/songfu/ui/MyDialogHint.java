/*
 * A cancelable confirm-style dialog whose title, content and two button views are looked up only
 * in onCreate, so every setter and getter here works only once the dialog has been shown and
 * created. Before that, the setters return early and the getters return null. Callers style the
 * views through setTextStyle or the getters, and attach their own handling to the OK view via
 * sureGet, since only the cancel view gets a listener here. Whenever the dialog closes,
 * resetStatus restores both button colors and the title typeface.
 */
package com.obmetia.songfu.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.utils.MyUtil;

public class MyDialogHint extends Dialog {

    Context mContext;
    private TextView mDialog_button_cancel;
    private TextView mDialog_button_ok;
    private TextView mTitle;
    private TextView mContent_tv;

    public MyDialogHint(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyDialogHint(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        mTitle = (TextView) findViewById(R.id.title_tv);
        mContent_tv = (TextView) findViewById(R.id.content_tv);
        mDialog_button_cancel = (TextView) findViewById(R.id.dialog_button_cancel);
        mDialog_button_ok = (TextView) findViewById(R.id.dialog_button_ok);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mDialog_button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Dialog follows a cancel with a dismiss, so both listeners can run for one close.
        // resetStatus only sets fixed values, so running it twice changes nothing.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                resetStatus();
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resetStatus();
            }
        });
    }

    private void resetStatus() {
        mDialog_button_cancel.setTextColor(mContext.getResources().getColor(R.color.home_gray));
        mDialog_button_ok.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Sizes are in millimeters through COMPLEX_UNIT_MM, and i and j are color resource ids. Size
     * and color are applied only when the matching visibility is VISIBLE, but visibility is always
     * set, so passing View.GONE hides that view and ignores its size and color. Only mTitle is
     * null-checked because both views are found together in onCreate.
     */
    public void setTextStyle(float titleSize, int i, int titleVisible, float contentSize, int j, int contentVisible) {
        if (mTitle == null) {
            return;
        }
        if (titleVisible == View.VISIBLE) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_MM, titleSize);
            mTitle.setTextColor(mContext.getResources().getColor(i));
        }
        mTitle.setVisibility(titleVisible);
        if (contentVisible == View.VISIBLE) {
            mContent_tv.setTextSize(TypedValue.COMPLEX_UNIT_MM,contentSize);
            mContent_tv.setTextColor(mContext.getResources().getColor(j));
        }
        mContent_tv.setVisibility(contentVisible);
    }

    public TextView cancelGet(){
        return mDialog_button_cancel;
    }
    public TextView contentGet(){
        return mContent_tv;
    }
    public TextView titleGet(){
        return mTitle;
    }
    public TextView sureGet(){
        return mDialog_button_ok;
    }

    /**
     * The String overload passes the text through MyUtil.isNotEmptyString first. The CharSequence
     * overload below sets the text unchanged, keeping any styling it carries.
     */
    public void setContent(String str){
        if (mContent_tv == null){
            return;
        }
        mContent_tv.setText(MyUtil.isNotEmptyString(str));
    }
    public void setContent(CharSequence str){
        if (mContent_tv == null){
            return;
        }
        mContent_tv.setText(str);
    }

    /**
     * A String argument selects this overload over Dialog's own setTitle, so the text goes to the
     * layout's title view instead of the window title.
     */
    public void setTitle(String str){
        if (mTitle == null){
            return;
        }
        mTitle.setText(MyUtil.isNotEmptyString(str));
    }
}
