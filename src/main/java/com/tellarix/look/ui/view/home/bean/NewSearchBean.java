package com.tellarix.look.ui.view.home.bean;

import java.util.List;

/**
 * A page of goods; the list is null when nothing matches at all.
 */
public class NewSearchBean {
    /**
     * Null rather than an empty list when nothing matches, so callers must test for null before
     * iterating.
     */
    private List<GoodsBean> goodsBean;

    public List<GoodsBean> getGoodsBean() {
        return goodsBean;
    }
}
