/*
 * Fetches the order's goods lines through the EvaluateOrderPresenter singleton, shows them with an
 * EnaluateOrderChildInfoAdapter built over the same list, and on the save button turns those beans
 * into a JSON array string sent with the user id and order id. Both requests call showLoading
 * first, and their success callbacks hide it. The field list links the two steps: it is replaced
 * by the loaded list, and submit reads whatever stars and remark its beans hold at tap time.
 * Sending succeeds with a toast and closes the screen.
 */
package com.tellarix.look.ui.view.home.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.order.bean.EvalaBean;
import com.tellarix.look.ui.view.home.order.presenter.EvaluateOrderPresenter;
import com.tellarix.look.ui.view.home.order.viewer.IGetEvlatueOrderViewer;
import com.tellarix.look.ui.view.my.adapter.EnaluateOrderChildInfoAdapter;
import com.tellarix.look.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rates the goods of a finished order (extra "order_id"): each line's stars and remark are set in
 * the list, then submitted together as the JSON array data = [{id, comments_level, comments_name}].
 */
public class EvaluateActivity extends BaseActivity implements IGetEvlatueOrderViewer {
    /**
     * Read once from the intent and used for both the fetch and the submit.
     */
    private String orderId;
    private boolean ab;
    /**
     * Starts empty, so tapping save before the fetch returns sends nothing.
     */
    private List<EvalaBean> list = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        RelativeLayout rlPageTitle = findViewById(R.id.rl_page_title);
        // Pushes the title bar down by StatusBarUtil.statusBarHeight.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        listView = findViewById(R.id.list_view);
        orderId = getIntent().getStringExtra("order_id");
        // Defaults to false when the extra is absent; it is only passed on to the adapter.
        ab = getIntent().getBooleanExtra("ab", false);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        showLoading();
        EvaluateOrderPresenter.getInstance().getOrderEvalatue(CmApplication.getInstance().getUid(), orderId, this);
    }

    private void submit() {
        // Nothing is loaded or the server returned no lines: no request is made and no loading is
        // shown.
        if (list.isEmpty()) {
            return;
        }
        JsonArray data = new JsonArray();
        // One object per bean, in list order. For two lines where only the first was given 4 stars
        // and "good":
        // [{"id":…,"comments_level":4,"comments_name":"good"},{"id":…,"comments_level":0,"comments_name":""}].
        for (EvalaBean bean : list) {
            JsonObject item = new JsonObject();
            item.addProperty("id", bean.getId());
            item.addProperty("comments_level", bean.getComments_level());
            // A null remark is sent as "" so every item carries a string; Gson's addProperty would
            // otherwise write a JSON null.
            item.addProperty("comments_name", bean.getComments_name() == null ? "" : bean.getComments_name());
            data.add(item);
        }
        showLoading();
        EvaluateOrderPresenter.getInstance().getEvalatueOrder(CmApplication.getInstance().getUid(), orderId, data.toString(), this);
    }

    @Override
    public void onGetOrderEvalatueSuccess(List<EvalaBean> bean) {
        hideLoading();
        // A null result becomes an empty list, so neither submit nor the adapter ever sees null.
        // The adapter is given this same list object that submit iterates.
        list = bean != null ? bean : new ArrayList<EvalaBean>();
        listView.setAdapter(new EnaluateOrderChildInfoAdapter(list, this, ab));
    }

    @Override
    public void onGetEvaluateOrderSuccess(String bean) {
        hideLoading();
        showToast("评价成功");
        // Closing right after the toast returns the user to the previous screen.
        finish();
    }
}
