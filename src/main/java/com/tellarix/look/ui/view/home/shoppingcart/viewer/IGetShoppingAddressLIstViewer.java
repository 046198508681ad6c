/*
 * Success callbacks for address screens. The list and city results arrive already parsed into
 * beans, while the add and delete results arrive as plain strings.
 */
package com.tellarix.look.ui.view.home.shoppingcart.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.home.order.bean.AddressBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.GetCityBean;

import java.util.List;

public interface IGetShoppingAddressLIstViewer extends BaseViewer {
    void onGetShoppingAddressListSuccess(List<AddressBean> bean);
    void onGetShoppingAddressAddSuccess(String bean);
    void onGetDelAddressSuccess(String bean);
    void onGetShoppingGetCitySuccess(List<GetCityBean> bean);

}
