/*
 * Form for creating or editing a shipping address. On create it shows a loading state and requests
 * the province, city and district tree from the shared presenter. If an AddressBean arrives under
 * "mlist", the form is filled from it and its id, names and area ids are kept. The city callback
 * flattens the tree into three index-aligned name lists that feed a three-level picker. Choosing
 * in the picker sets both the names and the ids. Save validates the input, sends every field
 * together with the default flag, and closes the screen once the presenter reports success.
 */
package com.tellarix.look.ui.view.home.order;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.order.bean.AddressBean;
import com.tellarix.look.ui.view.home.order.bean.CityListBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.GetCityBean;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingAddressListPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingAddressLIstViewer;
import com.tellarix.look.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressEditActivity extends BaseActivity implements IGetShoppingAddressLIstViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;

    @BindView(R.id.address_edit_name)
    EditText addressEditName;
    @BindView(R.id.address_edit_phone)
    EditText addressEditPhone;
    @BindView(R.id.address_edit_area)
    TextView addressEditArea;
    @BindView(R.id.address_edit_detail)
    EditText addressEditDetail;
    @BindView(R.id.address_edit_open)
    ImageView addressEditOpen;
    @BindView(R.id.address_save)
    TextView addressSave;
    /**
     * options1Items holds the raw tree and is used for ids. options2Items and options3Items hold
     * names indexed by [province][city] and [province][city][district], and must line up with
     * options1Items index for index.
     */
    private List<GetCityBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<List<String>>();
    private List<List<List<String>>> options3Items = new ArrayList<List<List<String>>>();

    /**
     * id stays empty unless an existing bean was passed in, and it is sent as-is with the save.
     */
    private String mCitys = "", mDefault = "0", id = "";
    private String pro_name = "", city_name = "", area_name = "";
    private String province_id = "", city_id = "", area_id = "";
    /**
     * Filled by judgeAddress and read by the save call right after it succeeds.
     */
    private String name, phone, address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        showLoading();
        // The picker can only open after this request's callback has filled options1Items; the
        // area click checks for that.
        ShoppingAddressListPresenter.getInstance().getShoppingGetCity(AddressEditActivity.this);

        //编辑
        AddressBean bean = (AddressBean) getIntent().getSerializableExtra("mlist");
        if (bean != null) {
            addressEditName.setText(bean.getName());
            addressEditPhone.setText(bean.getPhone());
            addressEditArea.setText(bean.getPro_name() + " " + bean.getCity_name() + " " + bean.getArea_name());
            addressEditDetail.setText(bean.getAddress());
            // Reused ids and names let the save go through without choosing the area again.
            id = bean.getId();
            pro_name = bean.getPro_name();
            city_name = bean.getCity_name();
            area_name = bean.getArea_name();
            province_id = bean.getProvince_id();
            city_id = bean.getCity_id();
            area_id = bean.getArea_id();
        }
    }

    @OnClick({R.id.tv_left, R.id.address_edit_area, R.id.address_edit_open, R.id.address_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.address_edit_area:
                // Taps are ignored until the city tree has loaded, because the picker would
                // otherwise have no rows.
                if (options1Items != null && options1Items.size() > 0) {
                    showAddress();
                }
                break;
            case R.id.address_edit_open:
                // mDefault starts as "0" for both new and edited addresses, so it becomes "1" only
                // through this switch.
                if (addressEditOpen.isSelected()) {
                    addressEditOpen.setSelected(false);
                    mDefault = "0";
                } else {
                    addressEditOpen.setSelected(true);
                    mDefault = "1";
                }
                break;
            case R.id.address_save:
                if (judgeAddress()) {
                    showLoading();
                    ShoppingAddressListPresenter.getInstance().getShoppingAddressAdd(id, CmApplication.getInstance().getUid(), name, phone, pro_name
                            , city_name, area_name, province_id, city_id, area_id, address, "", mDefault, AddressEditActivity.this);
                }
                break;
        }
    }

    private void showAddress() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddressEditActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                pro_name = options1Items.get(options1).getPickerViewText();
                // Names come from the flattened lists and ids come from the tree at the same
                // indices. Both were built in the same loop order, so for options1 = 1 and option2
                // = 0 the name options2Items.get(1).get(0) is the text of
                // options1Items.get(1).getData().get(0).
                city_name = options2Items.get(options1).get(option2);
                area_name = options3Items.get(options1).get(option2).get(options3);

                province_id = options1Items.get(options1).getId();

                city_id = options1Items.get(options1).getData().get(option2).getId();

                // cities without districts only have an empty placeholder entry
                if (options1Items.get(options1).getData().get(option2).getData() == null || options1Items.get(options1).getData().get(option2).getData().size() == 0) {
                    // Here area_name is the "" placeholder, so both the district name and its id
                    // are sent empty.
                    area_id = "";
                } else {
                    area_id = options1Items.get(options1).getData().get(option2).getData().get(options3).getId();
                }


                String citys = options2Items.get(options1).get(option2);
                // The names are joined without separators: province P, city C and district D
                // display as "PCD". A prefilled edit shows them space-separated instead.
                mCitys = pro_name
                        + citys
                        + area_name;
                addressEditArea.setText(mCitys);
            }
        })
                .setCancelColor(ContextCompat.getColor(this, R.color.colorGrayText))
                .setTypeface(Typeface.DEFAULT)
                .build();

        // All three lists must share the nested shape built in the city callback, or the picker's
        // columns misalign.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    /**
     * Checks the fields in display order and shows the toast for the first missing one. Trimmed
     * text is stored in name, phone and address for the save call.
     */
    private boolean judgeAddress() {
        //收货人
        name = addressEditName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入联系人");
            return false;
        }
        //电话
        phone = addressEditPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系电话");
            return false;
        }
        // Area selection is checked only through city_id, so a city without districts, whose
        // area_id is empty, still passes.
        if (TextUtils.isEmpty(city_id)) {
            showToast("请选择所在地区");
            return false;
        }
        address = addressEditDetail.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            return false;
        }
        return true;
    }

    /**
     * Reads an asset line by line and joins the lines with the line breaks dropped. On an
     * IOException it returns whatever was read up to that point, which may be nothing.
     */
    private String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Parses a JSON array, converting each element to a CityListBean with Gson. Any exception
     * stops the loop, and the entries parsed before it are still returned.
     */
    private static List<CityListBean> parseData(String result) {//Gson 解析
        List<CityListBean> cityList = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and the
                // exception that follows ends parsing at that point.
                CityListBean cityListBean = gson.fromJson(data.optJSONObject(i).toString(), CityListBean.class);
                cityList.add(cityListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    /**
     * These callbacks are required by the shared viewer interface but do nothing on this screen.
     */
    @Override
    public void onGetDelAddressSuccess(String s) {

    }

    @Override
    public void onGetShoppingAddressListSuccess(List<AddressBean> bean) {

    }

    @Override
    public void onGetShoppingAddressAddSuccess(String bean) {
        // Closing the screen returns to the list, whose onResume reloads and shows the saved
        // address.
        hideLoading();
        finish();
    }

    @Override
    public void onGetShoppingGetCitySuccess(List<GetCityBean> bean) {
        hideLoading();
        // The raw tree is kept for id lookups. The loop appends one entry per province to each
        // name list, so index i means the same province in all three lists.
        options1Items = bean;
        for (int i = 0; i < bean.size(); i++) {
            List<String> options2Items2 = new ArrayList();//市
            List<List<String>> options3Items3 = new ArrayList<>();//区
            // Each province's getData() must be non-null, since only the district level is
            // null-checked.
            for (int j = 0; j < bean.get(i).getData().size(); j++) {
                String jName = bean.get(i).getData().get(j).getText();
                options2Items2.add(jName);
                List<String> options3Items33 = new ArrayList<>();//区
                if (bean.get(i).getData().get(j).getData() != null && bean.get(i).getData().get(j).getData().size() != 0) {
                    for (int k = 0; k < bean.get(i).getData().get(j).getData().size(); k++) {
                        String kName = bean.get(i).getData().get(j).getData().get(k).getText();
                        options3Items33.add(kName);//三级类别
                    }
                } else {
                    // A city with null or empty districts gets a single "" row, so the picker's
                    // third column is never empty. The select handler then leaves area_id empty.
                    options3Items33.add("");
                }
                options3Items3.add(options3Items33);
            }
            options2Items.add(options2Items2);
            options3Items.add(options3Items3);

        }

    }
}
