/*
 * Callbacks that a view implements, on top of BaseViewer, to receive a plain string result and a
 * list of EvalaBean.
 */
package com.tellarix.look.ui.view.home.order.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.home.order.bean.EvalaBean;

import java.util.List;

public interface IGetEvlatueOrderViewer extends BaseViewer {
    void onGetEvaluateOrderSuccess(String bean);
    void onGetOrderEvalatueSuccess(List<EvalaBean> bean);
}
