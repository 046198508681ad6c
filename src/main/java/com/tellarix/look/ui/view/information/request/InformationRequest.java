/*
 * Request for one page of a news type's list, sending newstype_id, page and page_count under those
 * field names to news_list; the constructor stores its arguments unchanged.
 */
package com.tellarix.look.ui.view.information.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class InformationRequest extends BaseRequest {
    @FieldName("newstype_id")
    public String newstype_id;
    @FieldName("page")
    public int page;
    @FieldName("page_count")
    public int page_count;
    public InformationRequest(String newstypeId,int page,int page_count) {
        this.newstype_id = newstypeId;
        this.page=page;
        this.page_count=page_count;
    }

    @Override
    public String getUrl() {
        return "api/news/news_list";
    }
}
