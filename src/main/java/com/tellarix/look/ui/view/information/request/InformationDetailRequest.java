/*
 * Request for one news item's detail: it sends the given id under the field name news_id to the
 * news_detail endpoint.
 */
package com.tellarix.look.ui.view.information.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * 资讯详情
 */
public class InformationDetailRequest extends BaseRequest {
    @FieldName("news_id")
    public String news_id;

    public InformationDetailRequest(String newsId) {

        this.news_id = newsId;
    }

    @Override
    public String getUrl() {
        return "api/news/news_detail";
    }
}
