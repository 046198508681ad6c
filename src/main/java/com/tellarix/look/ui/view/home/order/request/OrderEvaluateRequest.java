/*
 * Builds the request that fetches an order's evaluations. The constructor sets uid and order_id
 * once, and both are sent under their @FieldName keys to the path that getUrl returns.
 */
package com.tellarix.look.ui.view.home.order.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * <pre>
 *     @desc   : 获取订单评价列表接口
 * </pre>
 */
public class OrderEvaluateRequest extends BaseRequest {
    public OrderEvaluateRequest(String uid, String order_id){
        this.uid = uid;
        this.order_id = order_id;
    }
    @FieldName("uid")
    public String uid;
    @FieldName("order_id")
    public String order_id;

    @Override
    public String getUrl() {
        return "api/home/order_evaluation";
    }



}
