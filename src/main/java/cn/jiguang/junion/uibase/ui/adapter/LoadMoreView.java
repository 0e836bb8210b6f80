/*
 * A footer row for paged lists that shows one of four states: hidden, loading with a spinner, no
 * more data, or network error. It inflates its layout into itself at construction, sizes itself to
 * the screen width and listens for taps on its whole area. Callers drive it only through setType,
 * and setNoDataText or setClickLisener change what the next state shows or does. A tap calls the
 * retry listener only while the network-error state is current.
 */
package cn.jiguang.junion.uibase.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jiguang.junion.R;
import cn.jiguang.junion.common.util.ScreenUtils;

public class LoadMoreView extends LinearLayout implements View.OnClickListener {

  public LinearLayout loadMoreLayout;
  public TextView hintView;
  public View progressView;
  public String noDataText;
  public Type type;

  public OnRetryListener clickListener;

  public TextView getmHint() {
    return hintView;
  }

  @Override
  public void onClick(View view) {
    // Taps in LOADING, NODATA or GONE are ignored, so retry can only start from the error state.
    if (Type.NONET.equals(type)) {
      if (clickListener != null) {
        clickListener.onRetry();
      }
    }
  }

  public interface OnRetryListener {
    void onRetry();
  }

  public LoadMoreView(Context context) {
    this(context, null);
  }

  public LoadMoreView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    initLayout(context, null);
  }

  /**
   * The layoutParams argument is always null from initView, so the view always gets the full
   * screen width and a wrapped height.
   */
  private void initLayout(Context context, LayoutParams layoutParams) {
    LayoutInflater.from(context).inflate(R.layout.jg_ub_layout_load_more, this);
    if (layoutParams == null) {
      layoutParams = new LayoutParams(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    this.setLayoutParams(layoutParams);

    loadMoreLayout = (LinearLayout) findViewById(R.id.ll_load_more);

    hintView = (TextView) findViewById(R.id.tip);
    progressView = findViewById(R.id.progress);

    setOnClickListener(this);
  }

  public void hide() {
    loadMoreLayout.setVisibility(View.GONE);
    setVisibility(View.GONE);
  }

  /**
   * The root view is made visible before the switch, so every state but GONE is shown; GONE then
   * hides both the inner layout and the root again. A null type counts as GONE.
   */
  public void setType(Type loadType) {
    if (null == loadType) {
      loadType = Type.GONE;
    }

    this.type = loadType;
    setVisibility(View.VISIBLE);
    switch (loadType) {
      case NONET:
        loadMoreLayout.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        hintView.setText(R.string.jg_ub_net_error);
        break;
      case NODATA:
        loadMoreLayout.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        // A custom text set through setNoDataText replaces the default only if it is non-empty;
        // null or "" falls back to the string resource.
        if(!TextUtils.isEmpty(noDataText)){
          hintView.setText(noDataText);
        }else{
          hintView.setText(R.string.jg_ub_no_more_data);
        }
        break;
      case LOADING:
        loadMoreLayout.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        hintView.setText(R.string.jg_ub_loading);
        break;
      case GONE:
        hide();
        break;
    }
  }

  public enum Type {
    /**
     * 隐藏
     */
    GONE,
    /**
     * 加载中
     */
    LOADING,
    /**
     * 没有更多数据加载
     */
    NODATA,
    /**
     * 无网络
     */
    NONET

  }

  //没有更多数据的tip
  public void setNoDataText(String text){
    // The new text is used the next time setType(NODATA) runs, not on the state already shown.
    noDataText = text;
  }
  public void setClickLisener(OnRetryListener clickListener) {
    this.clickListener = clickListener;
  }
}
