/*
 * A WebView that registers a JavaScript bridge before its first load, keeps the full-screen chrome
 * client, and reports scroll gestures to a listener. Each load method adds the bridge once, then
 * loads as usual, and the bridge lets page script hide the custom video view on the main thread.
 * Scroll callbacks record where a touch gesture's scrolling started and whether it moved more than
 * 5 pixels, and on finger lift the view reports the scrolled distance and how far down the content
 * the bottom of the viewport now is.
 */
package cn.jiguang.junion.uibase.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class VideoEnabledWebView extends WebView {

  /**
   * Set only when the client passed to setWebChromeClient is a FullscreenChromeClient; otherwise
   * it stays at its previous value.
   */
  public FullscreenChromeClient chromeClient;
  //记录滚动置底的位置降低采样
  public int startScrollY = 0;
  /**
   * Latest vertical scroll offset, read on finger lift to compute the delta and ratio.
   */
  public int scrollY = 0;
  public boolean scrolled = false;
  public OnScrollListener onScrollListener;

  public static FullscreenChromeClient getChromeClientOf(VideoEnabledWebView view) {
    return view.chromeClient;
  }

  @Override public void loadData(String data, String mimeType, String encoding) {
    addVideoBridge();
    super.loadData(data, mimeType, encoding);
  }

  @Override public void loadDataWithBaseURL(String baseUrl, String data, String mimeType,
      String encoding, String historyUrl) {
    addVideoBridge();
    super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
  }

  @Override public void loadUrl(String url) {
    addVideoBridge();
    super.loadUrl(url);
  }

  /**
   * A startScrollY of 0 means no start is recorded yet, so the first scroll callback after a
   * touch-down stores the old offset as the start. Example: start 100 and t = 103 gives d = 3 and
   * no scroll flag; t = 110 gives d = 10 and sets it.
   */
  @Override public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if(startScrollY == 0){
      startScrollY = oldt;
    }

    scrollY = t;

    int d = Math.abs(t - startScrollY);
    if(d > 5){
      //发生了滑动，选择性的降低采样
      scrolled = true;
    }
  }

  /**
   * ACTION_DOWN clears the gesture state, and ACTION_UP reports only if this gesture moved more
   * than 5 pixels and a listener is set.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_DOWN){
      startScrollY = 0;
      scrolled = false;
    }

    if(event.getAction() == MotionEvent.ACTION_UP){
      if(scrolled && this.onScrollListener != null){
        this.onScrollListener.onScrollDelta(scrollY - startScrollY);
        // getContentHeight is in CSS pixels, so it is multiplied by the scale to compare it with
        // view pixels.
        float contentHeight = getContentHeight() * getScale();
        if(contentHeight == 0){
          // With no content height yet, the viewport plus the scrolled distance is used so the
          // division is not by zero.
          contentHeight = getHeight() + Math.abs(scrollY - startScrollY);
        }
        // Example: scrollY 1200, height 800 and content 2000 give (1200 + 800) / 2000 = 1.0,
        // meaning the bottom is reached; larger results are capped at 1.
        float ratio = (Math.abs(scrollY) + getHeight()) / contentHeight;
        if(ratio > 1){
          ratio = 1;
        }
        this.onScrollListener.onScrollRatio(ratio);
      }
    }
    return super.onTouchEvent(event);
  }

  @Override public void setWebChromeClient(WebChromeClient client) {
    // JavaScript is switched on whenever any chrome client is set, so the bridge can be called
    // from the page.
    getSettings().setJavaScriptEnabled(true);

    if (client instanceof FullscreenChromeClient) {
      this.chromeClient = (FullscreenChromeClient) client;
    }

    super.setWebChromeClient(client);
  }

  public boolean jsInterfaceAdded = false;

  /**
   * The flag keeps the bridge from being added again on later loads; it is exposed to page script
   * under the name _VideoEnabledWebView.
   */
  private void addVideoBridge() {
    if (!jsInterfaceAdded) {
      addJavascriptInterface(new JavascriptBridge(), "_VideoEnabledWebView");
      jsInterfaceAdded = true;
    }
  }

  public class JavascriptBridge {
    /**
     * JavaScript interface calls arrive off the UI thread, so hiding the custom view is posted to
     * the main looper.
     */
    @JavascriptInterface public void notifyVideoEnd() {
      // This code is not executed in the UI thread, so we must force that to happen
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override public void run() {
          if (chromeClient != null) {
            chromeClient.onHideCustomView();
          }
        }
      });
    }
  }

  public void setOnScrollListener(OnScrollListener onScrollListener) {
    this.onScrollListener = onScrollListener;
  }

  public interface OnScrollListener {
    void onScrollDelta(int delta);

    void onScrollRatio(float ratio);
  }

  @Override public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
    addVideoBridge();
    super.loadUrl(url, additionalHttpHeaders);
  }

  public VideoEnabledWebView(Context context) {
    super(context);
  }

  public VideoEnabledWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
