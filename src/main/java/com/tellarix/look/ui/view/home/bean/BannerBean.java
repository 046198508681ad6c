package com.tellarix.look.ui.view.home.bean;

import java.util.List;

/**
 * The home page's pictures: list1 the carousel, list2 the two hero images (head and foot). A picture
 * of type 1 opens a store, 2 a web page (url), 3 an HTML text (content).
 */
public class BannerBean {
    private List<ListBean> list1;
    private List<ListBean> list2;

    public List<ListBean> getList1() {
        return list1;
    }

    public List<ListBean> getList2() {
        return list2;
    }

    /**
     * One picture. Which of buyerseller_id, url or content applies depends on its type.
     */
    public static class ListBean {
        private String image;
        /**
         * Only the values 1, 2 and 3 are given a meaning.
         */
        private int type;
        private String buyerseller_id;
        private String url;
        private String content;

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public String getBuyerseller_id() {
            return buyerseller_id;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
