package com.tellarix.requestlib;

/**
 * One reply of the shop's server: its message, and the data parsed into the class the
 * presenter asked for (null when the reply has none).
 */
public class BaseResponse {
    private String msg;
    /**
     * Object, so one type carries any parsed class, an ArrayList or a String. Callers cast to what
     * they asked for.
     */
    private Object content;

    public BaseResponse(String msg, Object content) {
        this.msg = msg;
        this.content = content;
    }

    public String getMsg() {
        return msg;
    }

    public Object getContent() {
        return content;
    }
}
