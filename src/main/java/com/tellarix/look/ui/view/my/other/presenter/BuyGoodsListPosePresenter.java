/*
 * Fetches a list of PoseBean items with one parameterless request through
 * BasePresenter.sendRequest. It hands either the list or the error response to the given viewer.
 */
package com.tellarix.look.ui.view.my.other.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.my.other.bean.PoseBean;
import com.tellarix.look.ui.view.my.other.request.BuyGoodsListPoseRequest;
import com.tellarix.look.ui.view.my.other.viewer.IGetBuyGoodsListposeViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

public class BuyGoodsListPosePresenter extends BasePresenter {
    private static BuyGoodsListPosePresenter instance;

    public static BuyGoodsListPosePresenter getInstance() {
        if (instance == null) {
            instance = new BuyGoodsListPosePresenter();
        }
        return instance;
    }

    public void getGoodsList(IGetBuyGoodsListposeViewer viewer) {
        BuyGoodsListPoseRequest buyGoodsListPoseRequest = new BuyGoodsListPoseRequest();
        // The true argument appears on every shown sendRequest call whose content is cast to a
        // List. It is absent on the calls that expect a single bean.
        sendRequest(buyGoodsListPoseRequest, PoseBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // If the content is not a List, the cast throws ClassCastException inside this
                // callback, and the viewer is never told.
                viewer.onGetGoodsListSuccess((List<PoseBean>) response.getContent());
            }
        });

    }


}
