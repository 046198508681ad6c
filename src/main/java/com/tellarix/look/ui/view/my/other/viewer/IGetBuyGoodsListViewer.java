/*
 * Callbacks a view implements to receive results for the goods-management screen: goods lists,
 * brand, type and origin lists, goods details, and the delete result. Each method receives already
 * parsed beans.
 */
package com.tellarix.look.ui.view.my.other.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.home.bean.NewSearchBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.BrandScarchBean;
import com.tellarix.look.ui.view.my.other.bean.AddGoodsDetailBean;

import java.util.List;

public interface IGetBuyGoodsListViewer  extends BaseViewer {
    void onGetGoodsListSuccess(NewSearchBean newSearchBean);
    void onGetAddGoodsListSuccess(NewSearchBean newSearchBean);
    void onGetBrandListSuccess(List<BrandScarchBean> brandScarchBeans);
    void onGetTypesListSuccess(List<BrandScarchBean> brandScarchBeans);
    void onGetOrginListSuccess(List<BrandScarchBean> brandScarchBeans);
    void onGetGoodsDetailSuccess(AddGoodsDetailBean addGoodsDetailBean);
    /**
     * The delete result is delivered as an AddGoodsDetailBean, the same type used for goods
     * details.
     */
    void onGetDelSuccess(AddGoodsDetailBean addGoodsDetailBean);


}
