/*
 * Shows a form for posting a logistics request: loading and unloading region, transport mode,
 * company name, goods type, specification, weight, phone and verification code. onCreate binds the
 * views, asks BuyGoodsListPresenter for the goods type list (delivered to
 * onGetTypeTwoListSuccess), and builds the three-level province/city/area lists from an asset file
 * that showAddress uses. The pickers store the chosen goods type id and transport index in fields.
 * The submit button checks each input in turn before handing all values to ReleasePresenter.
 * Results come back through the viewer callbacks, which hide the loading indicator and, for the
 * code request, run a 60-second resend countdown.
 */
package com.tellarix.look.ui.view.home;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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
import com.tellarix.look.ui.login.bean.CompanyBean;
import com.tellarix.look.ui.login.bean.IndexBean;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.look.ui.login.presenter.LoginPresenter;
import com.tellarix.look.ui.login.viewer.IGetCodeViewer;
import com.tellarix.look.ui.view.home.order.bean.CityListBean;
import com.tellarix.look.ui.view.home.presenter.ReleasePresenter;
import com.tellarix.look.ui.view.home.viewer.IGetReleaseViewer;
import com.tellarix.look.ui.view.my.other.bean.TypeTwoListBean;
import com.tellarix.look.ui.view.my.other.presenter.BuyGoodsListPresenter;
import com.tellarix.look.ui.view.my.other.viewer.IGetTypeTwoListViewer;
import com.tellarix.look.utils.PickerUtils;
import com.tellarix.look.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @PackageName: com.tellarix.look.ui.view.home
 * @ 类的功能: 物流需求
 */
