/*
 * The screen opens with the loading dialog and asks ShoppingCjPresenter for the partner's text.
 * Once the reply arrives, it shows that text in a WebView; a failure goes to BaseActivity.onError,
 * which hides the dialog.
 */
package com.tellarix.look.ui.view.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingCjPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetCjViewer;
import com.tellarix.look.utils.StatusBarUtil;

/**
 * A partner's (合作伙伴) details: the HTML text of the partner given by the extra "id".
 */
public class CjInfoActivity extends BaseActivity implements IGetCjViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cj_info);
        ButterKnife.bind(this);
        // Keeps the title bar below the see-through status bar.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle.setText("合作伙伴");
        showLoading();
        // getStringExtra gives null when the extra is absent, and that null goes to the presenter
        // as it is.
        ShoppingCjPresenter.getInstance().getAddShoppingCart(getIntent().getStringExtra("id"), this);
    }

    @OnClick(R.id.tv_left)
    void onClick(View view) {
        finish();
    }

    @Override
    public void onGetShoppingCjSuccess(String bean) {
        hideLoading();
        // A null base URL makes the page load as about:blank, so relative links in the HTML
        // resolve against nothing.
        wvContent.loadDataWithBaseURL(null, bean, "text/html", "utf-8", null);
    }
}
