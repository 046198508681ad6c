/*
 * Success callbacks for cart operations. Only the list call delivers parsed beans; count, add,
 * delete and edit deliver strings, and InforFragment shows the count string directly as its badge
 * text.
 */
package com.tellarix.look.ui.view.home.shoppingcart.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.home.shoppingcart.bean.ShoppingCartListBean;

import java.util.List;

public interface IGetShoppingCartViewer extends BaseViewer {
    void onGetShoppingCartCountSuccess(String bean);
    void onGetAddShoppingCartSuccess(String bean);
    void onGetShoppingCartListSuccess(List<ShoppingCartListBean> bean);
    void onGetShoppingCartDelSuccess(String bean);
    void onGetShoppingCartEditSuccess(String bean);


}
