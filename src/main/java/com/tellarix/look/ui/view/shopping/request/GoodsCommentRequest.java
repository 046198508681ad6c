/*
 * Request for the comment list of one goods item: goods_id is sent under the key given by
 * @FieldName to api/index/comments_list.
 */
package com.tellarix.look.ui.view.shopping.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class GoodsCommentRequest extends BaseRequest {
    @FieldName(value = "goods_id")
    public String goods_id;

    public GoodsCommentRequest(String goods_id) {
        this.goods_id = goods_id;
    }

    @Override
    public String getUrl() {
        return "api/index/comments_list";
    }
}
