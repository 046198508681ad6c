/*
 * Lists the user's shipping addresses and lets one be picked and handed back to the caller. Every
 * resume shows a loading state and reloads the list through the shared address presenter. The
 * success callback rebuilds mList, pre-marks entries whose ismoren is "1", and installs a fresh
 * adapter. A row tap moves the single aBoolean selection flag to that row. Confirming posts the
 * flagged AddressBean on the default EventBus and closes the screen. The add button opens
 * AddressEditActivity for a new address; on return the resume reloads the list.
 */
package com.tellarix.look.ui.view.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.order.adapter.AddressBusAdapter;
import com.tellarix.look.ui.view.home.order.bean.AddressBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.GetCityBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingAddressListPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingAddressLIstViewer;
import com.tellarix.look.utils.StatusBarUtil;
import com.tellarix.look.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
选择地址
 */
public class AddressBusActivity extends BaseActivity implements IGetShoppingAddressLIstViewer {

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
    @BindView(R.id.address_add)
    TextView addressAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Backs both the adapter and the click handlers. Each entry's aBoolean is the selection state
     * the adapter draws.
     */
    private List<AddressBean> mList = new ArrayList<>();
    private AddressBusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_bus);
        ButterKnife.bind(this);
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle.setText("选择收货地址");
        addressRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Clears every other flag so exactly one row stays selected. For example, tapping
                // position 2 of 4 leaves only index 2 true, even if an earlier default had also
                // been marked.
                for (int j = 0; j < mList.size(); j++) {
                    if (j == position) {
                        mList.get(j).aBoolean = true;
                    } else {
                        mList.get(j).aBoolean = false;
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs here rather than in onCreate so that an address saved in
        // AddressEditActivity appears when the user comes back. Each reload also resets any manual
        // selection to the server's default.
        showLoading();
        ShoppingAddressListPresenter.getInstance().getShoppingAddressList(CmApplication.getInstance().getUid(), AddressBusActivity.this);
    }

    @OnClick({R.id.tv_left, R.id.address_add, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.address_add:
                // Posts the first flagged entry and finishes. If no entry is flagged, the tap does
                // nothing and the screen stays open.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).aBoolean) {
                        EventBus.getDefault().post(mList.get(i));
                        finish();
                        return;
                    }
                }
                break;
            case R.id.tv_add:
                startActivity(new Intent(AddressBusActivity.this, AddressEditActivity.class).putExtra("title", "新增地址"));
                break;
        }
    }

    @Override
    public void onGetShoppingAddressListSuccess(List<AddressBean> bean) {
        hideLoading();
        // Clearing before refilling stops repeated resumes from stacking duplicates. A null result
        // leaves the list empty.
        mList.clear();
        if (bean != null) {
            mList.addAll(bean);
            for (int i = 0; i < mList.size(); i++) {
                // equals is called on the returned value, so every entry's ismoren must be
                // non-null.
                if (mList.get(i).getIsmoren().equals("1")) {
                    mList.get(i).aBoolean = true;
                }
            }
        }
        // A new adapter is built over the same mList on every load.
        adapter = new AddressBusAdapter(mList, AddressBusActivity.this);
        addressRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The remaining callbacks exist only to satisfy the shared viewer interface and do nothing on
     * this screen.
     */
    @Override
    public void onGetShoppingAddressAddSuccess(String bean) {

    }

    @Override
    public void onGetShoppingGetCitySuccess(List<GetCityBean> bean) {

    }

    @Override
    public void onGetDelAddressSuccess(String s) {

    }
}
