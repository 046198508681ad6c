package com.tellarix.look.ui.view.home.shoppingcart.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the region tree (api/Shopping/get_city) with its cities and their areas; the
 * picker shows its text.
 */
public class GetCityBean implements IPickerViewData {
    private String id;
    private String text;
    private List<CityData> data;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<CityData> getData() {
        return data;
    }

    /**
     * The picker library calls this for each province's label. Only the province implements it;
     * CityData and AreaData expose just getText.
     */
    @Override
    public String getPickerViewText() {
        return text;
    }

    /** A city; data holds its areas and may be empty. */
    public static class CityData {
        private String id;
        private String text;
        private List<AreaData> data;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        /**
         * Can be empty for a city without areas, so never index it without checking its size.
         */
        public List<AreaData> getData() {
            return data;
        }
    }

    /** An area of a city. */
    public static class AreaData {
        private String id;
        private String text;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
