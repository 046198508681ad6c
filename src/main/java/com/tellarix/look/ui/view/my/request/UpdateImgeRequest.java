/*
 * Request that carries a single PostFileInfo under the field name files to the shanchuan path; the
 * constructor keeps the reference it is given, not a copy.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.requestlib.PostFileInfo;

public class UpdateImgeRequest extends BaseRequest {
    @FieldName("files")
    public PostFileInfo files;

    public UpdateImgeRequest(PostFileInfo files) {
        this.files = files;
    }

    @Override
    public String getUrl() {
        return "api/login/shanchuan";
    }
}
