package com.tellarix.look.base;

import com.tellarix.requestlib.BaseResponse;

/**
 * What every screen offers its presenter: a failed request's reply.
 */
public interface BaseViewer {
    /**
     * Called in place of the success callback when a request fails.
     */
    void onError(BaseResponse response);
}
