/*
 * Sends buy-order requests through the inherited sendRequest and forwards each outcome to the
 * IGetBuyOrderViewer passed with that call. The requests are a paged list, a detail lookup, and
 * the two built from MyBuyKaipiaoRequest and MyBuyFaHuoRequest. Each method builds a request
 * object, names the class the response content should be parsed as, and supplies an anonymous
 * listener. That listener casts response.getContent() to the same class before calling the
 * matching viewer method. The viewer is captured per call rather than stored, so overlapping calls
 * report to their own viewers; the lazily created singleton is the only shared state.
 */
package com.tellarix.look.ui.view.my.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.my.bean.BuyOrderInfoBean;
import com.tellarix.look.ui.view.my.bean.BuyOrederLisrBean;
import com.tellarix.look.ui.view.my.request.MyBuyFaHuoRequest;
import com.tellarix.look.ui.view.my.request.MyBuyKaipiaoRequest;
import com.tellarix.look.ui.view.my.request.MyBuyOrderInfoRequest;
import com.tellarix.look.ui.view.my.request.MyBuyOrderListRequest;
import com.tellarix.look.ui.view.my.viewer.IGetBuyOrderViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

public class DBuyOrderPresenter extends BasePresenter {
  private static DBuyOrderPresenter instance;

  /**
   * The instance is created on the first call, and every later call returns that same object.
   */
  public static DBuyOrderPresenter getInstance() {
    if (instance == null) {
      instance = new DBuyOrderPresenter();
    }
    return instance;
  }

  /**
   * The five filter arguments go to MyBuyOrderListRequest in the order given, and the three String
   * filters share a type, so swapping them still compiles. The success cast must match
   * BuyOrederLisrBean.class passed to sendRequest, or it throws ClassCastException.
   */
  public void getMyOrderList(int page,int pageSize,String status,String orderNum,String buyersellerId,final IGetBuyOrderViewer viewer) {
    sendRequest(new MyBuyOrderListRequest(page,pageSize,status,orderNum,buyersellerId), BuyOrederLisrBean.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetMyIndexSuccess((BuyOrederLisrBean) response.getContent());
      }
    });
  }

  /**
   * The id goes unchanged into MyBuyOrderInfoRequest, and onGetOrderInfoSuccess receives the
   * parsed BuyOrderInfoBean.
   */
  public void getMyOrderInfo(String id ,final IGetBuyOrderViewer viewer) {
    sendRequest(new MyBuyOrderInfoRequest(id), BuyOrderInfoBean.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetOrderInfoSuccess((BuyOrderInfoBean) response.getContent());
      }
    });
  }

  /**
   * Parses into BuyOrderInfoBean like the detail request but reports through onGetKaiPiaoSuccess,
   * so the viewer tells the results apart by callback, not by content type.
   */
  public void getKaiPiao(String invoiceorderId ,final IGetBuyOrderViewer viewer) {
    sendRequest(new MyBuyKaipiaoRequest(invoiceorderId), BuyOrderInfoBean.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetKaiPiaoSuccess((BuyOrderInfoBean) response.getContent());
      }
    });
  }


  /**
   * Argument order here is id, wuliuName, wuliuCode; the request constructor takes them in
   * the same order, so swapping the Strings compiles but sends wrong fields.
   */
  public void getFoHuo(String id,String wuliuName ,String wuliuCode,final IGetBuyOrderViewer viewer) {
    sendRequest(new MyBuyFaHuoRequest(id,wuliuName,wuliuCode), BuyOrderInfoBean.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetFoHuoSuccess((BuyOrderInfoBean) response.getContent());
      }
    });
  }

}
