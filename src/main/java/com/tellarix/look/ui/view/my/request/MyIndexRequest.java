/*
 * Sends the uid together with a caller-chosen type to api/home/my_index. The uid is read from
 * CmApplication when the object is built, not when it is sent.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyIndexRequest extends BaseRequest {


    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @FieldName("type")
    public  String type;

    public MyIndexRequest(String type){
        this.type=type;
    }

    @Override
    public String getUrl() {
        return "api/home/my_index";
    }
}
