/*
 * Request for wallet data that sends the current uid and a caller-chosen type string to
 * api/home/wallet.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class WalletRequest extends BaseRequest {
    @FieldName(value = "type")
    public String type;
    @FieldName(value = "uid")
    public String uid;

    public WalletRequest(String type) {
        // uid is captured when the request is built, so a reused instance keeps sending that uid
        // even after the application's uid changes.
        this.uid = CmApplication.getInstance().getUid();
        this.type = type;

    }

    @Override
    public String getUrl() {
        return "api/home/wallet";
    }
}
