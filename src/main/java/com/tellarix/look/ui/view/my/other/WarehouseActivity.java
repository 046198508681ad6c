/*
 * Edits one warehouse record. On start it shows a loading state and asks two presenters, one for
 * the saved warehouse and one for the province/city/area tree; both replies arrive through the
 * viewer callbacks this class implements. The tree is flattened into three parallel name lists for
 * a three-column picker. A picker selection overwrites the shown region text and the three region
 * ids. Saving checks four fields in order and sends the typed text plus the current ids, which
 * come from the saved record until the user picks a region; a successful save closes the screen.
 */
package com.tellarix.look.ui.view.my.other;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.order.bean.AddressBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.GetCityBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingAddressListPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingAddressLIstViewer;
import com.tellarix.look.ui.view.my.other.bean.WareBean;
import com.tellarix.look.ui.view.my.presenter.DWareHousePresenter;
import com.tellarix.look.ui.view.my.viewer.IGetWareViewer;
import com.tellarix.look.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class WarehouseActivity extends BaseActivity implements IGetShoppingAddressLIstViewer, IGetWareViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.warehouse_username)
    EditText warehouseUsername;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.warehouse_address)
    EditText warehousedAdress;
    @BindView(R.id.warehouse_phone)
    EditText warehousePhone;
    /**
     * Region ids and names shared between the loaded record, the picker and the save request; the
     * three ids are what the save sends.
     */
    private String id = "";
    private String pro_name = "";
    private String city_name = "";
    private String area_name = "";
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";
    @BindView(R.id.rel)
    RelativeLayout rel;
    /**
     * Picker data: the province beans, then each province's city names, then each city's area
     * names. Every inner list keeps the order of the bean list it came from.
     */
    private List<GetCityBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse);
        ButterKnife.bind(this);
        // Pushes the title bar down by the status bar's height.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle.setText("仓库信息管理");
        tvRight.setText("保存");
        showLoading();
        // Both requests start together, and each success callback hides the loading state on its
        // own.
        DWareHousePresenter.getInstance().getWareHouseIndex(this);
        ShoppingAddressListPresenter.getInstance().getShoppingGetCity(this);
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.rel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rel:
                // The picker opens only after the city tree has arrived with at least one
                // province; until then a tap does nothing.
                if (options1Items == null || options1Items.size() <= 0) {
                    return;
                } else {
                    showAddress();
                }
                break;
            case R.id.tv_right:
                // The checks run in this order and stop at the first empty field, showing that
                // field's toast. The region text is already filled from the loaded record, so this
                // check passes even if the picker is never opened.
                if (TextUtils.isEmpty(city.getText().toString())) {
                    showToast("地区未选择");
                    return;
                }
                if (TextUtils.isEmpty(warehouseUsername.getText().toString())) {
                    showToast("管理人未填写");
                    return;
                }
                if (TextUtils.isEmpty(warehousedAdress.getText().toString())) {
                    showToast("详细地址");
                    return;
                }
                if (TextUtils.isEmpty(warehousePhone.getText().toString())) {
                    showToast("联系电话");
                    return;
                }
                // Sends the ids held at this moment: those from onGetWareHouseIndexSuccess, unless
                // a later picker selection replaced them.
                DWareHousePresenter.getInstance().getWareHouseEdit(warehouseUsername.getText().toString(),
                        warehousePhone.getText().toString(), province_id, city_id, area_id, warehousedAdress.getText().toString(), this);
                break;
        }

    }

    private void showAddress() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                pro_name = options1Items.get(options1).getPickerViewText();
                // The same indices work for both the name lists and the bean lists, because
                // onGetShoppingGetCitySuccess built options2Items and options3Items from the beans
                // in the same order.
                city_name = options2Items.get(options1).get(option2);
                area_name = options3Items.get(options1).get(option2).get(options3);

                province_id = options1Items.get(options1).getId();
                city_id = options1Items.get(options1).getData().get(option2).getId();
                // If a city has no areas, the name list holds one "" entry but the bean list is
                // empty or null, so such a city has no area id.
                if (options1Items.get(options1).getData().get(option2).getData() == null || options1Items.get(options1).getData().get(option2).getData().size() == 0) {
                    area_id = "";
                } else {
                    area_id = options1Items.get(options1).getData().get(option2).getData().get(options3).getId();
                }
                // The names are joined with no separator. For a city without areas the third part
                // is the empty entry, so the text is just the province plus the city.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                city.setText(tx);
            }
        }).setCancelColor(ContextCompat.getColor(this, R.color.colorGrayText)).setTypeface(Typeface.DEFAULT).build();
        // A new picker is built on each tap and given the three lists as linked columns.
        pvCustomOptions.setPicker(options1Items, options2Items, options3Items);
        pvCustomOptions.show();
    }

    @Override
    public void onGetShoppingGetCitySuccess(List<GetCityBean> list) {
        hideLoading();
        // options1Items keeps the server list itself, so index i in each of the three lists refers
        // to province i.
        options1Items = list;
        // Example: a province with city c1 (areas a1, a2) and city c2 (no areas) adds [c1, c2] to
        // options2Items and [[a1, a2], [""]] to options3Items, so every city gets a non-empty
        // third column in the picker.
        for (int i = 0; i < list.size(); i++) {
            List<String> secondItem = new ArrayList<>();
            List<List<String>> thirdItem = new ArrayList<>();
            for (int j = 0; j < list.get(i).getData().size(); j++) {
                secondItem.add(list.get(i).getData().get(j).getText());
                List<String> small = new ArrayList<>();
                if (list.get(i).getData().get(j).getData() == null || list.get(i).getData().get(j).getData().size() == 0) {
                    small.add("");
                } else {
                    for (int k = 0; k < list.get(i).getData().get(j).getData().size(); k++) {
                        small.add(list.get(i).getData().get(j).getData().get(k).getText());
                    }
                }
                thirdItem.add(small);
            }
            options2Items.add(secondItem);
            options3Items.add(thirdItem);
        }
    }

    @Override
    public void onGetDelAddressSuccess(String msg) {

    }

    @Override
    public void onGetShoppingAddressListSuccess(List<AddressBean> list) {

    }

    @Override
    public void onGetShoppingAddressAddSuccess(String msg) {

    }

    @Override
    public void onGetWareHouseEditSuccess(String msg) {
        // Shows a confirmation toast and then closes the screen.
        hideLoading();
        showToast("已经保存");
        finish();
    }

    @Override
    public void onGetWareHouseIndexSuccess(WareBean wareBean) {
        // Fills the form and region text from the saved record and keeps its ids, so saving
        // without re-picking sends them back unchanged.
        hideLoading();
        warehouseUsername.setText(wareBean.getWarehouse_username());
        warehousePhone.setText(wareBean.getWarehouse_phone());
        city.setText(wareBean.getWarehouse_province_name() + wareBean.getWarehouse_city_name() + wareBean.getWarehouse_area_name());
        warehousedAdress.setText(wareBean.getWarehouse_address());
        province_id = wareBean.getWarehouse_province_id();
        city_id = wareBean.getWarehouse_city_id();
        area_id = wareBean.getWarehouse_area_id();
    }
}
