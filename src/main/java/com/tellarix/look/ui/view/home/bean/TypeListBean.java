package com.tellarix.look.ui.view.home.bean;

import java.util.List;

/**
 * A top goods type with its sub-types (never null) for the variety filter; aBoolean is the
 * screen's own choice flag.
 */
public class TypeListBean {
    private String id;
    private String name;
    private List<TwoBean> two;
    public boolean aBoolean;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TwoBean> getTwo() {
        return two;
    }

    /**
     * A sub-type has its own choice flag, so it can be chosen apart from its parent's flag.
     */
    public static class TwoBean {
        private String id;
        private String name;
        public boolean aBoolean;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
