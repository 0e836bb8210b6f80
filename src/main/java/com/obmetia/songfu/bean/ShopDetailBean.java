/*
 * Shop detail data: profile strings, an int grade, a follow flag, a user block, banners and a
 * category list. The categories reuse ClassifyBean.ItemsBean.ChildrenBeanX, so any change to that
 * nested class also changes what this bean holds. All members are getters only.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 店铺详情。
 */
public class ShopDetailBean {

    private String name;
    private String logo;
    private int grade; //店铺等级
    private String score; //评分
    private String introduce; //简介
    private String created_at;
    private boolean is_follow; //是否已关注
    private UserBean user;
    private BannersBean banners;
    private List<ClassifyBean.ItemsBean.ChildrenBeanX> categories;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getGrade() {
        return grade;
    }

    public String getScore() {
        return score;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public UserBean getUser() {
        return user;
    }

    public BannersBean getBanners() {
        return banners;
    }

    public List<ClassifyBean.ItemsBean.ChildrenBeanX> getCategories() {
        return categories;
    }

    public static class BannersBean {

        /**
         * A list of lists: the outer list groups banners and each inner list holds MobileBean
         * entries. Either level may be empty or null, so callers check both before indexing.
         */
        private List<List<MobileBean>> mobile;

        public List<List<MobileBean>> getMobile() {
            return mobile;
        }

        public static class MobileBean {

            private String type;
            /**
             * shop_id is a String here, while ShopListBean exposes shop ids as int, so comparing
             * them needs a conversion.
             */
            private String shop_id;
            private String image;

            public String getType() {
                return type;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getImage() {
                return image;
            }
        }
    }

    public static class UserBean {

        private String accid; //云信账号

        public String getAccid() {
            return accid;
        }
    }
}
