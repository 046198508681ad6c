/*
 * Request that carries the current uid as account_id plus a caller-supplied openid and nickname,
 * sent to the wx_tx account endpoint.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class UnpWecatRequest extends BaseRequest {
    @FieldName(value = "account_id")
    public String account_id;
    @FieldName(value = "openid")
    public String openid;
    @FieldName(value = "nickname")
    public String nickname;


    public UnpWecatRequest(String openid, String nickname) {
        // account_id comes from the application uid at construction and not from the caller; the
        // other two fields are stored exactly as given, null included.
        this.account_id =CmApplication.getInstance().getUid();
        this.openid = openid;
        this.nickname = nickname;
    }

    @Override
    public String getUrl() {
        return "api/account/wx_tx";
    }
}
