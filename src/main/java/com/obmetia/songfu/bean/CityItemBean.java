/*
 * Models a three-level region tree wrapped in a top-level items list: provinceBean holds cityBean
 * children, and each cityBean holds AreaBean children. Every level carries the same id, name,
 * agency and parent id fields. Every level implements IPickerViewData by returning region_name, so
 * each list can serve directly as picker data. A chosen province's children list supplies the city
 * level, and a chosen city's children list supplies the area level.
 */
package com.obmetia.songfu.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityItemBean {

    public List<provinceBean> items;

    public List<provinceBean> getItems() {
        return items;
    }

    public void setItems(List<provinceBean> items) {
        this.items = items;
    }

    /**
     * Top level of the tree. Its fields are public, so they can be filled by direct assignment as
     * well as through the setters.
     */
    public static class provinceBean implements IPickerViewData {

        public int region_id;
        public String region_name;
        public int agency_id;
        /**
         * parent_id is a plain number; inside this class, levels are linked by nesting in the
         * children lists, not by this value.
         */
        public int parent_id;

        /**
         * getChildren returns this field as it is, so it stays null until it is set.
         */
        public List<cityBean> children;

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public int getAgency_id() {
            return agency_id;
        }

        public void setAgency_id(int agency_id) {
            this.agency_id = agency_id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public List<cityBean> getChildren() {
            return children;
        }

        public void setChildren(List<cityBean> children) {
            this.children = children;
        }

        /**
         * The picker shows this value as the row label, so a null region_name gives a null label.
         */
        @Override
        public String getPickerViewText() {
            return region_name;
        }

        /**
         * Second level, nested inside provinceBean, with the same fields and AreaBean children.
         */
        public static class cityBean implements IPickerViewData{
            public int region_id;
            public String region_name;
            public int agency_id;
            public int parent_id;

            public List<AreaBean> children;

            public int getRegion_id() {
                return region_id;
            }

            public void setRegion_id(int region_id) {
                this.region_id = region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public int getAgency_id() {
                return agency_id;
            }

            public void setAgency_id(int agency_id) {
                this.agency_id = agency_id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public List<AreaBean> getChildren() {
                return children;
            }

            public void setChildren(List<AreaBean> children) {
                this.children = children;
            }

            /**
             * Label for the city level, taken from region_name.
             */
            @Override
            public String getPickerViewText() {
                return region_name;
            }

            /**
             * Leaf level: it has no children list, so the tree ends here.
             */
            public static class AreaBean implements IPickerViewData{

                public int region_id;
                public String region_name;
                public int agency_id;
                public int parent_id;

                public int getRegion_id() {
                    return region_id;
                }

                public void setRegion_id(int region_id) {
                    this.region_id = region_id;
                }

                public String getRegion_name() {
                    return region_name;
                }

                public void setRegion_name(String region_name) {
                    this.region_name = region_name;
                }

                public int getAgency_id() {
                    return agency_id;
                }

                public void setAgency_id(int agency_id) {
                    this.agency_id = agency_id;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public void setParent_id(int parent_id) {
                    this.parent_id = parent_id;
                }

                /**
                 * Label for the area level, taken from region_name like the other two levels.
                 */
                @Override
                public String getPickerViewText() {
                    return region_name;
                }
            }


        }
    }


}
