/*
 * Sends an id together with wuliu_name and wuliu_code to api/Shopping/fahuo, with no uid attached.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyBuyFaHuoRequest extends BaseRequest {

    @FieldName("id")
    public String id;
    @FieldName("wuliu_name")
    public String wuliu_name;
    @FieldName("wuliu_code")
    public String wuliu_code;
    /**
     * Arguments map positionally to id, wuliu_name and wuliu_code; all three are Strings, so
     * swapped arguments still compile.
     */
    public MyBuyFaHuoRequest(String id,String wuliu_name,String wuliu_code){
        this.id=id;
        this.wuliu_name=wuliu_name;
        this.wuliu_code=wuliu_code;
    }

    @Override
    public String getUrl() {
        return "api/Shopping/fahuo";
    }
}
