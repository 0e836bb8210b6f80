/*
 * A full-area status view that switches between loading, several error states, a custom empty page
 * and hidden. Construction reads a black_style attribute, inflates the layout and caches its
 * children, and a click on the whole view calls the retry listener in the retryable states.
 * setType is the single place that decides which child groups are visible and what they show,
 * while setEmpty and setEmptyDrawable only store values that the EMPTY case reads later.
 */
package cn.jiguang.junion.uibase.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jiguang.junion.R;

public class LoadingView extends LinearLayout {

  /**
   * LOADING is the starting state, so a tap before any setType call does not trigger a retry.
   */
  public Type type = Type.LOADING;
  /**
   * Must be read before initView runs, because initView picks the icon and text color from it once
   * and does not check it again.
   */
  public boolean blackStyle;

  public static Type getTypeOf(LoadingView instance) {
    return instance.type;
  }

  public OnRetryListener retryListener;

  public static OnRetryListener getRetryListenerOf(LoadingView instance) {
    return instance.retryListener;
  }

  public interface OnRetryListener {
    void onRetry();
  }

  public String emptyMessage;
  public int emptyDrawableRes;
  public View loadingLayout;
  public ImageView iconView;
  public TextView hintTextView;
  public View progressView;

  public TextView emptyTextView;
  public ImageView emptyImageView;
  public View emptyLayout;


  public LoadingView(Context context) {
    this(context, null);
  }

  public LoadingView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.jg_loading_view);
    blackStyle = typedArray.getBoolean(R.styleable.jg_loading_view_black_style, false);
    // The styled attributes are recycled before initView, so blackStyle is the only value kept
    // from them.
    typedArray.recycle();
    initView(context);
    setupRetryClick();
  }

  private void setupRetryClick() {
    setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            // Only NONET, NODATA and FREQUENTLY call the listener; LOADING, EMPTY and DISMISS taps
            // do nothing, as does any tap while no listener is set.
            if (getTypeOf(LoadingView.this) != null && getRetryListenerOf(LoadingView.this) != null)
              switch (getTypeOf(LoadingView.this)) {
                case NONET:
                case NODATA:
                case FREQUENTLY:
                  getRetryListenerOf(LoadingView.this).onRetry();
                  break;
              }
          }
        });
  }

  public enum Type {
    /**
     * 正在加载
     */
    LOADING,
    /**
     * 没有数据
     */
    NODATA,
    /**
     * 无网络
     */
    NONET,
    /**
     * 空页面
     */
    EMPTY,
    /**
     * 消失
     */
    DISMISS,
    /**
     * 慢一点
     */
    FREQUENTLY
  }

  public Type getType() {
    return type;
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.jg_ub_layout_loading, this);

    iconView = (ImageView) findViewById(R.id.icon);
    hintTextView = (TextView) findViewById(R.id.hint);

    // The black style only changes the starting icon and text color; NONET and FREQUENTLY later
    // overwrite the icon with their own images.
    if (blackStyle) {
      iconView.setImageResource(R.drawable.jg_ub_ic_black_style_no_net);
      hintTextView.setTextColor(context.getResources().getColor(R.color.jg_color_6));
    }

    emptyLayout = findViewById(R.id.layout_empty);
    emptyImageView = (ImageView) findViewById(R.id.image_empty);
    progressView = findViewById(R.id.progress);
    loadingLayout = findViewById(R.id.loading_layout);
    emptyTextView = (TextView) findViewById(R.id.tv_empty);
    // Default text for the EMPTY state until setEmpty replaces it.
    emptyMessage = context.getString(R.string.jg_ub_net_data);
  }

  public void dismiss() {
    this.setVisibility(GONE);
  }

  public void showLoading() {
    setType(Type.LOADING);
  }

  /**
   * Stored only; the text appears the next time setType(EMPTY) runs.
   */
  public void setEmpty(String emptyMessage) {
    this.emptyMessage = emptyMessage;
  }

  public void setEmptyDrawable(int drawableId) {
    this.emptyDrawableRes = drawableId;
  }

  public void setOnRetryListener(OnRetryListener retryListener) {
    this.retryListener = retryListener;
  }

  /**
   * Null is treated as LOADING. The view is made visible first, so every state except DISMISS ends
   * visible, and DISMISS hides it again.
   */
  public void setType(Type loadType) {
    if (null == loadType) {
      loadType = Type.LOADING;
    }
    this.setVisibility(VISIBLE);
    this.type = loadType;

    switch (loadType) {
      case LOADING:
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        hintTextView.setText(R.string.jg_ub_loading);
        break;
      case NONET:
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.jg_ub_ic_loading_error);
        progressView.setVisibility(View.GONE);
        hintTextView.setText(R.string.jg_ub_net_error);
        break;
      case FREQUENTLY:
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.jg_icon_frequently);
        progressView.setVisibility(View.GONE);
        hintTextView.setText(R.string.jg_ub_net_frequently);
        break;
      // NODATA shows the icon but sets no image, so it keeps whatever image the view had last,
      // such as the error image from an earlier NONET.
      case NODATA:
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        hintTextView.setText(R.string.jg_ub_net_data);
        break;
      // EMPTY hides the loading group as a whole and leaves the icon and progress children as the
      // last state set them.
      case EMPTY:
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyTextView.setText(emptyMessage);
        // Zero means no drawable was chosen, so the image from the layout or a previous call
        // stays.
        if (emptyDrawableRes != 0) {
          emptyImageView.setImageResource(emptyDrawableRes);
        }
        break;
      case DISMISS:
        dismiss();
        break;
    }
  }
}
