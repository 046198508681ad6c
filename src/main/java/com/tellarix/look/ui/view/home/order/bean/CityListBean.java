package com.tellarix.look.ui.view.home.order.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the region picker's file (assets/province.json) with its cities and their areas.
 */
public class CityListBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    /**
     * May be null when a province in the file has no cities listed.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The picker shows this text in the province column.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * Areas are names only, with no ids.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
