/*
 * Callbacks that a view implements, on top of BaseViewer, to receive three results through
 * separate success methods: a ScuuessageBean, a list of QueOrdeBean and a ScuuessageWeixinBean.
 */
package com.tellarix.look.ui.view.home.order.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.home.order.bean.QueOrdeBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;

import java.util.List;

public interface IGetPayOrderViewer extends BaseViewer {
    void onGetPayOrderSuccess(ScuuessageBean bean);
    void onGetScapOrderSuccess(List<QueOrdeBean> bean);
    void onGetPayWeiOrderSuccess(ScuuessageWeixinBean bean);
}
