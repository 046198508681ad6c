package com.tellarix.look.ui.view.information.bean;

/**
 * An article: title, issuer, time as the server writes it, and the HTML body.
 */
public class InformationListDetailBean {
    private String name;
    private String issuer;
    private String createtime;
    private String content;

    public String getName() {
        return name;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * This body is HTML, so it must be rendered as HTML, not set as plain text.
     */
    public String getContent() {
        return content;
    }
}
