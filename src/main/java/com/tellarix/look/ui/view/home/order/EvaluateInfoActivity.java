/*
 * Read-only counterpart of the rating screen. It uses the same layout and the same presenter
 * fetch, hides the save button, and builds its rows with BuyEnaluateOrderChildInfoAdapter. It
 * implements the shared viewer interface, but its submit callback does nothing because this screen
 * never submits.
 */
package com.tellarix.look.ui.view.home.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.order.bean.EvalaBean;
import com.tellarix.look.ui.view.home.order.presenter.EvaluateOrderPresenter;
import com.tellarix.look.ui.view.home.order.viewer.IGetEvlatueOrderViewer;
import com.tellarix.look.ui.view.my.adapter.BuyEnaluateOrderChildInfoAdapter;
import com.tellarix.look.utils.StatusBarUtil;

import java.util.List;

/**
 * Shows the rating given to the goods of an order (extra "order_id"), read-only.
 */
public class EvaluateInfoActivity extends BaseActivity implements IGetEvlatueOrderViewer {
    private ListView listView;
    /**
     * Defaults to false and is only handed to the adapter.
     */
    private boolean ab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        RelativeLayout rlPageTitle = findViewById(R.id.rl_page_title);
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("查看评价");
        // Without the save button this screen can only show ratings, never send them.
        findViewById(R.id.address_save).setVisibility(View.GONE);
        listView = findViewById(R.id.list_view);
        ab = getIntent().getBooleanExtra("ab", false);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showLoading();
        EvaluateOrderPresenter.getInstance().getOrderEvalatue(CmApplication.getInstance().getUid(),
                getIntent().getStringExtra("order_id"), this);
    }

    @Override
    public void onGetOrderEvalatueSuccess(List<EvalaBean> bean) {
        hideLoading();
        // On a null result no adapter is set and the list stays blank; the loading indicator is
        // still hidden above.
        if (bean != null) {
            listView.setAdapter(new BuyEnaluateOrderChildInfoAdapter(bean, this, ab));
        }
    }

    @Override
    public void onGetEvaluateOrderSuccess(String bean) {
    }
}
