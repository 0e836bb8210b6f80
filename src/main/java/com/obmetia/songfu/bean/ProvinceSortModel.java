/*
 * Mutable holder that pairs a display name with a letter string. Both fields start null and change
 * only through their setters.
 */
package com.obmetia.songfu.bean;

/**
 * 城市名称与拼音首字母。
 */
public class ProvinceSortModel {

    private String name;
    private String sortLetters; //首字母

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
