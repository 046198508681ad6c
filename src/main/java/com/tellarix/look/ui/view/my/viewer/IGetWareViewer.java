/*
 * Callback contract that delivers a WareBean for the index result and a String message for the
 * edit result.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.my.other.bean.WareBean;

public interface IGetWareViewer extends BaseViewer {
    void onGetWareHouseIndexSuccess(WareBean wareBean);
    void onGetWareHouseEditSuccess(String msg);

}
