/*
 * Holds one page of a category's articles as the server returns it. Each ListBean carries what one
 * row of the article list shows, plus the id passed on to open that article.
 */
package com.tellarix.look.ui.view.information.bean;

import java.util.List;

/**
 * One page of a category's articles.
 */
public class InformationListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An article in the list; its id opens the article.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String image;
        private String issuer;
        /**
         * Kept as the server's string and shown unchanged after the issuer in a row.
         */
        private String createtime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getIssuer() {
            return issuer;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
