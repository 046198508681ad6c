/*
 * Callback contract for order screens: the list and detail results arrive as beans, while three
 * other actions report only a String message, each through a separate method so an implementation
 * can react per action.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.my.bean.MyOrderListBean;
import com.tellarix.look.ui.view.my.bean.OrderInfoBean;

public interface IGetOrderViewer extends BaseViewer {
    void onGetMyIndexSuccess(MyOrderListBean myOrderListBean);

    void onGetReceiptSuccess(String msg);

    void onGetRemindSuccess(String msg);

    void onGetMyQxOrderInfoSuccess(String msg);

    void onGetOrderInfoSuccess(OrderInfoBean orderInfoBean);
}
