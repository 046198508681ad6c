/*
 * Holds one page of comment data as parsed: a count and a list of rows with the writer's avatar,
 * time, name and star level. All values are strings, so count and level must be parsed before they
 * are used as numbers.
 */
package com.tellarix.look.ui.view.shopping.bean;

import java.util.List;

/**
 * A product's buyer comments (api/index/comments_list): their count and the rows; level is "1".."5" stars.
 */
public class GoodsCommentBean {
    private String count;
    private List<ListBean> list;

    public String getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String user_image;
        private String createtime;
        private String name;
        private String level;

        public String getUser_image() {
            return user_image;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }
    }
}
