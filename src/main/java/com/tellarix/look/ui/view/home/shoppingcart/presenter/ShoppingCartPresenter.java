/*
 * Sends the shopping-cart requests (add, list, count, delete and quantity edit) through
 * BasePresenter.sendRequest and reports each outcome to an IGetShoppingCartViewer. Each method
 * wraps its arguments in one request object and registers an anonymous listener. Errors go
 * unchanged to viewer.onError. On success the listener casts the response content and calls the
 * success method named after that operation. Only the cart list asks for ShoppingCartListBean
 * content, passes true and casts its result to a List. The other four read a String. The single
 * shared instance comes from getInstance.
 */
package com.tellarix.look.ui.view.home.shoppingcart.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.shoppingcart.bean.ShoppingCartListBean;
import com.tellarix.look.ui.view.home.shoppingcart.request.AddShoppingCartRequest;
import com.tellarix.look.ui.view.home.shoppingcart.request.ShoppingCartCountRequest;
import com.tellarix.look.ui.view.home.shoppingcart.request.ShoppingCartDelRequest;
import com.tellarix.look.ui.view.home.shoppingcart.request.ShoppingCartEditRequest;
import com.tellarix.look.ui.view.home.shoppingcart.request.ShoppingCartListRequest;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingCartViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

/**
 * 购物车相关请求
 */
public class ShoppingCartPresenter extends BasePresenter {

    /**
     * Shared presenter, created lazily by getInstance and held in a static field.
     */
    private static ShoppingCartPresenter instance;

    /**
     * 获取instance
     */
    public static ShoppingCartPresenter getInstance(){
        // Only the first call creates the object, and every later call returns that same instance.
        if (instance == null) {
            instance = new ShoppingCartPresenter();
        }

        return instance;
    }

    /**
     * 加入购物车
     * @param uid
     * @param goods_id
     * @param number
     * @param viewer
     */
    public void getAddShoppingCart(String uid, String goods_id, String number, final IGetShoppingCartViewer viewer){
        // number is sent as a string, so any numeric range check is left to the caller or
        // server.
        sendRequest(new AddShoppingCartRequest(uid, goods_id, number), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                // The viewer is used only when the request completes, in either branch, so it must
                // still be non-null at that time and not just when this method is called.
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetAddShoppingCartSuccess((String)response.getContent());
            }
        });
    }

    /*
    * 购物车列表
    */
    public void getShoppingCartList(String user_id,final IGetShoppingCartViewer viewer){
        // This is the only cart call that passes true and parses into ShoppingCartListBean,
        // matching the List cast in its success branch.
        sendRequest(new ShoppingCartListRequest(user_id), ShoppingCartListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The cast only checks that the content is a List. A ShoppingCartListBean element
                // is checked only when the viewer reads it.
                viewer.onGetShoppingCartListSuccess((List<ShoppingCartListBean>) response.getContent());
            }
        });
    }
    /*
    * 购物车总数
    */
    public void getShoppingCartCount(String user_id,final IGetShoppingCartViewer viewer){
        // The count arrives as a String rather than a number, so a caller that wants to do
        // arithmetic must parse it first, turning "3" into 3.
        sendRequest(new ShoppingCartCountRequest(user_id), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetShoppingCartCountSuccess((String)response.getContent());
            }
        });
    }
    /*
   * 购物车删除
   */
    public void getShoppingCartDel(String user_id,String idStr,final IGetShoppingCartViewer viewer){
        // Both user_id and idStr go into the request as given, and this method does no splitting
        // or checking of idStr.
        sendRequest(new ShoppingCartDelRequest(user_id,idStr), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetShoppingCartDelSuccess((String)response.getContent());
            }
        });
    }

    /**
     * 购物车编辑
     * @param uid           用户ID
     * @param number        商品数量
     * @param id            购物车ID
     */
    public void getShoppingCartEdit(String uid, String number, String id,final IGetShoppingCartViewer viewer){
        // Changes the quantity of an existing cart entry, identified by its id rather than
        // goods_id.
        sendRequest(new ShoppingCartEditRequest(uid, number,id), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The edit result is returned as raw String content, the same way as for add,
                // count and delete.
                viewer.onGetShoppingCartEditSuccess((String)response.getContent());
            }
        });
    }

}
