/*
 * Lists the user's shipping addresses, loaded through the ShoppingAddressListPresenter singleton
 * for the uid held by CmApplication. onResume reloads the list every time, so edits and additions
 * made in AddressEditActivity show up on return. Deletion runs in three steps: a row's delete
 * button opens a confirmation dialog, the confirm button sends the delete request, and the delete
 * callback shows the server's message and reloads the list. The list field is shared by the
 * adapter and the row click handlers, which read from it by position.
 */
package com.tellarix.look.ui.view.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.ui.view.home.order.AddressEditActivity;
import com.tellarix.look.ui.view.home.order.bean.AddressBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.GetCityBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingAddressListPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingAddressLIstViewer;
import com.tellarix.look.ui.view.my.adapter.MyAddressBusAdapter;
import com.tellarix.look.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的地址: the user's shipping addresses; each row edits or deletes its address, and a new one is
 * added below the list (both in AddressEditActivity, after which the list reloads).
 */
public class MyAddressActivity extends BaseActivity implements IGetShoppingAddressLIstViewer {
    /**
     * Filled in place by onGetShoppingAddressListSuccess, so the adapter and the row handlers
     * always read the same instance.
     */
    private final List<AddressBean> list = new ArrayList<>();
    private MyAddressBusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        findViewById(R.id.rl_page_title).setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("我的地址");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AddressEditActivity receives only a "title" extra here, with no "mlist", which
                // is how this call differs from the edit button's.
                startActivity(new Intent(MyAddressActivity.this, AddressEditActivity.class).putExtra("title", "新增地址"));
            }
        });
        // The adapter binds the row's edit and delete buttons without listeners; they are set here.
        adapter = new MyAddressBusAdapter(list, this) {
            @Override
            public View getView(final int i, View convertView, ViewGroup viewGroup) {
                // super.getView may hand back a recycled row that was bound to another position,
                // so both listeners are set again on every call to capture this call's i.
                View row = super.getView(i, convertView, viewGroup);
                row.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's AddressBean is passed under "mlist"; putExtra with an object
                        // needs it to be Serializable or Parcelable.
                        startActivity(new Intent(MyAddressActivity.this, AddressEditActivity.class)
                                .putExtra("title", "编辑地址").putExtra("mlist", list.get(i)));
                    }
                });
                row.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the address from the list when the button is clicked, not when the
                        // row was bound.
                        delete(list.get(i));
                    }
                });
                return row;
            }
        };
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // The list is requested again on every resume, for the uid taken from the application.
        ShoppingAddressListPresenter.getInstance().getShoppingAddressList(CmApplication.getInstance().getUid(), this);
    }

    /**
     * Asks for confirmation first; only the positive button sends a request, and the negative one
     * just closes the dialog.
     */
    private void delete(final AddressBean address) {
        new DialogHint.Builder(this)
                .setMessage("确认删除该地址吗?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // No hideLoading follows the delete callback; the indicator stays up
                        // through the reload and is hidden when onGetShoppingAddressListSuccess
                        // arrives.
                        showLoading();
                        ShoppingAddressListPresenter.getInstance().getDelAddress(address.getId(), MyAddressActivity.this);
                    }
                }).create().show();
    }

    @Override
    public void onGetShoppingAddressListSuccess(List<AddressBean> bean) {
        hideLoading();
        list.clear();
        // A null result leaves the list empty instead of throwing.
        if (bean != null) {
            list.addAll(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDelAddressSuccess(String bean) {
        // Shows the string the delete call returned, then reloads the list so the deleted row goes
        // away.
        showToast(bean);
        ShoppingAddressListPresenter.getInstance().getShoppingAddressList(CmApplication.getInstance().getUid(), this);
    }

    @Override
    public void onGetShoppingAddressAddSuccess(String bean) {
    }

    @Override
    public void onGetShoppingGetCitySuccess(List<GetCityBean> bean) {
    }
}
