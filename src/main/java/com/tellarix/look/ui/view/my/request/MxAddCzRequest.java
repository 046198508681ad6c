/*
 * Request to api/topup/user_top_up carrying the current uid plus money and pay_type; both goAddCz
 * and goAddWx build it.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MxAddCzRequest extends BaseRequest {


    /**
     * Read from CmApplication when the object is constructed, so a uid change after construction
     * is not picked up.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("money")
    public String money;
    @FieldName("pay_type")
    public  String pay_type;

    public MxAddCzRequest(String money,String pay_type){
        this.money=money;
        this.pay_type=pay_type;
    }

    @Override
    public String getUrl() {
        return "api/topup/user_top_up";
    }
}
