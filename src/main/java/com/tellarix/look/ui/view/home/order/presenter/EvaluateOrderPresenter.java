/*
 * Single shared presenter that sends order-evaluation requests through BasePresenter.sendRequest
 * and reports back to an IGetEvlatueOrderViewer. Failures of either request go to onError, and
 * each request has its own success callback. getEvalatueOrder submits evaluation data for an order
 * and gets a String back. getOrderEvalatue fetches an order's evaluations as a list of EvalaBean.
 */
package com.tellarix.look.ui.view.home.order.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.order.bean.EvalaBean;
import com.tellarix.look.ui.view.home.order.request.EvaluateOrderRequest;
import com.tellarix.look.ui.view.home.order.request.OrderEvaluateRequest;
import com.tellarix.look.ui.view.home.order.viewer.IGetEvlatueOrderViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

public class EvaluateOrderPresenter extends BasePresenter {
    private static EvaluateOrderPresenter instance;

    public static EvaluateOrderPresenter getInstance() {
        // Created on the first call and returned for every later call.
        if (instance == null) {
            instance = new EvaluateOrderPresenter();
        }
        return instance;
    }
    public void getEvalatueOrder(String uid, String order_id, String data, IGetEvlatueOrderViewer viewer) {
        // The success cast to String assumes the content was parsed into the String.class passed
        // here.
        sendRequest(new EvaluateOrderRequest(uid,order_id,data), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetEvaluateOrderSuccess((String) response.getContent());
            }
        });
    }

    public void getOrderEvalatue(String uid, String order_id, IGetEvlatueOrderViewer viewer) {
        // Here the extra flag is true, and the success handler casts the content to a List.
        // getScapCartOrder uses the same pairing, while calls with false or no flag cast to a
        // single object.
        sendRequest(new OrderEvaluateRequest(uid,order_id), EvalaBean.class,true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetOrderEvalatueSuccess((List<EvalaBean>) response.getContent());
            }
        });
    }
}
