/*
 * Success callbacks that InformationPresenter calls, one for each of its requests; failures come
 * through onError, which this interface inherits from BaseViewer and which the presenter calls on
 * the same viewer.
 */
package com.tellarix.look.ui.view.information.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.information.bean.InformationBean;
import com.tellarix.look.ui.view.information.bean.InformationListBean;
import com.tellarix.look.ui.view.information.bean.InformationListDetailBean;

import java.util.List;

public interface IGetInformationViewer extends BaseViewer {
    //咨询分类
    void onGetInformationListSuccess(List<InformationBean> list);
    //咨询列表
    void onGetInformationSuccess(InformationListBean ibean);
    //资讯列表详情
    void onGetInformationDetailSuccess(InformationListDetailBean ibean);
}
