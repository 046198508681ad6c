/*
 * A lazily created, shared presenter that sends goods-related requests through the inherited
 * sendRequest and hands the results to an IGetGoodsInfoViewer. Each method builds its request
 * object and passes the class that the response content should be parsed into. On success it casts
 * response.getContent() to that same class and calls the matching viewer callback, and every
 * failure goes to viewer.onError with the response. The viewer is passed in with each call and not
 * stored, so one instance can serve any caller.
 */
package com.tellarix.look.ui.view.shopping.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.shopping.bean.GoodsCommentBean;
import com.tellarix.look.ui.view.shopping.bean.GoodsInfoBean;
import com.tellarix.look.ui.view.shopping.request.GoodsCommentRequest;
import com.tellarix.look.ui.view.shopping.request.GoodsInfoRequest;
import com.tellarix.look.ui.view.shopping.request.TradeshowRequest;
import com.tellarix.look.ui.view.shopping.viewer.IGetGoodsInfoViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

public class BPresenter extends BasePresenter {
    private static BPresenter instance;

    /**
     * The constructor is public, so instances besides the one from getInstance can still be
     * created.
     */
    public BPresenter() {

    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static BPresenter getInstance() {
        if (instance == null) {
            instance = new BPresenter();
        }
        return instance;
    }

    public void getGoodsInfo(String goodsId, final IGetGoodsInfoViewer viewer) {
        GoodsInfoRequest request = new GoodsInfoRequest(goodsId);
       // GoodsInfoBean.class must match the cast in onRequestSuccessful, or the cast fails at
       // runtime.
       sendRequest(request, GoodsInfoBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetGoodsInfoSuccess((GoodsInfoBean) response.getContent());
            }
        });
    }

    public void getTradeshow(final IGetGoodsInfoViewer viewer) {
        TradeshowRequest request = new TradeshowRequest();
       // The tradeshow response content is parsed as a plain String and passed on as the url
       // argument of onGetTradeshowSuccess.
       sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetTradeshowSuccess((String) response.getContent());
            }
        });
    }

    public void getComment(String goodsId, final IGetGoodsInfoViewer viewer) {
        GoodsCommentRequest request = new GoodsCommentRequest(goodsId);
        // Comments for one goods id are parsed into GoodsCommentBean and delivered through
        // onGetCommentSuccess.
        sendRequest(request, GoodsCommentBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetCommentSuccess((GoodsCommentBean) response.getContent());
            }
        });
    }
}
