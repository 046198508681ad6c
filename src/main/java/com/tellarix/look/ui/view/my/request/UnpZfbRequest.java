/*
 * Request that sends the current uid together with caller-supplied type, alipay and wx account
 * fields and a status to the bangding_name endpoint.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class UnpZfbRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "type")
    public String type;
    @FieldName(value = "alipay_phone")
    public String alipay_phone;
    @FieldName(value = "alipay_name")
    public String alipay_name;
    @FieldName(value = "wx_openid")
    public String wx_openid;
    @FieldName(value = "wx_name")
    public String wx_name;
    @FieldName(value = "status")
    public String status;

    /**
     * All six arguments are Strings stored unchanged in the order given, so swapping two of them,
     * such as alipay_phone and alipay_name, still compiles but sends each value under the other's
     * field name.
     */
    public UnpZfbRequest(String type, String alipay_phone, String alipay_name, String wx_openid, String wx_name, String status) {
        // uid is not a parameter; it is taken from the application when the object is built.
        this.uid = CmApplication.getInstance().getUid();
        this.type = type;
        this.alipay_phone = alipay_phone;
        this.alipay_name = alipay_name;
        this.wx_openid = wx_openid;
        this.wx_name = wx_name;
        this.status = status;
    }

    @Override
    public String getUrl() {
        return "api/home/bangding_name";
    }
}
