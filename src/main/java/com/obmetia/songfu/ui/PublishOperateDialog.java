/*
 * Builds a three-row action sheet in code. Each row's TextView is kept in a field so onClick can
 * tell which row was tapped by comparing references. The rows are 50 dp tall, with a 1 px line
 * between edit and delete and an 8 dp gap above cancel. The listener must be set before any row is
 * tapped, because onClick calls it without a null check.
 */
package com.obmetia.songfu.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 我的动态操作弹窗: 编辑、删除、取消。编辑和删除交给监听处理(由监听决定何时关闭),
 * 取消时弹窗自己关闭后再通知监听
 */
public class PublishOperateDialog extends BottomSheetDialog implements View.OnClickListener {

    private OnPublishOperateClickListener onPublishOperateClickListener;
    private TextView mEditTv;
    private TextView mDeleteTv;
    private TextView mCancelTv;

    public PublishOperateDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.WHITE);
        mEditTv = addItem(contentLayout, R.string.edit);
        addDivider(contentLayout, 1);
        mDeleteTv = addItem(contentLayout, R.string.delete);
        addDivider(contentLayout, dp2px(8));
        mCancelTv = addItem(contentLayout, R.string.cancel);
        setContentView(contentLayout);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Every row gets this dialog as its click listener, so all taps pass through the double-click
     * check in onClick.
     */
    private TextView addItem(LinearLayout parent, int textRes) {
        TextView textView = new TextView(getContext());
        textView.setText(textRes);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(this);
        parent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(50)));
        return textView;
    }

    private void addDivider(LinearLayout parent, int height) {
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#F5F5F5"));
        parent.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private int dp2px(float dp) {
        // The cast truncates. At a density of 2.625, 50 dp gives 131.25, which becomes 131 px, and
        // 8 dp gives exactly 21 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (v == mEditTv) {
            onPublishOperateClickListener.edit(this);
        } else if (v == mDeleteTv) {
            onPublishOperateClickListener.delete(this);
        } else if (v == mCancelTv) {
            // Dialog.cancel notifies any cancel listener and dismisses the sheet, so by the time
            // the listener's cancel runs the sheet is already closing.
            cancel();
            onPublishOperateClickListener.cancel(this);
        }
    }

    public void setOnPublishOperateClickListener(OnPublishOperateClickListener onPublishOperateClickListener) {
        this.onPublishOperateClickListener = onPublishOperateClickListener;
    }

    public interface OnPublishOperateClickListener {
        void edit(PublishOperateDialog dialog);

        void delete(PublishOperateDialog dialog);

        void cancel(PublishOperateDialog dialog);
    }
}
