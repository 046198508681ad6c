/*
 * Carries one goods id, under the key "id", to the "api/Shopping/del_goods" path.
 */
package com.tellarix.look.ui.view.my.other.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class BuyDelRequest extends BaseRequest {
    public BuyDelRequest(String id) {
        this.id = id;
    }

    @FieldName("id")
    public String id;
    @Override
    public String getUrl() {
        return "api/Shopping/del_goods";
    }
}
