/*
 * Counterpart of UpdateImgeRequest whose files field is a plain String rather than a PostFileInfo,
 * sent to the shangchuans path.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class UpdateImgesRequest extends BaseRequest {
    @FieldName("files")
    public String files;

    public UpdateImgesRequest(String files) {
        this.files = files;
    }

    @Override
    public String getUrl() {
        return "api/login/shangchuans";
    }
}
