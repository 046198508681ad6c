/*
 * Sends a ShoppingCjRequest for the given id through BasePresenter.sendRequest and reports the
 * result to an IGetCjViewer. A failure passes the raw response to onError, and a success passes
 * the content, cast to a String, to onGetShoppingCjSuccess. One shared instance is handed out by
 * getInstance.
 */
package com.tellarix.look.ui.view.home.shoppingcart.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.shoppingcart.request.ShoppingCjRequest;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetCjViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

public class ShoppingCjPresenter extends BasePresenter {

    private static ShoppingCjPresenter instance;

    /**
     * 获取instance
     */
    public static ShoppingCjPresenter getInstance(){
        // Only the first call creates the object, and later calls return that same one.
        if (instance == null) {
            instance = new ShoppingCjPresenter();
        }

        return instance;
    }

    /**
     * 发送ShoppingCjRequest
     * @param id
     * @param viewer
     */
    public void getAddShoppingCart(String id,final IGetCjViewer viewer){
        // Although the method is named after adding to the cart, it builds a ShoppingCjRequest and
        // reports only through the viewer's Cj callbacks.
        sendRequest(new ShoppingCjRequest(id), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetShoppingCjSuccess((String) response.getContent());
            }
        });
    }

}
