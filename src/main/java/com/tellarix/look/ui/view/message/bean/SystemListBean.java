/*
 * Holds one system message, with id, title, text and creation time as plain strings.
 * COrderBean.ListBean extends it, so order messages carry the same four fields and both adapters
 * read them the same way.
 */
package com.tellarix.look.ui.view.message.bean;

/**
 * One system message.
 */
public class SystemListBean {

    private String id;
    private String name;
    private String content;
    /**
     * Kept as the server sends it and shown as is; nothing here parses it.
     */
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
