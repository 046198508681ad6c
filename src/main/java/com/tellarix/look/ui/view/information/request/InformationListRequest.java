/*
 * Request with no fields of its own, aimed at the newstype_list endpoint.
 */
package com.tellarix.look.ui.view.information.request;

import com.tellarix.requestlib.BaseRequest;

/**
 * 资讯分类
 */
public class InformationListRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/news/newstype_list";
    }
}
