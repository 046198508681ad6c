/*
 * Opens a page titled 详情 that loads the url extra in a WebView, or renders the content extra as
 * HTML when url is null.
 */
package com.tellarix.look.ui.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.utils.StatusBarUtil;

/**
 * Shows a web page (url) or, without one, an HTML text (content).
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Both extras are always put; pass null for url to have content shown instead.
     */
    public static void startGoto(Context context, String url, String content) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("content", content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        findViewById(R.id.rl_page_title).setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("详情");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.wv_content);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Only a null url selects the content path.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
        }
    }
}
