package com.tellarix.look.ui.view.home.popu;

import java.util.List;

/**
 * The items of the 综合 sort menu; an item's id is sent as order_type (the price tab uses 7 and 8).
 */
public class Data {

    /**
     * Appends rather than replaces; call it once on an empty list or the items repeat.
     */
    public static void initFirstData(List<PopItem> list) {
        list.add(new PopItem(1, 0, "1", "综合排序"));
        list.add(new PopItem(2, 0, "2", "最新发布"));
    }
}
