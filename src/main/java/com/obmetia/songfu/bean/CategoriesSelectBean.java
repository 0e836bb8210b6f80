/*
 * Pairs one CompanyHomeBean category with a selection flag; the category is fixed at construction,
 * while setSelect lets a list toggle the flag in place.
 */
package com.obmetia.songfu.bean;

/**
 * 带选中状态的企业首页分类，供分类列表使用。
 */
public class CategoriesSelectBean {

    private CompanyHomeBean.CategoriesBean bean;
    private boolean select; //是否选中

    public CategoriesSelectBean(CompanyHomeBean.CategoriesBean bean, boolean select) {
        this.bean = bean;
        this.select = select;
    }

    public CompanyHomeBean.CategoriesBean getBean() {
        return bean;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
