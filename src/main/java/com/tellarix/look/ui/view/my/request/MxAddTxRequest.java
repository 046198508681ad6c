package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * The server receives type and status fields; goAddTx fills them from its type and status
 * arguments.
 */
public class MxAddTxRequest extends BaseRequest {


    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("money")
    public String money;
    @FieldName("type")
    public String type;
    @FieldName("status")
    public  String status;

    public MxAddTxRequest(String money,String type,String status){
        this.money=money;
        this.type=type;
        this.status=status;
    }

    @Override
    public String getUrl() {
        return "api/home/apply_withdrawal";
    }
}
