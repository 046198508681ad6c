/*
 * A view callback that receives the second-level type list as TypeTwoListBean items.
 */
package com.tellarix.look.ui.view.my.other.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.my.other.bean.TypeTwoListBean;

import java.util.List;

public interface IGetTypeTwoListViewer  extends BaseViewer {
    void onGetTypeTwoListSuccess(List<TypeTwoListBean> typeTwoListBeans);
}
