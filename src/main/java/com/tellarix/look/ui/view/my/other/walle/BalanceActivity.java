/*
 * Lists a wallet's balance history fetched through the shared WalletPresenter. onCreate sets the
 * title from the extra "title" and attaches an adapter over the activity's list. It then shows
 * loading and asks for the statement of the wallet named by extra "type". onMxListSuccess replaces
 * the list's contents and refreshes the rows. The other WalletViewer callbacks do nothing on this
 * screen.
 */
package com.tellarix.look.ui.view.my.other.walle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.my.bean.BalanceBean;
import com.tellarix.look.ui.view.my.bean.WalletBean;
import com.tellarix.look.ui.view.my.presenter.WalletPresenter;
import com.tellarix.look.ui.view.my.viewer.WalletViewer;
import com.tellarix.look.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The statement of a wallet (extra "type": "1" the buyer's, "2" the seller's): every change of its
 * balance, newest first.
 */
public class BalanceActivity extends BaseActivity implements WalletViewer {
    /**
     * Final and shared with the adapter: its contents are replaced but the list itself never is,
     * so the adapter always sees current data.
     */
    private final List<BalanceBean.ListBean> list = new ArrayList<>();
    private BalanceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        findViewById(R.id.rl_page_title).setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvBalance = findViewById(R.id.lv_balance);
        // The empty view shows while the adapter has no rows, both before the response and when it
        // brings none.
        lvBalance.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new BalanceAdapter(list);
        lvBalance.setAdapter(adapter);
        showLoading();
        // Passing this as viewer routes the result to onMxListSuccess below, which also hides the
        // loading started above.
        WalletPresenter.getInstance().goMxList(getIntent().getStringExtra("type"), this);
    }

    @Override
    public void onMxListSuccess(BalanceBean balanceBean) {
        hideLoading();
        // Clearing first makes a repeated response replace the rows instead of appending; a null
        // list leaves the list empty, so the empty view appears.
        list.clear();
        if (balanceBean.getList() != null) {
            list.addAll(balanceBean.getList());
        }
        // Needed because the list was changed directly, not through the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWalletSuccess(WalletBean walletBean) {
    }

    @Override
    public void onWalletWecatSuccess(String msg) {
    }

    @Override
    public void onWalletEditSuccess(String msg) {
    }

    /** A row per balance change: what it was, when, and the signed amount. */
    private class BalanceAdapter extends BasicAdapter<BalanceBean.ListBean> {
        BalanceAdapter(List<BalanceBean.ListBean> list) {
            super(list, BalanceActivity.this);
        }

        @Override
        public int getCount() {
            // The row count follows the list filled in onMxListSuccess.
            return list.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only new rows are inflated; a recycled row keeps its views, and the three texts are
            // all overwritten below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_balance, parent, false);
            }
            BalanceBean.ListBean item = list.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getCreatetime());
            ((TextView) convertView.findViewById(R.id.tv_money)).setText(item.getMoney());
            return convertView;
        }
    }
}
