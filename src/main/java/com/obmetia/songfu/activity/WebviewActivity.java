/*
 * Shows a web page from the "url" intent extra in an AgentWeb-managed WebView and lets the user
 * open any image on it in a full-screen gallery. initData builds the WebView and registers the
 * jsCallJavaObj bridge. After each page finishes loading, mWebViewClient passes the auth token to
 * pages that share the starting URL's host and scheme, then posts a delayed message whose handler
 * injects a script that hooks the click of every img tag to the bridge. The bridge turns the
 * clicked image and the page's image list into an intent for ImageListShowActivity. mWebView is
 * shared by the lifecycle callbacks; when the activity finishes it is destroyed and nulled, and
 * pending messages are dropped.
 */
package com.obmetia.songfu.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.just.agentweb.AgentWeb;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Has no presenter of its own, since createPresenter returns null, and its refreshAfterLogin and
 * showErrorMessage do nothing.
 */
public class WebviewActivity extends BaseActivity<BasePresenter, IBaseView> implements IBaseView {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.meetingDetail_ll)
    LinearLayout meetingDetail_ll;
    private String hyzt;
    private String mHyid = "";
    private AgentWeb mAgentWeb;
    private Context mContext;
    private String url;
    private DecimalFormat mDf;
    private WebView mWebView;

    /**
     * Message 3 is posted from onPageFinished with the WebView as its object; any exception from
     * injecting the script goes to MyApplication.setError instead of propagating.
     */
    private WeakHandler mhandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 3) {
                    WebView webView = (WebView) msg.obj;
                    setWebImageClick(webView);
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is passed to MyApplication.setError, leaving the activity
        // open with whatever was built so far.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_webview);
            mContext = this;
            // The address to load; it also serves as the reference host and scheme that
            // onPageFinished compares against before sending the token.
            url = getIntent().getStringExtra("url");
            initData();
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    public void initData() {
        mToolbarTitle.setText("");
        mBackImg.setVisibility(View.VISIBLE);
        mToolbarTitle.setTextColor(getResources().getColor(R.color.mine_msg_text));
        mBackImg.setImageResource(R.drawable.icon_back_b);
        // AgentWeb places its WebView inside meetingDetail_ll, filling both dimensions (-1 is
        // MATCH_PARENT), routes navigation callbacks to mWebViewClient and starts loading url.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(meetingDetail_ll, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
        mWebView = mAgentWeb.getWebCreator().getWebView();
        // Cached resources, disk files included, and back history are dropped, so each opening
        // fetches the page afresh.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setSupportZoom(true);
        // JavaScript must be on for both the injected image-click script and the apptoken call in
        // onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        callJs();
    }

    /**
     * 注册供网页 js 调用的 java 接口（点击图片查看大图）
     */
    private void callJs() {
        mWebView = mAgentWeb.getWebCreator().getWebView();
        // The object is exposed to page scripts as window.jsCallJavaObj, the name the script from
        // setWebImageClick calls; only showBigImg, marked @JavascriptInterface, is reachable from
        // JavaScript.
        mWebView.addJavascriptInterface(new JsCallJavaObj() {
            @Override
            @JavascriptInterface
            public void showBigImg(String url, String imgsUrls) {
                String[] urls = StringUtil.getWebUrls(imgsUrls);
                // Nothing opens when the list yields no entries.
                if (urls == null || urls.length == 0) {
                    return;
                }
                ArrayList<String> imgList = new ArrayList<>();
                int j = 0;
                // Example: for entries {"|a.png", "b.png"} and a click on "b.png", the first entry
                // becomes "a.png", j ends at 1, and the gallery opens on the second of two images.
                for (int i = 0; i < urls.length; i++) {
                    String item = urls[i];
                    if (i == 0) {
                        // Drops the first character of the first entry, which lines up with the
                        // "|" that the setWebImageClick script places before its URL list.
                        item = item.substring(1, item.length());
                    }
                    // The index of the clicked URL becomes the gallery's starting page; with no
                    // match it stays 0, and with duplicate URLs the last match wins.
                    if (item.equals(url)) {
                        j = i;
                    }
                    imgList.add(item);
                }
                Intent intent = new Intent(mContext, ImageListShowActivity.class);
                intent.putExtra("currentItem", j);
                intent.putStringArrayListExtra("imageList", imgList);
                startActivity(intent);
            }
        }, "jsCallJavaObj");
    }

    private void setWebImageClick(WebView webView) {
        // The script builds a string that starts with "|" and adds each img src followed by a
        // comma, e.g. "|a.png,b.png," for two images, then sets each image's onclick to pass its
        // own src and that string to the bridge. The list is fixed when the script runs, so images
        // added to the page later are neither listed nor clickable.
        String callJsUrl = "javascript:(function(){" + "var imgs=document.getElementsByTagName(\"img\");" + "var  imgsUrls=\"|\";" + "for(var i=0;i<imgs.length;i++) {imgsUrls+=imgs[i].src+\",\";}" + "for(var i=0;i<imgs.length;i++){" + "imgs[i].onclick=function(){" + "window.jsCallJavaObj.showBigImg(this.src,imgsUrls);" + "}" + "}" + "})()";
        mWebView.loadUrl(callJsUrl);
    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads end in the string version, which returns false so the WebView loads
            // every link itself and navigation stays on this screen.
            return shouldOverrideUrlLoading(view, "" + request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // The toolbar title follows the loaded page's title after every load.
                mToolbarTitle.setText(MyUtil.isNotEmptyString(view.getTitle()));
                Uri pageUri = Uri.parse(url);
                Uri startUri = Uri.parse(WebviewActivity.this.url);
                // The token in MyApplication.Authorization is passed to the page's apptoken
                // function only when the finished page has the same host and scheme as the
                // starting url, compared ignoring case; a page on another host, or on http after
                // starting on https, gets nothing.
                if (pageUri.getHost() != null && pageUri.getHost().equalsIgnoreCase(startUri.getHost())
                        && pageUri.getScheme() != null && pageUri.getScheme().equalsIgnoreCase(startUri.getScheme())) {
                    mAgentWeb.getJsAccessEntrace().quickCallJs("apptoken", MyApplication.Authorization);
                }
                // Image hooking runs 500 ms after the page finishes, through mhandler, and repeats
                // for every page that finishes loading, so each navigation re-hooks that page's
                // images.
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = view;
                mhandler.sendMessageDelayed(msg, 500);
            } catch (Exception e) {
                MyApplication.setError(e);
            }
        }
    };

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // mWebView is null before initData runs or after finish_BaseActivity has destroyed it,
            // so both lifecycle forwards check it first.
            if (mWebView != null) {
                mWebView.onResume();
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mWebView != null) {
                mWebView.onPause();
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        if (mWebView != null) {
            // Destroying and nulling the WebView, then removing every pending message, stops a
            // delayed message 3 from injecting the script into a destroyed view.
            mWebView.destroy();
            mWebView = null;
        }
        mhandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showErrorMessage(String id, String message) {

    }

    /**
     * Gives the anonymous bridge object the single method the page script invokes.
     */
    private interface JsCallJavaObj {
        void showBigImg(String url, String imgUrls);
    }
}
