/*
 * Single shared presenter for checkout and payment: it places orders, previews a cart order,
 * uploads a voucher image and pays an order that already exists. Each method builds one request,
 * passes it to sendRequest with the class the response should be parsed into, sends failures to
 * the viewer's onError, and hands the cast content to one success callback. getPayOrder and
 * getPayweixinOrder send the same PayOrderRequest and differ only in that response class and
 * callback. getPay and getPaywei pair the same way over PayRequest.
 */
package com.tellarix.look.ui.view.home.order.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.order.bean.QueOrdeBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageBean;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;
import com.tellarix.look.ui.view.home.order.request.PayOrderRequest;
import com.tellarix.look.ui.view.home.order.request.ScarOrderRequest;
import com.tellarix.look.ui.view.home.order.viewer.IGetPayOrderViewer;
import com.tellarix.look.ui.view.my.request.PayRequest;
import com.tellarix.look.ui.view.my.request.UpdateImgesRequest;
import com.tellarix.look.ui.view.my.viewer.IUpdateImageViewer;
import com.tellarix.look.ui.view.my.viewer.PayViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

public class PayOrderPresenter extends BasePresenter {
    private static PayOrderPresenter instance;

    /**
     * Created on the first call and shared by all later callers.
     */
    public static PayOrderPresenter getInstance() {
        if (instance == null) {
            instance = new PayOrderPresenter();
        }
        return instance;
    }
    /**
     * The thirteen strings are passed positionally to PayOrderRequest, so callers must match this
     * exact order.
     */
    public void getPayOrder(String uid, String if_pc, String goods_id, String number, String shopcart_ids, String pay_type, String type,
            String voucher_image, String voucher_remark, String address_id, String invoice_id, String remark, String take_type, IGetPayOrderViewer viewer) {
        sendRequest(new PayOrderRequest(uid, if_pc, goods_id, number, shopcart_ids, pay_type, type, voucher_image, voucher_remark, address_id, invoice_id, remark, take_type), ScuuessageBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // This cast only holds if sendRequest parsed the content into ScuuessageBean, the
                // class passed above. A different class there would throw ClassCastException here.
                viewer.onGetPayOrderSuccess((ScuuessageBean) response.getContent());
            }
        });
    }
    /**
     * The arguments and the request body are identical to getPayOrder. Choosing this method
     * changes only the parsing to ScuuessageWeixinBean and the delivery to
     * onGetPayWeiOrderSuccess.
     */
    public void getPayweixinOrder(String uid, String if_pc, String goods_id, String number, String shopcart_ids, String pay_type, String type,
            String voucher_image, String voucher_remark, String address_id, String invoice_id, String remark, String take_type, IGetPayOrderViewer viewer) {
        sendRequest(new PayOrderRequest(uid, if_pc, goods_id, number, shopcart_ids, pay_type, type, voucher_image, voucher_remark, address_id, invoice_id, remark, take_type), ScuuessageWeixinBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetPayWeiOrderSuccess((ScuuessageWeixinBean) response.getContent());
            }
        });
    }

    /**
     * Builds a ScarOrderRequest from the user, type, cart id, goods id and number. With the flag
     * set to true, the content is cast to a List of QueOrdeBean, the group type that
     * GrouporderAdapter renders.
     */
    public void getScapCartOrder(String uid,String type,String shopcart_id,String goods_id,String number, IGetPayOrderViewer viewer) {
        sendRequest(new ScarOrderRequest(uid,type,shopcart_id,goods_id,number), QueOrdeBean.class,true,new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetScapOrderSuccess((List<QueOrdeBean>) response.getContent());
            }
        });
    }
    /**
     * The type argument is not sent with the upload. It is only passed back, unchanged, to
     * onUpdateImageSuccess together with the returned String.
     */
    public void getUpdateImge(String fileImge,int type, IUpdateImageViewer viewer) {
        sendRequest(new UpdateImgesRequest(fileImge), String.class, false,new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The returned String and the caller's type value reach the viewer together, so it
                // receives both in one callback.
                viewer.onUpdateImageSuccess((String) response.getContent(),type);
            }
        });
    }
    /**
     * Pays an existing order by its id, with a pay type and an optional voucher image and remark.
     * Success reaches the PayViewer through onUpdateImageSuccess with a ScuuessageBean.
     */
    public void getPay(String order_id,String pay_type, String voucher_image, String voucher_remark,PayViewer viewer) {
        sendRequest(new PayRequest(order_id,pay_type,voucher_image,voucher_remark), ScuuessageBean.class, false,new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onUpdateImageSuccess((ScuuessageBean) response.getContent());
            }
        });
    }

    /**
     * Sends the same PayRequest as getPay, but parses the response as ScuuessageWeixinBean and
     * delivers it through onUpdateImageweiSuccess.
     */
    public void getPaywei(String order_id,String pay_type, String voucher_image, String voucher_remark,PayViewer viewer) {
        sendRequest(new PayRequest(order_id,pay_type,voucher_image,voucher_remark), ScuuessageWeixinBean.class, false,new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onUpdateImageweiSuccess((ScuuessageWeixinBean) response.getContent());
            }
        });
    }
}
