/*
 * Bottom-anchored dialog with one text field and a send button. Once shown, it posts message 1,
 * which 50 ms later focuses the field and raises the soft keyboard. A tap on send is dropped when
 * NoDoubleClickUtils reports a repeat; blank input shows a toast, and any other input is passed
 * trimmed to the OnEditClickListener. The caller then calls setCommentSuccess, which resets the
 * text and cancels the dialog.
 */
package com.obmetia.songfu.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.utils.NoDoubleClickUtils;

/**
 * 底部评论框
 *
 */

public class InputEditDialog extends Dialog implements View.OnClickListener {

    private String mKeyword;
    /**
     * Message 1 shows the keyboard; exceptions are passed to MyApplication.setError, and the
     * callback returns false.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 1:
                        showKeyboard();
                        break;
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });


    private LinearLayout send_ll;

    private EditText mCommentEt;
    private boolean isOnNext;
    private OnEditClickListener onEditClickListener;

    private Context mContext;

    public InputEditDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        this.mContext = context;
        setContentView(R.layout.dialog_input_edit);
        setCanceledOnTouchOutside(true);
        mCommentEt = (EditText) findViewById(R.id.comment_et);
        send_ll = (LinearLayout) findViewById(R.id.send_ll);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        mCommentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Removes only plain spaces, so "a b\tc" becomes "ab\tc".
                    mKeyword = charSequence.toString().replace(" ", "");
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mCommentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                try {
                    Log.e("inputlog", "onEditorAction: " + actionId);
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
                // Returning false leaves the editor action to its default handling.
                return false;
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Posting with a 50 ms delay makes showKeyboard run from the handler after onShow
                // has returned, not inside it.
                mHandler.sendEmptyMessageDelayed(1, 50);
            }
        });
        send_ll.setOnClickListener(this);
    }


    private void sendOperate() {
        // The listener is called without a null check, so setOnEditClickListener must be called
        // before send is tapped.
        onEditClickListener.onEditComplete(InputEditDialog.this, mCommentEt.getText().toString().trim());
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        // Making the field focusable in touch mode is what lets requestFocus succeed while the
        // device is in touch mode.
        mCommentEt.setFocusable(true);
        mCommentEt.setFocusableInTouchMode(true);
        //请求获得焦点
        mCommentEt.requestFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) mCommentEt.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mCommentEt, 0);
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.send_ll) {
            // The text is trimmed first, so input made only of whitespace also gets the toast.
            if (TextUtils.isEmpty(mCommentEt.getText().toString().trim())) {
                MyApplication.showCommonToast(mContext.getString(R.string.search_nothing), Toast.LENGTH_SHORT, 0);
            } else {
                sendOperate();
            }
        }
    }

    public interface OnEditClickListener {
        void onEditComplete(InputEditDialog commentDialog, String msg);
    }

    public void setCommentSuccess() {
        Log.e("inputlog", "setCommentSuccess: ");
        // Replaces the text with a string resource before cancelling, so the next showing does not
        // start with the text that was sent.
        mCommentEt.setText(mContext.getString(R.string.nothing));
        this.cancel();
    }

    public OnEditClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

}