public class LogisticsActivity extends BaseActivity implements IGetReleaseViewer, IGetCodeViewer, IGetTypeTwoListViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.loading_city)
    TextView loadingCity;
    @BindView(R.id.unload_city)
    TextView unloadCity;
    @BindView(R.id.weight)
    EditText weight;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.goodsspecification_name)
    EditText goodsspecificationName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.tv_cartype)
    TextView tv_cartype;
    @BindView(R.id.unload_et)
    EditText unload_et;
    @BindView(R.id.loading_et)
    EditText loading_et;

    /**
     * Seconds left in the resend countdown; it is reset to 60 before each code request and again
     * when the countdown ends.
     */
    private int time = 60;
    //省市区相关
    private List<CityListBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) lists the city names of province i, and options3Items.get(i).get(j)
     * lists the areas of city j in that province; all three lists must stay index-aligned for the
     * picker.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    //类型
    private List<TypeTwoListBean> typeScarchBean=new ArrayList<>();

    /**
     * Id of the goods type chosen in the type picker; this id, not the shown name, is what gets
     * submitted.
     */
    private String goodstype_id="";
    /**
     * Transport mode stored as picker position plus one, so 海运 is 1, 陆运 2 and 铁运 3; it stays 0
     * until a mode is picked.
     */
    private int typeindex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        tvTitle.setText("物流需求");
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        rlPageTitle.setPadding(0,StatusBarUtil.statusBarHeight,0,0);
        // The goods type list arrives through onGetTypeTwoListSuccess; until it does, the type
        // picker has no entries.
        BuyGoodsListPresenter.getInstance().getBuyTwoTypeList(this);
        // City data is read and parsed here on the main thread before the screen is shown.
        inItCity();
    }

    @OnClick({R.id.loading_city, R.id.tv_code, R.id.tv_login, R.id.unload_city,R.id.tv_left,R.id.type,R.id.tv_cartype})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loading_city:
                // An empty province list, as left by a failed asset read or parse, would give the
                // picker nothing to index, so the tap is ignored.
                if (null ==options1Items||options1Items.size()<=0) return;
                showAddress(loadingCity);
                break;
            case R.id.unload_city:
                if (null ==options1Items||options1Items.size()<=0) return;
                showAddress(unloadCity);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_cartype:
                List<String> listss=new ArrayList<>();
                listss.add("海运");
                listss.add("陆运");
                listss.add("铁运");
                PickerUtils.showSinglPickers(this, listss, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int position) {
                        // Picking position 2 (铁运) stores 3; the label shows the chosen text.
                        typeindex=position+1;
                        tv_cartype.setText(listss.get(position));
                    }
                });
                break;
            case R.id.type:
                List<String> lists=new ArrayList<>();
                // Names are copied in list order, so a picker position maps straight back to the
                // TypeTwoListBean at the same index.
                for (int i=0;i<typeScarchBean.size();i++){
                    lists.add(typeScarchBean.get(i).getName());
                }
                PickerUtils.showSinglPickers(this, lists, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int position) {
                        goodstype_id=typeScarchBean.get(position).getId();
                        type.setText(lists.get(position));
                    }
                });
                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }

                // Resetting here means the countdown started by onGetCodeSuccess begins at 60.
                time = 60;
                showLoading();
                // The reply comes back through onGetCodeSuccess, which clears the loading
                // indicator and starts the countdown.
                LoginPresenter.getInstance().getCode(phone.getText().toString(), "2", this);

                break;
            case R.id.tv_login:
                // Checks run in form order and stop at the first empty input, so each tap shows
                // one message; for example, with both regions and their detail addresses filled
                // but no transport mode, the user sees 运输方式必填.
                if (TextUtils.isEmpty(loadingCity.getText().toString())) {
                    showToast("装货地必填");
                    return;
                }
                if (TextUtils.isEmpty(loading_et.getText().toString())) {
                    showToast("装货地详细地址必填");
                    return;
                }
                if (TextUtils.isEmpty(unloadCity.getText().toString())) {
                    showToast("卸货地必填");
                    return;
                }
                if (TextUtils.isEmpty(unload_et.getText().toString())) {
                    showToast("卸货地详细地址必填");
                    return;
                }
                if (TextUtils.isEmpty(tv_cartype.getText().toString())) {
                    showToast("运输方式必填");
                    return;
                }

                if (TextUtils.isEmpty(name.getText().toString())) {
                    showToast("企业名称必填");
                    return;
                }
                if (TextUtils.isEmpty(type.getText().toString())) {
                    showToast("货物类型必填");
                    return;
                }
                if (TextUtils.isEmpty(goodsspecificationName.getText().toString())) {
                    showToast("规格必填");
                    return;
                }
                if (TextUtils.isEmpty(weight.getText().toString())) {
                    showToast("重量必填");
                    return;
                }

                if (TextUtils.isEmpty(phone.getText().toString())) {
                    showToast("手机号必填");
                    return;
                }
                if (TextUtils.isEmpty(code.getText().toString())) {
                    showToast("验证码必填");
                    return;
                }
                showLoading();

                // The goods type is sent as goodstype_id and the transport mode as typeindex
                // turned into text, e.g. "2" for 陆运; the other values are sent as typed.
                ReleasePresenter.getInstance().getRelease(phone.getText().toString(),
                        name.getText().toString(),
                        loadingCity.getText().toString(),
                        unloadCity.getText().toString(),
                        goodstype_id,
                        goodsspecificationName.getText().toString(),
                        weight.getText().toString(),
                        code.getText().toString(),
                        loading_et.getText().toString(),
                        unload_et.getText().toString(),
                        typeindex+"",
                        this);

                break;
        }
    }

    private void showAddress(final TextView tv){
        // Builds a new three-level picker on each call from the lists built by inItCity, and
        // writes the result to whichever TextView was passed in.
        OptionsPickerView pickerView = new OptionsPickerBuilder(LogisticsActivity.this
                , new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three names are joined with no separator: picking indexes 0, 1, 2 gives the
                // picker text of options1Items[0], then options2Items[0][1], then
                // options3Items[0][1][2]. A city padded with an empty area gives just the province
                // plus the city.
                String address = options1Items.get(options1).getPickerViewText() +
                        options2Items.get(options1).get(option2) +
                        options3Items.get(options1).get(option2).get(options3);
                tv.setText(address);
            }
        })
                .setCancelColor(ContextCompat.getColor(this, R.color.colorGrayText))
                .setTypeface(Typeface.DEFAULT)
                .build();
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
    }

    @Override
    public void onGetReleaseSuccess(String bean) {
        // Only a toast confirms success; the screen stays open with its inputs filled.
        hideLoading();
        showToast("发布成功");

    }

    @Override
    public void onGetCodeSuccess(String bean) {
        hideLoading();
        showToast(bean);
        // Disabling clicks keeps a second code request from starting while the countdown runs.
        tvCode.setClickable(false);
        // Each tick posts itself again one second later, decrements time and updates the label.
        // Starting from 60, the first tick shows 59s; the sixtieth tick reaches 0, restores the
        // label and makes the button clickable again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time == -1) {
                    return;
                }
                time--;
                tvCode.setText("已发送(" + time + "s)");
                if (time == 0) {
                    time = 60;
                    tvCode.setText("获取验证码");
                    tvCode.setClickable(true);
                } else {
                    new Handler().postDelayed(this, 1000);
                }
            }
        }, 1000);


    }

    /**
     * Turns the province.json asset into the three parallel lists behind the region picker.
     */
    private void inItCity(){
        /**
         * 解析数据
         */
        String JsonData= getJson(this,"province.json");
        List<CityListBean> cityListBeans = parseData(JsonData);
        options1Items = cityListBeans;

        for (int i = 0; i< cityListBeans.size(); i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int j=0;j<cityListBeans.get(i).getCityList().size();j++){//遍历该省份的所有城市
                String CityName = cityListBeans.get(i).getCityList().get(j).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据,建议添加空字符串,防止数据为null 导致三个选项长度不匹配造成崩溃
                if (cityListBeans.get(i).getCityList().get(j).getArea() == null
                        || cityListBeans.get(i).getCityList().get(j).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(cityListBeans.get(i).getCityList().get(j).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);//省级城市列表
            options3Items.add(Province_AreaList);//省市级联（三级）
        }
    }

    /**
     * Reads the asset line by line and joins the lines without newlines, which the JSON parser
     * does not need. On an IOException it returns the text read so far, which may be empty.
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
     * Parses a JSON array and maps each element to a CityListBean with Gson. Any exception,
     * including the one a non-object element causes through a null optJSONObject, ends the loop
     * and returns the entries parsed before it, so bad input gives a short or empty list.
     */
    private static List<CityListBean> parseData(String result){
        List<CityListBean> list=new ArrayList<>();
        try{
            JSONArray jsonArray=new JSONArray(result);
            Gson gson=new Gson();
            for (int i=0;i<jsonArray.length();i++) {
                CityListBean cityListBean=gson.fromJson(jsonArray.optJSONObject(i).toString(), CityListBean.class);
                list.add(cityListBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * This and the following callbacks are required by the implemented viewer interfaces but do
     * nothing on this screen.
     */
    @Override
    public void onGetStringSuccess(String msg) {

    }

    @Override
    public void onGetLoginSuccess(UserBean bean) {

    }

    @Override
    public void onGetCompanySuccess(CompanyBean bean) {

    }

    @Override
    public void onGetIdentitySuccess(String bean) {

    }

    @Override
    public void onGetIdentityIndexSuccess(IndexBean bean) {

    }

    @Override
    public void onGetSuccess(UserBean bean) {

    }

    @Override
    public void onGetTypeTwoListSuccess(List<TypeTwoListBean> bean) {
        // A null result keeps the previous list, so the type picker keeps its earlier entries.
        if (null !=bean)typeScarchBean=bean;
    }
}
