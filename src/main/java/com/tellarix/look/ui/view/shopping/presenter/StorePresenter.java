/*
 * A lazily created, shared presenter for store screens. It sends a store-detail request and a
 * paged store-goods request through the inherited sendRequest. Successful responses are cast to
 * StoreInfoBean or NewSearchBean and passed to the matching IGetStoreInfoViewer callback, and
 * every error goes to viewer.onError. The viewer is passed in with each call and not stored.
 */
package com.tellarix.look.ui.view.shopping.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.bean.NewSearchBean;
import com.tellarix.look.ui.view.shopping.bean.StoreInfoBean;
import com.tellarix.look.ui.view.shopping.request.StoreGoodsRequest;
import com.tellarix.look.ui.view.shopping.request.StoreRequest;
import com.tellarix.look.ui.view.shopping.viewer.IGetStoreInfoViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

public class StorePresenter extends BasePresenter {
    private static StorePresenter instance;

    public StorePresenter() {

    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static StorePresenter getInstance() {
        if (instance == null) {
            instance = new StorePresenter();
        }
        return instance;
    }

    public void getStoreDetail(String storeId, final IGetStoreInfoViewer viewer) {
        StoreRequest request = new StoreRequest(storeId);
        sendRequest(request, StoreInfoBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetStoreDetailSuccess((StoreInfoBean) response.getContent());
            }
        });
    }

    /**
     * Every argument goes unchanged into StoreGoodsRequest, so filtering, ordering and paging are
     * all decided by what the caller passes in.
     */
    public void getStoreGoodsList(String storeId, String name, String goodstypeId, String orderType, int page, int pageCount, final IGetStoreInfoViewer viewer) {
        StoreGoodsRequest request = new StoreGoodsRequest(storeId, name, goodstypeId, orderType, page, pageCount);
        // Store goods come back in NewSearchBean, the same result type that the home search bean
        // package defines.
        sendRequest(request, NewSearchBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetStoreGoodsListSuccess((NewSearchBean) response.getContent());
            }
        });
    }
}
