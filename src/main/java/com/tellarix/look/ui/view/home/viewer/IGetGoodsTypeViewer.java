/*
 * Success callbacks for the home screen. Goods types, partners and recommended goods come as bean
 * lists, while the banner arrives as a single BannerBean.
 */
package com.tellarix.look.ui.view.home.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.home.bean.BannerBean;
import com.tellarix.look.ui.view.home.bean.GoodsBean;
import com.tellarix.look.ui.view.home.bean.GoodsTypeBean;
import com.tellarix.look.ui.view.home.bean.PartnetBean;

import java.util.List;

public interface IGetGoodsTypeViewer extends BaseViewer {
    void onGetGoodstypeSuccess(List<GoodsTypeBean> bean);
    void onGetPartnetSuccess(List<PartnetBean> bean);// 合作伙伴
    void onGetBannerSuccess(BannerBean bean);// banner
    void onGetRecommendedSuccess(List<GoodsBean> bean);// 推荐商品

}
