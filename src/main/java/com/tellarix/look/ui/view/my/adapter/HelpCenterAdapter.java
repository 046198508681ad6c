/*
 * Builds an expandable help list. Each HelpBean becomes a row with its name as the title, an arrow
 * image, and a WebView that shows the bean's HTML content only while the bean's aBoolean is true.
 * A tap on the row's header layout is passed with the row position to the OnLookBarClickListener
 * given to the constructor. Nothing here changes aBoolean, so a row opens or closes only when the
 * flag is changed elsewhere and the list is redrawn. Each time an open row is bound, getWebView
 * configures its WebView and loads the content string as HTML.
 */
package com.tellarix.look.ui.view.my.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.my.bean.HelpBean;

import java.util.List;

/**
 *  帮助Adapter
 */
public class HelpCenterAdapter extends BasicAdapter<HelpBean> {
    private  Context context;
    private OnLookBarClickListener onLookBarClickListener;
    private ProgressDialog pd;
    private WebSettings mWebSettings;

    /**
     * The listener must be non-null, because row taps call it without a check.
     */
    public HelpCenterAdapter(List<HelpBean> list, Context context, OnLookBarClickListener onLookBarClickListener) {
        super(list, context);
        this.context = context;
        this.onLookBarClickListener = onLookBarClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public  View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.xml_group, null);
            holder = new ViewHolder();
            holder.help_r = (ImageView) convertView.findViewById(R.id.help_r);
            holder.group =  convertView.findViewById(R.id.group);
            holder.webview =  convertView.findViewById(R.id.webview);
            holder.rel =  convertView.findViewById(R.id.rel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HelpBean listBean =list.get(position);
        holder.group.setText(listBean.getName());
        // Open rows show the WebView and the help_d image and reload the content each time they
        // are bound. Closed rows hide the WebView with GONE, so it takes no space, and show
        // help_r. Both branches set the image because a reused row may carry the other one.
        if (listBean.aBoolean) {
            holder.webview.setVisibility(View.VISIBLE);
            holder.help_r.setImageResource(R.drawable.help_d);
            getWebView(holder.webview, listBean.getContent());

        }else {
            holder.help_r.setImageResource(R.drawable.help_r);
            holder.webview.setVisibility(View.GONE);
        }
        // position is final so this listener can capture it; each bind replaces the listener a
        // reused row had, so the tap reports the current position.
        holder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLookBarClickListener.leftClick(position);
            }
        });
        return convertView;
    }

    /*
     * 利用WebView加载HTML内容
     */
    private void getWebView(WebView webview, String url) {
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webview.getSettings();
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // clearCache(true) runs on every load and also removes disk files, so each bind of an open
        // row starts without cached resources.
        webview.clearCache(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        //设置WebView属性,运行执行js脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);

        // 缩放操作
        webSettings.setBuiltInZoomControls(false); // 不使用内置缩放控件
        // A wide viewport together with overview mode zooms a page that sets its own wide layout
        // out to fit the row's width.
        webSettings.setUseWideViewPort(true); // 使用宽视口
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setAppCacheEnabled(false);
        // 其他细节操作
        webSettings.setDomStorageEnabled(true); // 启用DOM存储
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }


    class ViewHolder {
        ImageView help_r;
        TextView group;
        WebView webview;
        RelativeLayout rel;
    }
    public interface OnLookBarClickListener {
        void leftClick(int position);
    }

}
