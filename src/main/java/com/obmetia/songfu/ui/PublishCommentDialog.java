/*
 * Builds a comment sheet entirely in code and connects the list adapter, a lazily created input
 * dialog and the caller's listener. The caller must deliver the first page through setData, which
 * records the total count. Scrolling compares the loaded item count with that total to decide
 * whether to ask for more. Later pages go through addData, which leaves the total unchanged. Sent
 * text and the matching success signal pass through this dialog: text goes out to the listener,
 * and success comes back to the same input dialog.
 */
package com.obmetia.songfu.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.adapter.PublishCommentAdapter;
import com.obmetia.songfu.bean.PublishCommentBean;
import com.obmetia.songfu.common.BaseBottomSheetDialog;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.utils.ScreenUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

/**
 * 动态评论弹窗: 全屏高的底部弹窗, 顶部为评论数和关闭按钮, 中间为评论列表(滑到底且未加载完时
 * 通过 onNextPage 请求下一页), 底部输入栏点击后弹出 InputEditDialog, 发送的内容交给 setComment
 */
public class PublishCommentDialog extends BaseBottomSheetDialog implements InputEditDialog.OnEditClickListener {

    private OnCommentClickListener onCommentClickListener;
    private PublishCommentAdapter mAdapter;
    private TextView mTitleTv;
    /**
     * Created on the first tap of the input bar and then reused, so setCommentSuccess has no
     * effect before the input has ever been opened.
     */
    private InputEditDialog mInputEditDialog;
    /**
     * Holds the owner whose lifecycle the adapter is registered with. setData compares against it
     * so the adapter is added once per distinct owner.
     */
    private LifecycleOwner mLifecycleOwner;
    /**
     * Holds the total from the latest setData. It stays 0 until the first call, so "size < mTotal"
     * is false and no next-page request fires before the first page.
     */
    private int mTotal;

    public PublishCommentDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.WHITE);
        // 内容至少与弹窗窗口同高, 列表占满标题栏和输入栏之间的空间
        contentLayout.setMinimumHeight(ScreenUtil.getScreenHeight(context) - ScreenUtil.getStatusBarHeight(context));

        //标题栏: 评论数 + 关闭
        FrameLayout titleLayout = new FrameLayout(context);
        mTitleTv = new TextView(context);
        mTitleTv.setTextColor(Color.parseColor("#333333"));
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleLayout.addView(mTitleTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView closeTv = new TextView(context);
        closeTv.setText("×");
        closeTv.setTextColor(Color.parseColor("#999999"));
        closeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        closeTv.setGravity(Gravity.CENTER);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleLayout.addView(closeTv, new FrameLayout.LayoutParams(dp2px(50), ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        // The title bar is 50 dp tall; the title is centred in it and the close button is a 50 dp
        // wide box at the end.
        contentLayout.addView(titleLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(50)));
        addDivider(contentLayout);

        //评论列表
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PublishCommentAdapter(R.layout.publishcomment_item_layout);
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 向上滑到列表底部且还有未加载的评论时请求下一页, 重复请求由调用方过滤
                if (dy > 0 && !recyclerView.canScrollVertically(1)
                        && mAdapter.getData().size() < mTotal && onCommentClickListener != null) {
                    onCommentClickListener.onNextPage(PublishCommentDialog.this);
                }
            }
        });
        contentLayout.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addDivider(contentLayout);

        //底部输入栏
        TextView inputTv = new TextView(context);
        inputTv.setText("说点什么...");
        inputTv.setTextColor(Color.parseColor("#999999"));
        inputTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        inputTv.setGravity(Gravity.CENTER_VERTICAL);
        inputTv.setPadding(dp2px(15), 0, dp2px(15), 0);
        GradientDrawable inputBg = new GradientDrawable();
        inputBg.setColor(Color.parseColor("#F5F5F5"));
        inputBg.setCornerRadius(dp2px(18));
        inputTv.setBackground(inputBg);
        inputTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showInputDialog();
            }
        });
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(36));
        inputParams.setMargins(dp2px(15), dp2px(8), dp2px(15), dp2px(8));
        // The input bar is 36 dp tall with 15 dp side margins and 8 dp above and below, and its
        // background has 18 dp rounded corners, half its height.
        contentLayout.addView(inputTv, inputParams);

        setContentView(contentLayout);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 直接全部展开, 下拉时关闭而不停在半展开
        getBehavior().setSkipCollapsed(true);
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void addDivider(LinearLayout parent) {
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        parent.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private int dp2px(float dp) {
        return ScreenUtil.dip2px(getContext(), dp);
    }

    /**
     * The input dialog is created and this sheet is registered as its listener only once; later
     * taps show the same instance again.
     */
    private void showInputDialog() {
        if (mInputEditDialog == null) {
            mInputEditDialog = new InputEditDialog(getContext());
            mInputEditDialog.setOnEditClickListener(this);
        }
        mInputEditDialog.show();
    }

    @Override
    public void onEditComplete(InputEditDialog commentDialog, String msg) {
        // Without a listener the sent text is dropped.
        if (onCommentClickListener != null) {
            onCommentClickListener.setComment(msg);
        }
    }

    /**
     * 第一页数据: 替换列表并更新评论总数; 适配器随 owner 的生命周期回调
     */
    public void setData(LifecycleOwner owner, List<PublishCommentBean.ItemsBean> list, int total) {
        if (mLifecycleOwner != owner) {
            mLifecycleOwner = owner;
            // Registering only on a change of owner keeps repeated setData calls from the same
            // owner from adding the adapter as an observer twice.
            owner.getLifecycle().addObserver(mAdapter);
        }
        mTotal = total;
        // For example, a total of 12 sets the title to "12条评论".
        mTitleTv.setText(total + "条评论");
        mAdapter.setNewData(list);
    }

    /**
     * 后续页数据追加到列表末尾
     */
    public void addData(List<PublishCommentBean.ItemsBean> list) {
        // Neither mTotal nor the title is updated here, so paging stops once the appended items
        // reach the total passed to setData.
        mAdapter.addData(list);
    }

    /**
     * 评论发送成功: 清空并关闭输入框
     */
    public void setCommentSuccess() {
        if (mInputEditDialog != null) {
            mInputEditDialog.setCommentSuccess();
        }
    }

    /**
     * A null listener is allowed; each place that uses it checks for null first.
     */
    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public interface OnCommentClickListener {
        /**
         * The dialog is passed back so the caller can append the next page with addData on it.
         */
        void onNextPage(PublishCommentDialog dialog);

        void setComment(String content);
    }
}
