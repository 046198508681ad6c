/*
 * Lets the user pick one invoice record from a list loaded on every resume, and hands the choice
 * to listeners on the default EventBus. onResume shows a loading indicator and asks
 * InvoicePresenter for the list. The viewer callback onGetInvoiceListSuccess preselects records
 * with status "1" and builds a new adapter over the list. Row taps set the aBoolean flag so that
 * only the tapped record is flagged. Both the adapter's rendering and the confirm button read that
 * flag from the shared dataBeanList. Confirm posts the first flagged record and closes the screen,
 * while the no-invoice button posts a made-up record with id "-1" instead.
 */
package com.tellarix.look.ui.view.home.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.invoice.adapter.InvoiceBusAdapter;
import com.tellarix.look.ui.view.home.invoice.bean.InvoiceBean;
import com.tellarix.look.ui.view.home.invoice.presenter.InvoicePresenter;
import com.tellarix.look.ui.view.home.invoice.viewer.IGetInvoiceViewer;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvoiceActivity extends BaseActivity implements IGetInvoiceViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.address_recycler)
    NoScrollListView addressRecycler;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.address_add)
    TextView addressAdd;
    /**
     * Serves as the adapter's backing list and is replaced by the presenter's list on each load,
     * so item clicks, confirm and the rendered rows all work on the same bean objects.
     */
    private List<InvoiceBean> dataBeanList = new ArrayList<>();
    private InvoiceBusAdapter invoiceBusAdapter;
    @BindView(R.id.tv_no_fp)
    TextView tvNoFp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        // Pads the title bar's top by the status bar height so its content starts below the status
        // bar.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle.setText("选择发票信息");
        addressRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is radio-style selection: the tapped row's flag becomes true and every
                // other row's becomes false. For example, tapping position 2 in a list of 4 leaves
                // only index 2 flagged.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (i == position) {
                        dataBeanList.get(i).aBoolean = true;
                    } else {
                        dataBeanList.get(i).aBoolean = false;
                    }
                }
                // Makes the adapter reread the flags, so only the selected row shows its details
                // block.
                invoiceBusAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume, so changes made on another screen show up on
        // return; onGetInvoiceListSuccess hides the indicator.
        showLoading();
        InvoicePresenter.getInstance().getInvoiceList(this);
    }


    @OnClick({R.id.address_add, R.id.tv_left, R.id.tv_no_fp, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_add://确定
                // Posts the first flagged record and then breaks out of the loop, so at most one
                // event is sent. If no record is flagged, nothing is posted and the screen stays
                // open.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).aBoolean) {
                        EventBus.getDefault().post(dataBeanList.get(i));
                        finish();
                        break;
                    }
                }
                break;
            case R.id.tv_add:
                startActivity(new Intent(this, AddInvoiceActivity.class));
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_no_fp:
                // This made-up record uses id "-1", the same marker the adapter checks to skip
                // detail fields, and is posted in place of a real choice.
                InvoiceBean dataBean = new InvoiceBean();
                dataBean.setId("-1");
                dataBean.setName("不开发票");
                EventBus.getDefault().post(dataBean);
                finish();
                break;
        }
    }

    @Override
    public void onGetInvoiceAddSuccess(String data) {

    }

    @Override
    public void onGetInvoiceListSuccess(List<InvoiceBean> data) {
        hideLoading();
        // clear empties the previous list. When data is null the field keeps that empty list;
        // otherwise the field is pointed at data itself.
        dataBeanList.clear();
        if (data != null) {
            dataBeanList = data;
        }
        // Records with status "1" start out selected. If several have it, all stay flagged until
        // the user taps a row.
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (dataBeanList.get(i).getStatus().equals("1")) {
                dataBeanList.get(i).aBoolean = true;
            }
        }
        // A new adapter is built because the field may now refer to a different list object than
        // the old adapter held.
        invoiceBusAdapter = new InvoiceBusAdapter(dataBeanList, this);
        addressRecycler.setAdapter(invoiceBusAdapter);
        invoiceBusAdapter.notifyDataSetChanged();
    }

}
