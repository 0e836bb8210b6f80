/*
 * Models one province read from province.json: its name and its cities, each with district names.
 * It implements the picker library's IPickerViewData, so the province name is the label a picker
 * shows for it.
 */
package com.obmetia.songfu.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * province.json 中的一个省：名称与下属城市（每个城市带区县名称）。
 */
public class JsonBean implements IPickerViewData {

    private String name; //省
    private List<CityBean> city; //市

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * CityBean does not implement IPickerViewData, so city rows need their names passed to a
     * picker some other way, for example through getName.
     */
    public static class CityBean {

        private String name; //市
        private List<String> area; //区县

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
