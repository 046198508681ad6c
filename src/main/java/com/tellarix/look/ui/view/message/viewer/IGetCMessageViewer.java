/*
 * Defines the callbacks CPresenter uses for the message tab, one per request. Errors reach the
 * viewer through the onError inherited from BaseViewer.
 */
package com.tellarix.look.ui.view.message.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.message.bean.CMessageBean;
import com.tellarix.look.ui.view.message.bean.COrderBean;
import com.tellarix.look.ui.view.message.bean.SystemListBean;

import java.util.List;

public interface IGetCMessageViewer extends BaseViewer {
    void onGetCMessageSuccess(CMessageBean bean);

    void onGetCOrderMessageSuccess(COrderBean bean);

    /**
     * System messages arrive as a bare list, not wrapped in a page bean like order messages.
     */
    void onGetSystemMessageSuccess(List<SystemListBean> list);
}
