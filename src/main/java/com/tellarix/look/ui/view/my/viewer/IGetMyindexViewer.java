/*
 * Callback contract for a profile view: it receives a UserBean, a MyOrderNumberBean, and plain
 * String results for two further actions, each arriving through its own method.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.look.ui.view.my.bean.MyOrderNumberBean;

public interface IGetMyindexViewer extends BaseViewer {
    void onGetMyIndexSuccess(UserBean userBean);
    void onDowmloadfireSuccess(String result);
    void onGetMyOrderNUmberSuccess(MyOrderNumberBean myOrderNumberBean);
    void onMyDelSuccess(String result);
}
