/*
 * Collects goods-related network calls behind one lazily created shared instance. These are the
 * paged listing, the long add call, detail and delete by id, and four lookup lists. Each method
 * builds a request object from its arguments and sends it through BasePresenter.sendRequest with
 * the class to parse the content into. It then routes the outcome to one viewer: onError on
 * failure, a method-specific success callback otherwise. Calls that pass true cast the content to
 * a List, and the others cast it to a single bean. No state is kept between calls apart from the
 * singleton, so the methods can be called in any order.
 */
package com.tellarix.look.ui.view.my.other.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.bean.NewSearchBean;
import com.tellarix.look.ui.view.home.shoppingcart.bean.BrandScarchBean;
import com.tellarix.look.ui.view.my.other.bean.AddGoodsDetailBean;
import com.tellarix.look.ui.view.my.other.bean.TypeTwoListBean;
import com.tellarix.look.ui.view.my.other.request.BuyAddGoodsListRequest;
import com.tellarix.look.ui.view.my.other.request.BuyBrandListRequest;
import com.tellarix.look.ui.view.my.other.request.BuyDelRequest;
import com.tellarix.look.ui.view.my.other.request.BuyGoodsDetailRequest;
import com.tellarix.look.ui.view.my.other.request.BuyGoodsListRequest;
import com.tellarix.look.ui.view.my.other.request.BuyOrginListRequest;
import com.tellarix.look.ui.view.my.other.request.BuyTwoTypeListRequest;
import com.tellarix.look.ui.view.my.other.request.BuyTypeListRequest;
import com.tellarix.look.ui.view.my.other.viewer.IGetBuyGoodsListViewer;
import com.tellarix.look.ui.view.my.other.viewer.IGetTypeTwoListViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

public class BuyGoodsListPresenter extends BasePresenter {
    private static BuyGoodsListPresenter instance;

    /**
     * Created on first use and reused afterwards; the null check and the assignment are not
     * synchronized.
     */
    public static BuyGoodsListPresenter getInstance() {
        if (instance == null) {
            instance = new BuyGoodsListPresenter();
        }
        return instance;
    }

    /**
     * The paging values are Strings, forwarded unchanged and in the same order to
     * BuyGoodsListRequest. No check is made here on their range or format.
     */
    public void getGoodsList(String buyerseller_id, String goodstype_id, String name, String page,String page_count,IGetBuyGoodsListViewer viewer) {
        BuyGoodsListRequest buyGoodsListRequest = new BuyGoodsListRequest(buyerseller_id, goodstype_id, name, page,page_count);
        sendRequest(buyGoodsListRequest, NewSearchBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The whole content is parsed as one NewSearchBean, not a list, which matches the
                // missing true flag on this call.
                viewer.onGetGoodsListSuccess((NewSearchBean) response.getContent());
            }
        });

    }

    /**
     * Takes 29 String values before the viewer and passes them positionally, in the same order, to
     * BuyAddGoodsListRequest. Because every one is a String, a swapped pair compiles without
     * error. Any change to this list has to be matched in the request constructor and in every
     * caller.
     */
    public void getAddGoodsList(String id, String buyerseller_id, String status, String brand, String name, String goodsspecification_name, String goodsspecification_name2, String goodsspecification_name3, String goodsbrand_id, String goodsbrand_name, String unit, String weight, String money, String inventory, String goodstype_id,
                                String introduction, String intro, String origin_id, String images, String content_images, String cycle_status,
                                String goodspurpose_id, String productiontime
            , String packing_way, String standard, String material, String color,
                                String weightway, String qualitygrade,
                                IGetBuyGoodsListViewer viewer) {
        BuyAddGoodsListRequest buyAddGoodsListRequest = new BuyAddGoodsListRequest(id, buyerseller_id, status, brand, name, goodsspecification_name, goodsspecification_name2, goodsspecification_name3, goodsbrand_id, goodsbrand_name, unit, weight
                , money, inventory, goodstype_id, introduction, intro, origin_id, images, content_images, cycle_status, goodspurpose_id,
                productiontime, packing_way, standard
                , material, color, weightway, qualitygrade);
        sendRequest(buyAddGoodsListRequest, NewSearchBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Success goes to onGetAddGoodsListSuccess rather than onGetGoodsListSuccess. A
                // viewer can therefore tell this reply from a listing reply, even though both
                // parse into NewSearchBean.
                viewer.onGetAddGoodsListSuccess((NewSearchBean) response.getContent());
            }
        });

    }


    /**
     * getBrandList, getTypeList and getOrginList all parse into BrandScarchBean lists. They differ
     * only in the request class and the viewer callback they reach.
     */
    public void getBrandList(IGetBuyGoodsListViewer viewer) {
        BuyBrandListRequest buyBrandListRequest = new BuyBrandListRequest();
        sendRequest(buyBrandListRequest, BrandScarchBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetBrandListSuccess((List<BrandScarchBean>) response.getContent());
            }
        });

    }

    public void getTypeList(IGetBuyGoodsListViewer viewer) {
        BuyTypeListRequest buyTypeListRequest = new BuyTypeListRequest();
        sendRequest(buyTypeListRequest, BrandScarchBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetTypesListSuccess((List<BrandScarchBean>) response.getContent());
            }
        });

    }

    /**
     * Unlike the other lookups, this one reports to an IGetTypeTwoListViewer and parses into
     * TypeTwoListBean items.
     */
    public void getBuyTwoTypeList(IGetTypeTwoListViewer viewer) {
        BuyTwoTypeListRequest buyTwoTypeListRequest = new BuyTwoTypeListRequest();
        sendRequest(buyTwoTypeListRequest, TypeTwoListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetTypeTwoListSuccess((List<TypeTwoListBean>) response.getContent());
            }
        });

    }

    public void getOrginList(IGetBuyGoodsListViewer viewer) {
        BuyOrginListRequest buyOrginListRequest = new BuyOrginListRequest();
        sendRequest(buyOrginListRequest, BrandScarchBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetOrginListSuccess((List<BrandScarchBean>) response.getContent());
            }
        });

    }

    /**
     * The id is the only input. The reply parses into AddGoodsDetailBean, the same class
     * getDelDetail uses.
     */
    public void getGodosDetail(String id, IGetBuyGoodsListViewer viewer) {
        BuyGoodsDetailRequest buyGoodsDetailRequest = new BuyGoodsDetailRequest(id);
        sendRequest(buyGoodsDetailRequest, AddGoodsDetailBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetGoodsDetailSuccess((AddGoodsDetailBean) response.getContent());
            }
        });

    }

    /**
     * Shares its parse class with getGodosDetail, but success reaches onGetDelSuccess instead. The
     * viewer tells the two replies apart by callback, not by content type.
     */
    public void getDelDetail(String id, IGetBuyGoodsListViewer viewer) {
        BuyDelRequest buyDelRequest = new BuyDelRequest(id);
        sendRequest(buyDelRequest, AddGoodsDetailBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetDelSuccess((AddGoodsDetailBean) response.getContent());
            }
        });

    }

}
