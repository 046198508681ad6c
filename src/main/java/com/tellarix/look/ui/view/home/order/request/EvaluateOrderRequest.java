/*
 * Builds the request that posts an order evaluation. The constructor fills three fields, and each
 * one is sent under its @FieldName key to the path that getUrl returns.
 */
package com.tellarix.look.ui.view.home.order.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * <pre>
 *     @desc   : 评价订单接口
 * </pre>
 */
public class EvaluateOrderRequest extends BaseRequest {

    public EvaluateOrderRequest(String uid, String order_id, String data){
        this.uid = uid;
        this.order_id = order_id;
        this.data = data;
    }
    @FieldName("uid")
    public String uid;
    @FieldName("order_id")
    public String order_id;
    /**
     * The evaluation payload travels as one string, so the caller must encode any structure before
     * building the request.
     */
    @FieldName("data")
    public String data;

    @Override
    public String getUrl() {
        return "api/home/evaluate";
    }



}
