/*
 * Turns each wallet action into one call to the inherited sendRequest, which is given three
 * things: a request object, the class the response content should be parsed into, and an anonymous
 * listener. Every listener passes failures unchanged to the viewer's onError. On success it casts
 * response.getContent() to that same class and hands the result to one viewer callback. Methods
 * taking a WalletViewer cover the wallet summary, account binding, wallet_balance detail and
 * apply_withdrawal. Methods taking a WalletCzViewer cover user_top_up and add_pay. No state is
 * kept between calls apart from the shared instance handed out by getInstance.
 */
package com.tellarix.look.ui.view.my.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageWeixinBean;
import com.tellarix.look.ui.view.my.bean.BalanceBean;
import com.tellarix.look.ui.view.my.bean.CzListBean;
import com.tellarix.look.ui.view.my.bean.WXPay;
import com.tellarix.look.ui.view.my.bean.WalletBean;
import com.tellarix.look.ui.view.my.other.bean.PayBean;
import com.tellarix.look.ui.view.my.request.MxAddCzListRequest;
import com.tellarix.look.ui.view.my.request.MxAddCzRequest;
import com.tellarix.look.ui.view.my.request.MxAddTxRequest;
import com.tellarix.look.ui.view.my.request.MxAddZfbRequest;
import com.tellarix.look.ui.view.my.request.MxListRequest;
import com.tellarix.look.ui.view.my.request.UnpWecatRequest;
import com.tellarix.look.ui.view.my.request.UnpZfbRequest;
import com.tellarix.look.ui.view.my.request.WalletRequest;
import com.tellarix.look.ui.view.my.viewer.WalletCzViewer;
import com.tellarix.look.ui.view.my.viewer.WalletViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

public class WalletPresenter extends BasePresenter {

    /**
     * Created lazily by getInstance; the public constructor still lets callers build separate
     * instances that are not this one.
     */
    private static WalletPresenter instance;


    public WalletPresenter() {

    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static WalletPresenter getInstance() {
        if (instance == null) {
            instance = new WalletPresenter();
        }
        return instance;
    }


    /**
     * Sends a WalletRequest built from type and delivers the parsed WalletBean to onWalletSuccess.
     * goAddTx reports through the same callback, so the callback alone does not tell the viewer
     * which call produced the bean.
     */
    public void goWallet(String type,final WalletViewer viewer) {
        sendRequest(new WalletRequest(type), WalletBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The cast relies on the content being a WalletBean, the class handed to
                // sendRequest above; the two must be changed together.
                WalletBean info = (WalletBean) response.getContent();
                viewer.onWalletSuccess(info);
            }
        });
    }

    /**
     * Forwards all six Strings, unchanged and in the same order, to UnpZfbRequest and expects a
     * plain String as content, which goes to onWalletEditSuccess. Because every parameter is a
     * String, swapped arguments still compile.
     */
    public void goUnpZfb(String type, String alipay_phone, String alipay_name, String wx_openid, String wx_name, String status,final WalletViewer viewer) {
        sendRequest(new UnpZfbRequest(  type,  alipay_phone,  alipay_name,  wx_openid,  wx_name,  status), String.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                String info = (String) response.getContent();
                viewer.onWalletEditSuccess(info);
            }
        });
    }


    /**
     * Same pattern with UnpWecatRequest and its two values, but the String content goes to
     * onWalletWecatSuccess rather than onWalletEditSuccess.
     */
    public void goUnpWecat(String openid, String nickname,final WalletViewer viewer) {
        sendRequest(new UnpWecatRequest(  openid,  nickname), String.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                String info = (String) response.getContent();
                viewer.onWalletWecatSuccess(info);
            }
        });
    }


    /**
     * The type argument becomes the request's type field.
     */
    public void goMxList(String type,final WalletViewer viewer) {
        // Content is read as BalanceBean rather than WalletBean and reported through
        // onMxListSuccess, a callback no other method here uses.
        sendRequest(new MxListRequest(type), BalanceBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                BalanceBean info = (BalanceBean) response.getContent();
                viewer.onMxListSuccess(info);
            }
        });
    }

    /**
     * The second and third arguments fill MxAddTxRequest's type and status fields.
     */
    public void goAddTx(String money,String type,String status,final WalletViewer viewer) {
        // money, type and status are passed positionally and are all Strings, so a reordering
        // compiles without error and sends the values under the wrong names.
        sendRequest(new MxAddTxRequest(  money,  type,  status), WalletBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                WalletBean info = (WalletBean) response.getContent();
                viewer.onWalletSuccess(info);
            }
        });
    }

    /**
     * goAddCz and goAddWx send the same MxAddCzRequest with the same arguments and differ only in
     * the expected content class. Here the content is read as PayBean and goes to onWalletSuccess.
     */
    public void goAddCz(String money,String pay_type,final WalletCzViewer viewer) {
        sendRequest(new MxAddCzRequest(  money,  pay_type), PayBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                PayBean info = (PayBean) response.getContent();
                viewer.onWalletSuccess(info);
            }
        });
    }

    /**
     * Parses the same request's content as ScuuessageWeixinBean and reports through
     * onWalletWxSuccess.
     */
    public void goAddWx(String money,String pay_type,final WalletCzViewer viewer) {
        sendRequest(new MxAddCzRequest(  money,  pay_type), ScuuessageWeixinBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                ScuuessageWeixinBean info = (ScuuessageWeixinBean) response.getContent();
                viewer.onWalletWxSuccess(info);
            }
        });
    }

    /**
     * goAddZfb and goAddwxb share MxAddZfbRequest, which takes an order_id rather than an amount.
     * This one expects PayBean and reuses onWalletSuccess, the callback goAddCz also uses.
     */
    public void goAddZfb(String order_id,String pay_type,final WalletCzViewer viewer) {
        sendRequest(new MxAddZfbRequest(  order_id,  pay_type), PayBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                PayBean info = (PayBean) response.getContent();
                viewer.onWalletSuccess(info);
            }
        });
    }

    /**
     * Expects WXPay and reports through onWalletwxSuccess, whose lower-case w is all that
     * separates it from onWalletWxSuccess used by goAddWx.
     */
    public void goAddwxb(String order_id,String pay_type,final WalletCzViewer viewer) {
        sendRequest(new MxAddZfbRequest(  order_id,  pay_type), WXPay.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                WXPay info = (WXPay) response.getContent();
                viewer.onWalletwxSuccess(info);
            }
        });
    }


    public void goGetCzList(final WalletCzViewer viewer) {
        // Unlike every other method here, this one passes an extra true to sendRequest, and its
        // success branch expects a list rather than a single bean.
        sendRequest(new MxAddCzListRequest(), CzListBean.class,true, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The cast to List<CzListBean> checks only that the content is a List; element
                // types stay unchecked until the viewer reads them.
                List<CzListBean> info = (List<CzListBean>) response.getContent();
                viewer.onGetCzListSuccess(info);
            }
        });
    }
}
