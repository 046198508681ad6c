/*
 * Holds one goods type and its nested lists with getters only; ANewfragmentAdapter reads its id,
 * name and image to show the type and start a search.
 */
package com.tellarix.look.ui.view.home.bean;

import java.util.List;

/**
 * A top goods type with its sub-types, brands and specifications.
 */
public class GoodsTypeBean {
    private String id;
    private String name;
    private String image;
    /**
     * Sub-types, each with only an id and a name.
     */
    private List<TwoBean> two;
    /**
     * Brands and specifications carry only names and no ids, so they can be matched only by name.
     */
    private List<BrandnListBean> brandn_list;
    private List<SpecificationListBean> specification_list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<TwoBean> getTwo() {
        return two;
    }

    public List<BrandnListBean> getBrandn_list() {
        return brandn_list;
    }

    public List<SpecificationListBean> getSpecification_list() {
        return specification_list;
    }

    public static class TwoBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class BrandnListBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class SpecificationListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
