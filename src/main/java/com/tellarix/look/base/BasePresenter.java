package com.tellarix.look.base;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.requestlib.RequestManager;

/**
 * Presenters send their requests through here; the listener is called on the main thread.
 */
public class BasePresenter {

    /**
     * Same as isList false: the content is one clazz or a String.
     */
    protected void sendRequest(BaseRequest request, Class<?> clazz, OnRequestListener listener) {
        sendRequest(request, clazz, false, listener);
    }

    /**
     * isList true makes the content an ArrayList of clazz; false gives one clazz or a String.
     */
    protected void sendRequest(BaseRequest request, Class<?> clazz, boolean isList, OnRequestListener listener) {
        // Every presenter shares the RequestManager started in CmApplication.onCreate.
        RequestManager.getInstance().send(request, clazz, isList, listener);
    }
}
