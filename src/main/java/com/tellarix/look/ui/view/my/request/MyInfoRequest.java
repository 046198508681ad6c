/*
 * Sends uid, name and image to api/home/deit_my.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyInfoRequest extends BaseRequest {


    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("name")
    public String name;
    @FieldName("image")
    public  String image;

    /**
     * name comes first and image second; both are Strings, so a swap compiles and sends each value
     * under the other field name.
     */
    public MyInfoRequest(String name,String image){
        this.name=name;
        this.image=image;
    }

    @Override
    public String getUrl() {
        return "api/home/deit_my";
    }
}
