/*
 * Opens the page named by the "url" extra in a WebView created in code, reachable through the
 * /web/view route. The WebView keeps its default settings, since none are changed here.
 */
package cn.lannenia.maybe;

import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.lannenia.base.activity.BaseActivity;

/**
 * Shows the web page of the "url" extra.
 */
@Route(path = "/web/view")
public class WebViewActivity extends BaseActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
