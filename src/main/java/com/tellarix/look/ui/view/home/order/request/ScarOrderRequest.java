/*
 * Builds the request sent to api/home/shopcart_order_list. The constructor sets uid, type,
 * shopcart_id, goods_id and number, and each is sent under its @FieldName key.
 */
package com.tellarix.look.ui.view.home.order.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * <pre>
 *     @desc   : 提交订单接口
 * </pre>
 */
public class ScarOrderRequest extends BaseRequest {

    public ScarOrderRequest(String uid, String type, String shopcart_id, String goods_id, String number){
        this.uid = uid;
        this.type =type;
        this.shopcart_id =shopcart_id;
        this.goods_id =goods_id;
        this.number  =number ;
    }
    @FieldName("uid")
    public String uid;
    @FieldName("type")
    public String type;
    @FieldName("shopcart_id")
    public String shopcart_id;
    @FieldName("goods_id")
    public String goods_id;
    /**
     * Like every other field here, number is a String, so a quantity is sent as text.
     */
    @FieldName("number")
    public String number ;

    @Override
    public String getUrl() {
        return "api/home/shopcart_order_list";
    }


}
