/*
 * Holds the category tree as nested lists, walked by calling getItems and then getChildren on each
 * level. Every level carries an integer id and a title, and only the deepest level also has an
 * image string.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 商品分类树：一级 ItemsBean，二级 ChildrenBeanX，三级 ChildrenBean。
 */
public class ClassifyBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int id;
        private String title;
        /**
         * Null when not filled, so a top entry may have no second level to walk.
         */
        private List<ChildrenBeanX> children;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {

            private int id;
            private String title;
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * Leaf entries; they have no children list, so the tree ends here.
             */
            public static class ChildrenBean {

                private int id;
                private String title;
                /**
                 * Kept as a string; nothing here loads or checks it.
                 */
                private String image;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
