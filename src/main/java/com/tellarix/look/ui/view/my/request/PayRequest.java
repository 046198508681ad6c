/*
 * Sends the uid, order_id, pay_type, voucher_image and voucher_remark to api/pay/promptly_pay.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class PayRequest extends BaseRequest {


    /**
     * Captured from CmApplication at construction, like every other uid field in these requests.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("order_id")
    public String order_id;
    @FieldName("pay_type")
    public  String pay_type;
    @FieldName("voucher_image")
    public  String voucher_image;
    @FieldName("voucher_remark")
    public  String voucher_remark;

    /**
     * Four positional Strings in the order order_id, pay_type, voucher_image, voucher_remark. The
     * compiler cannot catch a swap between any two of them.
     */
    public PayRequest(String order_id, String pay_type, String voucher_image, String voucher_remark){
        this.order_id=order_id;
        this.pay_type=pay_type;
        this.voucher_image=voucher_image;
        this.voucher_remark=voucher_remark;
    }

    @Override
    public String getUrl() {
        return "api/pay/promptly_pay";
    }
}
