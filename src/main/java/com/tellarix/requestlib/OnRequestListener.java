/*
 * Callbacks that receive the request together with its BaseResponse on success or on error.
 */
package com.tellarix.requestlib;

public interface OnRequestListener {
    void onRequestSuccessful(BaseRequest request, BaseResponse response);

    void onRequestError(BaseRequest baseRequest ,BaseResponse response);
}
