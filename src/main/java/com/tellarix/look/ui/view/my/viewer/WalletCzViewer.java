/*
 * Callback contract for a wallet screen that receives a list of CzListBean and payment results as
 * a PayBean, a WXPay or a ScuuessageWeixinBean, each through its own method.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;
import com.tellarix.look.ui.view.my.bean.CzListBean;
import com.tellarix.look.ui.view.my.bean.WXPay;
import com.tellarix.look.ui.view.my.other.bean.PayBean;

import java.util.List;

public interface WalletCzViewer extends BaseViewer {
    void onGetCzListSuccess(List<CzListBean>czListBeans);
    void onWalletSuccess(PayBean payBean);
    /**
     * onWalletwxSuccess and onWalletWxSuccess differ only in letter case and parameter type, so an
     * implementation must take care to fill in the intended one.
     */
    void onWalletwxSuccess(WXPay wxPay);
    void onWalletWxSuccess(ScuuessageWeixinBean scuuessageWeixinBean);
}
