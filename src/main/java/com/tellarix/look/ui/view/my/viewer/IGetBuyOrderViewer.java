/*
 * Callback contract for buy-order screens: one method takes the order list bean, while
 * onGetOrderInfoSuccess, onGetKaiPiaoSuccess and onGetFoHuoSuccess all take a BuyOrderInfoBean. An
 * implementation therefore tells those three results apart only by which method is called.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.my.bean.BuyOrderInfoBean;
import com.tellarix.look.ui.view.my.bean.BuyOrederLisrBean;

public interface IGetBuyOrderViewer extends BaseViewer {
    void onGetMyIndexSuccess(BuyOrederLisrBean buyOrederLisrBean);

    void onGetOrderInfoSuccess(BuyOrderInfoBean buyOrderInfoBean);

    void onGetKaiPiaoSuccess(BuyOrderInfoBean buyOrderInfoBean);

    void onGetFoHuoSuccess(BuyOrderInfoBean buyOrderInfoBean);
}
