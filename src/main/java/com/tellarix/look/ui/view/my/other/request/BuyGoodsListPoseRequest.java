/*
 * Names the relative path "api/login/goodspurpose_list" for a request that adds no fields.
 */
package com.tellarix.look.ui.view.my.other.request;

import com.tellarix.requestlib.BaseRequest;

public class BuyGoodsListPoseRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/login/goodspurpose_list";
    }

}
