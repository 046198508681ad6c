/*
 * Sends the shipping-address requests (list, add, city list, delete) through the sendRequest
 * inherited from BasePresenter, and hands each result to an IGetShoppingAddressLIstViewer. Each
 * method builds one request object, names the type the response content is parsed into, and
 * registers an anonymous listener. On error the listener passes the raw response to
 * viewer.onError. On success it casts getContent() and calls the success method for that
 * operation. One shared instance comes from getInstance, and the methods keep no state between
 * calls, so their calling order does not matter here.
 */
package com.tellarix.look.ui.view.home.shoppingcart.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.order.bean.AddressBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.GetCityBean;
import com.tellarix.look.ui.view.home.shoppingcart.request.DelAddressRequest;
import com.tellarix.look.ui.view.home.shoppingcart.request.ShoppingAddressAddRequest;
import com.tellarix.look.ui.view.home.shoppingcart.request.ShoppingAddressListRequest;
import com.tellarix.look.ui.view.home.shoppingcart.request.ShoppingGetCityRequest;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingAddressLIstViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

/**
 * 收货地址相关请求
 */
public class ShoppingAddressListPresenter extends BasePresenter {

    /**
     * Shared presenter, created lazily by getInstance and kept in a static field for as long as
     * the class is loaded.
     */
    private static ShoppingAddressListPresenter instance;
    /**
     * 获取instance
     */
    public static ShoppingAddressListPresenter getInstance(){
        // Only the first call creates the object, and every later call returns that same one.
        if (instance == null) {
            instance = new ShoppingAddressListPresenter();
        }

        return instance;
    }

    /**
     * 获取地址列表
     * @param user_id
     * @param viewer
     */
    public void getShoppingAddressList(String user_id, final IGetShoppingAddressLIstViewer viewer){
        // The list-shaped calls (this one and the city list) pass true to sendRequest and cast
        // their content to a List. The add and delete calls pass no flag and read a single String.
        sendRequest(new ShoppingAddressListRequest(user_id), AddressBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                // The viewer is dereferenced only here or in the success branch, once the request
                // finishes, so a null viewer fails at that point rather than when this method is
                // called.
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The cast only checks that the content is a List, because element types are
                // erased at runtime. A wrong element would fail only where it is first read as an
                // AddressBean.
                viewer.onGetShoppingAddressListSuccess((List<AddressBean>) response.getContent());
            }
        });
    }

    /*
    * 添加地址
    */
    public void getShoppingAddressAdd(String id, String userhome_id, String name, String phone, String pro_name, String city_name, String area_name, String province_id, String city_id, String area_id,String address,String code,String status,final IGetShoppingAddressLIstViewer viewer){
        // Both adding and editing go through this call, told apart by id; the response content
        // is read as a plain string.
        sendRequest(new ShoppingAddressAddRequest(id,userhome_id,name,phone,pro_name,city_name,area_name,province_id,city_id,area_id,address,code,status), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The content is cast straight to String, so if the parser returned another type,
                // a ClassCastException is raised inside this callback.
                viewer.onGetShoppingAddressAddSuccess((String)response.getContent());
            }
        });
    }
    /*
   * 获取城市列表
   */
    public void getShoppingGetCity(final IGetShoppingAddressLIstViewer viewer){
        sendRequest(new ShoppingGetCityRequest(), GetCityBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // As with the address list, the cast leaves GetCityBean elements unchecked until
                // they are read.
                viewer.onGetShoppingGetCitySuccess((List<GetCityBean>) response.getContent());
            }
        });
    }

    /*
    * 删除地址
    */
    public void getDelAddress(String address_id,final IGetShoppingAddressLIstViewer viewer){
        // Only the address id goes into this request, and no user id is sent with it.
        sendRequest(new DelAddressRequest(address_id), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The raw String content is handed over unchanged, and interpreting it is left to
                // the viewer.
                viewer.onGetDelAddressSuccess((String)response.getContent());
            }
        });
    }

}
