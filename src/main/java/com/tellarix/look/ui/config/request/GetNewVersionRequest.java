/*
 * Request that gives BaseRequest the relative endpoint path for the version check.
 */
package com.tellarix.look.ui.config.request;

import com.tellarix.requestlib.BaseRequest;

/**
 * 获取版本信息
 */
public class GetNewVersionRequest extends BaseRequest{


    @Override
    public String getUrl() {
        return "/api/login/appleand";
    }
}
