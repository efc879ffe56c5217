/*
 * Screen that shows one web page in a WebView: the intent supplies the address in "url", an
 * optional "title", and a "type" that picks one of two groups of WebView settings. A progress bar
 * follows loading and hides at 100, the header shows the passed title or else the page's own, and
 * a load error swaps the WebView for a no-data panel. initView reads the extras and then builds
 * and loads the WebView, so the content view and bindings must exist before it runs.
 */
package com.welnevia.app.veterinary.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.veterinary.R;

public class BaseWebActivity extends BaseActivity {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.web_progress_bar)
    ProgressBar webProgressBar;
    @BindView(R.id.web_view)
    WebView webView;
    protected String url;
    private String webTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    //网页类型，决定使用哪一组 WebView 设置
    private int type = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseweb);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        url = getIntent().getStringExtra("url");
        webTitle = getIntent().getStringExtra("title");
        // A missing extra yields 2, not the field's initial 1, so an intent without "type" gets
        // the first settings group.
        type = getIntent().getIntExtra("type", 2);
        setWebViewSettings();
    }

    private void setWebViewSettings() {

        if (type == 2) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            //设置编码格式
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setDefaultFontSize(20);
            webSettings.setMinimumFontSize(8);
            webSettings.setTextZoom(100);
        } else {
            //webview 自适应屏幕宽度
            WebSettings webSettings = webView.getSettings();
            //设置是否开启缓存
            webSettings.setAppCacheEnabled(false);
            //设置缓存模式
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //禁止webview对文件的操作
            webSettings.setAllowFileAccess(false);
            //清空缓存
            webSettings.setAppCacheMaxSize(0L);
            //设置系统中允许Javascript运行
            webSettings.setJavaScriptEnabled(true);
            //设置视图宽度适应手机屏幕大小
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setSupportZoom(true);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (webProgressBar != null) {
                    // Progress runs from 0 to 100; any value below 100 shows the bar with that
                    // value, and 100 hides it.
                    if (newProgress == 100) {
                        webProgressBar.setVisibility(View.GONE);
                    } else {
                        webProgressBar.setVisibility(View.VISIBLE);
                        webProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                try {
                    // A title passed in the intent always wins; the page's own title is used only
                    // when that one is empty.
                    if (TextUtils.isEmpty(webTitle)) {//没有传输标题的话 就取网页自己的
                        if (title != null && titleText != null) {
                            // The fixed page-cannot-be-opened title is replaced with the exam
                            // introduction title so the header does not show the error text.
                            if ("网页无法打开".equals(title)) {
                                titleText.setText("考试介绍");
                            } else {
                                titleText.setText(title);
                            }
                        }
                    } else {
                        titleText.setText(webTitle);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error a server-error toast is shown, the WebView is hidden, and the
                // no-data panel appears with the no-network message.
                showtoast("服务器异常");
                webView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                tvNoData.setText(getString(R.string.toast_not_net));
            }
        });

        // Any address containing "http" is loaded as is. The keys local1 to local5 map to fixed
        // pages: local1 and local3 to the same remote page, and local2, local4 and local5 to
        // bundled asset files. Any other value loads nothing.
        if (url.contains("http")) {
            webView.loadUrl(url);
        } else if ("local1".equals(url)) {
            webView.loadUrl("http://cdn.vetapp.example/zysyyszc.html");
        } else if ("local2".equals(url)) {
            webView.loadUrl("file:///android_asset/exoneration.html");
        } else if ("local3".equals(url)) {
            webView.loadUrl("http://cdn.vetapp.example/zysyyszc.html");
        } else if ("local4".equals(url)) {
            webView.loadUrl("file:///android_asset/notice.html");
        } else if ("local5".equals(url)) {
            webView.loadUrl("file:///android_asset/ksdg.htm");
        }

    }


    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }
}
