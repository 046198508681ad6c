/*
 * Carries the thirteen parameters of the call to api/pay/create_order. The constructor copies each
 * argument into the public field of the same name, and each field is sent under the key in its
 * @FieldName. Adding a parameter therefore needs a constructor argument, a field and an annotation
 * kept in step. Every value is a String, including ids and counts, so callers convert numbers to
 * text first.
 */
package com.tellarix.look.ui.view.home.order.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * <pre>
 *     @desc   : 生成订单接口
 * </pre>
 */
public class PayOrderRequest extends BaseRequest {

    /**
     * All thirteen arguments are Strings taken by position, so two swapped values still compile.
     * Callers must follow this exact order.
     */
    public PayOrderRequest(String uid, String if_pc, String goods_id, String number, String shopcart_ids, String pay_type, String type,
                           String voucher_image, String voucher_remark, String address_id, String invoice_id, String remark, String take_type) {
        this.uid = uid;
        this.if_pc =if_pc;
        this.goods_id =goods_id;
        this.number =number;
        this.shopcart_ids =shopcart_ids;
        this.pay_type =pay_type;
        this.type =type;
        this.voucher_image =voucher_image;
        this.voucher_remark =voucher_remark;
        this.address_id =address_id;
        this.invoice_id =invoice_id;
        this.remark =remark;
        this.take_type =take_type;

    }

    @FieldName("uid")
    public String uid;
    @FieldName("if_pc")
    public String if_pc;
    @FieldName("goods_id")
    public String goods_id;
    @FieldName("number")
    public String number;
    @FieldName("shopcart_ids")
    public String shopcart_ids;
    @FieldName("pay_type")
    public String pay_type;
    @FieldName("type")
    public String type;
    @FieldName("voucher_image")
    public String voucher_image;
    @FieldName("voucher_remark")
    public String voucher_remark;
    @FieldName("address_id")
    public String address_id;
    @FieldName("invoice_id")
    public String invoice_id;
    @FieldName("remark")
    public String remark;
    @FieldName("take_type")
    public String take_type;
    @Override
    public String getUrl() {
        return "api/pay/create_order";
    }


}
