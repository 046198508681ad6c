/*
 * Issues order requests and relays each result to the IGetOrderViewer supplied with the call.
 * These are a paged list, a detail lookup, and three id-only requests built from
 * MyQxOrderInfoRequest, RemindRequest and ReceiptRequest. Every method pairs the class given to
 * sendRequest with the cast in its success handler, and every error path goes to the single
 * onError callback with the raw response. The last three ask for String content and hand the text
 * straight through. A lazily created singleton is the only state kept.
 */
package com.tellarix.look.ui.view.my.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.my.bean.MyOrderListBean;
import com.tellarix.look.ui.view.my.bean.OrderInfoBean;
import com.tellarix.look.ui.view.my.request.MyOrderInfoRequest;
import com.tellarix.look.ui.view.my.request.MyOrderListRequest;
import com.tellarix.look.ui.view.my.request.MyQxOrderInfoRequest;
import com.tellarix.look.ui.view.my.request.ReceiptRequest;
import com.tellarix.look.ui.view.my.request.RemindRequest;
import com.tellarix.look.ui.view.my.viewer.IGetOrderViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

public class DOrderPresenter extends BasePresenter {
  private static DOrderPresenter instance;

  /**
   * Created on the first call and reused for all later ones, with the viewer supplied per request
   * instead of held in a field.
   */
  public static DOrderPresenter getInstance() {
    if (instance == null) {
      instance = new DOrderPresenter();
    }
    return instance;
  }

  /**
   * page, pageSize and status are handed to MyOrderListRequest unchanged, and no range check is
   * made here, so a zero or negative page reaches the request as is.
   */
  public void getMyOrderList(int page,int pageSize,String status,final IGetOrderViewer viewer) {
    sendRequest(new MyOrderListRequest(page,pageSize,status), MyOrderListBean.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetMyIndexSuccess((MyOrderListBean) response.getContent());
      }
    });
  }

  public void getMyOrderInfo(String id ,final IGetOrderViewer viewer) {
    sendRequest(new MyOrderInfoRequest(id), OrderInfoBean.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetOrderInfoSuccess((OrderInfoBean) response.getContent());
      }
    });
  }

  /**
   * getMyQxOrderInfo, getRemind and getReceipt share one shape: a single id, String content, and a
   * dedicated success callback. Because their payload types are identical, the callback is what
   * lets the viewer tell the three replies apart.
   */
  public void getMyQxOrderInfo(String id ,final IGetOrderViewer viewer) {
    sendRequest(new MyQxOrderInfoRequest(id), String.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetMyQxOrderInfoSuccess((String) response.getContent());
      }
    });
  }

  public void getRemind(String id ,final IGetOrderViewer viewer) {
    sendRequest(new RemindRequest(id), String.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetRemindSuccess((String) response.getContent());
      }
    });
  }

  /**
   * Any String reply, including an empty one, is forwarded to onGetReceiptSuccess without
   * inspection.
   */
  public void getReceipt(String id ,final IGetOrderViewer viewer) {
    sendRequest(new ReceiptRequest(id), String.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetReceiptSuccess((String) response.getContent());
      }
    });


  }
}
