package com.tellarix.look.ui.view.my.bean;

import java.util.List;

/**
 * A wallet's statement: its balance changes, newest first; money is signed ("-100.00" left the
 * balance).
 */
public class BalanceBean {
    /**
     * May be null when the server sends no list; BalanceActivity checks for that.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        /**
         * Signed decimal text, shown as it is.
         */
        private String money;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
