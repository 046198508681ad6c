/*
 * Callback contract with two result methods: onUpdateImageSuccess takes a ScuuessageBean and
 * onUpdateImageweiSuccess takes a ScuuessageWeixinBean, so the handling depends on which method
 * fires.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;

public interface PayViewer extends BaseViewer {
    void onUpdateImageSuccess(ScuuessageBean base);
    void onUpdateImageweiSuccess(ScuuessageWeixinBean base);
}
