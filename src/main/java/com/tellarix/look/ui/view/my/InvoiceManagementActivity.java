/*
 * Shows the user's invoice list, fetched through the InvoicePresenter singleton with this activity
 * as the callback viewer. onCreate builds the adapter over a list that the activity owns. onResume
 * shows the loading indicator and asks for the list. onGetInvoiceListSuccess then replaces the
 * list's contents and refreshes the adapter. Because the request is made on every resume, coming
 * back from AddInvoiceActivity reloads the list.
 */
package com.tellarix.look.ui.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.invoice.AddInvoiceActivity;
import com.tellarix.look.ui.view.home.invoice.bean.InvoiceBean;
import com.tellarix.look.ui.view.home.invoice.presenter.InvoicePresenter;
import com.tellarix.look.ui.view.home.invoice.viewer.IGetInvoiceViewer;
import com.tellarix.look.ui.view.my.adapter.InvoiceBusManagementAdapter;
import com.tellarix.look.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票管理: the user's invoice titles; a row opens to show its details, its edit button and the add
 * button below the list open AddInvoiceActivity, after which the list reloads.
 */
public class InvoiceManagementActivity extends BaseActivity implements IGetInvoiceViewer {
    /**
     * The adapter gets this one instance once, in onCreate, so the list is cleared and refilled in
     * place rather than reassigned; a new list would leave the adapter showing the old one.
     */
    private final List<InvoiceBean> list = new ArrayList<>();
    private InvoiceBusManagementAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_management);
        // Adds top padding equal to the status bar height so the title bar sits below the status
        // bar.
        findViewById(R.id.rl_page_title).setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("发票管理");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InvoiceManagementActivity.this, AddInvoiceActivity.class));
            }
        });
        adapter = new InvoiceBusManagementAdapter(list, this);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the clicked row's aBoolean flag and redraws; how the flag changes the row
                // is left to the adapter.
                list.get(position).aBoolean = !list.get(position).aBoolean;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The indicator is hidden only in the success callback below.
        showLoading();
        InvoicePresenter.getInstance().getInvoiceList(this);
    }

    @Override
    public void onGetInvoiceListSuccess(List<InvoiceBean> bean) {
        hideLoading();
        list.clear();
        // A null result leaves the list empty instead of throwing.
        if (bean != null) {
            list.addAll(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetInvoiceAddSuccess(String bean) {
    }
}
