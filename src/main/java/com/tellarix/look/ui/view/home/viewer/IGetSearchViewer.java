/*
 * Success callbacks for search: the results come as one NewSearchBean, and the rest come as lists.
 */
package com.tellarix.look.ui.view.home.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.home.bean.CityBean;
import com.tellarix.look.ui.view.home.bean.NewSearchBean;
import com.tellarix.look.ui.view.home.bean.OriginBean;
import com.tellarix.look.ui.view.home.bean.TypeListBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.BrandScarchBean;

import java.util.List;

public interface IGetSearchViewer extends BaseViewer {
    void onGetSearchSuccess(NewSearchBean bean);// 搜索列表
    void onGetTypeListSuccess(List<TypeListBean> bean);// 产品分类属性
    /**
     * Origin data has two callbacks with different element types, CityBean here and OriginBean in
     * onGetOriginListsSuccess, so implementers must keep them apart.
     */
    void onGetOriginListSuccess(List<CityBean> bean);
    void onGetHotSearchSuccess(List<OriginBean> bean);//热门搜索
    void onGetBrandSearchSuccess(List<BrandScarchBean> bean);//品牌搜索
    void onGetOriginListsSuccess(List<OriginBean> bean);
}
