/*
 * Sends the uid together with pwd and pwd_xin to api/home/edit_pwd.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyEditPasswordRequest extends BaseRequest {


    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("pwd")
    public String pwd;
    @FieldName("pwd_xin")
    public  String pwd_xin;

    /**
     * The order is pwd then pwd_xin; both are Strings, so reversing them compiles but sends each
     * value under the other's name.
     */
    public MyEditPasswordRequest(String pwd, String pwd_xin) {
        this.pwd = pwd;
        this.pwd_xin = pwd_xin;
    }

    @Override
    public String getUrl() {
        return "api/home/edit_pwd";
    }
}
