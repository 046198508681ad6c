package com.tellarix.look.ui.view.message.bean;

import java.util.List;

/**
 * One page of order messages.
 */
public class COrderBean {

    private List<ListBean> list;

    /**
     * Each element is also a SystemListBean, so order and system messages share fields and layout.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** An order message: the same fields as a system message. */
    public static class ListBean extends SystemListBean {
    }
}
