package com.tellarix.look.ui.jpush;

/**
 * The extra (JSON) of an opened push notification.
 */
public class MyJpushUserInfo {

    /**
     * Carried as the event that makes MainActivity show the messages tab.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
