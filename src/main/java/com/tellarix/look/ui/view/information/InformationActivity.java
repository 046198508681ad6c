/*
 * Shows the detail of one information item. onCreate binds the views, configures the WebView, then
 * asks the presenter for the detail of the id passed in the intent. The reply fills the title,
 * issuer and time labels and loads the item's HTML body into the WebView. The list callbacks of
 * the shared viewer interface are left empty.
 */
package com.tellarix.look.ui.view.information;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.information.bean.InformationBean;
import com.tellarix.look.ui.view.information.bean.InformationListBean;
import com.tellarix.look.ui.view.information.bean.InformationListDetailBean;
import com.tellarix.look.ui.view.information.presenter.InformationPresenter;
import com.tellarix.look.ui.view.information.viewer.IGetInformationViewer;
import com.tellarix.look.utils.StatusBarUtil;

import java.util.List;

public class InformationActivity extends BaseActivity implements IGetInformationViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.wv_all)
    WebView wvAll;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title_shop)
    TextView tvTitleShop;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        tvTitle.setText("资讯详情");
        // Pads the title row by StatusBarUtil.statusBarHeight at its top edge.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        // The WebView settings are applied before the request is sent, so they are in place when
        // the HTML reply is loaded.
        initDetailsH5();
        // getStringExtra yields null when the intent has no "id", and that null is passed on
        // unchecked.
        String id = getIntent().getStringExtra("id");
        InformationPresenter.getInstance().getInformationDetail(id,InformationActivity.this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initDetailsH5() {
        // setMixedContentMode exists only from Lollipop on. ALWAYS_ALLOW lets the loaded page
        // include http resources alongside https ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvAll.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings webSettings = wvAll.getSettings();
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //不显示缩放控件
        webSettings.setBuiltInZoomControls(false);
        //文字编码
        webSettings.setDefaultTextEncodingName("UTF-8");
    }

    @OnClick({R.id.tv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
    @Override
    public void onGetInformationSuccess(InformationListBean bean) {

    }

    @Override
    public void onGetInformationListSuccess(List<InformationBean> bean) {

    }

    @Override
    public void onGetInformationDetailSuccess(InformationListDetailBean bean) {
        // Assumes the presenter passes a non-null bean.
        tvTitleShop.setText(bean.getName());
        tvName.setText(bean.getIssuer());
        tvTime.setText(bean.getCreatetime());
        String html = bean.getContent();
        // With a null base URL the content gets an about:blank origin, so relative links in the
        // HTML do not resolve. "UTF-8" matches the default encoding set in initDetailsH5.
        wvAll.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
